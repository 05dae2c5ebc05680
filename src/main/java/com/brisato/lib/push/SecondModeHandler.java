/*
 * Shows the same guide picture twice, side by side, over a dimmed background and closes the host
 * activity on the first key press, controller key, click on either half or persistence query.
 * showPushInfo picks the Chinese or English guide asset by language type, decodes one bitmap and
 * shares it between leftView and rightView. If decoding fails it finishes at once. The finished
 * flag keeps activity.finish() to a single call across every closing path. releaseResources clears
 * both views before recycling the shared bitmap.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brisato.lib.controller.LocaleUtil;
import com.brisato.lib.controller.ControllerKeyEvent;
import com.brisato.lib.controller.ControllerService;
import com.brisato.lib.utils.BrisatoRecomdService;

import java.io.IOException;
import java.io.InputStream;

/**
 * The handler is itself the click listener for both image halves.
 */
public final class SecondModeHandler implements ModeHandler, View.OnClickListener {

    public ImageView  leftView  = null;
    public ImageView  rightView = null;
    public Bitmap     guideBitmap = null;
    public final Activity activity;
    
    /**
     * Set on the first closing event so later keys or clicks do not call finish() again.
     */
    public boolean finished = false;

    public SecondModeHandler(Activity a) {
        new Handler();
        this.activity = a;
    }

    @Override
    public final void setControllerService(ControllerService service) {
    }



    @Override
    public final boolean handleKeyEvent(KeyEvent event) {

        // any input closes the guide
        if(activity!=null && !finished){
            finished = true;
            activity.finish();
        }
        // The activity is finishing, yet the key is still reported as not consumed.
        return false;
    }
    
    @Override
    public final boolean isPersistent() {
        // Querying persistence closes the activity the first time, as any other input does.
        if(activity!=null && !finished){
            finished = true;
            activity.finish();
        }
        return false;
    }

    @Override
    public final boolean handleControllerKey(ControllerKeyEvent e) {
        if(activity!=null && !finished){
            finished = true;
            activity.finish();
        }
        return false;
    }


    @Override
    @SuppressLint("UseSparseArrays")
    public final void showPushInfo() {
        
    	final RelativeLayout rl = new RelativeLayout(activity);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// ARGB with alpha 0xAF (175 of 255) gives a roughly 69% opaque black.
		rl.setBackgroundColor(Color.parseColor("#AF000000"));
		
		//center
		LinearLayout centerll = new LinearLayout(activity);
		// The horizontal row that holds both halves, wrapped to its content and centred in the
		// screen.
		RelativeLayout.LayoutParams centerPrm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		centerPrm.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        centerll.setLayoutParams(centerPrm);
		
		Bitmap bitmap = null;
		InputStream closeIs = null;
        try {
			// type 1 selects the Chinese guide image
			int type = LocaleUtil.getLanguageType(activity);
			String ctl = "brisato_guide";
	        // LANGUAGE_CHINESE gives "brisato_guide_zh.png"; any other type gives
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
      
        // With no image the guide cannot be shown, so the activity closes before any content view
        // is set.
        if (guideBitmap == null) {
            Log.e("Guide3DInfoView", "guide bitmap is null finish now");
            activity.finish();
            return;
        }

        leftView = new ImageView(activity);
		// Zero width with weight 1 on each half splits the row evenly between the two views.
		LinearLayout.LayoutParams leftPrm = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		leftPrm.weight = 1.0f;
        leftView.setImageBitmap(guideBitmap);
        leftView.setLayoutParams(leftPrm);
        // Three pixels on the inner side of each half leave a six-pixel gap between the two
        // copies.
        leftView.setPadding(0, 0, 3, 0);
        leftView.setOnClickListener(this);
        centerll.addView(leftView);
        
        rightView = new ImageView(activity);
        LinearLayout.LayoutParams rightPrm = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        rightPrm.weight = 1.0f;
        // Both views draw the same Bitmap object, so both must drop it before it is recycled.
        rightView.setImageBitmap(guideBitmap);
        rightView.setLayoutParams(rightPrm);
        rightView.setPadding(3, 0, 0, 0);
        rightView.setOnClickListener(this);
        centerll.addView(rightView);

		rl.addView(centerll);
        activity.setContentView(rl);
    }

    @Override
    public final void onClick(View v) {
         // A click on either half closes the activity once, through the same guard as the key
         // paths.
         if(activity!=null && !finished){
            finished = true;
            activity.finish();
        }
    }

    @Override
    public final void releaseResources() {
        // Both views are cleared first, so neither can draw the shared bitmap after it is
        // recycled.
        if (guideBitmap != null) {
            if (leftView != null) {
                leftView.setImageBitmap(null);
            }
            if (rightView != null) {
                rightView.setImageBitmap(null);
            }
            guideBitmap.recycle();
            guideBitmap = null;
        }
    }

    @Override
    public final void setRecomdService(BrisatoRecomdService service) {
    }
}
