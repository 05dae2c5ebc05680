package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.input.InputManagerGlobal;
import android.os.Handler;
import android.os.Looper;
import android.view.InputEvent;
import android.view.KeyEvent;

import com.google.android.gms.internal.ads.zzsg;
import com.google.android.gms.internal.ads.zzup;
import com.google.android.gms.internal.ads.zzvd;
import com.google.android.gms.internal.ads.zzvh;
import com.google.android.gms.internal.ads.zzvq;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;
import org.robolectric.shadows.ShadowUiAutomation;

/**
 * InjectingInputManager lets injected events reach the test's windows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskDispatcherTest.InjectingInputManager.class)
public class TaskDispatcherTest {
    /** The host's input manager: routes injected events to the windows, as the system does. */
    @Implements(InputManagerGlobal.class)
    public static class InjectingInputManager extends ShadowInputManagerGlobal {
        @Implementation
        protected boolean injectInputEvent(InputEvent event, int mode, int targetUid) {
            // Posts instead of delivering inline, so events arrive only while the test runs the
            // main looper. The result says whether the post was queued.
            return new Handler(Looper.getMainLooper()).post(() -> ShadowUiAutomation.injectInputEvent(event));
        }
    }

    public static class KeyActivity extends Activity {
        final List<KeyEvent> keys = new ArrayList<>();

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            keys.add(event);
            // Consumes every key so that none goes on to the default handling.
            return true;
        }
    }

    @Test
    public void kind15InjectsKeyEventsIntoTheActivity() throws InterruptedException {
        KeyActivity activity = Robolectric.buildActivity(KeyActivity.class).setup().get();
        TaskDispatcher injector = new TaskDispatcher();
        // The down goes with 0 and the up with 50; the up must still arrive second.
        injector.inject(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A), 0);
        injector.inject(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A), 50);
        // The dispatcher may inject from another thread, so each round both runs the main looper
        // and sleeps. The loop gives up after 500 rounds of 10 ms, about 5 s.
        for (int i = 0; i < 500 && activity.keys.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Stopped before asserting, so a failed assert leaves nothing running.
        injector.stop();
        assertEquals(2, activity.keys.size());
        assertEquals(KeyEvent.ACTION_DOWN, activity.keys.get(0).getAction());
        assertEquals(KeyEvent.KEYCODE_BUTTON_A, activity.keys.get(1).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, activity.keys.get(1).getAction());
    }

    /** A child's load event reaches the listener with its times mapped onto the composite timeline. */
    @Test
    public void childLoadTimesAreMapped() {
        List<zzvd> forwarded = new ArrayList<>();
        zzvq events = new zzvq() {
            @Override
            public void zzc(zzvd data) {
                forwarded.add(data);
            }
        };
        zzup composite = new zzup() {
            // Both lookups return the same events, so the forwarded data lands in the list by
            // either path.
            public zzvq zze(zzvh periodId) { return events; }
            public zzsg zzc(zzvh periodId) { return new zzsg(); }
            // Shifts every time by 5000: the load times 100 and 900 become 5100 and 5900.
            public long zzx(Object id, long time, zzvh periodId) { return time + 5000; }
            public zzvh zzy(Object id, zzvh periodId) { return periodId; }
            public int zzw(Object id, int windowIndex) { return windowIndex; }
            public zzvq zzf(int windowIndex, zzvh periodId) { return events; }
            public zzsg zzd(int windowIndex, zzvh periodId) { return new zzsg(); }
        };
        // The last two arguments, 100 and 900, are the times checked below.
        new TaskDispatcher(composite, "child").zzae(0, null, new zzvd(1, 2, null, 0, null, 100, 900));
        assertEquals(5100, forwarded.get(0).zzc);
        assertEquals(5900, forwarded.get(0).zzd);
    }
}
