package com.quavovik.electronic.start;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The host's SoundPool (robolectric.properties): Android loads each sample in the background and
 * then calls the pool's OnLoadCompleteListener; Robolectric's own shadow waits for a test to say
 * so. This one says so on the main looper, right after the load.
 */
@Implements(SoundPool.class)
public class LoadingSoundPool extends ShadowSoundPool {

    @Implementation
    @Override
    protected int load(Context context, int resId, int priority) {
        int soundId = super.load(context, resId, priority);
        new Handler(Looper.getMainLooper()).post(() -> notifyResourceLoaded(resId, true));
        return soundId;
    }
}
