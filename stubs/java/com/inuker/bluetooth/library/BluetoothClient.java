// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from the app's calls: only what it uses.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import watchstandin.StandInWatch;

/**
 * BLE client. There is no radio: the one device in range is the stand-in watch
 * ({@link StandInWatch}); scans find it, and connections, writes and notifications go to and
 * from it. Results reach the caller on the main thread.
 */
public class BluetoothClient {
    public static final int STATUS_CONNECTED = 16, STATUS_DISCONNECTED = 32;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BluetoothStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<BluetoothBondListener> bondListeners = new CopyOnWriteArrayList<>();
    private final Map<String, BleConnectStatusListener> statusListeners = new ConcurrentHashMap<>();
    private SearchResponse searching;
    private Runnable searchEnd;

    public BluetoothClient(Context context) {
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (state == BluetoothAdapter.STATE_OFF) StandInWatch.get().disconnect();
                for (BluetoothStateListener l : stateListeners) l.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void registerBluetoothStateListener(BluetoothStateListener l) {
        stateListeners.add(l);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener l) {
        stateListeners.remove(l);
    }

    /**
     * Listeners added here are never called in this stub, since nothing here watches bond changes;
     * the library reports bond state changes to them.
     */
    public void registerBluetoothBondListener(BluetoothBondListener l) {
        bondListeners.add(l);
    }

    public void unregisterBluetoothBondListener(BluetoothBondListener l) {
        bondListeners.remove(l);
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener l) {
        // Keeps one listener per address, so registering another for the same address replaces the
        // first; the library keeps a list of listeners per address.
        statusListeners.put(mac, l);
    }

    /** Finds the stand-in watch when Bluetooth is on; stops after the request's total time. */
    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        searching = response;
        handler.post(response::onSearchStarted);
        StandInWatch watch = StandInWatch.get();
        if (isBluetoothOpened() && watch.isAdvertising()) {
            handler.postDelayed(() -> {
                if (searching == response) {
                    // The signal strength is always a fixed -50 here.
                    response.onDeviceFounded(new SearchResult(watch.getName(), watch.getAddress(), -50, watch.advertisingData()));
                }
            }, 100);
        }
        searchEnd = () -> {
            searching = null;
            response.onSearchStopped();
        };
        handler.postDelayed(searchEnd, request.totalDuration());
    }

    public void stopSearch() {
        if (searching == null) return;
        SearchResponse response = searching;
        searching = null;
        handler.removeCallbacks(searchEnd);
        handler.post(response::onSearchCanceled);
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        StandInWatch watch = StandInWatch.get();
        // The options are not read, so no retry or timeout applies: the result depends only on
        // Bluetooth being on, the address matching the watch's and the watch accepting the link.
        boolean ok = isBluetoothOpened() && watch.getAddress().equalsIgnoreCase(mac) && watch.connect();
        // the watch may drop the link itself (out of range, restarting): the listener hears it as a disconnection
        if (ok) watch.onLinkLost(() -> handler.post(() -> notifyStatus(mac, STATUS_DISCONNECTED)));
        handler.post(() -> {
            response.onResponse(ok ? 0 : -1, ok ? watch.getServices() : null);
            if (ok) notifyStatus(mac, STATUS_CONNECTED);
        });
    }

    public void disconnect(String mac) {
        StandInWatch watch = StandInWatch.get();
        if (!watch.getAddress().equalsIgnoreCase(mac) || !watch.isConnected()) return;
        watch.disconnect();
        handler.post(() -> notifyStatus(mac, STATUS_DISCONNECTED));
    }

    /** Tells the mac's status listener, if any, its new status. */
    private void notifyStatus(String mac, int status) {
        BleConnectStatusListener l = statusListeners.get(mac);
        if (l != null) l.onConnectStatusChanged(mac, status);
    }

    /** No request is ever left queued: each one is handed to the watch at once. */
    public void clearRequest(String mac, int type) {
    }

    /** 2 connected, 0 not. */
    public int getConnectStatus(String mac) {
        StandInWatch watch = StandInWatch.get();
        return watch.isConnected() && watch.getAddress().equalsIgnoreCase(mac) ? 2 : 0;
    }

    /** The stand-in has no GATT object. */
    public BluetoothGatt getBluetoothGatt(String mac) {
        return null;
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        StandInWatch watch = StandInWatch.get();
        boolean ok = getConnectStatus(mac) == 2 && watch.hasCharacteristic(service, character);
        if (ok) watch.setNotifier(value -> handler.post(() -> response.onNotify(service, character, value)));
        handler.post(() -> response.onResponse(ok ? 0 : -1));
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        boolean ok = getConnectStatus(mac) == 2;
        handler.post(() -> response.onResponse(ok ? 0 : -1, Math.min(mtu, StandInWatch.get().getMtu())));
    }

    /** Hands the bytes to the watch; the answer comes on the calling thread. */
    public void writeNoRsp(String mac, UUID service, UUID character, byte[] data, BleWriteResponse response) {
        StandInWatch watch = StandInWatch.get();
        boolean ok = getConnectStatus(mac) == 2 && watch.hasCharacteristic(service, character);
        if (ok) watch.receive(data);
        response.onResponse(ok ? 0 : -1);
    }
}
