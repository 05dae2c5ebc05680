// Stand-in for the cocos2d-x engine's Cocos2dxGLSurfaceView (its IME fields).
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;
    public static Cocos2dxTextInputWraper sCocos2dxTextInputWraper;
    public Cocos2dxEditText mCocos2dxEditText;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
