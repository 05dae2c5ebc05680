/*
 * Static bridge between native code and the FirebaseRemoteConfig singleton:
 * fetchRemoteConfigValues fetches and activates values and reports success through
 * setConfigFetched, and the getters return the activated value for a key.
 */
package com.zenrilix.finders.sweepers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigManager {

	public static void fetchRemoteConfigValues(){
		// The activity-scoped listener is removed when the activity stops, so setConfigFetched is
		// skipped if that happens first.
		FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(AppActivity.sActivity, task -> setConfigFetched(task.isSuccessful()));
	}

	public static boolean getBooleanFromFirebaseRemoteConfig(String key){
		return FirebaseRemoteConfig.getInstance().getBoolean(key);
	}

	public static double getDoubleFromFirebaseRemoteConfig(String key){
		return FirebaseRemoteConfig.getInstance().getDouble(key);
	}

	public static int getIntFromFirebaseRemoteConfig(String key){
		// Long values outside the int range wrap when narrowed.
		return (int) FirebaseRemoteConfig.getInstance().getLong(key);
	}

	public static long getLongFromFirebaseRemoteConfig(String key){
		return FirebaseRemoteConfig.getInstance().getLong(key);
	}

	public static String getStringFromFirebaseRemoteConfig(String key){
		return FirebaseRemoteConfig.getInstance().getString(key);
	}

	public static boolean isIapVerificationEnforced(){
		return getBooleanFromFirebaseRemoteConfig("is_iap_verification_enforced");
	}

	public static native void setConfigFetched(boolean result);
}
