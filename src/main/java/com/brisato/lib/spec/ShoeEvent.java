/*
 * Event for one shoe movement, carrying an angle and an acceleration difference beside the
 * movement code in identify. Both constructors mirror angle and accDiff into the base store under
 * "angle" and "accdiff" and set event type 103.
 */
package com.brisato.lib.spec;

import android.os.Bundle;

import com.brisato.lib.controller.BaseEvent;

import java.util.Locale;

public final class ShoeEvent extends BaseEvent {
    public float accDiff;
    public float angle;

    public ShoeEvent(Bundle bundle) {
        super(bundle);
        if (bundle != null) {
            this.angle = bundle.getFloat("angle");
            this.setFloat("angle", this.angle);
            this.accDiff = bundle.getFloat("accdiff");
            this.setFloat("accdiff", this.accDiff);
        }

        // Set even for a null bundle, in which case angle and accDiff stay 0.
        this.setEventType(103);
    }

    @Override
    public final String toString() {
        String desc;
        // Codes 401 to 405 each get a name; any other code prints as UNKNOWN.
        switch (this.identify) {
            case 401:
                desc = "SHOE_FORWARD";
                break;
            case 402:
                desc = "SHOE_BACKWARD";
                break;
            case 403:
                desc = "SHOE_LEFT";
                break;
            case 404:
                desc = "SHOE_RIGHT";
                break;
            case 405:
                desc = "SHOE_UPDOWN";
                break;
            default:
                desc = "UNKNOWN";
                break;
        }

        return "ShoeEvent [ID=" + desc + " playerOrder=" + playerOrder + ", deviceId=" + deviceId
                + ", eventTime=" + eventTime + ", eventType=" + eventType + ", data=" + data + ", isValid=" + isValid + "]";
    }

    public ShoeEvent(ShoeEvent event) {
        super(event.identify, event.playerOrder, event.deviceId);
        this.angle = event.angle;
        this.setFloat("angle", this.angle);
        this.accDiff = event.accDiff;
        this.setFloat("accdiff", this.accDiff);
        this.setEventType(103);
    }

    @Override
    public final String getUnityMessage() {
        // %f prints six decimals: angle 12.5, accDiff 0.25, code 401 and player 1 give "12.500000
        // 0.250000 401 1".
        return String.format(Locale.US, "%f %f %d %d", angle, accDiff, identify, playerOrder);
    }
}
