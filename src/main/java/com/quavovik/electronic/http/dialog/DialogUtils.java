/*
 * Keeps one lazily built progress dialog per instance and shows or hides it. The first
 * showProgress call fixes the context, theme and message. Later calls reuse that dialog, so a
 * different context or message passed afterwards has no effect.
 */
package com.quavovik.electronic.http.dialog;

import android.content.Context;

import com.quavovik.electronic.http.R;

public class DialogUtils {
    private CustomProgressDialog mProgressDialog;

    public void showProgress(Context context, String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog.Builder(context)
                    .setTheme(R.style.ProgressDialogStyle)
                    .setMessage(message)
                    .build();
        }
        // Skips show when the dialog is already visible, so repeated calls do not stack.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void showProgress(Context context) {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog.Builder(context)
                    .setTheme(R.style.ProgressDialogStyle)
                    .build();
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgress() {
        // The dialog is kept after it is dismissed, so the next showProgress reuses it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
