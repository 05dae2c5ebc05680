package com.brisato.lib.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Build;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.brisato.lib.ControllerInfo;
import com.brisato.lib.spec.BrainEvent;
import com.brisato.lib.spec.GestureEvent;
import com.brisato.lib.spec.ShoeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InputEventsTest {

    /** Each event rebuilt from its own Bundle gives the same values and Unity message (C1). */
    @Test
    public void eventsRoundTripThroughTheirBundle() {
        MouseEvent mouse = new MouseEvent(2, MouseEvent.ACTION_HOVER_MOVE, 1.5f, 2f);
        MouseEvent mouseBack = new MouseEvent(mouse.getSendBundle());
        // x and y with six decimals, then the first constructor argument.
        assertEquals("1.500000 2.000000 2", mouseBack.getUnityMessage());
        assertEquals(MouseEvent.ACTION_HOVER_MOVE, mouseBack.getAction());

        BrainEvent brain = new BrainEvent(1, 7, 0, 60, 40);
        BrainEvent brainBack = new BrainEvent(brain.getSendBundle());
        // The message holds the fourth, fifth, third and first arguments; the second is the device
        // id, and the event type is always 100.
        assertEquals("60 40 0 1", brainBack.getUnityMessage());
        assertEquals(100, brainBack.getEventType());
        assertEquals(7, brainBack.getDeviceId());

        GestureEvent gesture = new GestureEvent(GestureEvent.GESTURE_SINGLE_TOUCH, 1, 3);
        GestureEvent gestureBack = new GestureEvent(gesture.getSendBundle());
        // The gesture id (SINGLE_TOUCH is 308), then the second argument.
        assertEquals("308 1", gestureBack.getUnityMessage());
        assertEquals("SINGLE TOUCH", gestureBack.getGestureDesc());
        // The event time survives the round trip, so it is carried in the bundle.
        assertEquals(gesture.getEventTime(), gestureBack.getEventTime());

        // A shoe event is read from a gesture bundle with angle and accdiff added; 401 and 2 come
        // from the gesture.
        Bundle shoeData = new GestureEvent(401, 2, 5).getSendBundle();
        shoeData.putFloat("angle", 12.5f);
        shoeData.putFloat("accdiff", 0.25f);
        ShoeEvent shoe = new ShoeEvent(shoeData);
        assertEquals("12.500000 0.250000 401 2", new ShoeEvent(shoe.getSendBundle()).getUnityMessage());
        // The copy constructor gives the same message as the bundle does.
        assertEquals("12.500000 0.250000 401 2", new ShoeEvent(shoe).getUnityMessage());
    }

    /** A touch event rebuilds its MotionEvent from the ratios; a later finger gives pointer actions. */
    @Test
    public void touchRebuildsTheMotionEvent() {
        TouchEvent down = new TouchEvent(0, MotionEvent.ACTION_DOWN, 0, new int[]{0},
                new float[]{0.5f}, new float[]{0.25f}, 1080, 1920);
        // Coordinates are the ratio times the screen size: 0.5 × 1080 = 540 and 0.25 × 1920 = 480.
        MotionEvent first = new TouchEvent(down.getSendBundle()).getMotionEvent();
        assertEquals(MotionEvent.ACTION_DOWN, first.getAction());
        assertEquals(1, first.getPointerCount());
        assertEquals(540f, first.getX(), 0.01f);
        assertEquals(480f, first.getY(), 0.01f);

        // The third argument is the acting pointer's index. With two pointers, ACTION_DOWN at
        // index 1 becomes POINTER_DOWN.
        TouchEvent second = new TouchEvent(0, MotionEvent.ACTION_DOWN, 1, new int[]{0, 1},
                new float[]{0.5f, 0.1f}, new float[]{0.25f, 0.5f}, 1080, 1920);
        MotionEvent two = second.getMotionEvent();
        assertEquals(MotionEvent.ACTION_POINTER_DOWN, two.getActionMasked());
        assertEquals(1, two.getActionIndex());
        // 0.1 × 1080 = 108 and 0.5 × 1920 = 960.
        assertEquals(108f, two.getX(1), 0.01f);
        assertEquals(960f, two.getY(1), 0.01f);

        TouchEvent up = new TouchEvent(0, MotionEvent.ACTION_UP, 1, new int[]{0, 1},
                new float[]{0.5f, 0.1f}, new float[]{0.25f, 0.5f}, 1080, 1920);
        // Likewise, an up for a later finger becomes POINTER_UP.
        assertEquals(MotionEvent.ACTION_POINTER_UP, up.getMotionEvent().getActionMasked());
    }

    /** Below SDK 14 the event is built from the pointer ids too: the second finger is pointer 1 and acts. */
    @Test
    public void touchBelowSdk14KeepsThePointerIds() {
        TouchEvent second = new TouchEvent(0, MotionEvent.ACTION_DOWN, 1, new int[]{0, 1},
                new float[]{0.5f, 0.1f}, new float[]{0.25f, 0.5f}, 1080, 1920);
        // SDK_INT is faked to 13 and set back in finally, so later tests never see 13.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 13);
        MotionEvent two;
        try {
            two = second.getMotionEvent();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(MotionEvent.ACTION_POINTER_DOWN, two.getActionMasked());
        assertEquals(1, two.getActionIndex());
        // Pointer ids are kept: index 1 has id 1.
        assertEquals(1, two.getPointerId(1));
    }

    /** The bundle keeps the points given, even when the caller then reuses its arrays. */
    @Test
    public void touchBundleKeepsItsOwnPoints() {
        float[] x = {0.5f};
        float[] y = {0.25f};
        TouchEvent touch = new TouchEvent(0, MotionEvent.ACTION_DOWN, 0, new int[]{0}, x, y, 1080, 1920);
        // Changing the caller's arrays after construction must not change the bundle.
        x[0] = 0.9f;
        y[0] = 0.9f;
        TouchEvent back = new TouchEvent(touch.getSendBundle());
        assertArrayEquals(new float[]{0.5f}, back.getLocRatioX(), 0f);
        assertArrayEquals(new float[]{0.25f}, back.getLocRatioY(), 0f);
    }

    /** The gesture packet carries the header, player and id; unknown ids are described as such. */
    @Test
    public void gestureBytesAndUnknownIds() {
        byte[] packet = new GestureEvent(GestureEvent.GESTURE_SWING, 3, 1).getSendBytes();
        // The packet is 101 bytes whatever the gesture.
        assertEquals(101, packet.length);
        assertArrayEquals(new byte[]{-1, -1, 3, 0, 0, 1, 55}, java.util.Arrays.copyOf(packet, 7));
        // A null bundle and an id outside the known set both give UNKNOWN.
        assertEquals("UNKNOWN", new GestureEvent((Bundle) null).getGestureDesc());
        assertEquals("UNKNOWN", new GestureEvent(299, 1, 1).getGestureDesc());
    }

    /** A general device takes its address and type from the input device. */
    @Test
    public void generalDeviceFromInputDevice() {
        InputDevice input = ShadowInputDevice.makeInputDeviceNamed("pad");
        GeneralDevice device = new GeneralDevice(input, null);
        // The address is "gen:" plus the device name and its id, here "gen:pad:" followed by that
        // id.
        assertEquals("gen:pad:" + input.getId(), device.getDeviceAddr());
        // A general device reports type 512 and is the default.
        assertEquals(512, device.getDeviceType());
        assertEquals(true, device.isDefault());
    }

    /** A device that is gone (no input device) with its keymap info still builds, without an address. */
    @Test
    public void generalDeviceWithoutItsInputDevice() {
        GeneralDevice device = new GeneralDevice(null, new ControllerInfo(new Bundle()));
        // Without an input device there is no address, even when keymap info is given.
        assertNull(device.getDeviceAddr());
    }
}
