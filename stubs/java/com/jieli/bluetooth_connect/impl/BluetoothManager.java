// Stand-in for Jieli bluetooth_connect, written from the app's calls: only what it uses.
package com.jieli.bluetooth_connect.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth_connect.bean.BluetoothOption;
import com.jieli.bluetooth_connect.bean.history.HistoryRecord;
import com.jieli.bluetooth_connect.interfaces.callback.BluetoothEventCallback;
import com.jieli.bluetooth_connect.interfaces.callback.OnHistoryRecordCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Classic Bluetooth and the history of connected devices (kept in shared preferences).
 * The stand-in watch has no classic link, so profile connections are never made.
 */
public class BluetoothManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BluetoothEventCallback> callbacks = new CopyOnWriteArrayList<>();
    private final HistoryRecordHelper history;
    private BluetoothDevice activityDevice;

    /**
     * The option is dropped here, whereas the Jieli library configures its scanning and connecting
     * from it.
     */
    public BluetoothManager(Context context, BluetoothOption option) {
        history = new HistoryRecordHelper(context.getSharedPreferences("jl_history_record", Context.MODE_PRIVATE));
    }

    public void registerBluetoothCallback(BluetoothEventCallback c) {
        callbacks.add(c);
    }

    public void unregisterBluetoothCallback(BluetoothEventCallback c) {
        callbacks.remove(c);
    }

    public void destroy() {
        callbacks.clear();
    }

    public HistoryRecordHelper getHistoryRecordHelper() {
        return history;
    }

    public List<HistoryRecord> getHistoryRecordList() {
        return new ArrayList<>(history.records);
    }

    public HistoryRecord getHistoryRecord(String address) {
        return history.find(address);
    }

    public void removeHistoryRecord(String address, OnHistoryRecordCallback callback) {
        HistoryRecord r = history.find(address);
        if (r == null) {
            handler.post(() -> callback.onFailed(1, "no history record of " + address));
            return;
        }
        history.records.remove(r);
        history.save();
        handler.post(() -> {
            for (BluetoothEventCallback c : callbacks) c.onHistoryRecordChange(1, r);
            callback.onSuccess(r);
        });
    }

    public void clearHistoryRecords() {
        history.records.clear();
        history.save();
    }

    /** Profile state (BluetoothProfile.STATE_*): never connected, there is no classic link. */
    public int isConnectedByProfile(BluetoothDevice device) {
        return 0;
    }

    public boolean isBrEdrConnecting() {
        return false;
    }

    public boolean isPaired(BluetoothDevice device) {
        return device != null && BluetoothAdapter.getDefaultAdapter().getBondedDevices().contains(device);
    }

    public boolean connectByProfiles(BluetoothDevice device) {
        // Always false with nothing attempted, unlike the Jieli library, which starts a classic
        // profile connection to the device.
        return false;
    }

    public boolean startConnectByBreProfiles(BluetoothDevice device) {
        return false;
    }

    public void disconnectByProfiles(BluetoothDevice device) {
    }

    public boolean tryToUnPair(BluetoothDevice device) {
        return isPaired(device) && unPair(device);
    }

    public boolean unPair(BluetoothDevice device) {
        // Always false without touching the bond, so tryToUnPair also gives false for a paired
        // device, whereas the Jieli library asks the system to remove the bond.
        return false;
    }

    public BluetoothDevice getActivityBluetoothDevice() {
        return activityDevice;
    }

    public boolean setActivityBluetoothDevice(BluetoothDevice device) {
        activityDevice = device;
        for (BluetoothEventCallback c : callbacks) c.onSwitchConnectedDevice(device);
        return true;
    }

    public class HistoryRecordHelper {
        private final SharedPreferences prefs;
        private final List<HistoryRecord> records = new ArrayList<>();

        HistoryRecordHelper(SharedPreferences prefs) {
            this.prefs = prefs;
            try {
                JSONArray a = new JSONArray(prefs.getString("records", "[]"));
                for (int i = 0; i < a.length(); i++) {
                    JSONObject o = a.getJSONObject(i);
                    HistoryRecord r = new HistoryRecord();
                    r.setName(o.optString("name", null));
                    r.setAddress(o.getString("address"));
                    r.setMappedAddress(o.optString("mapped", null));
                    r.setUpdateAddress(o.optString("update", null));
                    r.setConnectType(o.optInt("connectType"));
                    r.setOnlineTime(o.optLong("time"));
                    records.add(r);
                }
            } catch (JSONException ignored) {
            }
        }

        HistoryRecord find(String address) {
            for (HistoryRecord r : records) {
                if (address != null && (address.equalsIgnoreCase(r.getAddress()) || address.equalsIgnoreCase(r.getMappedAddress())
                        || address.equalsIgnoreCase(r.getUpdateAddress()))) return r;
            }
            return null;
        }

        void save() {
            JSONArray a = new JSONArray();
            try {
                for (HistoryRecord r : records) {
                    a.put(new JSONObject().put("name", r.getName()).put("address", r.getAddress()).put("mapped", r.getMappedAddress())
                            .put("update", r.getUpdateAddress()).put("connectType", r.getConnectType()).put("time", r.getOnlineTime()));
                }
            } catch (JSONException ignored) {
            }
            prefs.edit().putString("records", a.toString()).apply();
        }

        /** Adds or refreshes the record of a device just connected (connectType 0 BLE). */
        public void saveHistoryRecord(BluetoothDevice device, int connectType) {
            HistoryRecord r = find(device.getAddress());
            if (r == null) {
                r = new HistoryRecord();
                r.setAddress(device.getAddress());
                records.add(r);
            }
            r.setName(device.getName());
            r.setConnectType(connectType);
            r.setOnlineTime(System.currentTimeMillis());
            save();
            HistoryRecord changed = r;
            handler.post(() -> {
                for (BluetoothEventCallback c : callbacks) c.onHistoryRecordChange(0, changed);
            });
        }

        public void updateHistoryRecord(HistoryRecord record) {
            if (!records.contains(record)) records.add(record);
            save();
        }

        public String getMappedAddress(String address) {
            HistoryRecord r = find(address);
            return r == null ? null : r.getMappedAddress();
        }

        public void updateDeviceInfo(BluetoothDevice device, int sdkType, String edrAddress) {
            HistoryRecord r = find(device.getAddress());
            if (r == null) return;
            r.setSdkType(sdkType);
            r.setMappedAddress(edrAddress);
            save();
        }

        public void updateDeviceIDs(BluetoothDevice device, int vid, int uid, int pid) {
            HistoryRecord r = find(device.getAddress());
            if (r != null) r.setIds(vid, uid, pid);
        }
    }
}
