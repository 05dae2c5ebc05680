/*
 * Holds the intent action that CmdServiceManager binds to by default.
 */
package com.brisato.lib.utils;

public interface ServiceMarker {
	
	public static final String BRISATO_MANAGER_SERVER = "com.brisato.manager.cmd.service";

}
