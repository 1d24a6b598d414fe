/*
 * Provides a control panel for a sport session that turns clicks, a long press and a sideways
 * swipe into calls on one OnEventListener, and switches its own layout between running and paused
 * states. pause() saves the current constraints into resetConstraintSet on its first call, then
 * animates the pause button out and places the continue and end buttons on either side of the
 * centre view. resume() animates back to that saved set and does nothing if pause() has never run.
 * While the view is attached, a screen-off broadcast makes the slider lock overlay visible again.
 */
package com.quavovik.electronic.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import com.jieli.component.utils.ValueUtil;
import com.quavovik.electronic.R;
import com.quavovik.electronic.databinding.LayoutSportControllBinding;

public class SportControlView extends ConstraintLayout {
    private LayoutSportControllBinding binding;
    private ConstraintSet resetConstraintSet;//用于复原布局

    /**
     * When the screen turns off, the overlay is shown and the listener gets onLock(false), because
     * every onLock call in this class passes whether clSliderLock is gone.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case Intent.ACTION_SCREEN_OFF:
                        binding.clSliderLock.setVisibility(View.VISIBLE);
                        if (onEventListener != null)
                            onEventListener.onLock(binding.clSliderLock.getVisibility() == View.GONE);
                        break;
                }
            }
        }
    };

    public SportControlView(@NonNull Context context) {
        this(context, null);
    }

    public SportControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SportControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The layout is inflated with this view as its parent, so binding has to be assigned
        // before initView() sets listeners on its children.
        binding = LayoutSportControllBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_sport_controll, this, true));
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow keeps the receiver active
        // only while the view is on screen, and each unregister matches one register.
        getContext().registerReceiver(broadcastReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(broadcastReceiver);
        super.onDetachedFromWindow();
    }

    private OnEventListener onEventListener;

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    public void showMapBtn(boolean isShow) {
    }

    /**
     * Returns early when no snapshot exists, because there is no earlier layout to restore.
     */
    public void resume() {
        if (resetConstraintSet == null) {
            return;
        }
        // The delayed transition has to start before applyTo() so that the constraint change is
        // animated rather than applied at once.
        TransitionManager.beginDelayedTransition(SportControlView.this);

        // 恢复到最初状态
        resetConstraintSet.applyTo(SportControlView.this);
    }

    public void pause() {
        ConstraintSet constraintSet = new ConstraintSet();
        // The snapshot is taken only once, so calling pause() again keeps the very first layout as
        // the restore target.
        if (resetConstraintSet == null) {
            resetConstraintSet = new ConstraintSet();
            resetConstraintSet.clone(this);
        }
        // These visibility changes are made before clone(), so the cloned set records both buttons
        // as visible and applyTo() does not hide them again.
        binding.rlContinue.setVisibility(View.VISIBLE);
        binding.rlEnd.setVisibility(View.VISIBLE);

        constraintSet.clone(this);

        TransitionManager.beginDelayedTransition(SportControlView.this);
        constraintSet.setVisibility(R.id.cl_pause, View.INVISIBLE);
        // The 108 dp margins move the lock and map icons outward, making room for the two buttons
        // in the middle.
        constraintSet.setMargin(R.id.iv_lock, ConstraintSet.END,
                ValueUtil.dp2px(getContext(), 108));

        constraintSet.setMargin(R.id.iv_map, ConstraintSet.START,
                ValueUtil.dp2px(getContext(), 108));

        // Each button loses its outer anchor and is tied to view_center with 18 dp, so there is a
        // 36 dp gap between continue (left) and end (right).
        constraintSet.clear(R.id.rl_continue, ConstraintSet.START);
        constraintSet.connect(R.id.rl_continue, ConstraintSet.END, R.id.view_center,
                ConstraintSet.START, ValueUtil.dp2px(getContext(), 18));
        constraintSet.clear(R.id.rl_end, ConstraintSet.END);
        constraintSet.connect(R.id.rl_end, ConstraintSet.START, R.id.view_center,
                ConstraintSet.END, ValueUtil.dp2px(getContext(), 18));
        constraintSet.applyTo(SportControlView.this);
    }

    private void initView() {
        binding.ivLock.setOnClickListener(l -> {
            // Tapping the lock icon toggles the overlay, and the listener receives true when the
            // overlay ends up gone.
            binding.clSliderLock.setVisibility(binding.clSliderLock.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (onEventListener != null)
                onEventListener.onLock(binding.clSliderLock.getVisibility() == View.GONE);
        });
        binding.ivMap.setOnClickListener(l -> {
            if (onEventListener != null) onEventListener.onMap();
        });
        binding.rlContinue.setOnClickListener(v -> {
            resume();
            if (onEventListener != null) onEventListener.onResume();
        });
        binding.clPause.setOnClickListener(v -> {
            pause();

            if (onEventListener != null) onEventListener.onPause();
        });

        // 长按停止
        binding.ivEnd.setOnPressProgressListener((currentProgress, isPress) -> {
            // Progress 100 while pressed triggers a stop, and progress 0 shows the tip again. For
            // example, a release at 50 with isPress false matches no branch, so the tip stays as
            // it is.
            if (currentProgress == 100 && isPress) {
                binding.tvStopTip.setVisibility(View.INVISIBLE);
                if (onEventListener != null) onEventListener.onStop();
            } else if (currentProgress == 0) {
                binding.tvStopTip.setVisibility(View.VISIBLE);
            } else if (isPress) {
                binding.tvStopTip.setVisibility(View.INVISIBLE);
            }
        });

        binding.viewLock.setOnTouchListener(new OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        // The alpha falls in proportion to the drag distance: with a width of 300
                        // px, dragging 150 px gives 0.5.
                        float alpha = 1.0f - (Math.abs(moveX - downX) / v.getWidth());
                        v.setAlpha(alpha);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float upX = event.getX();
                        float distance = Math.abs(upX - downX);
                        v.setAlpha(1.0f);
                        // Releasing after more than a third of the width (100 px on a 300 px view)
                        // hides the overlay and reports onLock(true). A shorter drag only resets
                        // the alpha.
                        if (distance > v.getWidth() / 3f) {
                            // lock
                            binding.clSliderLock.setVisibility(View.GONE);
                            if (onEventListener != null)
                                onEventListener.onLock(binding.clSliderLock.getVisibility() == View.GONE);
                        }
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is what lets this view receive the
                // move and up events that follow.
                return true;
            }
        });
    }

    /**
     * Callbacks are fired only after the view has already changed its own state, such as after
     * resume() has run or after the overlay's visibility is set.
     */
    public interface OnEventListener {
        void onPause();

        void onResume();

        void onStop();

        void onMap();

        void onLock(boolean isLock);
    }
}
