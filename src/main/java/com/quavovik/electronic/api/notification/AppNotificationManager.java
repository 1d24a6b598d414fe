package com.quavovik.electronic.api.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jieli.jl_rcsp.model.NotificationMsg;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.util.ACache;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.FormatUtil;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.GameMessageSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 应用通知控制器
 */
public class AppNotificationManager {
    private static final String TAG = AppNotificationManager.class.getSimpleName();

    /**
     * Public action string that opens the system screen where the user grants
     * notification-listener access; isNotificationServiceEnabled checks the result of that grant.
     */
    public static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    /**
     * Key in Settings.Secure that holds the enabled listener components as one colon-separated
     * string of flattened ComponentName values.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    /**
     * Prefix for the broadcast action below, which keeps the action name tied to this app.
     */
    private static final String PACKAGE_NAME = "com_quavovik_electronic_";
    /**
     * Action of the broadcast sent at the end of checkAndHandleNotification, carrying the parsed
     * message and, when available, an icon.
     */
    public static final String ACTION_NOTIFY_MESSAGE = PACKAGE_NAME + "action_notify_message";
    /**
     * Extra key for the NotificationMsg placed in the ACTION_NOTIFY_MESSAGE broadcast.
     */
    public static final String EXTRA_NOTIFICATION_MSG = "notification_msg";
    /**
     * Extra key for the Icon added to the broadcast on API 23 and above.
     */
    public static final String EXTRA_NOTIFICATION_ICON = "notification_icon";

    //-------------------用户默认显示通知的APP包名-----------------------
    private final String[] defaultAppPackageNameArray = new String[]{

    };

    //---------以下为允许用户选择显示通知的APP列表-------------------

    private static final String EGGY_PACKAGE_NAME = "com.quavovik.electronic";
    /**
     * Stands for every SMS app: isSelectedApp maps the Samsung, system and Google messaging
     * packages onto this name, and getNotificationFlag gives it flag 1.
     */
    private static final String MSG_PACKAGE_NAME = "com.android.mms";//短信
    private static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    private static final String SINA_PACKAGE_NAME = "com.sina.weibo";
    private static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";
    private static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    private static final String FACEBOOK_PACKAGE_NAME1 = "com.facebook.orca";
    private static final String WHATS_APP_PACKAGE_NAME = "com.whatsapp";
    private static final String WHATS_APP_PACKAGE_NAME1 = "com.WhatsApp2Plus";
    private static final String WHATS_APP_PACKAGE_NAME2 = "com.WhatsApp4Plus";
    private static final String SYS_PHONE = "com.android.phone";     //系统电话
    private static final String SAMSUNG_PHONE = "com.samsung.android.dialer"; //三星电话
    private static final String HUAWEI_PHONE = "com.huawei.contacts";//华为电话
    private static final String HW_INCALLUI = "com.android.contacts";//部分华为机型电话包名
    private static final String INCALLUI = "com.android.incallui";//部分机型电话包名
    private static final String TELECOM = "com.android.server.telecom";//部分机型电话包名
    private static final String SKYPE_PACKAGE_NAME = "com.skype.raider";
    private static final String TELEGRAM_PACKage_NAME = "org.telegram.messenger";
    private static final String ZALO_PACKage_NAME = "com.zing.zalo";
    private static final String VIBER_PACKage_NAME = "com.viber.voip";
    private static final String TWITTER_PACKAGE_NAME = "com.twitter.android";
    private static final String LINE_PACKAGE_NAME = "jp.naver.line.android";
    private static final String INSTANRAM_PACKAGE_NAME = "com.instagram.android";
    private static final String SKYPE_PACK_NAME = "com.skype.rover";
    private static final String LINKEDIN_PACKAGE_NAME = "com.linkedin.android";
    private static final String SYS_SMS = "com.android.mms.service";//系统短信
    private static final String SYS_SMS_NOTE = "com.google.android.apps.messaging";//系统短信
    private static final String SAMSUNG_MSG_PACK_NAME = "com.samsung.android.messaging";//三星短信
    private static final String SAMSUNG_MSG_SRVERPCK_NAME = "com.samsung.android.communicationservice";//三星短信服务
    private static final String SNAPCHAT_PACKAGE_NAME = "com.snapchat.android";
    private static final String FLICKR_PACKAGE_NAME = "com.smartgreenst.flickrapp";

    //----------以上为允许用户选择Notification显示的APP列表--------------
    private final AppSettings mAppSettings;
    /**
     * Main-thread handler; destroy clears all its pending callbacks and messages.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    private final WatchManager mWatchManager;

    /**
     * Volatile so that getInstance's unlocked first read sees a fully constructed object published
     * by another thread.
     */
    private static volatile AppNotificationManager instance;

    /**
     * Seeds the observed package list from defaultAppPackageNameArray only when AppSettings has no
     * observed apps yet, so a list the user already has is never overwritten.
     */
    private AppNotificationManager() {
        mWatchManager = WatchManager.getInstance();
        mAppSettings = AppSettings.getInstance();
        if (mAppSettings.getObservedAppList().isEmpty()) {
            for (String packageName : defaultAppPackageNameArray) {
                mAppSettings.saveObservedPackageName(packageName);
            }
        }
    }

    /**
     * Returns true when this app's own package owns any enabled listener component. For example, a
     * setting "x.y/x.y.Svc:com.quavovik.electronic/a.B" matches on its second entry. A null
     * context, or an empty or missing setting, returns false.
     */
    public static boolean isNotificationServiceEnabled(final Context context) {
        if (context == null) return false;
        // 获取已开启的所有通知栏权限应用列表
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                // Entries that cannot be parsed give null and are skipped rather than failing the
                // check.
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null && TextUtils.equals(pkgName, cn.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reports whether the user allows this app to post notifications at all, which differs from
     * the listener permission above.
     */
    public static boolean isNotificationEnable(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Convenience overload that builds the same notification with no custom RemoteViews.
     */
    public static Notification createNotification(Context context, String title, String content,
                                                  int iconRes, PendingIntent pendingIntent) {
        return createNotification(context, title, content, iconRes, pendingIntent, null);
    }

    /**
     * On Android 8.0 and later, registers a low-importance channel whose id is "id_" plus the
     * package name, then builds with that same id. The two strings must match, or the notification
     * would point at a channel that does not exist.
     */
    public static Notification createNotification(Context context, String title, String content,
                                                  int iconRes, PendingIntent pendingIntent,
                                                  RemoteViews remoteViews) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android 8.0特性
            NotificationChannel landchannel = new NotificationChannel(
                    "id_" + context.getPackageName(), context.getPackageName(), NotificationManager.IMPORTANCE_LOW);

            landchannel.setShowBadge(true);
            landchannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(landchannel);
            }
        }
        // Below API 26 the channel id given here is ignored by the compat builder.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "id_" + context.getPackageName());
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(iconRes)
                .setWhen(System.currentTimeMillis());
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        // One layout is used for the collapsed, expanded and heads-up views, so all three look the
        // same.
        if (remoteViews != null) {
            builder.setCustomContentView(remoteViews);
            builder.setCustomBigContentView(remoteViews);
            builder.setCustomHeadsUpContentView(remoteViews);
        }
        return builder.build();
    }

    /**
     * Posting with a notifyID already in use replaces that notification in place. A null context
     * or notification does nothing.
     */
    public static void updateNotification(Context context, int notifyID, Notification notification) {
        if (context == null || notification == null) return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;
        notificationManager.notify(notifyID, notification);
    }

    /**
     * Removes the notification posted under notifyID; a null context is ignored.
     */
    public static void cancelNotification(Context context, int notifyID) {
        if (context == null) return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notifyID);
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two racing threads from both building one.
     */
    public static AppNotificationManager getInstance() {
        if (instance == null) {
            synchronized (AppNotificationManager.class) {
                if (instance == null) {
                    instance = new AppNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the handler and drops the singleton so that the next getInstance builds a fresh
     * object. Callers that still hold the old reference keep using it.
     */
    public void destroy() {
        mUIHandler.removeCallbacksAndMessages(null);
        instance = null;
    }

    /**
     * Master switch stored in AppSettings; isSelectedApp rejects every package while it is off.
     */
    public boolean isEnableNotification() {
        return mAppSettings.isNotificationEnable();
    }

    public void setEnableNotification(boolean bool) {
        mAppSettings.setNotificationEnable(bool);
    }


    /**
     * When true, isSelectedApp also accepts packages the user never added to the list.
     */
    public boolean isAllowOther() {
        return mAppSettings.isAllowOtherApp();
    }

    public void setAllowOther(boolean bool) {
        mAppSettings.setAllowOtherApp(bool);
    }

    public List<String> getPackageObserverList() {
        return mAppSettings.getAppList();
    }

    /**
     * Removes only the first occurrence of packageName, then writes the whole edited list back
     * through setAppList so the change is stored. An absent name leaves the settings untouched.
     */
    public void removePackageName(String packageName) {
        List<String> packages = getPackageObserverList();
        int index = packages.indexOf(packageName);
        if (index > -1) {
            packages.remove(index);
            Log.i("DEMO", "remove packages=" + packages);

            mAppSettings.setAppList(packages);
        }
    }

    /**
     * Appends packageName only if it is absent, so the stored list never gains duplicates through
     * this method, and then saves the full list.
     */
    public void addPackageName(String packageName) {
        List<String> packages = getPackageObserverList();
        int index = packages.indexOf(packageName);
        if (index == -1) {
            packages.add(packageName);
            Log.i("DEMO", "add packages=" + packages);
            mAppSettings.setAppList(packages);
        }
    }

    /**
     * Decides whether notifications from a package are forwarded. It needs a non-null name and the
     * master switch on. SMS variants follow the MSG_PACKAGE_NAME entry:
     * "com.google.android.apps.messaging" is selected only if "com.android.mms" is in the list,
     * even if the Google package itself was added. With "allow other" on, any unselected package
     * passes unless it is in defaultAppPackageNameArray.
     */
    public boolean isSelectedApp(String appPackageName) {
        boolean isSelect = false;
        if (appPackageName != null && isEnableNotification()) {
            isSelect = getPackageObserverList().contains(appPackageName);
            if (appPackageName.equals(SAMSUNG_MSG_PACK_NAME) || appPackageName.equals(SAMSUNG_MSG_SRVERPCK_NAME)
                    || appPackageName.equals(MSG_PACKAGE_NAME) || appPackageName.equals(SYS_SMS)
                    || appPackageName.equals(SYS_SMS_NOTE)) {
                isSelect = getPackageObserverList().contains(MSG_PACKAGE_NAME);
            }

            if (!isSelect && isAllowOther()) {
                for (String packageName : defaultAppPackageNameArray) {
                    if (packageName.equals(appPackageName)) {
                        return false;
                    }
                }
                isSelect = true;
            }
        }
        return isSelect;
    }

    /**
     * 检测并处理通知
     *
     * @param context           上下文
     * @param op                操作 （1 为移除通知，其他为推送通知）
     * @param sbn               通知
     */
    public void checkAndHandleNotification(Context context, int op, StatusBarNotification sbn) {
        if (sbn == null || context == null) return;
        if (!isNotificationServiceEnabled(context)) return;//通知监听服务未开启
        if (!isNotificationEnable(context)) return;//系统通知栏功能未开启
        String packageName = sbn.getPackageName();
        if (!isSelectedApp(packageName)) {
            return;
        }
        // Notifications are dropped rather than queued while the device is taking a firmware
        // update.
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.e(TAG, "-checkAndHandleNotification- Device is updating.");
            return;
        }
        final Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        CharSequence bigText = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bigText = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
        }
        CharSequence subText = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);
        CharSequence infoText = extras.getCharSequence(Notification.EXTRA_INFO_TEXT);
        CharSequence tickerText = notification.tickerText;
        long postTime = notification.when;
        int flags = notification.flags;

        String bigStr = getStr(bigText);//展开的完整信息
        String textStr = getStr(text);//概要信息
        // Prefers the short text unless the expanded text is longer. For example, a text of "New
        // message" (11 characters) and a big text of "New message from Tom" (20 characters) give
        // the big text. The ticker text is used only when both are null.
        String desc = textStr;
        if (desc == null || (bigStr != null && bigStr.length() > desc.length())) {
            desc = bigStr;
        }
        if (desc == null) {
            desc = getStr(tickerText);
        }

        String category = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            category = notification.category;
        }
        JL_Log.i(TAG, CalendarUtil.formatString("%s通知>>>>>>>包名：%s, 标题 : %s,\n内容 ：%s\n子段内容: %s\t额外信息：%s\t大号文本: %s,\nticker" +
                        "Text : %s\n时间 ：%s\t类型 : %s,\tflags = %d",
                (op == 1 ? "移除" : "推送"),
                packageName, title, text, subText, infoText, bigText, tickerText, FormatUtil.formatterTime(postTime), category, flags));
        // Checked after the log line, so notifications with no usable text are still logged before
        // being dropped.
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        // A null category counts as a message; any other set category, such as a call or alarm, is
        // neither queued nor broadcast.
        boolean isPost = true;
        if (category != null) {
            if (!category.equals(Notification.CATEGORY_MESSAGE)) {
                isPost = false;
            }
        }
        if (isPost) {
            desc = formatContent(packageName, desc);
            NotificationMsg msg = new NotificationMsg()
                    .setAppName(packageName)
                    .setTitle(getStr(title))
                    .setContent(desc)
                    .setFlag(getNotificationFlag(packageName))
                    .setTime(postTime)
                    .setOp(op);
            // Deduplicates posts per app name. A stored cache entry is removed whenever one
            // exists, so identical content alternates: the first post is pushed and cached, an
            // identical second one is skipped and clears the cache, and a third is pushed again.
            if (op != 1) {
                // 缓存中读取指定msg name的缓存内容，若内容跟当前一样就不推送了
                boolean shouldPush = true;
                boolean alreadyContained = false;
                ACache aCache = ACache.get(context.getApplicationContext());
                String cacheContent = TmApiManager.getInstance().getMsgCache(msg.getAppName());
                if (!TextUtils.isEmpty(cacheContent)) {
                    alreadyContained = desc.equals(cacheContent);
                    shouldPush = !alreadyContained;

                    Log.i(TAG, "exist " + cacheContent);
                    TmApiManager.getInstance().removeMsg(msg.getAppName());
                }

                // Ongoing voice or video call texts are never pushed. The cache entry may already
                // have been cleared above, so the next message from that app is pushed even if it
                // matches.
                if (desc.contains("通话中") || desc.contains("正在语音通话")
                        || desc.contains("正在视频通话")) {
                    shouldPush = false;
                }

                Log.i(TAG, "recive " + desc);
                // 不相同或无缓存则进行推送
                if (shouldPush) {
                    TmApiManager.getInstance().putMsgCache(msg.getAppName(), desc);
                    SyncTaskManager.getInstance().addTask(new GameMessageSyncTask(msg, SyncTaskManager.getInstance()));
                }
            }
            // Restricting the intent to this app's package keeps the broadcast inside the app. It
            // is sent even when the push above was skipped.
            Intent intent = new Intent(ACTION_NOTIFY_MESSAGE);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_NOTIFICATION_MSG, msg);
            // The large icon is preferred and the small icon is the fallback. Both getters return
            // Icon only from API 23, so on older versions the broadcast has no icon extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Icon icon = notification.getLargeIcon();
                if (icon == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    icon = notification.getSmallIcon();
                }
                if (icon != null) {
                    JL_Log.w(TAG, "notification icon = " + icon);
                    intent.putExtra(EXTRA_NOTIFICATION_ICON, icon);
                }
            }
            context.sendBroadcast(intent);
        }
    }

    private String getStr(CharSequence seq) {
        return seq == null ? null : seq.toString();
    }

    /**
     * Only WeChat content is rewritten; other packages and a null package name get msg back
     * unchanged.
     */
    private String formatContent(String appPackageName, String msg) {
        String result = msg;
        if (appPackageName == null) return result;
        if (WECHAT_PACKAGE_NAME.equals(appPackageName)) {//过滤掉 微信消息中的人名
            // Strips a leading "[..]sender:" prefix. For example, "[3]Tom: hi" matches "[3]Tom:"
            // (7 chars), leaving " hi" with its leading space. Only a match at the start of msg
            // is cut, so the text before a later match is kept.
            Pattern pattern = Pattern.compile("(\\[)(.+?)(\\])(.+?):");
            Matcher matcher = pattern.matcher(msg);
            if (matcher.lookingAt()) {
                String findStr = matcher.group();
                result = msg.substring(matcher.end());
                JL_Log.i(TAG, "-formatContent- find sub : " + findStr + ", content = " + result);
            } else {
                JL_Log.i(TAG, "-formatContent- not find.");
            }
        }
        return result;
    }

    /**
     * Maps a package name to the numeric flag set on NotificationMsg. A null or unlisted package
     * gives 0. The "com.alibaba.android.rimet" case falls through to TELECOM, so both return 5.
     */
    public static int getNotificationFlag(String appPackageName) {
        if (appPackageName == null) return 0;
        switch (appPackageName) {
            case WECHAT_PACKAGE_NAME:
                return 2;
            case QQ_PACKAGE_NAME:
                return 3;
            case MSG_PACKAGE_NAME:
                return 1;
            case "com.alibaba.android.rimet":
            case TELECOM:
                return 5;
            case "eggy":
                return 6;
        }
        return 0;
    }
}
