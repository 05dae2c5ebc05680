package com.brisato.lib.spec;

import android.os.Bundle;

import com.brisato.lib.controller.BaseEvent;

import java.util.Locale;

/**
 * Event type 103 carries a shoe motion id in identify, plus an angle and an acceleration
 * difference.
 */
public final class ShoeEvent extends BaseEvent {
    public float accDiff;
    public float angle;

    public ShoeEvent(Bundle event) {
        super(event);
        float value;
        // A null bundle leaves angle and accDiff at 0 and writes no keys, but the type is still
        // set to 103.
        if (event != null) {
            value = event.getFloat("angle");
            this.angle = value;
            value = this.angle;
            // Each value is written back into this event's own data under the same key it was read
            // from.
            this.setFloat("angle", value);
            value = event.getFloat("accdiff");
            this.accDiff = value;
            value = this.accDiff;
            this.setFloat("accdiff", value);
        }

        this.setEventType(103);
    }

    @Override
    public final String toString() {
        String desc;
        // Ids 401 to 405 are named. Anything else prints as UNKNOWN.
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

        int playerOrder = this.playerOrder;
        int deviceId = this.deviceId;
        android.os.Bundle data = this.data;
        long eventTime = this.eventTime;
        StringBuilder builder = new StringBuilder("ShoeEvent [ID=").append(desc).append(" playerOrder=").append(playerOrder)
                .append(", deviceId=").append(deviceId).append(", eventTime=").append(eventTime).append(", eventType=");
        int eventType = this.eventType;
        StringBuilder withData = builder.append(eventType).append(", data=").append(data).append(", isValid=");
        boolean isValid = this.isValid;
        return withData.append(isValid).append("]").toString();
    }

    public ShoeEvent(ShoeEvent event) {
        // The copy rebuilds from id, player and device, then re-stores both floats under the same
        // keys as the Bundle constructor.
        super(event.identify, event.playerOrder, event.deviceId);
        float sourceAngle = event.angle;
        float sourceAccDiff = event.accDiff;
        this.angle = sourceAngle;
        this.setFloat("angle", this.angle);
        this.accDiff = sourceAccDiff;
        this.setFloat("accdiff", this.accDiff);
        this.setEventType(103);
    }

    @Override
    public final String getUnityMessage() {
        Locale locale = Locale.US;
        float angle = this.angle;
        float accDiff = this.accDiff;
        int identify = this.identify;
        int playerOrder = this.playerOrder;
        // Locale.US keeps '.' as the decimal separator, and %f prints six decimals. For example,
        // angle 12.5, accDiff 0.25, id 401 and player 1 give "12.500000 0.250000 401 1".
        return String.format(locale, "%f %f %d %d", Float.valueOf(angle), Float.valueOf(accDiff), identify, playerOrder);
    }
}
