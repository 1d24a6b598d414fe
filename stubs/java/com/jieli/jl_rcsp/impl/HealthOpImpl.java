// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.HealthDataQuery;
import com.jieli.jl_rcsp.model.RealTimeSportsData;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.jieli.jl_rcsp.model.device.health.SportsInfo;

import java.nio.ByteBuffer;

/** Health and workout operations. Health readings asked for arrive through OnRcspEventListener. */
public class HealthOpImpl {
    public static final int SPORTS_STOP = 0, SPORTS_START = 1, SPORTS_PAUSE = 2, SPORTS_RESUME = 3;
    /** The health settings: read (0, mask of 4 bytes) or write (1, bit, the setting's bytes). */
    public static final int OP_HEALTH_SETTINGS = 20;
    private final WatchOpImpl watchOp;

    public HealthOpImpl(WatchOpImpl watchOp) {
        this.watchOp = watchOp;
    }

    public BluetoothDevice getConnectedDevice() {
        return watchOp.getConnectedDevice();
    }

    private interface Decoder<T> {
        T decode(ByteBuffer b);
    }

    private <T> void op(BluetoothDevice device, int op, byte[] param, Decoder<T> decoder, OnOperationCallback<T> callback) {
        watchOp.sendOp(device, op, param, new OnOperationCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                if (callback != null) callback.onSuccess(decoder.decode(ByteBuffer.wrap(result)));
            }

            @Override
            public void onFailed(BaseError error) {
                if (callback != null) callback.onFailed(error);
            }
        });
    }

    public void readHealthData(BluetoothDevice device, HealthDataQuery query, OnOperationCallback<Boolean> callback) {
        op(device, WatchOpImpl.OP_HEALTH_READ, query.toBytes(), b -> true, callback);
    }

    /** id, mode, state (1 byte each but id 4), interval, heart rate mode, record file id and size. */
    public void readSportsInfo(BluetoothDevice device, OnOperationCallback<SportsInfo> callback) {
        op(device, WatchOpImpl.OP_SPORTS_INFO, new byte[0], b -> {
            SportsInfo info = new SportsInfo(b.getInt(), b.get(), b.get(), b.get(), b.get(), b.getShort(), b.getInt());
            if (watchOp.getDeviceInfo(device) != null) watchOp.getDeviceInfo(device).setSportsInfo(info);
            return info;
        }, callback);
    }

    public void readRealTimeSportsData(BluetoothDevice device, OnOperationCallback<RealTimeSportsData> callback) {
        op(device, WatchOpImpl.OP_SPORTS_REAL_TIME, new byte[0],
                b -> new RealTimeSportsData(b.getInt(), b.getInt(), b.getInt(), b.getInt(), b.getInt()), callback);
    }

    /** Starts a workout of the given sport type on the watch; it fails while one is running. */
    public void startSports(BluetoothDevice device, int type, OnOperationCallback<Boolean> callback) {
        op(device, WatchOpImpl.OP_SPORTS_CONTROL, new byte[]{SPORTS_START, (byte) type}, b -> true, callback);
    }

    public void pauseSports(BluetoothDevice device, OnOperationCallback<Boolean> callback) {
        op(device, WatchOpImpl.OP_SPORTS_CONTROL, new byte[]{SPORTS_PAUSE}, b -> true, callback);
    }

    public void resumeSports(BluetoothDevice device, OnOperationCallback<Boolean> callback) {
        op(device, WatchOpImpl.OP_SPORTS_CONTROL, new byte[]{SPORTS_RESUME}, b -> true, callback);
    }

    public void stopSports(BluetoothDevice device, OnOperationCallback<Boolean> callback) {
        op(device, WatchOpImpl.OP_SPORTS_CONTROL, new byte[]{SPORTS_STOP}, b -> true, callback);
    }

    /** The health settings of the mask's bits (see HealthSettingInfo) as the watch holds them. */
    public void readHealthSettingInfo(BluetoothDevice device, int mask, OnOperationCallback<HealthSettingInfo> callback) {
        op(device, OP_HEALTH_SETTINGS, ByteBuffer.allocate(5).put((byte) 0).putInt(mask).array(),
                b -> HealthSettingInfo.parse(b.array()), callback);
    }

    /** Writes one of the info's settings (its bit in HealthSettingInfo) to the watch. */
    public void configHealthSettingInfo(BluetoothDevice device, int func, HealthSettingInfo info, OnOperationCallback<Boolean> callback) {
        byte[] v = info.toBytes(func);
        op(device, OP_HEALTH_SETTINGS, ByteBuffer.allocate(2 + v.length).put((byte) 1).put((byte) func).put(v).array(), b -> true, callback);
    }
}
