/*
 * Shows a message in a centred popup, taken from a string resource id or a plain string, with
 * close, cancel and confirm controls. Close and cancel just dismiss, without telling the listener.
 * Confirm calls onConfirmClick and leaves the popup open, so closing it is up to the listener.
 */
package com.quavovik.electronic.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.quavovik.electronic.R;

public class CustomCenterDialog extends CenterPopupView {

    private OnPopupClickListener mOnPopupClickListener;
    private int resId;
    private String content;

    /**
     * Defaults to the theme-change tip string resource.
     */
    public CustomCenterDialog(@NonNull Context context) {
        this(context, R.string.change_theme_tips);
    }

    public CustomCenterDialog(@NonNull Context context, int resId) {
        super(context);
        this.resId = resId;
    }

    public CustomCenterDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv = findViewById(R.id.tv_desc_content);
        // A positive resource id wins. With 0, the content string is shown, which is null when the
        // String constructor was not used.
        if (resId > 0) {
            tv.setText(resId);
        } else {
            tv.setText(content);
        }
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm does not dismiss; the listener decides whether the popup closes.
        findViewById(R.id.tv_confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPopupClickListener != null) {
                    mOnPopupClickListener.onConfirmClick();
                }
            }
        });
    }

    /**
     * Read only on a confirm click, so it may be set after the popup is shown.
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

    @Override
    protected int getImplLayoutId() {
        // Inflates dialog_preview, the same layout DialPreviewDialog uses; it must contain the
        // four ids looked up in onCreate.
        return R.layout.dialog_preview;
    }

    public interface OnPopupClickListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
