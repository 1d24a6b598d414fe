/*
 * Entry point that must be set up with init before getInstance is used; init builds the single
 * instance, which hands the context to each subsystem in a fixed order. The instance then keeps
 * the logged-in user and a short-lived message cache keyed by uuid, where entries older than 2000
 * ms count as absent. The remaining getters return each subsystem's own singleton.
 */
package com.quavovik.electronic.api;

import android.content.Context;

import com.jieli.component.utils.ToastUtil;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.data.db.TmDataDbManager;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.health.HealthApiManager;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.ring.RingManager;
import com.quavovik.electronic.api.sports.SportsApiManager;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TmApiManager {
    /**
     * Both maps share keys: the text lives here and its store time in the second map, and
     * removeMsg always clears both together.
     */
    private HashMap<String, String> msgCache = new HashMap<>();
    private HashMap<String, Long> msgExprieCache = new HashMap<>();

    private static TmApiManager sInstance;
    private Context mContext;
    private UserEntity userEntity;

    public Context getContext() {
        return mContext;
    }

    /**
     * Runs only once, from init; every subsystem gets the same context, and the calls run in this
     * order.
     */
    private TmApiManager(Context context) {
        mContext = context;
        ToastUtil.init(context);
        NetworkStateManager.init(mContext);
        BluetoothHelper.init(mContext);
        WatchManager.init();
        TmDataDbManager.init(mContext);
        GameApiManager.init(mContext);
        AppSettings.init(mContext);
        SportsApiManager.init(mContext);
        HealthApiManager.init(mContext);
        SyncTaskManager.init(mContext);
        RingManager.init(mContext);
    }

    public static TmApiManager getInstance() {
        // Throws NullPointerException with this message when init has not run yet.
        return Objects.requireNonNull(sInstance, "TmApiManager should init first");
    }

    /**
     * Each put also sweeps out expired entries; e.g. an entry stored at t=1000 is removed by a put
     * at t=3100, because 2100 >= 2000.
     */
    public void putMsgCache(String uuid, String msg) {
        msgCache.put(uuid, msg);
        msgExprieCache.put(uuid, System.currentTimeMillis());
        // Keys are gathered first and removed afterwards, since removing from the map while
        // iterating its entrySet would throw ConcurrentModificationException.
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Long> entry : msgExprieCache.entrySet()) {
            if(System.currentTimeMillis() - entry.getValue() >= 2000){
                keys.add(entry.getKey());
            }
        }
        for (String key:keys){
            removeMsg(key);
        }
    }


    public void removeMsg(String uuid) {
        msgCache.remove(uuid);
        msgExprieCache.remove(uuid);
    }

    /**
     * Returns null for an unknown uuid or one stored 2000 ms or more ago; e.g. stored at t=5000
     * and read at t=7000 gives null and drops the entry.
     */
    public String getMsgCache(String uuid) {
        String msg = msgCache.get(uuid);
        Long expire = msgExprieCache.get(uuid);
        if(expire != null && System.currentTimeMillis() - expire >= 2000){
            msg = null;
            removeMsg(uuid);
        }
        return msg;
    }


    /**
     * 设置登录的用户信息
     */
    public void setLoginUser(UserEntity entity) {
        this.userEntity = entity;
    }

    public UserEntity getLoginUser() {
        return userEntity;
    }

    /**
     * Returns 0 when no user has been set.
     */
    public Long getUid() {
        if (userEntity != null) {
            return userEntity.getUid().longValue();
        }
        return 0L;
    }

    /**
     * With no login user set, userEntity is null and this call throws NullPointerException.
     */
    public String getAccessToken() {
        return userEntity.getAccessToken();
    }

    public BluetoothHelper getTmaBluetoothManager() {
        return BluetoothHelper.getInstance();
    }

    public SportsApiManager getSportsApiManager() {
        return SportsApiManager.getInstance();
    }

    public HealthApiManager getHealthApiManager() {
        return HealthApiManager.getInstance();
    }

    public RingManager getRingHandler() {
        return RingManager.getInstance();
    }

    public TmDataDbManager getDbManager() {
        return TmDataDbManager.getInstance();
    }

    public WatchManager getWatchManager() {
        return WatchManager.getInstance();
    }

    public GameApiManager getGameApiManager() {
        return GameApiManager.getInstance();
    }

    public AppSettings getAppSettings() {
        return AppSettings.getInstance();
    }

    public NetworkStateManager getNetworkStateManager() {
        return NetworkStateManager.getInstance();
    }

    /**
     * Only the first call creates the instance; later calls, even with a different context, change
     * nothing.
     */
    public static void init(Context context) {
        synchronized (TmApiManager.class) {
            if (sInstance == null) {
                sInstance = new TmApiManager(context);
            }
        }
    }
}
