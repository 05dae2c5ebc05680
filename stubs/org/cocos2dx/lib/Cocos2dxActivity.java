// Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine and its GL thread are not rebuilt).
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /** Without the engine's GL thread, the runnable runs on the UI thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /** Without the engine there are no virtual buttons to hide. */
    public void hideVirtualButton() {
    }
}
