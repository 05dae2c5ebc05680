/*
 * Shows a full-screen guide picture over a dimmed background and closes the host activity on the
 * first key press, controller key, click or persistence query. showPushInfo picks the Chinese or
 * English guide asset from the language type, decodes it into guideBitmap and finishes at once if
 * decoding fails. The finished flag makes sure activity.finish() is called at most once across all
 * the closing paths. releaseResources detaches and recycles the bitmap, so it must run only after
 * the view is no longer shown.
 */
package com.brisato.lib.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brisato.lib.controller.LocaleUtil;
import com.brisato.lib.controller.ControllerKeyEvent;
import com.brisato.lib.controller.ControllerService;
import com.brisato.lib.utils.BrisatoRecomdService;

import java.io.IOException;
import java.io.InputStream;

import listener.ExitOnClickListener;

public final class FirstModeHandler implements ModeHandler {
    public final Activity activity   ;
    public ImageView imageView = null;
    /**
     * Set on the first closing event so later events do not call finish() again.
     */
    public boolean finished = false;

    public Bitmap guideBitmap = null;

    public FirstModeHandler(Activity activity) {
        new Handler();
        this.activity = activity;
    }

    @Override
    public final void setControllerService(ControllerService service) {
    }


    @Override
    public final boolean handleControllerKey(ControllerKeyEvent e) {
        // any input closes the guide
        if(activity!=null && !finished){
            finished = true;
            activity.finish();
        }
        // The activity is finishing, yet the key is still reported as not consumed.
        return false;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {

        if(activity!=null && !finished){
            finished = true;
            activity.finish();
        }
        return false;
    }
    
    @Override
    public final boolean isPersistent() {
        // Asking whether the handler is persistent also closes the activity the first time it is
        // asked.
        if(activity!=null && !finished){
            finished = true;
            activity.finish();
        }
        return false;
    }

    @Override
    public final void releaseResources() {
        if (guideBitmap != null) {
            if (imageView != null) {
                // The view lets go of the bitmap before it is recycled, so it cannot draw a
                // recycled bitmap.
                imageView.setImageBitmap(null);
            }
            guideBitmap.recycle();
            guideBitmap = null;
        }
    }



    @Override
    @SuppressLint("UseSparseArrays")
    public final void showPushInfo() {

        final RelativeLayout rl = new RelativeLayout(activity);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // ARGB with alpha 0xAF (175 of 255) gives a roughly 69% opaque black behind the guide.
        rl.setBackgroundColor(Color.parseColor("#AF000000"));

        imageView = new ImageView(activity);
        RelativeLayout.LayoutParams ivLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivLP.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imageView.setLayoutParams(ivLP);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        Bitmap bitmap = null;
        InputStream closeIs = null;
        try {
        	// type 1 selects the Chinese guide image
        	int type = LocaleUtil.getLanguageType(activity);
        	String ctl = "brisato_guide";
            // Language type LANGUAGE_CHINESE gives "brisato_guide_zh.png"; any other type gives
            // "brisato_guide_en.png".
            ctl += (type == LocaleUtil.LANGUAGE_CHINESE?"_zh.png":"_en.png");
            closeIs = activity.getAssets().open(ctl);
            bitmap = BitmapFactory.decodeStream(closeIs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not decoding succeeded.
            if (closeIs != null) {
                try {
                    closeIs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        guideBitmap = bitmap;
      

        // Without an image there is nothing to show, so the activity closes before any content
        // view is set.
        if (guideBitmap == null) {
            Log.e("GuideInfoView", "guide bitmap is null finish now");
            activity.finish();
            return;
        }

        imageView.setImageBitmap(guideBitmap);
        ExitOnClickListener clickListener = new ExitOnClickListener();
        // The listener is given this handler through its handler field.
        clickListener.handler = this;
        imageView.setOnClickListener(clickListener);

        rl.addView(imageView);
        activity.setContentView(rl);
    }

    @Override
    public final void setRecomdService(BrisatoRecomdService service) {
    }
}
