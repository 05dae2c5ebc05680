/*
 * Holds SDK settings as a process-wide singleton whose public fields start at built-in defaults
 * and are overwritten by loadConfig from a key=value text asset. loadConfig must run before the
 * fields reflect the asset, and it also switches GlobalLog's debug flag. Timing values arrive in
 * minutes and are stored in milliseconds. Static helpers parse 0/1 flags and inspect the app's
 * build type and launch activity.
 */
package com.brisato.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.brisato.lib.controller.GlobalLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public final class BrisatoConfig{
	public boolean DEBUG = false;
	public boolean testServer = false;
	public boolean hostMode = false;
	public boolean supportLr2 = false;
	public boolean factory = false;
	public boolean remoteGame = false;
	public boolean vrMode = false;
	public boolean fullScreenMode = true;
	public boolean autoCheckDriver = true;
	public boolean autoCheckConn = false;
	public boolean autoShowGuide = true;
	public boolean lockPlayer = false;
	public boolean enableTouchConfig = true;
	public boolean autoLoadMouse = false;
	public boolean supportMorePlayer = false;
	public boolean showOnlyLauncher = false;
	public boolean selectForceExit = false;
	public boolean useBtnStart = false;
	
	public boolean backAddSelect = true;
	public boolean isDriver = false;
	public boolean isTv = false;
	public boolean useBackSelect = false;
	
	/**
	 * backKey is reset to the select button by loadConfig unless back_btn says back; enterKey
	 * changes only when enter_key is present.
	 */
	public int backKey = KeyEvent.KEYCODE_BUTTON_SELECT;
	public int enterKey = KeyEvent.KEYCODE_BUTTON_X;
	
	// 1: brisato, 2: google, 3: brisato and google
	public int sdkMode = 1;
	/**
	 * Defaults in milliseconds: 30 minutes, then 3 minutes (a tenth of the interval), 12 hours and
	 * 1 hour. forceCheckTime is computed once here, so loadConfig recomputes it whenever it
	 * changes intervalTime.
	 */
	public long intervalTime = 30*60000;
	public long forceCheckTime = intervalTime/10;
	public long updateTipTime = 720*60000;
	public long checkShowTime = 60*60000;
	public String channelCode = "N0000";
	public int classVersion = 1;
	public String packageName ="";
	public static BrisatoConfig instance = null;
	/**
	 * Synchronized so that two threads calling first still share one lazily created instance.
	 */
	public static synchronized BrisatoConfig getInstance(){
		if(instance == null) {
			instance = new BrisatoConfig();
		}
		return instance;
	}
	
	/**
	 * Compares the context's runtime class name with the class of the package's launch intent, so
	 * it is true only when called with the launcher activity itself; a missing package or launch
	 * intent gives false.
	 */
	public static boolean isLaunchActivity(Context context) {
		String mainActName = null;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			String packageName = pInfo.applicationInfo.packageName;

			Intent launchIntent = context.getPackageManager()
					.getLaunchIntentForPackage(packageName);
			if (launchIntent != null)
				mainActName = launchIntent.getComponent().getClassName();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (mainActName == null || context == null)
			return false;
		if (TextUtils.equals(context.getClass().getName(), mainActName)) {
			return true;
		}
		return false;
	}
	
	public static boolean isDebugBuild(Context context) {
		return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/** Statistics are uploaded from release builds only. */
	public static boolean shouldUpload(Context context, boolean debugBuild) {
		return !debugBuild;
	}

	/**
	 * Only "1" after trimming is true; null, "0" and any other text such as "yes" give false.
	 */
	public static boolean parseFlag(String value){
		if(value == null)
			return false;
		else if("1".equals(value.trim())){
			return true;
		}else if("0".equals(value.trim())){
			return false;
		}else{
			return false;
		}
	}
	/**
	 * Like the one-argument form, but null or unrecognised text returns defaultValue, so "0" is
	 * the only way to turn off a flag whose default is true.
	 */
	public static boolean parseFlag(String value, boolean defaultValue){
		if(value == null)
			return defaultValue;
		else if("1".equals(value.trim())){
			return true;
		}else if("0".equals(value.trim())){
			return false;
		}else{
			return defaultValue;
		}
	}
	
	/**
	 * Returns false with every flag unchanged when the context is null or the asset gives no
	 * usable entries, a missing asset included since IOException is caught; packageName is still
	 * set in that second case.
	 */
	public final boolean loadConfig(Context context){
		if(context == null)
			return false;
		packageName = context.getPackageName();
		
		Hashtable<String, String> setting = new Hashtable<String, String>();

		InputStream is = null;
		try {
			is = context.getAssets().open("nibirusdk.config");
			if (is != null) {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is));
				String line = null;
				while ((line = reader.readLine()) != null) {
					// split keeps only the text between the first and second '=': "url=a=b" stores
					// "a". Lines without a value, such as "key=", or whose key starts with '#' are
					// skipped, and a later duplicate key overwrites an earlier one.
					String[] temp = line.split("=");
					if (temp.length < 2) {
						continue;
					}
					String key = temp[0].trim();
					String value = temp[1].trim();
					if (value.length() == 0 || key.startsWith("#"))
						continue;
					setting.put(key, value);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		if (setting.size() == 0) {
			return false;
		}
		

		// debug is read first because the checktime and brisato_check_time lower limits below are
		// waived in debug mode.
		String debugFlag = setting.get("debug");
		if (debugFlag != null && debugFlag.trim().equals("1")) {
			GlobalLog.DEBUG = true;
			this.DEBUG = true;
			Log.v("BrisatoConfig", "enable dubug mode: " + GlobalLog.DEBUG);
		} else {
			GlobalLog.DEBUG = false;
			this.DEBUG = false;
			Log.v("BrisatoConfig", "enable dubug mode: " + GlobalLog.DEBUG);
		}

		String value = setting.get("checktime");
		if (value != null) {
			// Unparsable text keeps 30 minutes, and values under 10 become 30 outside debug.
			// Example: checktime=5 gives 1,800,000 ms with a 180,000 ms force check in release,
			// but 300,000 ms with 30,000 ms in debug.
			long intervalMinutes = 30;
			try {
				intervalMinutes = Long.parseLong(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (intervalMinutes < 10 && !DEBUG) {
				intervalMinutes = 30;
			}
			intervalTime = intervalMinutes * 60000;
			forceCheckTime = intervalTime / 10;
			GlobalLog.v("set interval time: " + intervalMinutes + " min");
		}
		
		value = setting.get("brisato_check_time");
		if(value != null){
			// Values below 1 fall back to 60 minutes outside debug mode, so 0 cannot turn this
			// interval off in release.
			long checkMinutes = 60L;
			try {
				checkMinutes = Long.parseLong(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(checkMinutes < 1 && !DEBUG)
				checkMinutes = 60L;
			
			checkShowTime = checkMinutes * 60000;
			GlobalLog.v("set brisato check interval time: " + checkMinutes + " min");
		}
		
		value = setting.get("update_time");
		if (value != null) {
			// No lower limit applies here: update_time=0 sets updateTipTime to 0.
			long updateTime = 720;
			try {
				updateTime = Long.parseLong(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
			updateTipTime = updateTime * 60000;
			GlobalLog.v("set update display time: " + updateTime + " min");
		}
		
		value = setting.get("class_version");
		if (value != null) {
			int classVersion = 1;
			try {
				classVersion = Integer.parseInt(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.classVersion = classVersion;
			GlobalLog.v("set class version: " + classVersion);
		} else {
			GlobalLog.v("set class version failed");
		}
		
		value = setting.get("channel_code");
		if (value != null) {
			channelCode = value;
			GlobalLog.v("set channel version: " + value);
		} else {
			GlobalLog.v("set channel version failed");
		}
		
		value = setting.get("test_server");
		testServer = parseFlag(value);
		
		value = setting.get("enter_key");
		if (value != null) {
			int enterKey = KeyEvent.KEYCODE_BUTTON_X;
			try {
				enterKey = Integer.parseInt(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.enterKey = enterKey;
			GlobalLog.v("set enter key: " + enterKey);
		}
		
		value = setting.get("unity_obj");
		hostMode = parseFlag(setting.get("host_mode"));
		supportLr2 = parseFlag(setting.get("support_lr2"));
		factory = parseFlag(setting.get("factory"));
		remoteGame = parseFlag(setting.get("remote_game"));
		vrMode = parseFlag(setting.get("vr_mode"));
		// Flags read with a true default stay on unless the asset holds exactly 0.
		fullScreenMode = parseFlag(setting.get("full_screen_mode"), true);
		autoCheckDriver = parseFlag(setting.get("auto_check_driver"), true);
		autoCheckConn = parseFlag(setting.get("auto_check_conn"));
		autoShowGuide = parseFlag(setting.get("auto_show_guide"), true);
		lockPlayer = parseFlag(setting.get("lock_player"));
		
		enableTouchConfig = parseFlag(setting.get("enable_touch_config"), true);
		
		autoLoadMouse = parseFlag(setting.get("auto_load_mouse"), false);
		
		supportMorePlayer = parseFlag(setting.get("support_moreplayer"), false);
		
		showOnlyLauncher = parseFlag(setting.get("show_only_launcher"), false);
		
		selectForceExit = parseFlag(setting.get("select_force_exit"), false);
		
		parseFlag(setting.get("touch_game"), false);
		
		useBtnStart = parseFlag(setting.get("use_btn_start"), false);
		
		backAddSelect = parseFlag(setting.get("back_add_select"), true);
		
		isDriver = parseFlag(setting.get("is_driver"), false);
		parseFlag(setting.get("oversea"), false);
		
		isTv = parseFlag(setting.get("is_tv"), false);
		useBackSelect = parseFlag(setting.get("use_back_select"), false);
		// When use_btn_start is off, autoLoadMouse is forced on whatever auto_load_mouse says.
		if(!useBtnStart)
			autoLoadMouse = true;
		
		
		// Only the exact texts google and brisato_google select modes 2 and 3; anything else, or a
		// missing key, gives mode 1.
		value = setting.get("sdk");
		if (value != null) {
			if (value.equals("google")) {
				sdkMode = 2;
			} else if(value.equals("brisato_google")){
				sdkMode = 3;
			} else {
				sdkMode = 1;
			}
		}else{
			sdkMode = 1;
		}
		
		// An unrecognised back_btn value keeps the current backKey, while a missing key resets it
		// to the select button.
		value = setting.get("back_btn");
		if(value != null){
			if(TextUtils.equals(value, "back")){
				backKey = KeyEvent.KEYCODE_BACK;
			}else if(TextUtils.equals(value, "select")){
				backKey = KeyEvent.KEYCODE_BUTTON_SELECT;
			}
		}else{
			backKey = KeyEvent.KEYCODE_BUTTON_SELECT;
		}
		
		
		GlobalLog.d(" ========== SDK CONFIG ============ ");
		GlobalLog.d(this.toString());
		GlobalLog.d(" ========== SDK CONFIG ============ ");
		
		return true;
	}
	
	
	

	/**
	 * Prints timing, mode, package and the first group of flags; key codes and the later flags
	 * such as lockPlayer are not included.
	 */
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BrisatoConfig [DEBUG=");
		builder.append(DEBUG);
		builder.append(", TEST_SERVER=");
		builder.append(testServer);
		builder.append(", HOST_MODE=");
		builder.append(hostMode);
		builder.append(", SUPPORT_LR2=");
		builder.append(supportLr2);
		builder.append(", FACTORY_TEST=");
		builder.append(factory);
		builder.append(", REMOTE_GAME=");
		builder.append(remoteGame);
		builder.append(", VR_MODE=");
		builder.append(vrMode);
		builder.append(", SUPPORT_FULL_SCREEN_MODE=");
		builder.append(fullScreenMode);
		builder.append(", CHECK_DRIVER=");
		builder.append(autoCheckDriver);
		builder.append(", AUTO_CONN_GUIDE=");
		builder.append(autoCheckConn);
		builder.append(", AUTO_GAME_GUIDE=");
		builder.append(autoShowGuide);
		
		builder.append(", SDK_MODE=");
		builder.append(sdkMode);
		builder.append(", INTERVAL_TIME=");
		builder.append(intervalTime);
		builder.append(", FORCE_CHECK_TIME=");
		builder.append(forceCheckTime);
		builder.append(", UPDATE_TIP_TIME=");
		builder.append(updateTipTime);
		builder.append(", CHANNEL_CODE=");
		builder.append(channelCode);
		builder.append(", BRISATO_CODE=");
		builder.append(classVersion);
		builder.append(", CHECK_SHOW_TIME=");
		builder.append(checkShowTime);
		builder.append(", PACKAGE_NAME=");
		builder.append(packageName);
		
		builder.append("]");
		return builder.toString();
	}
	
}
