package com.brisato.lib.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeActivity.class)
public class GameActivitiesTest {

    public static class UnityGame extends ExUnityGameActivity {
        final Pads.Recorder recorder = new Pads.Recorder();

        @Override
        public void onControllerKeyDown(int player, int keyCode, ControllerKeyEvent event) {
            recorder.onControllerKeyDown(player, keyCode, event);
            super.onControllerKeyDown(player, keyCode, event);
        }
    }

    public static class VRUnityGame extends ExVRUnityGameActivity {
    }

    public static class NativeGame extends NativeControllerActivity {
    }

    public static class GeneralGame extends GeneralControllerActivity {
    }

    public static class VRGame extends VRControllerActivity {
        final Pads.Recorder recorder = new Pads.Recorder();

        @Override
        public void onControllerKeyUp(int player, int keyCode, ControllerKeyEvent event) {
            recorder.onControllerKeyUp(player, keyCode, event);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that the exit tip was started for request 100 with the given close key and a delay of
     * 3000, and returns its intent for answering.
     */
    private static Intent exitTip(Activity game, int closeKey) {
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals(VRTipActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(closeKey, started.intent.getIntExtra("closeKey", -1));
        assertEquals(3000L, started.intent.getLongExtra("delay", 0));
        return started.intent;
    }

    /** C3: the Unity Activity gets gamepad keys; Back opens the exit tip once, its answer 101 ends the game. */
    @Test
    public void unityGameKeysAndExit() {
        UnityGame game = Robolectric.buildActivity(UnityGame.class).setup().get();
        assertTrue(game.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
        idle();
        assertEquals(Arrays.asList("down 1 96"), game.recorder.calls);

        // Back from a keyboard also opens the tip; both its down and its up are consumed.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        Intent tip = exitTip(game, KeyEvent.KEYCODE_BACK);
        // While the tip is open, Select starts no second tip.
        game.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, ExitManager.KEYCODE_SELECT));
        idle();
        assertEquals(null, shadowOf(game).getNextStartedActivityForResult());

        // A cancelled tip leaves the game running. The next Select opens the tip again, now with
        // Select as its close key.
        shadowOf(game).receiveResult(tip, Activity.RESULT_CANCELED, null);
        assertFalse(game.isFinishing());
        game.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, ExitManager.KEYCODE_SELECT));
        idle();
        tip = exitTip(game, ExitManager.KEYCODE_SELECT);
        shadowOf(game).receiveResult(tip, ExitManager.RESULT_EXIT, null);
        assertTrue(game.isFinishing());
        // RESULT_EXIT kills the process as well as finishing the Activity.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The VR Unity Activity: Start shows and hides the cursor for both eyes, Select asks with the tip. */
    @Test
    public void vrUnityGameCursorAndExit() {
        VRUnityGame game = Robolectric.buildActivity(VRUnityGame.class).setup().get();
        ShadowWindowManagerImpl windows = Shadow.extract(game.getWindowManager());
        int before = windows.getViews().size();
        game.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_START));
        idle();
        // Two windows: one cursor for each eye.
        assertEquals(before + 2, windows.getViews().size());
        game.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_START));
        idle();
        // The second Start removes both windows.
        assertEquals(before, windows.getViews().size());

        game.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, ExitManager.KEYCODE_SELECT));
        idle();
        shadowOf(game).receiveResult(exitTip(game, ExitManager.KEYCODE_SELECT), ExitManager.RESULT_EXIT, null);
        assertTrue(game.isFinishing());
    }

    /** The native and the general Activity take Back from the gamepad as an exit key; the general one's Start key shows the cursor. */
    @Test
    public void nativeAndGeneralGamesExitOnBack() {
        NativeGame nativeGame = Robolectric.buildActivity(NativeGame.class).setup().get();
        nativeGame.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // On the native Activity a gamepad Back opens the tip.
        exitTip(nativeGame, KeyEvent.KEYCODE_BACK);

        GeneralGame general = Robolectric.buildActivity(GeneralGame.class).setup().get();
        idle();
        general.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_START));
        idle();
        // On the general Activity, Start shows the cursor before Back asks to exit.
        assertTrue(general.mCursorService.isCursorShow());
        general.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        exitTip(general, KeyEvent.KEYCODE_BACK);
    }

    /** The VR controller Activity gets keys and shows its cursor for both eyes. */
    @Test
    public void vrControllerActivity() {
        VRGame game = Robolectric.buildActivity(VRGame.class).setup().get();
        // The up of B (97) reaches onControllerKeyUp.
        game.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_B));
        idle();
        assertEquals(Arrays.asList("up 1 97"), game.recorder.calls);
        ShadowWindowManagerImpl windows = Shadow.extract(game.getWindowManager());
        int before = windows.getViews().size();
        // The cursor windows exist right away, without running the looper.
        game.startCursorMode(0);
        assertEquals(before + 2, windows.getViews().size());
    }
}
