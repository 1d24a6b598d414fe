/*
 * Writes each uncaught exception's thread name and stack trace to a file, then forwards it to
 * whatever handler was installed before. init must run first: it sets the crash directory and
 * installs the single shared instance as the default handler.
 */
package com.quavovik.electronic;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to crash/crash-&lt;time&gt;.txt in the app's files, then hands it
 * to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares one handler.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private File mDir;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mDir = new File(context.getFilesDir(), "crash");
        // Once a previous handler has been saved, a later init only changes mDir and does not
        // register again.
        if (mDefaultHandler == null) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // If init never ran, mDir is null and the NullPointerException here is caught below,
            // so no file is written but forwarding still happens.
            if (mDir.exists() || mDir.mkdirs()) {
                String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
                // FileWriter truncates, so two crashes within the same second leave only the later
                // report.
                try (PrintWriter writer = new PrintWriter(new FileWriter(new File(mDir, "crash-" + time + ".txt")))) {
                    writer.println("thread: " + thread.getName());
                    throwable.printStackTrace(writer);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "crash log not written", e);
        }
        // Runs whether or not the file was written, because the catch above absorbs any write
        // failure.
        if (mDefaultHandler != null) mDefaultHandler.uncaughtException(thread, throwable);
    }
}
