package com.brisato.lib.utils;

import android.os.Bundle;

/**
 * One package of the component list (cmd 10): package, app version code, class version, channel.
 */
public final class ApkEntry {
    public String packageName;
    public int apkCode;
    public int versionId;
    public String channel;

    public ApkEntry(Bundle bundle) {
        // Missing keys read null for the strings and 0 for the ints.
        packageName = bundle.getString("pkg");
        apkCode = bundle.getInt("apkcode");
        versionId = bundle.getInt("vid");
        channel = bundle.getString("channel");
    }
}
