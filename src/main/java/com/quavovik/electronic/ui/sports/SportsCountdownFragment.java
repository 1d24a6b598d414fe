/*
 * Runs a three-step spoken countdown, then asks the watch to start the chosen sport. init loads
 * four sounds into a single-stream SoundPool and starts mTick only once all of them have reported.
 * mTick shows and voices one number per second on the main-thread handler, then shows the go text
 * and calls startSports. startSports opens the monitor screen on success, and closes the activity
 * on failure or when no watch is connected. onDestroyView cancels pending ticks and releases the
 * pool.
 */
package com.quavovik.electronic.ui.sports;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import butterknife.BindView;

import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.main.SportsActivity;

/**
 * Counts 3, 2, 1 with a voice, starts the sport of the type in KEY_RUNNING_TYPE on the watch and
 * hands over to the live monitor in SportsActivity; leaving the screen cancels the countdown.
 */
public class SportsCountdownFragment extends BaseFragment {
    public static final String KEY_RUNNING_TYPE = "RUNNING_TYPE";
    private static final int COUNT_FROM = 3;
    /**
     * Ordered by number, so mSoundIds[n - 1] holds the voice for n: count 3 plays num_3.
     */
    private static final int[] NUMBER_SOUNDS = {R.raw.num_1, R.raw.num_2, R.raw.num_3};

    @BindView(R.id.tv_countdown)
    ImageView imageView;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int[] mSoundIds = new int[NUMBER_SOUNDS.length];
    private SoundPool mSoundPool;
    private int mGoSoundId;
    private int mLoadedSounds;
    private int mCount = COUNT_FROM;
    private int sportsType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sports_countdown;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without arguments, or without the key, the sport type stays 1.
        if (getArguments() != null) sportsType = getArguments().getInt(KEY_RUNNING_TYPE, 1);
        mSoundPool = new SoundPool.Builder().setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
                .build();
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Three number sounds plus the go sound make four loads. The first tick is posted
                // on the fourth completion, whatever each load's status.
                if (++mLoadedSounds == NUMBER_SOUNDS.length + 1) mHandler.post(mTick);
            }
        });
        for (int i = 0; i < NUMBER_SOUNDS.length; i++) {
            mSoundIds[i] = mSoundPool.load(requireContext(), NUMBER_SOUNDS[i], 1);
        }
        mGoSoundId = mSoundPool.load(requireContext(), R.raw.go, 1);
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!isFragmentValid()) return;
            if (mCount > 0) {
                showText(String.valueOf(mCount));
                mSoundPool.play(mSoundIds[mCount - 1], 1, 1, 1, 0, 1);
                mCount--;
                // Reposts itself only while numbers remain; the go branch does not, so the chain
                // ends there.
                mHandler.postDelayed(this, 1000);
            } else {
                showText(getString(R.string.countdown_go));
                mSoundPool.play(mGoSoundId, 1, 1, 1, 0, 1);
                // Runs in the same tick as the go sound, so the watch command follows the third
                // number by about one second (3 at 0 s, 2 at 1 s, 1 at 2 s, go at 3 s).
                startSports();
            }
        }
    };

    /** Draws the count as the picture of the image view, large, bold and centred. */
    private void showText(String text) {
        // At least the countdown_size dimension, even before the view has been laid out and its
        // width is 0.
        int size = Math.max(imageView.getWidth(), getResources().getDimensionPixelSize(R.dimen.countdown_size));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // Single digits fill 70% of the bitmap; longer text such as the go string uses 45% so it
        // still fits.
        paint.setTextSize(size * (text.length() > 1 ? 0.45f : 0.7f));
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit centred vertically.
        new Canvas(bitmap).drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        imageView.setImageBitmap(bitmap);
        // Each frame starts at 140% and shrinks back to full size over 400 ms, giving each number
        // a pop.
        imageView.setScaleX(1.4f);
        imageView.setScaleY(1.4f);
        imageView.animate().scaleX(1f).scaleY(1f).setDuration(400).start();
    }

    private void startSports() {
        WatchManager watchManager = WatchManager.getInstance();
        BluetoothDevice device = watchManager.getConnectedDevice();
        // Without a connected watch the sport cannot start, so the user is told and the activity
        // closes.
        if (device == null) {
            showToast(R.string.bt_disconnect_tips);
            requireActivity().finish();
            return;
        }
        new HealthOpImpl(watchManager).startSports(device, sportsType, new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (!isFragmentValid()) return;
                Bundle bundle = new Bundle();
                bundle.putInt(SportsMonitorFragment.KEY_RUNNING_TYPE, sportsType);
                SportsActivity.startContentActivity(requireContext(), SportsMonitorFragment.class, bundle);
                requireActivity().finish();
                // Called right after finish so the switch to the monitor fades instead of using
                // the default transition.
                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public void onFailed(BaseError error) {
                if (!isFragmentValid()) return;
                showToast(R.string.sports_start_failed);
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Drops any queued tick, so mTick cannot run against a released pool or a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        super.onDestroyView();
    }
}
