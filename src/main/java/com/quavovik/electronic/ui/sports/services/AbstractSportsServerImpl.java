/*
 * Base for sport services: subclasses call notifySportsInfo and notifyRealData, which forward to
 * whichever listeners are set.
 */
package com.quavovik.electronic.ui.sports.services;

import com.quavovik.electronic.api.sports.model.BaseRealData;
import com.quavovik.electronic.api.sports.model.SportsInfo;
import com.quavovik.electronic.ui.sports.listener.SportsInfoListener;

/**
 * A sport of one type: it reports the sport's state to the SportsInfoListener and its live data
 * to the RealDataListener.
 */
public abstract class AbstractSportsServerImpl implements SportsService {
    /**
     * Sport type fixed at construction; DeviceRunningServiceImpl falls back to it when the watch
     * reports type 0.
     */
    protected final int type;
    /**
     * Either listener may be unset; updates sent then are dropped, not queued.
     */
    private SportsInfoListener mSportsInfoListener;
    private RealDataListener mRealDataListener;

    protected AbstractSportsServerImpl(int type) {
        this.type = type;
    }

    public void setSportsInfoListener(SportsInfoListener listener) {
        mSportsInfoListener = listener;
    }

    public void setRealDataListener(RealDataListener listener) {
        mRealDataListener = listener;
    }

    protected void notifySportsInfo(SportsInfo info) {
        if (mSportsInfoListener != null) mSportsInfoListener.onSportsInfoChange(info);
    }

    protected void notifyRealData(BaseRealData data) {
        if (mRealDataListener != null) mRealDataListener.onRealData(data);
    }

    /**
     * Receives each live-data sample the service produces.
     */
    public interface RealDataListener {
        void onRealData(BaseRealData data);
    }
}
