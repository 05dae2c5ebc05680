package listeners;

import com.brisato.lib.controller.ControllerKeyEvent;
import com.brisato.lib.controller.OnKeyListener;
import com.brisato.lib.controller.VRTipActivity;

/**
 * Controller-key listener of the SDK's screens, by kind. 9: androidx.media's service binder; 25: the close key of {@link VRTipActivity}
 * answers 101 and closes it.
 */
public class ServiceWrapper implements OnKeyListener {

    public final int kind;
    public VRTipActivity activity;
    /**
     * Kind 9: the media browser service this binder serves.
     */
    public final Object service;

    public ServiceWrapper(int kind) {
        this(null, kind);
    }

    public ServiceWrapper(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onControllerKeyDown(int playerOrder, int keyCode, ControllerKeyEvent event) {
        // Every kind but 25 ignores keys, so activity is read only for kind 25 and may stay null
        // for the others.
        if (kind == 25 && keyCode == activity.closeKeyCode) {
            // Clears any pending message 0 so it is not handled after this result is set and the
            // activity finishes.
            activity.delayHandler.removeMessages(0);
            activity.setResult(101);
            activity.finish();
        }
    }

    @Override
    public void onControllerKeyUp(int playerOrder, int keyCode, ControllerKeyEvent event) {
    }
}
