package com.brisato.lib.controller;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public final class LocaleUtil {

    /**
     * The return values of getLanguageType.
     */
    public static final int LANGUAGE_CHINESE = 1;
    public static final int LANGUAGE_CHINESE_TRADITIONAL = 2;
    public static final int LANGUAGE_OTHER = 3;

    private LocaleUtil() {
    }

    /**
     * 1 for Chinese, 2 for Chinese as written in Taiwan, Hong Kong and Macau, 3 for any other language,
     * from the context's configuration.
     */
    public static int getLanguageType(Context context) {
        // Only the first locale of the list counts (getLocales needs API 24).
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // The language is checked first, so en_TW gives 3.
        if (!"zh".equals(locale.getLanguage())) {
            return LANGUAGE_OTHER;
        }
        String country = locale.getCountry();
        // The Hant script counts even without a country, e.g. zh-Hant gives 2. zh_CN gives 1.
        if ("Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            return LANGUAGE_CHINESE_TRADITIONAL;
        }
        return LANGUAGE_CHINESE;
    }

    /**
     * Returns false on a null context or name, or when the package manager cannot see the package.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
