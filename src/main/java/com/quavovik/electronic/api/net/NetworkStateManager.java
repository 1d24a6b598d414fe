/*
 * Keeps one process-wide instance that holds whether the default network can reach the internet
 * and pushes changes to registered listeners. The constructor reads the active network once, then
 * registers a default-network callback whose onAvailable and onLost both feed update. update
 * replaces the state object only when availability flips, then calls every listener with the new
 * model on the thread that delivered the callback. getNetWorkStateModel can be read from any
 * thread at any time after init.
 */
package com.quavovik.electronic.api.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the default network and tells the listeners when it comes or goes. init must run first
 * (the first context wins).
 */
public class NetworkStateManager {
    private static volatile NetworkStateManager sInstance;
    private final ConnectivityManager mConnectivityManager;
    /**
     * A copy-on-write list lets update iterate while other threads register or unregister, without
     * a ConcurrentModificationException.
     */
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Written by the callback thread and read from any caller; each change stores a new model
     * rather than mutating one, so a reader always sees a whole value.
     */
    private volatile NetWorkStateModel mState;

    public interface Listener {
        void onNetworkStateChange(NetWorkStateModel state);
    }

    private NetworkStateManager(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Seeded before the callback is registered, so update always has a non-null state to
        // compare against and getNetWorkStateModel has a value at once.
        mState = new NetWorkStateModel(isConnected(mConnectivityManager.getActiveNetwork()));
        mConnectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // A new default network still counts as unavailable unless it has the INTERNET
                // capability.
                update(isConnected(network));
            }

            @Override
            public void onLost(Network network) {
                update(false);
            }
        });
    }

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (NetworkStateManager.class) {
                // Double-checked locking on the volatile field; later init calls are ignored,
                // whatever context they pass.
                if (sInstance == null) sInstance = new NetworkStateManager(context);
            }
        }
    }

    public static NetworkStateManager getInstance() {
        // Throws NullPointerException with this message when init has not run.
        return Objects.requireNonNull(sInstance, "NetworkStateManager should init first");
    }

    public NetWorkStateModel getNetWorkStateModel() {
        return mState;
    }

    public void registerListener(Listener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        if (listener != null) mListeners.remove(listener);
    }

    private boolean isConnected(Network network) {
        if (network == null) return false;
        NetworkCapabilities capabilities = mConnectivityManager.getNetworkCapabilities(network);
        // Null capabilities, as for a network that is already gone, count as not connected.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private void update(boolean available) {
        // Listeners hear only transitions: two onAvailable calls in a row with internet produce
        // one notification.
        if (mState.isAvailable() == available) return;
        mState = new NetWorkStateModel(available);
        for (Listener listener : mListeners) listener.onNetworkStateChange(mState);
    }
}
