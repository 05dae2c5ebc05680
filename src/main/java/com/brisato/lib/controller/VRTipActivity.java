/*
 * Shows one short tip text twice, side by side, as a white-on-black label in each half of a
 * full-screen horizontal layout. onCreate builds the views and reads the text, display delay and
 * optional close key from the launching Intent. It then configures and registers a controller
 * service and posts message 0 to delayHandler after the delay. While the service field is set, key
 * and generic motion events go to it first. The lifecycle callbacks enable it on resume, disable
 * it on pause and unregister it on destroy.
 */
package com.brisato.lib.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.MultiTaskHandler;

import listeners.ServiceWrapper;

public class VRTipActivity extends Activity {

    public TextView leftTipView = null;
    public TextView rightTipView = null;
    public final float marginRatio = 0.005f;
    public ControllerService controllerService = null;
    /**
     * Extra key that closes the activity with ExitManager.RESULT_EXIT. It stays -1 until onCreate
     * reads the "closeKey" extra, and dispatchKeyEvent closes only when it is positive.
     */
    public int closeKeyCode = -1;
    /**
     * Carries the single delayed message 0 posted at the end of onCreate; dispatchKeyEvent removes
     * it before finishing.
     */
    public final MultiTaskHandler delayHandler = new MultiTaskHandler(this, 4);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams contentParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentParam.gravity = Gravity.CENTER_VERTICAL;
        contentLayout.setLayoutParams(contentParam);

        RelativeLayout leftLayout = new RelativeLayout(this);
        // Weight 1 on both halves, with equal widths, makes them split the row equally.
        LayoutParams leftLParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        leftLayout.setLayoutParams(leftLParam);

        leftTipView = new TextView(this);
        RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipParams.setMargins(0, 200, 0, 0);
        tipParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        leftTipView.setLayoutParams(tipParams);
        leftTipView.setTextColor(Color.WHITE);
        leftTipView.setTextSize(14);
        leftTipView.setBackgroundColor(Color.BLACK);
        leftTipView.setPadding(15, 10, 15, 10);
        leftLayout.addView(leftTipView);
        contentLayout.addView(leftLayout);

        RelativeLayout rightLayout = new RelativeLayout(this);
        // The right half reuses the left half's LayoutParams object, so both halves keep identical
        // weight and size.
        rightLayout.setLayoutParams(leftLParam);
        rightTipView = new TextView(this);
        // This shares tipParams with the left view, so both texts get the same 200 px top offset
        // and centring.
        rightTipView.setLayoutParams(tipParams);
        rightTipView.setTextColor(Color.WHITE);
        rightTipView.setBackgroundColor(Color.BLACK);
        rightTipView.setTextSize(14);
        rightTipView.setPadding(15, 10, 15, 10);
        rightLayout.addView(rightTipView);
        contentLayout.addView(rightLayout);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        LayoutParams leftTipLayoutParam = (LayoutParams) leftLayout.getLayoutParams();
        LayoutParams rightTipLayoutParam = (LayoutParams) rightLayout.getLayoutParams();
        // The +0.5f rounds the positive product to the nearest pixel: xdpi 320 and density 2 give
        // 0.005 * 640 = 3.2, plus 0.5 is 3.7, cast to 3 px.
        int margin = (int) ((marginRatio) * (dm.xdpi * dm.density) + 0.5f);
        // Both layouts share leftLParam, so these two variables refer to one object and each half
        // gets this margin on both its left and right sides.
        leftTipLayoutParam.rightMargin = margin;
        rightTipLayoutParam.leftMargin = margin;

        setContentView(contentLayout);

        Intent intent = getIntent();

        int textResId = intent.getIntExtra("textResId", -1);
        String textStr = intent.getStringExtra("textStr");
        long delay = intent.getLongExtra("delay", 1500);
        closeKeyCode = intent.getIntExtra("closeKey", -1);
        // A resource id above 0 takes precedence over textStr; with neither extra, both labels
        // stay empty.
        if (textResId > 0) {
            leftTipView.setText(textResId);
            rightTipView.setText(textResId);
        } else if (textStr != null) {
            leftTipView.setText(textStr);
            rightTipView.setText(textStr);
        }
        // The display time is never shorter than 1500 ms: 800 becomes 1500, 3000 is kept, and a
        // missing extra also gives 1500.
        if (delay < 1500)
            delay = 1500;

        // The service is fully configured, including the key listener bound to this activity,
        // before register is called.
        controllerService = Controller.getControllerService(this);
        controllerService.setEnableFullScreenMode(true);
        controllerService.setAutoDriverCheck(false);
        controllerService.setAutoGameGuide(false);
        ServiceWrapper keyListener = new ServiceWrapper(25);
        keyListener.activity = this;
        controllerService.setKeyListener(keyListener);

        // A registration failure is only printed; the tip still shows and the delayed message is
        // still posted.
        try {
            controllerService.register(this);
        } catch (ControllerServiceException e) {
            e.printStackTrace();
        }

        delayHandler.sendEmptyMessageDelayed(0, delay);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Events the service consumes stop here, and the rest go on to normal dispatch; the null
        // check covers the time after onDestroy clears the field.
        if (controllerService != null) {
            if (controllerService.handleExternalInput(event)) {
                return true;
            }
        }

        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (controllerService != null) {
            if (controllerService.handleExternalInput(event)) {
                return true;
            }
        }

        // Back or the close key leads to an exit only on key-down and only when a positive close
        // key was supplied. Otherwise, as with the default -1, the event falls through to the
        // default handling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == closeKeyCode)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (closeKeyCode > 0) {
                Log.w("app", "examplevr kill app");
                // Removing pending message 0 keeps it from being delivered after finish.
                delayHandler.removeMessages(0);
                setResult(ExitManager.RESULT_EXIT);
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (controllerService != null) {
            // Nulling the field after unregister makes the input and lifecycle methods skip the
            // service from then on.
            controllerService.unregister();
            controllerService = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (controllerService != null) {
            // Pause and resume mirror each other: while paused, the service and the keep-screen-on
            // flag are off. On resume both come back, and full-screen mode is reapplied.
            controllerService.setEnable(false);
        }
        this.getWindow().clearFlags(
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();

        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (controllerService != null) {
            controllerService.setEnable(true);
            controllerService.handleFullScreenMode();
        }
    }
}
