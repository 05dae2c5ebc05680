package com.brisato.lib.controller;

import android.content.Context;
import android.os.Bundle;

import com.brisato.lib.utils.PushData;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * An object whose values are mirrored into a Bundle, so that it can cross the command binder and be
 * rebuilt from that Bundle on the other side.
 */
public class BundleObject {

    protected Bundle data;

    /**
     * False when the object was built from a missing bundle.
     */
    protected boolean isValid = true;

    public BundleObject() {
        data = new Bundle();
    }

    public BundleObject(Bundle data) {
        // A null bundle is swapped for an empty one, so getters and setters never hit null.
        // isValid still records that it was missing.
        isValid = data != null;
        this.data = data != null ? data : new Bundle();
    }

    /**
     * This returns the live bundle, not a copy. Setters called later change the bundle already
     * handed out.
     */
    public Bundle getSendBundle() {
        return data;
    }

    public void setInt(String key, int value) {
        data.putInt(key, value);
    }

    public void setLong(String key, long value) {
        data.putLong(key, value);
    }

    public void setFloat(String key, float value) {
        data.putFloat(key, value);
    }

    private static final String[] TEXT_EN = {"", "Download failed", "Preparing the download...", "Downloading...",
            "Downloading the update...", "", "Loading...", "", "Update"};
    private static final String[] TEXT_ZH = {"", "下载失败", "正在准备下载...", "正在下载...", "正在下载更新...", "", "正在加载...", "", "更新"};

    /** The SDK's own UI text number index, in Chinese or English by the context's language. */
    public static String getString(Context context, int index) {
        // The index must be 0 to 8, or the array lookup throws. Both arrays keep the same order.
        // Every language but LANGUAGE_OTHER gets the Chinese text.
        return (LocaleUtil.getLanguageType(context) == LocaleUtil.LANGUAGE_OTHER ? TEXT_EN : TEXT_ZH)[index];
    }

    /** The "controllerKeyMapTime" of a keymap file (a JSON object); the stream is closed. */
    public static long getControllerKeyMapTime(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // The loop ends when read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // A missing key gives 0, and malformed JSON gives 0 as well. An IOException still
            // propagates, after the stream is closed.
            return new JSONObject(out.toString("UTF-8")).optLong("controllerKeyMapTime");
        } catch (org.json.JSONException e) {
            return 0;
        } finally {
            in.close();
        }
    }

    /** Oldest push first (by id), so the newest one is last. */
    public static void sortPushData(List<PushData> list) {
        // Long.compare avoids the overflow a subtraction of ids could cause. The sort is stable,
        // so equal ids keep their order.
        Collections.sort(list, (a, b) -> Long.compare(a.id, b.id));
    }
}
