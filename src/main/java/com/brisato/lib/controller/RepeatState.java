package com.brisato.lib.controller;

import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import androidx.media.MultiTaskHandler;

/**
 * The continuous-key service: while a player holds a registered key, a key-down is sent again every
 * {@link #repeatInterval} ms.
 */
public class RepeatState {

    public boolean enabled;
    /**
     * Keyed by player, one entry per player no matter how many keys are held.
     */
    public final SparseArray<RepeatEntry> entries = new SparseArray<>();
    /**
     * The keys that repeat; null lets every key repeat.
     */
    public SparseIntArray repeatKeys;
    public KeyDispatcher keyHandler;
    public long repeatInterval = 150;
    private final MultiTaskHandler handler = new MultiTaskHandler(this, Looper.getMainLooper(), 6);

    /**
     * The d-pad keys repeat.
     */
    public void registerContinuesDirectionKey() {
        if (repeatKeys == null) {
            // Existing keys are kept, so this adds to any earlier registration.
            repeatKeys = new SparseIntArray();
        }
        // KEYCODE_DPAD_UP through KEYCODE_DPAD_RIGHT are 19 to 22, so DPAD_CENTER is not included.
        for (int keyCode = KeyEvent.KEYCODE_DPAD_UP; keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT; keyCode++) {
            repeatKeys.put(keyCode, keyCode);
        }
        enabled = true;
    }

    void keyDown(int player, int keyCode) {
        // Missing keys read -1, the value no stored key code has.
        if (!enabled || keyHandler == null || (repeatKeys != null && repeatKeys.get(keyCode, -1) == -1)) {
            return;
        }
        RepeatEntry entry = entries.get(player);
        if (entry == null) {
            entry = new RepeatEntry();
            entries.put(player, entry);
        }
        synchronized (entry.lock) {
            entry.pressed = true;
        }
        // Pressing again restarts the wait, so one key never has two pending repeats. what follows
        // the KeyDispatcher scheme, player * 1000 + key code.
        handler.removeMessages(player * 1000 + keyCode);
        // The first repeat comes one interval after the press, 150 ms by default.
        handler.sendEmptyMessageDelayed(player * 1000 + keyCode, repeatInterval);
    }

    void keyUp(int player, int keyCode) {
        RepeatEntry entry = entries.get(player);
        if (entry != null) {
            synchronized (entry.lock) {
                entry.pressed = false;
            }
        }
        // Only this key's pending repeat is cancelled.
        handler.removeMessages(player * 1000 + keyCode);
    }

    void stop() {
        for (int i = 0; i < entries.size(); i++) {
            synchronized (entries.valueAt(i).lock) {
                entries.valueAt(i).pressed = false;
            }
        }
        // Clears pending repeats for every player and key.
        handler.removeCallbacksAndMessages(null);
    }
}
