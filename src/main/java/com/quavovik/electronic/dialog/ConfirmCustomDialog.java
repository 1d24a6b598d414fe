/*
 * Shows a confirmation message in a bottom popup with close, cancel and confirm controls. The text
 * comes either from a string resource id or from a plain string. onCreate fills in the text and
 * wires the buttons. Close and cancel dismiss the popup and then call onCancelClick, while confirm
 * only calls onConfirmClick and leaves dismissal to the listener. hideCancel removes the cancel
 * button, but the close icon still cancels.
 */
package com.quavovik.electronic.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.quavovik.electronic.R;

public class ConfirmCustomDialog extends BottomPopupView {

    private OnPopupClickListener mOnPopupClickListener;
    /**
     * A positive id wins over content; with 0, content is shown, which stays null unless a String
     * constructor was used.
     */
    private int resId;
    private String content;
    private boolean hideCancel = false;

    public ConfirmCustomDialog(@NonNull Context context, int resId) {
        super(context);
        this.resId = resId;
    }

    public ConfirmCustomDialog(@NonNull Context context, int resId, boolean hideCancel) {
        super(context);
        this.resId = resId;
        this.hideCancel = hideCancel;
    }

    public ConfirmCustomDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    public ConfirmCustomDialog(@NonNull Context context, String content, boolean hideCancel) {
        super(context);
        this.content = content;
        this.hideCancel = hideCancel;
    }

    /**
     * Defaults to the theme-change tip string resource.
     */
    public ConfirmCustomDialog(@NonNull Context context) {
        this(context, R.string.change_theme_tips);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv = findViewById(R.id.tv_desc_content);
        if (resId > 0) {
            tv.setText(resId);
        } else {
            tv.setText(content);
        }
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On both cancel paths the popup is dismissed before the listener runs.
                dismiss();
                if (mOnPopupClickListener != null) {
                    mOnPopupClickListener.onCancelClick();
                }
            }
        });
        findViewById(R.id.tv_cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnPopupClickListener != null) {
                    mOnPopupClickListener.onCancelClick();
                }
            }
        });
        // Confirm does not dismiss; the listener must call dismiss if the popup should close.
        findViewById(R.id.tv_confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPopupClickListener != null) {
                    mOnPopupClickListener.onConfirmClick();
                }
            }
        });

        if (hideCancel) {
            findViewById(R.id.tv_cancel_btn).setVisibility(GONE);
        }
    }

    /**
     * Read only when a button is clicked, so it may be set after the popup is shown. With null,
     * close and cancel still dismiss but report nothing.
     */
    public void setOnPopupClickListener(OnPopupClickListener l) {
        mOnPopupClickListener = l;
    }

    /**
     * These three overrides return the superclass values unchanged.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * The layout must provide tv_desc_content, iv_close, tv_cancel_btn and tv_confirm_btn, which
     * onCreate looks up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm;
    }

    public interface OnPopupClickListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
