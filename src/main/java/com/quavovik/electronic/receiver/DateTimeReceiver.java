/*
 * Broadcast receiver whose onReceive reads the incoming intent's action and takes no other step.
 */
package com.quavovik.electronic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DateTimeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
    }
}
