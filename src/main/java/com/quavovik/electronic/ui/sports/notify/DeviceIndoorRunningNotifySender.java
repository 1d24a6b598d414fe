/*
 * Turns sport updates into one ongoing notification. sendSportsInfo sets the title from the sport
 * type, or cancels the notification when status is 0. sendRealData rebuilds the text and reposts
 * under the same id.
 */
package com.quavovik.electronic.ui.sports.notify;

import android.content.Context;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.notification.AppNotificationManager;
import com.quavovik.electronic.api.sports.model.RunningRealData;
import com.quavovik.electronic.api.sports.model.SportsInfo;
import com.quavovik.electronic.api.util.CalendarUtil;

/**
 * Shows a running sport in one ongoing notification: the sport's name as title and its live
 * distance, duration and kcal as text; the notification goes away when the sport ends.
 */
public class DeviceIndoorRunningNotifySender implements SportsNotifySender<RunningRealData> {
    /**
     * One fixed id, so each update replaces the previous notification and cancel removes it.
     */
    private static final int NOTIFY_ID = 0x5370;
    private final Context mContext;
    private String mTitle;

    public DeviceIndoorRunningNotifySender(Context context) {
        mContext = context.getApplicationContext();
        // Title used until sendSportsInfo supplies a known sport type.
        mTitle = mContext.getString(R.string.app_name);
    }

    @Override
    public void sendRealData(RunningRealData data) {
        if (data == null) return;
        // Distance is shown divided by 1000 (2500 gives 2.5) and kcal is rounded to a whole
        // number.
        String content = mContext.getString(R.string.sports_notify_content, data.distance / 1000f,
                CalendarUtil.formatSeconds(data.duration), Math.round(data.kcal));
        AppNotificationManager.updateNotification(mContext, NOTIFY_ID,
                AppNotificationManager.createNotification(mContext, mTitle, content, R.mipmap.ic_launcher_round, null));
    }

    @Override
    public void sendSportsInfo(SportsInfo sportsInfo) {
        if (sportsInfo == null) return;
        if (sportsInfo.status == 0) {
            AppNotificationManager.cancelNotification(mContext, NOTIFY_ID);
            return;
        }
        String[] names = mContext.getResources().getStringArray(R.array.sports_type_list);
        // Types index the array from 1: type 2 takes names[1]. Out-of-range types keep the
        // previous title.
        if (sportsInfo.type > 0 && sportsInfo.type <= names.length) mTitle = names[sportsInfo.type - 1];
    }
}
