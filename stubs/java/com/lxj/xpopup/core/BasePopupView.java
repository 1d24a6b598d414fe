// Stand-in for XPopup (com.lxj.xpopup), written for this app: only what it calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup shown in its own full-screen, transparent Dialog. The popup view fills the window: a
 * shadow view (dimmed unless hasShadowBg(false); a click on it is a touch outside) with the content
 * frame on top. On the first show() the content view (getImplLayoutId() inflated from the popup's
 * context) is added to the content frame and onCreate() is called.
 */
public class BasePopupView extends FrameLayout {

    private static final int DISMISSED = 0;
    private static final int SHOWING = 1;

    public PopupInfo popupInfo = new PopupInfo();

    private final View shadowView;
    private final ContentFrame contentFrame;
    private Dialog dialog;
    private boolean created;
    private int state = DISMISSED;
    private Lifecycle watchedLifecycle;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            finishDismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        shadowView = new View(context);
        shadowView.setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
        addView(shadowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentFrame = new ContentFrame(context);
        // Clickable, so a touch on the popup's own content never reaches the shadow view.
        contentFrame.setClickable(true);
        addView(contentFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Layout id of the popup's content, inflated on the first show(). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content view is inflated, so findViewById works here. */
    protected void onCreate() {
    }

    /** Largest width of the content in px; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the content in px; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Popups are not animated; this is null. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Builds the content view; by default it inflates getImplLayoutId(). */
    protected View createImplView() {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layoutId, contentFrame, false);
    }

    /** Where the content sits in the window: next to atView if set, else centred. */
    LayoutParams contentLayoutParams() {
        int gravity = attachesToAnchor() ? Gravity.TOP | Gravity.START : Gravity.CENTER;
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
    }

    boolean attachesToAnchor() {
        return popupInfo.atView != null;
    }

    public BasePopupView show() {
        if (state == SHOWING) {
            return this;
        }
        if (hostIsGone()) {
            return this;
        }
        if (!created) {
            created = true;
            contentFrame.setLayoutParams(contentLayoutParams());
            View implView = createImplView();
            if (implView != null) {
                contentFrame.addView(implView);
            }
            onCreate();
        }
        shadowView.setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        if (dialog == null) {
            dialog = createDialog();
        }
        state = SHOWING;
        watchLifecycle();
        dialog.show();
        return this;
    }

    /** Closes the popup and its window. */
    public void dismiss() {
        if (state != SHOWING) {
            return;
        }
        finishDismiss();
    }

    /** True from show() until dismiss() is called. */
    public boolean isShow() {
        return state == SHOWING;
    }

    private void finishDismiss() {
        if (state == DISMISSED) {
            return;
        }
        state = DISMISSED;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        afterDismiss();
    }

    private void afterDismiss() {
        if (watchedLifecycle != null) {
            watchedLifecycle.removeObserver(lifecycleObserver);
            watchedLifecycle = null;
        }
        if (popupInfo.isDestroyOnDismiss) {
            dialog = null;
        }
    }

    private void handleBackPressed() {
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return;
        }
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    private boolean hostIsGone() {
        Lifecycle lifecycle = hostLifecycle();
        if (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return true;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    private Lifecycle hostLifecycle() {
        if (popupInfo.hostLifecycle != null) {
            return popupInfo.hostLifecycle;
        }
        if (getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getContext()).getLifecycle();
        }
        return null;
    }

    private void watchLifecycle() {
        watchedLifecycle = hostLifecycle();
        if (watchedLifecycle != null) {
            watchedLifecycle.addObserver(lifecycleObserver);
        }
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                handleBackPressed();
            }
        };
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        d.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (popupInfo.isLightStatusBar) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // The window can also go away without dismiss(), e.g. when its activity is torn down.
        d.setOnDismissListener(di -> {
            if (state != DISMISSED) {
                state = DISMISSED;
                afterDismiss();
            }
        });
        return d;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (attachesToAnchor()) {
            placeAtAnchor(popupInfo.atView);
        }
    }

    /** Puts the content below the anchor (above it if there is no room), right edges aligned. */
    private void placeAtAnchor(View anchor) {
        int[] anchorPos = new int[2];
        int[] ownPos = new int[2];
        anchor.getLocationOnScreen(anchorPos);
        getLocationOnScreen(ownPos);
        int x = anchorPos[0] - ownPos[0];
        int y = anchorPos[1] - ownPos[1];
        int w = contentFrame.getWidth();
        int h = contentFrame.getHeight();
        int top = y + anchor.getHeight();
        if (top + h > getHeight() && y - h >= 0) {
            top = y - h;
        }
        int left = x + anchor.getWidth() - w;
        left = Math.max(0, Math.min(left, getWidth() - w));
        contentFrame.setTranslationX(left);
        contentFrame.setTranslationY(top);
    }

    /** Holds the content view and keeps it within getMaxWidth() / getMaxHeight(). */
    private class ContentFrame extends FrameLayout {

        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, BasePopupView.this.getMaxWidth()),
                    limit(heightMeasureSpec, BasePopupView.this.getMaxHeight()));
        }

        private int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
        }
    }
}
