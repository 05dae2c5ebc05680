/*
 * Shows a full-screen push message in an Activity: the message image is read from a file path and
 * the push id and source value come from the launching Intent. showPushInfo builds the layout,
 * wires the image and close button to OptionClickListener, then posts a ReadyTask two seconds
 * later. The ready flag gates every path to finishWithResult, which reports an accept or decline
 * either to the controller service or to the recommendation service, chosen by source, and then
 * finishes the Activity. releaseResources clears the view and recycles the decoded bitmap.
 */
package com.brisato.lib.push;

import tasks.ReadyTask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.brisato.lib.controller.ControllerKeyEvent;
import com.brisato.lib.controller.ControllerService;
import com.brisato.lib.controller.GlobalLog;
import com.brisato.lib.controller.IControllerInternalService;
import com.brisato.lib.utils.BrisatoRecomdService;

import listeners.OptionClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Handler used as the push-message mode; the services are injected through the setters before a
 * result can be reported, otherwise a null service is skipped and only the Activity finishes.
 */
public final class PushInfoView implements ModeHandler {
    public final Activity activity;
    public ImageView mainImage = null;
    public ImageView closeButton = null;
    /**
     * Starts false, so key events are swallowed and finishWithResult returns early until it
     * becomes true.
     */
    public boolean ready = false;
    /**
     * Holds the decoded message image so releaseResources can recycle it.
     */
    public Bitmap bitmap;
    /**
     * Stays -1 until showPushInfo reads the Intent; a negative id makes showPushInfo finish
     * without building any view.
     */
    public int pushId = -1;
    /**
     * Routes the result: 0 sends it to the controller service, any other value to the
     * recommendation service.
     */
    public int source = 0;
    public ControllerService controllerService;
    public BrisatoRecomdService recomdService;

    /**
     * Created on the constructing thread and used to post the delayed ReadyTask.
     */
    public final Handler handler = new Handler();

    public PushInfoView(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reports the outcome at most once per Activity: the isFinishing check stops a second key or
     * click from reporting again after finish has been called.
     */
    public final void finishWithResult(boolean res) {
        if (!ready) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        GlobalLog.e("handle mesg res: " + res);

        // The controller path takes an int flag, so true becomes 1 and false becomes 0, while the
        // recommendation path takes the boolean directly.
        if (source == 0) {
            if (this.controllerService != null) {
                ((IControllerInternalService) this.controllerService).handlePushViewRes(res ? 1 : 0, pushId);
            }
        } else if (this.recomdService != null) {
            this.recomdService.handlePushData(pushId, res);
        }
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void showPushInfo() {
        Intent intent = activity.getIntent();
        pushId = intent.getIntExtra("push_id", -1);
        String info = intent.getStringExtra("push_path");

        // Read before validation so it is set even on the early-exit path.
        source = intent.getIntExtra("source", 0);

        // A missing path or id closes the Activity without reporting anything, because ready is
        // still false.
        if (pushId < 0 || info == null) {
            Log.e("ShowInfoView", "message id or img is null");
            activity.finish();
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        RelativeLayout rl = new RelativeLayout(activity);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // ARGB colour with alpha 0xAF (175 of 255), roughly a 69% opaque black veil over whatever
        // is beneath.
        rl.setBackgroundColor(Color.parseColor("#AF000000"));

        mainImage = new ImageView(activity);
        final LayoutParams imgLP = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imgLP.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mainImage.setLayoutParams(imgLP);
        // FIT_XY stretches the image to fill the padded area without keeping its aspect ratio.
        mainImage.setScaleType(ScaleType.FIT_XY);
        // 45 dp in pixels; at density 2.0 this is 90 px on each side.
        int padding = (int) (45 * metrics.density);
        mainImage.setPadding(padding, padding, padding, padding);
        // Local copy shadows the field until it is stored below.
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            File file = new File(info);
            // A missing file leaves bitmap null, which is handled below the same way as a decode
            // failure.
            if (file.exists()) {
                fis = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(fis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the stream is released whether decoding succeeded or threw.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stored even when null so releaseResources sees the current state.
        this.bitmap = bitmap;
        if (bitmap == null) {
            Log.e("ShowInfoView", "msg bitmap is null finish now");
            activity.finish();
            return;
        }
        mainImage.setImageBitmap(bitmap);
        // Option 0 marks clicks on the message image; the listener is pointed back at this view.
        OptionClickListener imageClick = new OptionClickListener(0);
        imageClick.target = this;
        mainImage.setOnClickListener(imageClick);

        rl.addView(mainImage);

        // cancel
        closeButton = new ImageView(activity);
        final LayoutParams cancelLP = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pins the close button to the top-right corner, inset 50 dp from the top and right edges.
        cancelLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        int sp = (int) (3 * metrics.density);
        closeButton.setPadding(sp, sp, sp, sp);
        cancelLP.topMargin = (int) (50 * metrics.density);
        cancelLP.rightMargin = (int) (50 * metrics.density);
        // load close pic
        Bitmap bmClose = null;
        try {
            String base64 = "iVBORw0KGgoAAAANSUhEUgAAAGAAAABgCAYAAADimHc4AAAABHNCSVQICAgIfAhkiAAAEL9JREFUeJzdnW1wXFd5x//PuXfftCutJMsEJ6EY5wWmdgrNjJtKqQiukxBM1SEez1qyjE0Gk9AQWkybKUz5UKYBUuiUNANhks7EtY0kZ8cmKSqe1sQWrZE0KS2MU8cOM0nqAHZcy5Z3tSvt3tW95+mHvaus1lrdc+/uXUn5zeRDtPe8+Hnu/Z+355xDWIYkk8mIYRg3BAKBdcy8Xkp5K4D3EtGNANoANAMIAQjaSQoADAAZAJPMfB7AmwBe1TTt7Ozs7BuhUOh8IpHILcE/Z1FoqSsAAAcOHIhqmrYewG0A3kNEGwF8AMBqAFEAwmPWFoAZABNEdEZK+d8Afi2EODU7O3t2165d0/Wofy0smQNGRkb0CxcubCCi+wDcC+BDAFobUCcGcBXAKQDHABxds2bNmU2bNpk+l7sgDXdAMpmMW5Z1l5RyGxHdA+Ddja5DBW8x84tCiMOWZf1k586dU40svCEOYGZ67rnn1kkptwLYAuAOAJFGlO2CHIBRAMeEED/Yvn37G0TEfhfquwOSyWS7aZqfAvBZADc3oswaYQCvEdF3pJQH+/v7r/pZmG/GOHr0aGhycvIeIcQXAfwBgIBfZfnELICfSin/vr29/cdbtmwx/Cik7g6w5eZ3pJR7AWxFscu4kskQ0REiemL79u0v11uW6uqA4eHhpkwm80kAXwKwtp55l8O8sA2IfFW3cwAeb25uPtjT0zNTr0zrVuOBgYE2IvoqgAdRHCTVBDPPGZSIIISApmkQQsz9V/4sM0NKCSklLMuClHLOUeV51UgewHeZ+Wv1ahtqrhUz09DQ0IcBfBnAZgB6rXkGAgEEg0EEg0FomgZd1+cZH7j2bS8Zu9wJpmnCsiwUCgUYhgHTrEtX3wRwHMA3+vr6/qNWSarZAUNDQ9uY+QkAN9SSj67rCIfDiEQiCIVC0PWiH4moquQ4UZ7WNE0YhoFcLod8Pl8PZ5wnoof7+vp+WEsmnh3AzHTo0KFPMPOTAG70VDgRAoEAotEompqaEAgEajK4SnnMjNnZWczMzGB6ehqFQqGWLN8kor29vb0veP0SPDlg37594XA4/CfM/CUA73JdKBEikQii0SjC4TA0TfNSjZqxLAv5fB7T09PI5XJeHX+JiB7P5/Pfe+CBB/JuE7ue5GJmso3/dXgwfigUwurVq7F69WrEYrElMz4AaJqGWCw2V59QyFPf4V3M/PVgMPiAl8Suv4ChoaH7mfl7AK5zk04IgVgshng8vqRGXwzTNDE1NYVsNgsppdvkF+024Xk3iVw5wG5wvw2Xmh+JRBCPxxEOh90kWzLy+TzS6TRyOdfLB78hor19fX2HVRMoO2BoaOgjzHwQLoxPRIjFYmhtbYWu6741rvWGiGCaJlKpFLLZrNt6/0ZK2btz585RlYeV2oBkMtnOzH8JF8YXQqCtrQ3t7e3QNG3FGB8ojik0TUN7ezva2trmDfoUuFHTtEcHBgbaVB52zHl4eLjJNM2/BnCPag00TcOqVavQ0tLi9/SArxARWlpasGrVKlftFjP/ERF9dXh4uMnpWUcHTE1N7UZxekGpBrquo6OjA9FoVOXxFUE0GkVHR8fc4FABDcCDtu0WZdHX89ChQ7dLKY9AcWJN0zR0dHQgElluay31IZfL4fLly7AsSzXJOSHEJ3p7e09Ve6DqF3D06NGQlPLPoGh8IQTa29vfscYHir05l23CWmZ+OJlMBqs9UDWndDr9UQD3q5RCRGhtbX1HyU41Sr061baNmfssy7qv2u8LOmD//v2rmHkvFBdTYrEYmptX+rqLOs3NzYjFYsqPM/Pe/fv3r1roxwUdYA+ru1Vyj0Qirt6ICiwAh1Gc3m00x+2ylQW9ROmLdzGw7K42VXGNAwYGBm5hZqVejxAC8XjcTe+gkucMw/gMEe0BcNJrJh44QUR7LMt6EICrqYMSmqYhHo+rtgcaMz84MDBwS+UP16QmovsBXPPgQjQ3NyMcDnsdZB3XNO0rmzZtSnV2dp4D8BcATnvJyCWniejRzs7Oc93d3VftGV1PX2AkEnEjRbcIITZX/nGeA/bt29cK4GMquYVCIbS0tKgWXo4FYJCI9txxxx3/W/pjV1fXfwLYBeCEl0wVOQFgV2dn589Lf7jzzjtft7/AQXiQo3g8rjyLysxbbRvPMc8BoVDoIwB+3ykjIvI8q8nMhwB83n7r59HV1fULTdP8kqMTmqbt6erq+kXlD3ZdPg8PclSSIsU2sNu28RxzDhgZGdEBbAPg2LJEIhGv/f3jQoivdHV1TVZ7wP4q6i1Hp4no0fIvrpKurq5Jr3IUiURUG+QwgG22rQGUOeDixYu3obiovihEhGg06naCak52FnrzK6mzHF0jO9XwKkclmyiy2bY1gDIHMPMWKATKBgIBLw3v84ZhfE7F+CXqJEdVZacanZ2d5yzLeoSI/s1NQZFIBMFg1QFvOe+2bQ3AdkAymYwBuFsldTQa9aL97eFwuNX5sfnUKEeOslMNXdfjzBx3k0bTNDdfwd22zYsOKBQKGwB8UKFiaGpynGFdiD9k5gOjo6Mb3Sb0KEfKslPJ6OjoRmY+AOBOt2mbmppUx0QftG1edAARrUdx68+ihMNhBAKeY2y7iejZ8fHx290mdClHrmWnxNjY2O8R0bNQnAWopCTPCrTZNi86QAjxXqcUpVCSGhdYNjDzN1966aX3uU2oKEeeZceu098B2OA2bQk3NirZXAwPDzcxs6M06LqOUChUj6XFzZZl7fdBjmqSHcuy9sPjm1+CmedF9Tk8u3F4eLhJpFKp6wHc6pRxMBisZc6nknrL0ZLJTiW6riMYDKq8qLemUqnrhRDiJhR3I1aFiFS7WG6ohxydAXBmKWVnIRR7iauFEDcJuzFw7D9pmubHAntNcmRZ1g7LsnYspewshK7rKraKEtF6QUTvh8PiPBH5GdfjWY66u7tPdXd3V11vrUa9ZaeSYDCo4gBBRO8XUsq1jk/amyN8xLMcucUv2SmntJfBCSnlWkFEjnH9qhnWiGc5UsVP2SlH0zSlF5aIbhAA2p0erNwS5COe5cgJv2WnnNKWKgXaBRwaYGZulPFL1F2OGiE7lQghVNrMqIDCjnUhRKNDDOsmR42SnXJcfAERgTpsqvOJbiLad/LkScdJwmqMjY39LhHtQwON7xK9odqyRCzr6GCB4rbL5cgJAJ/00s8vYU9N7IS/C/21YAoUTwlZlPJNzw3C89xOJT4v9C9IadO4AjkBYNFTo4jIy36pWvA8pVwNnxb6F0VKqdJxmRYArqhk1iAneJ5SdqJBcUcAXNnrimDmC05Plc5e8Jm6yU41GiVHpaMSnGDmC0IIca5eGdZA3WWnGo2QI9UXVghxTjDzWTjEwDAzTNP0azDmWXbGx8dv97io46scFQoFlU6LxcxnSw5wPP/Gsiw/ekI1rWQx80FmPtCAhX5XmKapYqsZZj4rpJSvA5hY7ElmrvVQi4WoxwL6bwNY7/NCv2sU5XpCSvm6aG1tvcDMv1zsSSKq53k7QP0X0P1a6HeNaZooFAqOcs3Mv2xtbb0genp6ZojoZ04ZW5YFwzDq0Q74tYDeqLijqrh5UYnoZz09PTMCAJj5V04JmLmWI11K+B2343fc0aK4sVHJ5qXArNMAqoaMl8jn85idnfVav0bF7SyZHM3OziKfVzoyaNK2edEBmqa9AuBlp1SmaWJmxtOBgSeI6NMNjNupSY6I6NMonqLripmZGdV28mXb5kUHJBKJLIAXVVJOT097GZRdyefzKbeJalzJ8ixHpmmmiSjtJo1lWZieVj6M/UXb5m+Howgh/gXAW04pC4UC8vm828Z4aygU+seTJ0+uU01Qp5Us13J08uTJdZqmPcPMH3VT0MzMjGpX/S3b1gDKHHDddde9AkXtm56edjs3pAHYpmnaM+Pj42udHq7zArqyHI2Ojt6kadozKG7VUo7DYWbMzMyodlBOpNPpM6X/mXOAfX7+YRQPJ12UXC7n5TQpANgspXxsbGysaiSGTwvojnI0NjbWTkSPQ2GbViWlozAVVCEP4PBDDz0015OZtySp6/oIMzs2PsyMdDrtaWBGRL0Anl5IjnxeQK8qR3Zdnobi2RjlmKaJdDqt+vb/u67rI+V/mOeARCKRJqJjKjkZhoFMJqNe07dZUI4aFLdzjRx5lZ0SU1NTMAy1g9WJ6IVEIjGvcb8mIoKZnxdCfIaZb3bKMJPJzG1Z9TBA2yylfGxkZOSRcDjcysyNitvZwMzfHB8f32P3djzJDlCUnmw2q/QsEb0mpbxmC+yCojU4OPgFAN+CQshKJBJBR0eH19hRk4iO2RviXO/JqpFRIkoz873wEJpjWRYmJiZUB14mgEd37NjxROUPC4alzM7OHgTwU5Wcc7kcUqmU1ykK3d6y2WjjA8Cddtmujc/MSKVSqsYHgFHbptewoAN27959xT6QW0nks9ms1/ZgRZLJZJSlB0AWwBO7d+9ecO29amBWW1vbvwJAP";
            // Any decode failure is swallowed, leaving bmClose null; the button then shows no
            // image but keeps its click listener.
            byte[] imgBytes = Base64.decode(base64,Base64.DEFAULT);
            bmClose = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        } catch (Exception e) {
        }
        closeButton.setImageBitmap(bmClose);
        closeButton.setLayoutParams(cancelLP);

        // Option 1 distinguishes the close button from the image's option 0 on the same listener
        // type.
        OptionClickListener closeClick = new OptionClickListener(1);
        closeClick.target = this;
        closeButton.setOnClickListener(closeClick);
        rl.addView(closeButton);

        activity.setContentView(rl);
        // key and click input is only accepted after this delay
        ReadyTask readyTask = new ReadyTask();
        readyTask.target = this;
        // 2000 ms after the layout is set, ReadyTask runs against this view; per the comment
        // above, input counts only after that.
        handler.postDelayed(readyTask, 2000);
    }

    @Override
    public final boolean handleControllerKey(ControllerKeyEvent event) {
        // Returning true before ready consumes the event so nothing else reacts to it during the
        // delay.
        if (!ready) {
            return true;
        }
        // direction keys are ignored
        if (event.getKeyCode() >= KeyEvent.KEYCODE_DPAD_UP && event.getKeyCode() <= KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        // SELECT on a controller declines; any other non-direction key accepts.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_SELECT) {
            finishWithResult(false);
        } else {
            finishWithResult(true);
        }
        return false;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        if (!ready) {
            return true;
        }
        // DPAD_UP through DPAD_RIGHT are consecutive key codes, so this range covers the four
        // direction keys and returns false without reporting.
        if (event.getKeyCode() >= KeyEvent.KEYCODE_DPAD_UP && event.getKeyCode() <= KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        // BACK declines the message; any other non-direction key accepts it and finishes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false);
        } else {
            finishWithResult(true);
        }
        return false;
    }

    @Override
    public final boolean isPersistent() {
        // The view is not kept once its Activity finishes.
        return false;
    }

    @Override
    public final void setControllerService(ControllerService controllerService) {
        this.controllerService = controllerService;
    }

    @Override
    public final void setRecomdService(BrisatoRecomdService recomdService) {
        this.recomdService = recomdService;
    }

    /**
     * Detaches the bitmap from mainImage before recycling so the view never draws a recycled
     * bitmap; safe to call repeatedly because the field is nulled.
     */
    @Override
    public final void releaseResources() {
        if (bitmap != null) {
            if (mainImage != null) {
                mainImage.setImageBitmap(null);
            }
            bitmap.recycle();
            bitmap = null;
        }
    }

}
