/*
 * Event carrying three readings (poor signal, attention, mediation) for one player and device. The
 * main constructor stores them in public fields and also in the base event's key-value store under
 * "signal", "attention" and "mediation".
 */
package com.brisato.lib.spec;

import android.os.Bundle;

import com.brisato.lib.controller.BaseEvent;

import java.util.Locale;

public class BrainEvent extends BaseEvent {
    public int mAttention;

    public int mMediation;

    public int mPoorSignal;

    public BrainEvent(int playerOrder, int deviceId, int poorSignal,
            int attention, int mediation) {
        super(playerOrder, deviceId);

        setInt("signal", poorSignal);
        setInt("attention", attention);
        setInt("mediation", mediation);
        mAttention = attention;
        mMediation = mediation;
        mPoorSignal = poorSignal;
        this.setEventType(100);
    }

    @Override
    public String toString() {
        return "BrainEvent [mPoorSignal=" + mPoorSignal + ", mAttention=" + mAttention + ", mMediation=" + mMediation + "]";
    }

    /**
     * Restores the fields from the same keys the main constructor writes; a null bundle leaves
     * them 0, and this path does not call setEventType.
     */
    public BrainEvent(Bundle bundle) {
        super(bundle);
        if (bundle != null) {
            this.mPoorSignal = bundle.getInt("signal");
            this.mAttention = bundle.getInt("attention");
            this.mMediation = bundle.getInt("mediation");
        }

    }

    /**
     * Goes through the main constructor, so the copy also gets the stored values and event type
     * 100.
     */
    public BrainEvent(BrainEvent brainEvent) {
        this(brainEvent.playerOrder, brainEvent.deviceId,
                brainEvent.mPoorSignal, brainEvent.mAttention,
                brainEvent.mMediation);
    }

    public int getAttention() {
        return this.mAttention;
    }

    public int getMediation() {
        return this.mMediation;
    }

    public int getPoorSignal() {
        return this.mPoorSignal;
    }

    @Override
    public String getUnityMessage() {
        // Example: attention 60, mediation 40, poor signal 0 and player 1 give "60 40 0 1".
        return String.format(Locale.US, "%d %d %d %d", mAttention, mMediation, mPoorSignal, playerOrder);
    }

    /**
     * Each setter changes only its field, not the value stored by setInt in the constructor.
     */
    public void setAttention(int v) {
        this.mAttention = v;
    }

    public void setMediation(int v) {
        this.mMediation = v;
    }

    public void setPoorSignal(int v) {
        this.mPoorSignal = v;
    }
}
