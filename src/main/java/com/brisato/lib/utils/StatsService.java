package com.brisato.lib.utils;

public interface StatsService {
	
	int reportTaskError(PushData data, String pkgName);
	
	int reportTask(PushData data, String pkgName);
	
	void clearPkgStats(String pkgName);
	
	PushPkgUnit getPkgUnit(String pkgName);
	
	void addStatItem(long taskID, int item);
	
	void setUploadFlag(long taskID, boolean hasUpload);
}
