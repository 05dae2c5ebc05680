package com.brisato.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Calendar;

public final class AppInfo {

    private AppInfo() {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    /**
     * The version code of an installed package, -1 when it is not installed.
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            // getLongVersionCode needs API 28. The cast to int keeps only the low 32 bits of the
            // long code.
            return (int) context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return -1;
        }
    }

    /**
     * Whether the current hour of the day is from startHour up to, not including, endHour.
     */
    public static boolean isInHourRange(int startHour, int endHour) {
        // The hour is 0 to 23 in the default time zone. The range never wraps past midnight: (9,
        // 17) holds from 9:00 to 16:59, but (22, 2) is always false.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= startHour && hour < endHour;
    }
}
