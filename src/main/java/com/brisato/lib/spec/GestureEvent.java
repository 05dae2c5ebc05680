/*
 * Event for one recognised gesture, whose code in identify is one of the GESTURE_ constants, for a
 * given player and device. It turns that code into a readable name for toString, a space-separated
 * text message, and a fixed 101-byte packet.
 */
package com.brisato.lib.spec;

import android.os.Bundle;

import com.brisato.lib.controller.BaseEvent;

import com.brisato.lib.controller.ByteConverter;

import java.util.Arrays;
import java.util.Locale;

public class GestureEvent extends BaseEvent {
    /**
     * Gesture codes run from 301 to 311; getGestureDesc names each one, and any other value reads
     * as UNKNOWN.
     */
    public static final int GESTURE_CLOCKWISE = 305;
    public static final int GESTURE_COUNTERCLOCKWISE = 306;
    public static final int GESTURE_DOUBLE_TOUCH = 309;
    public static final int GESTURE_ENTER = 307;
    public static final int GESTURE_LONG_PRESS = 310;
    public static final int GESTURE_SINGLE_TOUCH = 308;
    public static final int GESTURE_SLIP_DOWN = 304;
    public static final int GESTURE_SLIP_LEFT = 301;
    public static final int GESTURE_SLIP_RIGHT = 302;
    public static final int GESTURE_SLIP_UP = 303;
    public static final int GESTURE_SWING = 311;

    public GestureEvent(int gestureId, int playerOrder, int deviceId) {
        super(gestureId, playerOrder, deviceId);
        this.setEventType(101);
    }

    @Override
    public String toString() {
        return "GestureEvent [ID=" + getGestureDesc() + " playerOrder=" + playerOrder + ", deviceId=" + deviceId
                + ", eventTime=" + eventTime + ", eventType=" + eventType + ", data=" + data + ", isValid=" + isValid + "]";
    }

    /**
     * Only the base class reads the bundle here; unlike the other constructors, this one does not
     * set event type 101.
     */
    public GestureEvent(Bundle bundle) {
        super(bundle);
    }

    /**
     * The copy takes only the code, player and device from the source event; nothing else is
     * carried over.
     */
    public GestureEvent(GestureEvent gestureEvent) {
        this(gestureEvent.identify, gestureEvent.playerOrder, gestureEvent.deviceId);
    }

    public String getGestureDesc() {
        String desc;
        switch (identify) {
            case GESTURE_SLIP_LEFT:
                desc = "SLIP LEFT";
                break;
            case GESTURE_SLIP_RIGHT:
                desc = "SLIP RIGHT";
                break;
            case GESTURE_SLIP_UP:
                desc = "SLIP UP";
                break;
            case GESTURE_SLIP_DOWN:
                desc = "SLIP DOWN";
                break;
            case GESTURE_CLOCKWISE:
                desc = "CLOCKWISE";
                break;
            case GESTURE_COUNTERCLOCKWISE:
                desc = "COUNTER CLOCKWISE";
                break;
            case GESTURE_ENTER:
                desc = "ENTER";
                break;
            case GESTURE_SINGLE_TOUCH:
                desc = "SINGLE TOUCH";
                break;
            case GESTURE_DOUBLE_TOUCH:
                desc = "DOUBLE TOUCH";
                break;
            case GESTURE_LONG_PRESS:
                desc = "LONG PRESS";
                break;
            case GESTURE_SWING:
                desc = "SWING";
                break;
            default:
                desc = "UNKNOWN";
                break;
        }
        return desc;
    }

    public byte[] getSendBytes() {
        // Packet layout: bytes 0 and 1 are -1, byte 2 is the player order, the gesture code's
        // bytes start at offset 3, and the rest is zero. The size stays 101 whatever the code.
        byte[] packet = new byte[101];
        Arrays.fill(packet, 0, packet.length, (byte) 0);
        packet[0] = -1;
        packet[1] = -1;
        packet[2] = ByteConverter.toByte(playerOrder);

        // gesture id bytes start at offset 3
        byte[] idBytes = ByteConverter.toBytes(this.identify);
        int index = 0;
        int offset = 3;

        // Copies as many bytes as ByteConverter.toBytes returns, which must fit in the 98 bytes
        // after offset 3.
        while (index < idBytes.length) {
            packet[offset] = idBytes[index];
            ++index;
            ++offset;
        }

        return packet;
    }

    @Override
    public String getUnityMessage() {
        // Example: SLIP RIGHT (302) for player 2 gives "302 2".
        return String.format(Locale.US, "%d %d", identify, playerOrder);
    }
}
