/*
 * Declares per-package push statistics: error and task reports, per-push stat items and upload
 * flags, and clearing.
 */
package com.brisato.lib.utils;

public interface StatsService {
	
	int reportTaskError(PushData data, String pkgName);
	
	int reportTask(PushData data, String pkgName);
	
	void clearPkgStats(String pkgName);
	
	PushPkgUnit getPkgUnit(String pkgName);
	
	void addStatItem(long pushId, int opType);
	
	void setUploadFlag(long pushId, boolean hasUpload);
}
