package com.brisato.lib.controller;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;

import java.util.Locale;

public class MouseEvent extends BaseEvent {
	/**
	 * 此类完全参照MotionEvent
	 */
	public int action;

	public MotionEvent originEvent;

	public float x;
	public float y;

	public static final int ACTION_HOVER_MOVE = 7;
	public static final int ACTION_HOVER_ENTER = 9;
	public static final int ACTION_HOVER_EXIT = 10;

	public int maxScreenW;
	public int maxScreenH;

	public MouseEvent() {
	}

	@SuppressLint("NewApi")
	public MouseEvent(MotionEvent event) {
		this.action = event.getAction();
		// A copy of the event is taken with obtain, and that copy must be released through
		// recycle().
		this.originEvent = MotionEvent.obtain(event);
		this.x = event.getX();
		this.y = event.getY();
	}

	/**
	 * The copy takes its own copy of originEvent, so each one recycles only its own event; the
	 * data bundle is not copied.
	 */
	public MouseEvent(MouseEvent event) {
		if (event == null)
			return;
		this.x = event.x;
		this.y = event.y;
		this.action = event.action;
		this.maxScreenH = event.maxScreenH;
		this.maxScreenW = event.maxScreenW;
		this.originEvent = event.originEvent == null ? null : MotionEvent.obtain(event.originEvent);
	}

	public MouseEvent(Bundle data) {
		super(data);
		this.action = data.getInt("action");
		this.maxScreenH = data.getInt("maxH");
		this.maxScreenW = data.getInt("maxW");
		this.originEvent = data.getParcelable("event");
		this.x = data.getFloat("x", 0);
		this.y = data.getFloat("y", 0);
	}

	/**
	 * Every field set here is also written to the data bundle, under the same keys the Bundle
	 * constructor reads back.
	 */
	public MouseEvent(int playerOrder, int action, float x, float y) {
		super(playerOrder);
		this.action = action;
		data.putInt("action", action);
		this.x = x;
		data.putFloat("x", x);
		this.y = y;
		data.putFloat("y", y);
	}

	/**
	 * @return the action
	 */
	public int getAction() {
		return action;
	}

	@Override
	public String getUnityMessage() {
		// For example, x=1.5, y=2, player 0 gives "1.500000 2.000000 0".
		return String.format(Locale.US, "%f %f %d", x, y, playerOrder);
	}

	/**
	 * @return the maxScreenW
	 */
	public int getMaxScreenW() {
		return maxScreenW;
	}

	/**
	 * @return the maxScreenH
	 */
	public int getMaxScrrenH() {
		return maxScreenH;
	}

	/**
	 * @return the originEvent
	 */
	public MotionEvent getOriginEvent() {
		return originEvent;
	}

	/**
	 * @return the x
	 */
	public float getX() {
		return x;
	}

	/**
	 * @return the y
	 */
	public float getY() {
		return y;
	}

	/**
	 * The event is recycled at most once, because the field is cleared afterwards.
	 */
	public void recycle() {
		if (originEvent != null) {
			originEvent.recycle();
			originEvent = null;
		}
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(int action) {
		this.action = action;
		data.putInt("action", action);
	}

	/**
	 * @param maxScreenW
	 *            the maxScreenW to set
	 */
	public void setMaxScreenW(int maxScreenW) {
		this.maxScreenW = maxScreenW;
		data.putInt("maxW", maxScreenW);
	}

	/**
	 * @param maxScreenH
	 *            the maxScreenH to set
	 */
	public void setMaxScrrenH(int maxScreenH) {
		this.maxScreenH = maxScreenH;
		data.putInt("maxH", maxScreenH);
	}

	/**
	 * @param originEvent
	 *            the originEvent to set
	 */
	public void setOriginEvent(MotionEvent originEvent) {
		this.originEvent = originEvent;
		data.putParcelable("event", originEvent);
	}

	/**
	 * @param x
	 *            the x to set
	 */
	public void setX(float x) {
		this.x = x;
		data.putFloat("x", x);
	}

	/**
	 * @param y
	 *            the y to set
	 */
	public void setY(float y) {
		this.y = y;
		data.putFloat("y", y);
	}
}
