/*
 * Controls the phone's media playback and volume through one AudioManager held in a static field.
 * Playback commands are sent as simulated media-key presses, while volume and ringer calls pass
 * straight to the AudioManager. The field is filled only when an instance is constructed. An
 * instance must therefore exist, normally through getInstance, before any static method is called,
 * or those methods throw NullPointerException. Constructing another instance replaces the shared
 * AudioManager for every caller.
 */
package com.quavovik.electronic.api.ring;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.KeyEvent;

import java.io.IOException;

public class BleMusicManager {
	private static AudioManager audioManager;
	private static BleMusicManager mManager;

	/**
	 * Creates the instance only on the first call; the context passed on later calls is ignored.
	 */
	public static BleMusicManager getInstance(Context context) {
		if (mManager == null) {
			mManager = new BleMusicManager(context);
		}
		return mManager;
	}

	public BleMusicManager(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}


	public void PauseMusic() {
		// Sends a key-down then a key-up so the event forms one complete press; the other three
		// playback methods use the same pair.
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE));
	}

	public void startMusic() {
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY));
	}

	public void lastMusic() {
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
	}

	public void nextMusic() {
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));
	}


	/**
	 * 单位实现音量控制,若要求更精细的音量控制则无法满足
	 *
	 * @param isUp true 调大, false 调小
	 */
	public void volumeControl(boolean isUp) {
		// Each call moves the music stream by a single step and shows the system volume UI.
		if (isUp) {
			// 调大
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		} else {
			// 调小
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		}

	}

	/**
	 * 手机当前默认的声音状态
	 */
	public static int getDefultRingerMode() {
		// Static, so it reads through the AudioManager stored by the most recently constructed
		// instance.
		return audioManager.getRingerMode();
	}

	public void adjustStreamVolume(int streamType, int adjust, int flags) {
		audioManager.adjustStreamVolume(streamType, adjust, flags);
	}

	public static void setStreamVolume(int streamType, int index, int flags) {
		// index is an absolute level, expected to lie between 0 and getStreamMaxVolume for the
		// same stream.
		audioManager.setStreamVolume(streamType, index, flags);
	}

	public static int getStreamMaxVolume(int streamType) {
		return audioManager.getStreamMaxVolume(streamType);
	}

	public static int getStreamVolume(int streamType) {
		return audioManager.getStreamVolume(streamType);
	}

	public static boolean getMusicActive() {
		return audioManager.isMusicActive();
	}

	private void startAlarm(Context context) {
		MediaPlayer mMediaPlayter = MediaPlayer.create(context, getSystemDefultRingtoneUri(context));
		mMediaPlayter.setLooping(true);
		try {
			mMediaPlayter.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mMediaPlayter.start();
	}

	private Uri getSystemDefultRingtoneUri(Context context) {
		// Returns the URI of the default phone ringtone, not the alarm sound.
		return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
	}

}
