// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.nio.ByteBuffer;
import java.util.Calendar;

/** Sets the watch clock to the phone's (seconds since 2010-01-01 local time). */
public class RTCOpImpl {
    private final WatchOpImpl watchOp;

    public RTCOpImpl(WatchOpImpl watchOp) {
        this.watchOp = watchOp;
    }

    public void syncTime(BluetoothDevice device, OnOperationCallback<Boolean> callback) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2010, Calendar.JANUARY, 1);
        int seconds = (int) ((System.currentTimeMillis() - c.getTimeInMillis()) / 1000);
        watchOp.sendOp(device, WatchOpImpl.OP_SYNC_TIME, ByteBuffer.allocate(4).putInt(seconds).array(), new OnOperationCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                if (callback != null) callback.onSuccess(true);
            }

            @Override
            public void onFailed(BaseError error) {
                if (callback != null) callback.onFailed(error);
            }
        });
    }
}
