/*
 * A mutable bag of status-bar indicator flags plus a calculator mode. A caller fills it through
 * chained setters and passes it to DisplayFragment.updateStatus. There, each boolean toggles one
 * indicator view between VISIBLE and GONE, and the mode is turned into a label through
 * AppUtils.getModeName. The object keeps no history, so each update call reflects only the values
 * set on the instance it receives.
 */
package app.display;

import app.core.mode.CacheConfig;

import java.nio.BufferOverflowException;

/**
 * Indicator flags read by DisplayFragment.updateStatus. Setters return this so calls chain. Every
 * flag defaults to false, and the mode defaults to null, which shows an empty mode name.
 */
public class StatusState {
    protected IllegalArgumentException argumentError;
    public Void voidValue;
    public BufferOverflowException overflowError;
    /**
     * These seven flags map one-to-one to the shift, alpha, store, rcl, M, history-up and
     * history-down indicators in updateStatus.
     */
    private boolean alphaActive;
    private boolean storeActive;
    private boolean rclActive;
    private boolean mValueActive;
    private boolean historyUpActive;
    private boolean historyDownActive;
    private boolean shiftActive;
    private CacheConfig mode;

    /**
     * A null mode is accepted, and updateStatus then shows an empty mode label.
     */
    public StatusState setMode(CacheConfig mode) {
        this.mode = mode;
        return this;
    }

    public StatusState setAlphaActive(boolean alphaActive) {
        this.alphaActive = alphaActive;
        return this;
    }

    public boolean isAlphaActive() {
        return alphaActive;
    }

    public StatusState setStoreActive(boolean storeActive) {
        this.storeActive = storeActive;
        return this;
    }

    public boolean isStoreActive() {
        return storeActive;
    }

    public StatusState setRclActive(boolean rclActive) {
        this.rclActive = rclActive;
        return this;
    }

    public boolean isRclActive() {
        return rclActive;
    }

    public StatusState setMValueActive(boolean mValueActive) {
        this.mValueActive = mValueActive;
        return this;
    }

    public boolean isMValueActive() {
        return mValueActive;
    }

    public StatusState setHistoryUpActive(boolean historyUpActive) {
        this.historyUpActive = historyUpActive;
        return this;
    }

    public boolean isHistoryUpActive() {
        return historyUpActive;
    }

    public StatusState setHistoryDownActive(boolean historyDownActive) {
        this.historyDownActive = historyDownActive;
        return this;
    }

    public boolean isHistoryDownActive() {
        return historyDownActive;
    }

    public StatusState setShiftActive(boolean shiftActive) {
        this.shiftActive = shiftActive;
        return this;
    }

    public CacheConfig getMode() {
        return mode;
    }

    /**
     * Read by updateStatus to show or hide the shift indicator.
     */
    public boolean isShiftActive(){
        return shiftActive;
    }
}
