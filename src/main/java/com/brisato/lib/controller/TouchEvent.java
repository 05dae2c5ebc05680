/*
 * Carries a multi-touch event as per-pointer ids and coordinates. The coordinates are ratios of a
 * screen size, mirrored into the inherited data Bundle so the Bundle constructor can rebuild the
 * event. The setters keep fields and Bundle entries in step, and the array setters store copies.
 * getMotionEvent returns a stored MotionEvent if there is one. Otherwise it builds a new one by
 * scaling the ratios by maxScreenW and maxScreenH, choosing one of three MotionEvent.obtain forms
 * by SDK level. A down or up on a positive pointer id becomes a pointer down or up at that
 * pointer's index.
 */
package com.brisato.lib.controller;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.util.Arrays;

import com.brisato.lib.AppInfo;

public class TouchEvent extends BaseEvent {
	/**
	 * Values follow MotionEvent action codes, as the constants below show.
	 */
	public int action;
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;
	public static final int ACTION_CANCEL = 3;
	public static final int ACTION_POINT_DOWN = 5;
	public static final int ACTION_POINT_UP = 6;

	/**
	 * This is a pointer id, not an index; getMotionEvent looks it up in ids.
	 */
	public int actionId;

	public int[] ids;
	/**
	 * Ratios of the screen size, e.g. 0.5 with maxScreenW 1920 gives x 960.
	 */
	public float[] locRatioX;
	public float[] locRatioY;

	public int maxScreenW;
	public int maxScreenH;
	public int pointLen;
	public MotionEvent motionEvent;

	public TouchEvent() {
	}

	/**
	 * Reads back the keys the setters write; absent keys give 0 or null.
	 */
	public TouchEvent(Bundle data) {
		super(data);
		this.action = data.getInt("action");
		this.actionId = data.getInt("actionId");
		this.pointLen = data.getInt("pointLen");
		this.ids = data.getIntArray("ids");
		this.locRatioX = data.getFloatArray("locX");
		this.locRatioY = data.getFloatArray("locY");
		this.maxScreenH = data.getInt("maxH");
		this.maxScreenW = data.getInt("maxW");
		this.motionEvent = data.getParcelable("event");
	}

	/**
	 * ids must not be null, since its length is read directly for pointLen.
	 */
	public TouchEvent(int playerOrder, int action, int actionId, int[] ids,
			float[] locX, float[] locY, int screenWidth, int screenHeight) {
		super(playerOrder);
		setAction(action);
		setActionId(actionId);
		setEventTime(SystemClock.uptimeMillis());
		setIds(ids);
		setLocRatioX(locX);
		setLocRatioY(locY);
		setMaxScreenH(screenHeight);
		setMaxScreenW(screenWidth);
		setPointLen(ids.length);
		setPlayerOrder(playerOrder);
	}

	public int getAction() {
		return action;
	}

	public int getActionId() {
		return actionId;
	}

	public int[] getIds() {
		return ids;
	}

	public float[] getLocRatioX() {
		return locRatioX;
	}
	
	public float[] getLocRatioY() {
		return locRatioY;
	}

	public int getMaxScreenH() {
		return maxScreenH;
	}

	public int getMaxScreenW() {
		return maxScreenW;
	}

	/**
	 * A stored event is returned as the same instance; otherwise a new event is built on each
	 * call.
	 */
	public MotionEvent getMotionEvent() {
		MotionEvent event = null;
		if (this.motionEvent != null) {
			event = motionEvent;
		} else {
			MotionEvent.PointerCoords[] pointerCoords;

			long now = SystemClock.uptimeMillis();

			// An empty ratio array yields null. The other arrays are indexed as if they were as
			// long as ids.
			if (locRatioX.length == 0) {
				return null;
			}

			// Before Gingerbread, only the first pointer is used, in the single-pointer obtain
			// form.
			if (AppInfo.getSdkVersion() < Build.VERSION_CODES.GINGERBREAD) {
				event = MotionEvent.obtain(now, now, action, locRatioX[0]
						* maxScreenW, locRatioY[0] * maxScreenH, 0.6f, 0.30f,
						BRISATO_EVENT_META_DATA, 0, 0, deviceId, 0);
			} else {
				pointerCoords = new MotionEvent.PointerCoords[ids.length];
				if (AppInfo.getSdkVersion() < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					int pointCount = ids.length;
					// The pointerIds array holds the pointer ids, so actionIndex becomes the index of
					// the pointer whose id equals actionId.
					int[] pointerIds = new int[pointCount];
					int actionIndex = 0;
					for (int i = 0; i < pointCount; i++) {
						pointerIds[i] = ids[i];
						if (pointerIds[i] == actionId) {
							actionIndex = i;
						}
						pointerCoords[i] = new MotionEvent.PointerCoords();
						pointerCoords[i].x = locRatioX[i] * maxScreenW;
						pointerCoords[i].y = locRatioY[i] * maxScreenH;
						pointerCoords[i].pressure = 0.68f;
						pointerCoords[i].size = 0.6f;
						// setAxisValue exists from SDK 12; x and y above already hold the axes.
						if (AppInfo.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB_MR1) {
							pointerCoords[i].setAxisValue(MotionEvent.AXIS_X,
									locRatioX[i] * maxScreenW);
							pointerCoords[i].setAxisValue(MotionEvent.AXIS_Y,
									locRatioY[i] * maxScreenH);
						}
					}

					// For example, ids {0,3}, actionId 3 and ACTION_UP give actionIndex 1, and
					// action becomes 1<<8|6 = 262. The field itself is overwritten, so a later
					// call starts from the rewritten value.
					if (action == MotionEvent.ACTION_UP && actionId > 0) {
						action = actionIndex << MotionEvent.ACTION_POINTER_ID_SHIFT
								| MotionEvent.ACTION_POINTER_UP;
					}
					if (action == MotionEvent.ACTION_DOWN && actionId > 0) {
						action = actionIndex << MotionEvent.ACTION_POINTER_ID_SHIFT
								| MotionEvent.ACTION_POINTER_DOWN;
					}

					// This pre-ICS form takes a plain pointer-id array and sets the source to the
					// touchscreen.
					event = MotionEvent.obtain(now, now, action, pointCount,
							pointerIds, pointerCoords, BRISATO_EVENT_META_DATA, 0, 0, deviceId, 0,
							InputDevice.SOURCE_TOUCHSCREEN, 0);
				} else {
					// From ICS on, each pointer also carries PointerProperties with its id and a
					// finger tool type.
					MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[ids.length];
					int actionIndex = 0;
					for (int i = 0; i < ids.length; i++) {
						pointerProperties[i] = new MotionEvent.PointerProperties();
						pointerProperties[i].clear();
						pointerProperties[i].id = ids[i];
						// actionIndex becomes the index of the pointer whose id equals actionId,
						// or stays 0 when none matches.
						if (actionId == pointerProperties[i].id) {
							actionIndex = i;
						}

						pointerProperties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;

						pointerCoords[i] = new MotionEvent.PointerCoords();
						pointerCoords[i].x = locRatioX[i] * maxScreenW;
						pointerCoords[i].y = locRatioY[i] * maxScreenH;
						pointerCoords[i].pressure = 0.68f;
						pointerCoords[i].size = 0.6f;
						pointerCoords[i].setAxisValue(MotionEvent.AXIS_X,
								locRatioX[i] * maxScreenW);
						pointerCoords[i].setAxisValue(MotionEvent.AXIS_Y,
								locRatioY[i] * maxScreenH);
					}

					// Same rewrite as the earlier branch; if no id matches, actionIndex stays 0.
					if (action == MotionEvent.ACTION_UP && actionId > 0) {
						action = actionIndex << MotionEvent.ACTION_POINTER_ID_SHIFT
								| MotionEvent.ACTION_POINTER_UP;
					}
					if (action == MotionEvent.ACTION_DOWN && actionId > 0) {
						action = actionIndex << MotionEvent.ACTION_POINTER_ID_SHIFT
								| MotionEvent.ACTION_POINTER_DOWN;
					}

					// Same metadata and touchscreen source as the pre-ICS form, built from pointer
					// properties instead of bare ids.
					event = MotionEvent.obtain(now, now, action,
							ids.length, pointerProperties, pointerCoords, BRISATO_EVENT_META_DATA,
							0, 0, 0, deviceId, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
				}
			}
		
		}

		return event;
	}

	public int getPointLen() {
		return pointLen;
	}

	@Override
	public String getUnityMessage() {
		// Touch events send an empty Unity message.
		return "";
	}

	public void setAction(int action) {
		this.action = action;
		data.putInt("action", action);
	}

	public void setActionId(int actionId) {
		this.actionId = actionId;
		data.putInt("actionId", actionId);
	}

	/**
	 * A null array is ignored, leaving the old ids and Bundle entries in place; otherwise pointLen
	 * is rewritten too.
	 */
	public void setIds(int[] ids) {
		if (ids == null)
			return;
		this.ids = Arrays.copyOf(ids, ids.length);
		data.putIntArray("ids", this.ids);
		data.putInt("pointLen", this.ids.length);
	}

	/**
	 * Unlike setIds, there is no null check here.
	 */
	public void setLocRatioX(float[] locRatioX) {
		this.locRatioX = Arrays.copyOf(locRatioX, locRatioX.length);
		data.putFloatArray("locX", this.locRatioX);
	}
	
	public void setLocRatioY(float[] locRatioY) {
		this.locRatioY = Arrays.copyOf(locRatioY, locRatioY.length);
		data.putFloatArray("locY", this.locRatioY);
	}

	public void setMaxScreenH(int maxScreenH) {
		this.maxScreenH = maxScreenH;
		data.putInt("maxH", maxScreenH);
	}

	public void setMaxScreenW(int maxScreenW) {
		this.maxScreenW = maxScreenW;
		data.putInt("maxW", maxScreenW);
	}

	public void setPointLen(int pointLen) {
		this.pointLen = pointLen;
		data.putInt("pointLen", pointLen);
	}

	/**
	 * Keeps a copy made by obtain, and the Bundle holds that same copy.
	 */
	public void setTouchEvent(MotionEvent event) {
		if (event == null)
			return;
		this.motionEvent = MotionEvent.obtain(event);
		data.putParcelable("event", motionEvent);
	}

	@Override
	public String toString() {
		return "TouchEvent [action=" + action + ", actionId=" + actionId
				+ ", pointLen=" + pointLen
				+ ", ids=" + Arrays.toString(ids) + ", locRatioX="
				+ Arrays.toString(locRatioX) +  ", locRatioY="
				+ Arrays.toString(locRatioY) + ", maxScreenW=" + maxScreenW
				+ ", maxScreenH=" + maxScreenH + "]";
	}

}
