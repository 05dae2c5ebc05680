/*
 * loadDrivers reads class names from the config file and, for each, looks for a declared
 * constructor taking exactly one IDeviceManager, calling it with this loader. A class without such
 * a constructor, an instance that is not a DeviceDriver, or an exception during reflection is
 * logged and skipped, and loading moves on to the next name.
 */
package com.brisato.lib.utils;

import android.content.Context;

import com.brisato.lib.controller.FilePaths;
import com.brisato.lib.controller.GlobalLog;
import com.brisato.lib.driver.DeviceDriver;
import com.brisato.lib.external.IDeviceManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates device drivers from class names listed in "brisato_libs.config", one per line.
 */
public final class DriverLoader implements IDeviceManager {

	public final Context context;
	/**
	 * Appended to on each loadDrivers call without clearing, so a second call adds the drivers
	 * again.
	 */
	public final ArrayList<DeviceDriver> drivers = new ArrayList<DeviceDriver>();
	
	public DriverLoader(Context context){
		this.context = context;
	}
	
	public final void loadDrivers(){
		final List<String> keys = FilePaths.readConfigLines(context, "brisato_libs.config");
		if(keys == null || keys.size() <= 0){return;}
		for(String clsName : keys){
			try {
				GlobalLog.v("init new instance");
				Class<?> cls = Class.forName(clsName);
				Constructor<?>[] ctors = cls.getDeclaredConstructors();
				Object driver = null;
				
				for(Constructor<?> ctor : ctors){
					Class<?>[] types = ctor.getParameterTypes();
					String typeName = types.length > 0 ? types[0].getName() : null;
					// Compared by type name, so the parameter must be declared as exactly this
					// interface, not a subtype.
					if( types.length == 1 && "com.brisato.lib.external.IDeviceManager".equals(typeName)){
						Object[] params = { this };
						driver = ctor.newInstance(params);
						break;
					}
				}
		
				if(driver == null || !(driver instanceof DeviceDriver)){
					GlobalLog.v("INIT DRIVER FAILED: " + clsName);
					continue;
				}
				GlobalLog.v("INIT DRIVER SUCCESS: " + clsName);
				drivers.add((DeviceDriver)driver);
			} catch (Exception e) {
				e.printStackTrace();
				GlobalLog.v("INIT DRIVER FAILED2: " + e.getMessage());
			}
		}
	}
}
