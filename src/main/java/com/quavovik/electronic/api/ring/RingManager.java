/*
 * Keeps one instance that rings the phone and switches its audio route. playAlarmRing and
 * stopAlarmRing are synchronized and share mPlayer and one timeout task. Both go through
 * stopPlayer first, so at most one player exists. Listeners hear true when a ring starts, and
 * false when it stops, times out or fails to start. The routing methods act on AudioManager alone
 * and never touch the player.
 */
package com.quavovik.electronic.api.ring;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rings the phone when the watch searches for it, and routes the phone's audio to the speaker,
 * a headset or Bluetooth.
 */
public class RingManager {
    private static final String TAG = "RingManager";
    private static volatile RingManager sInstance;
    private final Context mContext;
    private final AudioManager mAudioManager;
    /**
     * Bound to the main looper, so the timeout always fires on the main thread, whichever thread
     * started the ring.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnRingStatusListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * A single Runnable instance lets removeCallbacks in stopPlayer cancel exactly the pending
     * timeout. It calls the synchronized stopAlarmRing, so the timeout also takes the instance
     * lock.
     */
    private final Runnable mTimeoutTask = this::stopAlarmRing;
    /**
     * Touched only inside synchronized methods; null whenever nothing is playing.
     */
    private MediaPlayer mPlayer;

    public interface OnRingStatusListener {
        void onRingStatus(boolean isPlaying);
    }

    private RingManager(Context context) {
        // Keeps the application context when there is one, so the long-lived singleton does not
        // hold the caller's context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (RingManager.class) {
                // The first context wins; later init calls are ignored.
                if (sInstance == null) sInstance = new RingManager(context);
            }
        }
    }

    public static RingManager getInstance() {
        return Objects.requireNonNull(sInstance, "RingManager should init first");
    }

    public void registerOnRingStatusListener(OnRingStatusListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unregisterOnRingStatusListener(OnRingStatusListener listener) {
        // Removing null or an unregistered listener just returns false.
        mListeners.remove(listener);
    }

    /**
     * Loops the phone's alarm tone until stopAlarmRing or, when timeoutMs is positive, until it
     * runs out. The watch's ring type does not change the tone.
     */
    public synchronized void playAlarmRing(int type, long timeoutMs) {
        // Stops any ring already playing and cancels its timeout, so a repeated call restarts the
        // tone instead of overlapping it.
        stopPlayer();
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // Falls back to the default ringtone when no alarm tone is set.
        if (uri == null) uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        MediaPlayer player = new MediaPlayer();
        try {
            // The alarm usage must be set before prepare for it to apply to this player.
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            player.setDataSource(mContext, uri);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e(TAG, "playAlarmRing type " + type + ": " + e);
            player.release();
            notifyStatus(false);
            return;
        }
        // Stored only after start succeeds.
        mPlayer = player;
        // A positive timeout such as 30000 stops the ring after 30 s through stopAlarmRing, which
        // also notifies false; zero or negative loops until stopAlarmRing is called.
        if (timeoutMs > 0) mHandler.postDelayed(mTimeoutTask, timeoutMs);
        notifyStatus(true);
    }

    public synchronized void stopAlarmRing() {
        // Notifies only when a player was actually stopped, so a second stop stays silent.
        if (stopPlayer()) notifyStatus(false);
    }

    public void changeToSpeaker() {
        // Closes any Bluetooth SCO link first, so the speaker route is not left competing with it.
        stopSco();
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(true);
    }

    public void deviceChangeToHeadPhone() {
        stopSco();
        // Communication mode with the speakerphone off sends audio to the earpiece or a wired
        // headset.
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(false);
    }

    public void changeToBlueTooth() {
        // Does not go through stopSco; it opens SCO and then turns it on.
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(false);
        mAudioManager.startBluetoothSco();
        mAudioManager.setBluetoothScoOn(true);
    }

    private void stopSco() {
        // Only tears SCO down when it is currently on.
        if (mAudioManager.isBluetoothScoOn()) {
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.stopBluetoothSco();
        }
    }

    private boolean stopPlayer() {
        // Cancels the timeout even when no player exists, so a stale timer cannot fire later.
        mHandler.removeCallbacks(mTimeoutTask);
        if (mPlayer == null) return false;
        try {
            // stop can throw IllegalStateException in some player states; ignoring it lets release
            // and the reset to null still run.
            mPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        mPlayer.release();
        mPlayer = null;
        return true;
    }

    private void notifyStatus(boolean isPlaying) {
        // Runs on the caller's thread while it holds the instance lock: the main thread for a
        // timeout, otherwise whoever called play or stop.
        for (OnRingStatusListener listener : mListeners) listener.onRingStatus(isPlaying);
    }
}
