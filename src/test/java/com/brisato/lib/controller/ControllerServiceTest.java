package com.brisato.lib.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dispatch.TaskDispatcherTest;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskDispatcherTest.InjectingInputManager.class)
public class ControllerServiceTest {

    /**
     * Records every callback so a test can compare the whole sequence in order.
     */
    public static class Game extends ControllerActivityInternal {
        final Pads.Recorder recorder = new Pads.Recorder();
        final List<String> states = new ArrayList<>();

        @Override
        public void onControllerKeyDown(int player, int keyCode, ControllerKeyEvent event) {
            recorder.onControllerKeyDown(player, keyCode, event);
        }

        @Override
        public void onControllerKeyUp(int player, int keyCode, ControllerKeyEvent event) {
            recorder.onControllerKeyUp(player, keyCode, event);
        }

        @Override
        public void onLeftStickChanged(int player, float x, float y) {
            recorder.onLeftStickChanged(player, x, y);
        }

        @Override
        public void onRightStickChanged(int player, float x, float y) {
            recorder.onRightStickChanged(player, x, y);
        }

        @Override
        public void onControllerStateChanged(int player, int state, ControllerDevice device) {
            states.add(player + " " + state);
        }

        @Override
        public void onControllerServiceReady(boolean isBound) {
            states.add("ready");
        }
    }

    /**
     * Touches are recorded as action, x and y, so the cursor's click can be checked by its
     * position.
     */
    public static class CompatGame extends CompatControllerActivity {
        final Pads.Recorder recorder = new Pads.Recorder();
        final List<String> touches = new ArrayList<>();

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            touches.add(event.getAction() + " " + (int) event.getX() + " " + (int) event.getY());
            return true;
        }

        @Override
        public void onControllerKeyDown(int player, int keyCode, ControllerKeyEvent event) {
            recorder.onControllerKeyDown(player, keyCode, event);
            // Calls super so the base class still handles the key.
            super.onControllerKeyDown(player, keyCode, event);
        }
    }

    private static void idle() {
        // Runs what is due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** C2: the service of a game Activity turns gamepad keys and sticks into controller callbacks. */
    @Test
    public void gamepadInputBecomesControllerCallbacks() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        // Lets the ready callback run before any input arrives.
        idle();
        assertTrue(game.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
        assertTrue(game.dispatchKeyEvent(Pads.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A)));
        assertTrue(game.dispatchGenericMotionEvent(Pads.sticks(0.5f, -0.25f, 1f, 0f)));
        // A keyboard key is not a gamepad key, so no controller callback comes from it.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
        idle();
        // The stick calls come first although the keys were dispatched first: key callbacks wait
        // for the looper, stick callbacks do not. 96 is KEYCODE_BUTTON_A.
        assertEquals(Arrays.asList("left 1 0.5 -0.25", "right 1 1.0 0.0", "down 1 96", "up 1 96"), game.recorder.calls);
        // Ready first, then player 1 reaches state 1 with its first input.
        assertEquals(Arrays.asList("ready", "1 1"), game.states);
        assertTrue(game.getControllerService().hasDeviceConnected());
    }

    /** The hat is the d-pad; the triggers are L2 and R2 once enabled. */
    @Test
    public void hatAndTriggersAreKeys() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        // Hat X at -1 is d-pad left (21). The trigger gives no key while L2 and R2 are disabled.
        game.dispatchGenericMotionEvent(Pads.axes(MotionEvent.AXIS_HAT_X, -1, MotionEvent.AXIS_LTRIGGER, 1));
        // All axes back at zero release the hat, which gives the up of 21.
        game.dispatchGenericMotionEvent(Pads.axes());
        ((IControllerInternalService) game.getControllerService()).setEnableL2R2(true);
        // Once enabled, the left trigger is L2 (104).
        game.dispatchGenericMotionEvent(Pads.axes(MotionEvent.AXIS_LTRIGGER, 1));
        idle();
        // Axis events also report the sticks, so only the key calls are compared.
        game.recorder.calls.removeIf(call -> call.startsWith("left") || call.startsWith("right"));
        assertEquals(Arrays.asList("down 1 21", "up 1 21", "down 1 104"), game.recorder.calls);
    }

    /** The service follows the Activity: paused it takes no input, destroyed it leaves Controller's map. */
    @Test
    public void pauseDisablesAndDestroyUnregisters() {
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        Game game = controller.get();
        ControllerService service = game.getControllerService();
        controller.pause();
        // Paused, the service refuses input.
        assertFalse(service.handleExternalInput(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
        controller.resume();
        assertTrue(service.handleExternalInput(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
        controller.pause().stop().destroy();
        assertFalse(service.isServiceEnable());
        // After destroy, Controller hands out a different service for the same game.
        assertNotSame(service, Controller.getControllerService(game));
    }

    /** A held d-pad key reaching the window (the compat Activity does not forward input itself) repeats at the interval until it is released. */
    @Test
    public void heldKeyRepeatsAtTheInterval() {
        CompatGame game = Robolectric.buildActivity(CompatGame.class).setup().get();
        // Sent to the window callback, the route the compat Activity's input takes.
        game.getWindow().getCallback().dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        idle();
        // Read from the service so the expected repeats follow the interval, whatever its value.
        long interval = game.mControllerService.getContinusKeyService().repeatInterval;
        // Held for three intervals: the first down plus three repeats, four downs in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(interval * 3));
        game.getWindow().getCallback().dispatchKeyEvent(Pads.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        // No repeat comes after the release. The up is not listed because CompatGame records downs
        // only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(interval * 3));
        assertEquals(Arrays.asList("down 1 22", "down 1 22", "down 1 22", "down 1 22"), game.recorder.calls);
    }

    /** The cursor key shows the cursor, the left stick moves it and the key hides it again; A touches where it points; leaving the foreground hides it. */
    @Test
    public void cursorShowsMovesWithTheStickAndHides() throws InterruptedException {
        ActivityController<CompatGame> controller = Robolectric.buildActivity(CompatGame.class).setup();
        CompatGame game = controller.get();
        // Start becomes the key that shows and hides the cursor.
        game.setCurosorKey(KeyEvent.KEYCODE_BUTTON_START);
        int[] at = new int[2];
        ((ControllerServiceImpl) game.mControllerService).cursorListener = new OnCursorListener() {
            @Override
            public void setCursorX(int x) {
                at[0] = x;
            }

            @Override
            public void setCursorY(int y) {
                at[1] = y;
            }
        };
        ShadowWindowManagerImpl windowManager = Shadow.extract(game.getWindowManager());
        // Windows already open, so the cursor's own window can be counted.
        int windows = windowManager.getViews().size();
        game.getWindow().getCallback().dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_START));
        idle();
        CursorService cursor = game.mControllerService.getCursorService();
        assertTrue(cursor.isCursorShow());
        // Showing the cursor adds one window, and its layout params hold the start point.
        assertEquals(windows + 1, windowManager.getViews().size());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) windowManager.getViews().get(windows).getLayoutParams();
        int startX = params.x;
        int startY = params.y;
        game.getWindow().getCallback().dispatchGenericMotionEvent(Pads.sticks(1f, 0f, 0f, 0f));
        // Full stick right for four 16 ms frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 * 4));
        game.getWindow().getCallback().dispatchGenericMotionEvent(Pads.sticks(0f, 0f, 0f, 0f));
        idle();
        // One move step is 10 dp in pixels; at density 1 that is 10 px.
        int step = (int) (10 * game.getResources().getDisplayMetrics().density);
        int stoppedAt = at[0];
        // At least two steps and always whole steps; the exact count depends on frame timing.
        assertTrue(stoppedAt >= startX + 2 * step && (stoppedAt - startX) % step == 0);
        assertEquals(startY, at[1]);
        // The window follows the reported position.
        assertEquals(stoppedAt, params.x);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With the stick centred, 100 ms later the cursor has not moved on.
        assertEquals(stoppedAt, params.x);
        game.getWindow().getCallback().dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_START));
        idle();
        assertFalse(cursor.isCursorShow());
        // Hiding removes the window again.
        assertEquals(windows, windowManager.getViews().size());
        // Recreated without the key. The touches below land at startX and startY, so the new
        // cursor starts where the first one did.
        cursor.createCursor();
        game.getWindow().getCallback().dispatchKeyEvent(Pads.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        game.getWindow().getCallback().dispatchKeyEvent(Pads.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A));
        // The click reaches the window through the main-looper posts of InjectingInputManager, so
        // poll as in TaskDispatcherTest.
        for (int i = 0; i < 500 && game.touches.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Action 0 is the down and 1 the up, both at the cursor's start point.
        assertEquals(Arrays.asList("0 " + startX + " " + startY, "1 " + startX + " " + startY), game.touches);
        controller.pause();
        idle();
        // Leaving the foreground hides the cursor.
        assertFalse(cursor.isCursorShow());
    }

    /** Full-screen mode is applied each time the game comes to the foreground, also where the Activity does not ask for it. */
    @Test
    public void fullScreenOnResume() {
        ActivityController<CompatGame> controller = Robolectric.buildActivity(CompatGame.class).setup();
        CompatGame game = controller.get();
        // Enabled on the service; the flag reaches the window only at the next resume.
        game.mControllerService.setEnableFullScreenMode(true);
        controller.pause().resume();
        idle();
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
