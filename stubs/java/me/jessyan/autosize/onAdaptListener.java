// Stand-in for AndroidAutoSize (me.jessyan.autosize), written for this app: only what it calls.
package me.jessyan.autosize;

import android.app.Activity;

/** Called round each adaptation of an activity; target is the activity itself. */
public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
