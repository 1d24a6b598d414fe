/*
 * Overrides nothing and only forwards the context, so it sends exactly as
 * DeviceIndoorRunningNotifySender does.
 */
package com.quavovik.electronic.ui.sports.notify;

import android.content.Context;

public class DeviceOutdoorRunningNotifySender extends DeviceIndoorRunningNotifySender {


    public DeviceOutdoorRunningNotifySender(Context context) {
        super(context);
    }

}
