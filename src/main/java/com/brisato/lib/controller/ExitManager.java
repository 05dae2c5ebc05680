package com.brisato.lib.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * The exit keys (Back and Select) of a game Activity: the first press shows the tip
 * ({@link VRTipActivity}, request 100); pressing the key again there answers 101, which ends the game.
 */
public class ExitManager {

    public static final int REQUEST_EXIT = 100;
    public static final int RESULT_EXIT = 101;
    public static final int KEYCODE_SELECT = KeyEvent.KEYCODE_BUTTON_SELECT;

    private final Activity activity;
    /**
     * Set while the tip shows, so more presses do not open it again; cleared by its result.
     */
    private boolean closeRequested;

    public ExitManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * @return true for an exit key, whose press and release the Activity must not handle itself
     */
    public boolean handleKeyEvent(int keyCode, int action) {
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KEYCODE_SELECT) {
            return false;
        }
        if (action == KeyEvent.ACTION_DOWN && !closeRequested) {
            closeRequested = true;
            Intent intent = new Intent(activity, VRTipActivity.class);
            // Only LANGUAGE_OTHER gets the English text; every other language type gets the
            // Chinese one.
            intent.putExtra("textStr", LocaleUtil.getLanguageType(activity) == LocaleUtil.LANGUAGE_OTHER
                    ? "Press again to exit" : "再按一次确认退出");
            intent.putExtra("delay", 3000L);
            intent.putExtra("closeKey", keyCode);
            activity.startActivityForResult(intent, REQUEST_EXIT);
        }
        // Ups and later downs are swallowed too, so the Activity never handles Back or Select
        // itself.
        return true;
    }

    /**
     * @return true for the tip's answer; 101 finishes the Activity and ends the process
     */
    public boolean handleActivityResult(int requestCode, int resultCode) {
        if (requestCode != REQUEST_EXIT) {
            return false;
        }
        // Any result clears the flag, so the next press shows the tip again.
        closeRequested = false;
        if (resultCode == RESULT_EXIT) {
            activity.finish();
            // Kills the whole process, not just this Activity.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return true;
    }
}
