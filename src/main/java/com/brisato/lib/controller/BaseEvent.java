/*
 * Holds the common fields of a controller event (player order, device id, timestamp, event type
 * and identify) both as Java fields and, through BundleObject's setInt and setLong, under fixed
 * string keys. An event can therefore be rebuilt from a Bundle that uses the same keys. Each
 * setter updates the field and its keyed value together, and the Bundle constructor reads the five
 * keys back. Every constructor that is not Bundle-based stamps the event time first, then applies
 * player order and device id. Subclasses supply getUnityMessage.
 */
package com.brisato.lib.controller;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.InputDevice;

/**
 * Base event
 */
public abstract class BaseEvent extends BundleObject {

    /**
     * Brisato event meta data flag
     */
    public static final int BRISATO_EVENT_META_DATA = 0x8000;

    /**
     * Brisato action up
     */
    public static final int ACTION_UP = 1;

    /**
     * Brisato action once
     */
    public final static int ACTION_ONCE = 0xFF;
    /**
     * Brisato action down
     */
    public final static int ACTION_DOWN = 0;
    /**
     * Brisato event device id
     */
    public static final int BRISATO_EVENT_DEVICE_ID = 0xffff;

    protected int playerOrder;
    protected int deviceId;
    protected long eventTime;
    protected int eventType;
    protected int identify;

    public int getDeviceId() {
        return deviceId;
    }

    /**
     * Stamps the event with SystemClock.uptimeMillis(), milliseconds since boot not counting deep
     * sleep; the other field-based constructors chain here so each of them gets a time.
     */
    public BaseEvent() {
        setEventTime(SystemClock.uptimeMillis());
    }

    public BaseEvent(int playerOrder) {
        this();
        setPlayerOrder(playerOrder);
    }

    /**
     * Maps an input device name to its id by scanning every id the system reports and comparing
     * names with TextUtils.equals. Returns -1 for a null name, when no devices are reported, or
     * when no name matches. If two devices share a name, the first match wins.
     */
    public static int getDeviceId(String deviceName) {
        if (deviceName == null) {
            return -1;
        }
        int array[] = InputDevice.getDeviceIds();
        if (array != null && array.length > 0) {
            for (int deviceId : array) {
                InputDevice inputDevice = InputDevice.getDevice(deviceId);
                if (inputDevice != null && TextUtils.equals(deviceName, inputDevice.getName())) {
                    return deviceId;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    public BaseEvent(int playerOrder, int deviceId) {
        this();
        setPlayerOrder(playerOrder);
        setDeviceId(deviceId);
    }

    public BaseEvent(int identify, int playerOrder, int deviceId) {
        this(playerOrder, deviceId);
        this.identify = identify;
        // No setter exists for identify, so this constructor is the place where it is written to
        // both the field and the "identify" key.
        setInt("identify", identify);
    }

    /**
     * Keys absent from the Bundle read back as 0 through getInt and getLong; with a null Bundle
     * every field keeps its default of 0.
     */
    public BaseEvent(Bundle data) {
        super(data);
        if (data != null) {
            playerOrder = data.getInt("playerOrder");
            deviceId = data.getInt("deviceId");
            eventTime = data.getLong("eventTime");
            eventType = data.getInt("event_type");
            identify = data.getInt("identify");
        }
    }

    /**
     * Copies player order, device id, event time and event type straight from the given event by
     * field assignment, bypassing the setters.
     */
    public BaseEvent(BaseEvent event) {
        playerOrder = event.playerOrder;
        deviceId = event.deviceId;
        eventTime = event.eventTime;
        eventType = event.eventType;
    }

    public long getEventTime() {
        return eventTime;
    }

    public int getEventType() {
        return eventType;
    }

    public int getPlayerOrder() {
        return playerOrder;
    }

    abstract public String getUnityMessage();

    /**
     * Set device id
     * @param deviceId
     */
    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
        setInt("deviceId", deviceId);
    }

    /**
     * Set {@link #getEventTime()}
     * @param eventTime
     */
    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
        setLong("eventTime", eventTime);
    }

    /**
     * Set event type
     * @param type
     */
    public void setEventType(int type) {
        // The key is "event_type" rather than the field name; the Bundle constructor reads this
        // same key.
        eventType = type;
        setInt("event_type", eventType);
    }

    /**
     * Set player order
     * @param playerOrder
     */
    public void setPlayerOrder(int playerOrder) {
        this.playerOrder = playerOrder;
        setInt("playerOrder", playerOrder);
    }
}
