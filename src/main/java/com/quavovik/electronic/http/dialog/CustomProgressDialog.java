/*
 * A spinner dialog that can only be made through its Builder, which collects a context, theme and
 * message and passes them to the private constructor. The content is a vertical, centered layout
 * built in code with a ProgressBar and, if a message was given, a TextView below it.
 */
package com.quavovik.electronic.http.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A non-cancelable dialog with a spinner and an optional message.
 */
public class CustomProgressDialog extends Dialog {

    /**
     * Private, so every instance comes from Builder.build().
     */
    private CustomProgressDialog(Context context, int theme, String message) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        // With a null message, only the spinner is shown.
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
        }
        setContentView(layout);
        // Neither back nor a touch outside dismisses it, so the code that shows it must also
        // dismiss it.
        setCancelable(false);
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 unless setTheme is called; the platform Dialog then uses its default dialog
         * theme.
         */
        private int theme;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Each call makes a new dialog from the current settings, so one builder can produce
         * several.
         */
        public CustomProgressDialog build() {
            return new CustomProgressDialog(context, theme, message);
        }
    }
}
