/*
 * Process-wide MQTT session for the signed-in user: init builds a Paho Android client and its
 * options once, connect opens the session and subscribes to the message, lift and update topics,
 * and messageArrived turns incoming payloads into watch sync tasks, a toast or EventBus events.
 * Calls must run in the order init, then connect; disconnect clears the client so the next init
 * builds a new one. The connection flag, client and options are shared between the public methods
 * and the Paho callbacks, which also reconnect on loss.
 */
package com.quavovik.electronic.service;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jieli.jl_rcsp.model.NotificationMsg;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.game.GameFriend;
import com.quavovik.electronic.api.notification.AppNotificationManager;
import com.quavovik.electronic.api.watch.synctask.GameMessageSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.DevicePushLiftFriendSyncTask;
import com.quavovik.electronic.http.utils.ToastUtils;
import com.quavovik.electronic.ui.model.event.FriendUpdateEvent;
import com.quavovik.electronic.ui.model.event.IllustratedUpdateEvent;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class MqttClientManager implements MqttCallback {
    /**
     * Null until init and again after a successful disconnect; the publish and subscribe methods
     * dereference it without a check, so they require init first.
     */
    private MqttAndroidClient mClient;
    /**
     * Created together with the client and kept after disconnect; connect uses it both as the init
     * check and as the source of the user-name topic segment.
     */
    private MqttConnectOptions mOptions;
    /**
     * True only after a connect callback succeeded; cleared on failure, connection loss and
     * disconnect, and connect returns early while it is set.
     */
    private boolean isConnected = false;
    private static volatile MqttClientManager sInstance;
    private static String TAG = MqttClientManager.class.getSimpleName();
    AppSettings mAppSettings=AppSettings.getInstance();


    private MqttClientManager() {

    }

    public static MqttClientManager getInstance() {
        if (sInstance == null) {
            synchronized (MqttClientManager.class) {
                if (sInstance == null) {
                    sInstance = new MqttClientManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * When a client already exists it is returned unchanged, so credentials passed on a later call
     * are ignored until disconnect has cleared the client.
     */
    public MqttAndroidClient init(String userName, String password) {
        if (mOptions != null) {
            boolean isSameClient = mOptions.getUserName().equals(userName);
        }
        if (mClient == null) {
            mOptions = new MqttConnectOptions();
            //打开自动重连
            mOptions.setAutomaticReconnect(true);
            //是否每次重新连接都重新设置持久化状态
            mOptions.setCleanSession(true);
            //设置超时时间 单位为秒
            mOptions.setConnectionTimeout(60);
            //设置用户名
            mOptions.setUserName(userName);
            //设置密码
            mOptions.setPassword(password.toCharArray());
            //设置心跳时间 单位为秒，即多长时间确认一次Client端是否在线
            mOptions.setKeepAliveInterval(60);
            // Caps unacknowledged outgoing messages at ten; Paho rejects further publishes with an
            // MqttException until some complete, and sendMessage only logs that.
            mOptions.setMaxInflight(10);
            mOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);

            // A fresh random client id is generated for every new client, so the broker never
            // resumes an earlier session, in line with cleanSession being on.
            mClient = new MqttAndroidClient(WatchApplication.getAppViewModel().getApplication(), com.quavovik.electronic.http.Constants.MQTT_URL,
                    UUID.randomUUID().toString());
            mClient.setCallback(this);
        }
        return mClient;
    }

    /**
     * Connection is asynchronous: this returns at once, and the listener below sets the flag and
     * subscribes only after the broker accepts the login.
     */
    public void connect() {
        Objects.requireNonNull(mOptions, "MqttClientManager should init first");
        if (isConnected) return;
        try {

            mClient.connect(mOptions, WatchApplication.getAppViewModel().getApplication(), new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    isConnected = true;
                    Log.d(TAG, "login success ");
                    try {
                        // Subscribes at QoS 0 to message and lift under both the user name and the
                        // uid, and to friend/update and illustrated/update under the uid only; the
                        // trailing /# also matches every deeper level, such as message/<uid>/abc.
                        mClient.subscribe("message/" + mOptions.getUserName()+"/#", 0);
                        mClient.subscribe("message/" + WatchApplication.getAppViewModel().getUid()+"/#", 0);
                        mClient.subscribe("friend/update/" + WatchApplication.getAppViewModel().getUid()+"/#", 0);
                        mClient.subscribe("illustrated/update/" + WatchApplication.getAppViewModel().getUid()+"/#", 0);
                        mClient.subscribe("lift/" + mOptions.getUserName()+"/#", 0);
                        mClient.subscribe("lift/" + WatchApplication.getAppViewModel().getUid()+"/#", 0);
                    } catch (MqttException e) {
                        Log.e(TAG, "subscribe: ", e);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    isConnected = false;
                    Log.d(TAG, "login Failure " + exception);
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "onCreate: ", e);
        }
    }

    /**
     * Throws NullPointerException when no client exists, for example on a second call. Clearing
     * the client lets the next init build a new one with fresh credentials; a broker error is
     * rethrown unchecked and leaves the client in place.
     */
    public void disconnect() {
        Objects.requireNonNull(mClient, "MqttClientManager should init first");
        isConnected = false;
        try {
            mClient.disconnect();
            mClient.unregisterResources();
            mClient = null;
        } catch (MqttException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Topic strings must match the ones built in connect exactly, or the broker keeps those
     * subscriptions; with no client this does nothing, and a failure skips the remaining topics.
     */
    public void unsubscribe() {
        try {
            if (mClient != null){
                mClient.unsubscribe("message/" + mOptions.getUserName()+"/#");
                mClient.unsubscribe("message/" + WatchApplication.getAppViewModel().getUid()+"/#");
                mClient.unsubscribe("friend/update/" + WatchApplication.getAppViewModel().getUid()+"/#");
                mClient.unsubscribe("illustrated/update/" + WatchApplication.getAppViewModel().getUid()+"/#");
                mClient.unsubscribe("lift/" + mOptions.getUserName()+"/#");
                mClient.unsubscribe("lift/" + WatchApplication.getAppViewModel().getUid()+"/#");
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void subscribe(String topic, int qos) {
        try {
            mClient.subscribe(topic, qos);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes the UTF-8 bytes to message/<toUserId> with MqttMessage's default QoS and retain
     * settings; errors are only logged.
     */
    public void sendMessage(String message, String toUserId) {
        try {
            MqttMessage mqttMessage = new MqttMessage();
            mqttMessage.setPayload(message.getBytes(StandardCharsets.UTF_8));
            mClient.publish("message/" + toUserId, mqttMessage);
        } catch (MqttException e) {
            Log.e(TAG, "onCreate: ", e);
        }
    }

    public void sendLeftMessage(String message, String toUserId) {
        try {
            MqttMessage mqttMessage = new MqttMessage();
            mqttMessage.setPayload(message.getBytes(StandardCharsets.UTF_8));
            Log.i(TAG, "message=" + message);
            mClient.publish("lift/" + toUserId, mqttMessage);
        } catch (MqttException e) {
            Log.e(TAG, "onCreate: ", e);
        }
    }

    /**
     * Called by Paho when an established connection drops; the flag is cleared first so connect
     * does not return early and issues a new connect call.
     */
    @Override
    public void connectionLost(Throwable cause) {
        isConnected = false;
        Log.e(TAG, "connectionLost: ");
        try {
            if (mClient != null) {
                connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by substring of the topic in a fixed order, so the first match wins: message, then
     * lift, then friend/update, then illustrated/update. For example lift/message1 goes to the
     * message branch because that test comes first.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        String msg = new String(message.getPayload(), "UTF-8");
        JL_Log.i(TAG, "recived topic=" + topic + ",msg=" + msg);
        // Lenient parsing accepts slightly malformed JSON; a payload that still fails leaves the
        // object null, and the branch returns without side effects.
        Gson gson = new GsonBuilder().setLenient().create();
        InstantMessageText instantMessageText = null;
        if (topic.contains("message")) {
            try {
                instantMessageText = gson.fromJson(msg, InstantMessageText.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The title is the third topic level when present: message/42/abc splits into three
            // parts and gives abc, while message/42 gives two parts and falls back to the default
            // title.
            String[] topicStrings = topic.split("/");
            if (instantMessageText == null || TextUtils.isEmpty(instantMessageText.getMsg())) {
                return;
            }
            // Messages reach the watch only when the app setting allows it; otherwise a valid
            // message is dropped without notice.
            if(TmApiManager.getInstance().getAppSettings().isAllowEggyApp()){
                NotificationMsg notificationMsg = new NotificationMsg().setAppName("eggy")
                        .setTitle(topicStrings.length >= 3 ? topicStrings[2] : "蛋仔消息")
                        .setContent(instantMessageText.getMsg())
                        .setFlag(AppNotificationManager.getNotificationFlag("eggy"))
                        .setTime(new Date().getTime())
                        .setOp(0);
                SyncTaskManager.getInstance().addTask(new GameMessageSyncTask(notificationMsg, SyncTaskManager.getInstance()));
            }
        } else if (topic.contains("lift")) {
            GameFriend gameFriend = null;
            try {
                gameFriend = gson.fromJson(msg, GameFriend.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i(TAG, "recived topic=" + topic + ",msg=" + (gameFriend == null));
            if (gameFriend != null) {
                Log.i(TAG, "recived topic=" + topic + ",msg=" + gameFriend);
            }
            // A lift payload counts only if it parses and carries a friend id; then the sender's
            // name is toasted and a lift sync task is queued.
            if (gameFriend == null || gameFriend.getFriendId() == null) {
                return;
            }
            ToastUtils.show(gameFriend.getName() + "托举了您");
            SyncTaskManager.getInstance().addTask(new DevicePushLiftFriendSyncTask(gameFriend, SyncTaskManager.getInstance(), null));
        } else if (topic.contains("friend/update")) {
            EventBus.getDefault().post(new FriendUpdateEvent());
        } else if (topic.contains("illustrated/update")) {
            EventBus.getDefault().post(new IllustratedUpdateEvent());
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

}
