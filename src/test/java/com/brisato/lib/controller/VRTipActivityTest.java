package com.brisato.lib.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeActivity.class)
public class VRTipActivityTest {

    /** The tip the VR Unity Activity asks for, as it starts it. */
    private static Intent tipIntent() {
        // The first close-key press makes the game start the tip for a result, so the tip under
        // test gets the same extras the game sends.
        ExVRUnityGameActivity game = Robolectric.buildActivity(ExVRUnityGameActivity.class).setup().get();
        game.requestClose(ExitManager.KEYCODE_SELECT);
        return shadowOf(game).getNextStartedActivityForResult().intent;
    }

    /** C4: the tip shows its text in both halves and closes after the delay it was given. */
    @Test
    public void tipShowsTwiceAndClosesAfterItsDelay() {
        VRTipActivity tip = Robolectric.buildActivity(VRTipActivity.class, tipIntent()).setup().get();
        assertEquals("Press again to exit", tip.leftTipView.getText().toString());
        assertEquals("Press again to exit", tip.rightTipView.getText().toString());
        // 2900 ms and then 100 more: the tip must still be open just before 3000 ms and finishing
        // at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(tip.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(tip.isFinishing());
        // A timeout ends with 0, unlike a key, which ends with 101.
        assertEquals(0, shadowOf(tip).getResultCode());
    }

    /** Back (also a gamepad's) or the close key ends the tip with 101. */
    @Test
    public void closeKeyEndsWith101() {
        VRTipActivity back = Robolectric.buildActivity(VRTipActivity.class, tipIntent()).setup().get();
        assertTrue(back.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(back.isFinishing());
        assertEquals(101, shadowOf(back).getResultCode());

        VRTipActivity pad = Robolectric.buildActivity(VRTipActivity.class, tipIntent()).setup().get();
        assertTrue(pad.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, ExitManager.KEYCODE_SELECT)));
        // Unlike Back, the close key's finish is checked only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pad.isFinishing());
        assertEquals(101, shadowOf(pad).getResultCode());
    }
}
