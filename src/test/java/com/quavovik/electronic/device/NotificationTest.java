package com.quavovik.electronic.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.service.HealthService;
import com.quavovik.electronic.ui.device.MessageNotificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import watchstandin.StandInWatch;
import watchstandin.WatchState;

/**
 * Forwarding the phone's notifications: HealthService, the app's notification listener, runs from the
 * start; stopped, it is started again through BackupWorker, and HealthReceiver starts it again on the
 * app's restart broadcast. The Device tab's "Reminders" row (type 10) asks for notification access
 * first (the phone's settings, where the user grants it: Android then binds the listener); then it
 * opens MessageNotificationFragment, whose switches choose the apps. A notification another app posts
 * reaches the watch as a NotificationMsg (app, title, text; WeChat's "[n]sender:" prefix cut) when its
 * app is switched on; one of an app switched off, one with no text, one of another category than a
 * message, and every one once the master switch is off are dropped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class NotificationTest {
    private static final String WECHAT = "com.tencent.mm", QQ = "com.tencent.mobileqq", SMS = "com.android.mms", TELEGRAM = "org.telegram.messenger";
    private int id;

    @Test
    public void notificationsToWatch() throws Exception {
        Pairing pairing = Pairing.signedIn("C0:FF:EE:19:00:03", "notifications", "133" + (System.currentTimeMillis() % 100000000));
        AppStart start = pairing.start;
        pairing.pairByQr();
        WatchState watch = StandInWatch.get().getState();
        Application app = RuntimeEnvironment.getApplication();
        Activity main = start.current();

        // the service runs; stopped, BackupWorker starts it again; the restart broadcast starts it again
        start.runUntil(() -> start.service(HealthService.class) != null, 5000);
        HealthService first = start.service(HealthService.class);
        assertNotNull(first);
        app.stopService(new Intent(app, HealthService.class));
        start.runUntil(() -> start.service(HealthService.class) != null && start.service(HealthService.class) != first, 10000);
        HealthService service = start.service(HealthService.class);
        assertNotSame(first, service);
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        app.sendBroadcast(new Intent("com.quavovik.electronic.SERVICE_RESTART").setPackage(app.getPackageName()));
        start.runUntil(() -> shadowOf(service).getLastForegroundNotification() != foreground, 5000);
        assertNotSame(foreground, shadowOf(service).getLastForegroundNotification());
        assertEquals(service, start.service(HealthService.class));

        // the row asks for notification access first
        start.selectTab(R.id.tab_device);
        start.tapText(main.getString(R.string.alert));
        start.captureTop("DeviceFragment-notification-access");
        start.tapText(main.getString(R.string.sure));
        assertEquals(main, start.current());
        // a notification before access reaches nothing
        start.post(notification(WECHAT, "Tom", "before access", null));
        // the user grants access in the phone's settings; Android binds the listener
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, HealthService.class).flattenToString());
        start.tapText(main.getString(R.string.alert));
        start.runUntil(() -> start.shownFragment(MessageNotificationFragment.class) != null, 5000);
        assertNotNull(start.shownFragment(MessageNotificationFragment.class));
        assertTrue(sw(start, R.id.sbtn_message_sync_switch).isChecked());
        assertFalse(sw(start, R.id.sbtn_message_wechat_switch).isChecked());
        start.capture("MessageNotificationFragment");

        // WeChat off: dropped; on (and QQ): forwarded
        start.post(notification(WECHAT, "Tom", "off yet", null));
        start.tap(sw(start, R.id.sbtn_message_wechat_switch));
        start.tap(sw(start, R.id.sbtn_message_qq_switch));
        start.capture("MessageNotificationFragment-switched");
        start.post(notification(WECHAT, "Tom", "[2条]Tom: lunch at noon?", null));
        // only a leading "[n]sender:" is cut, not a bracket and a colon later in the text
        start.post(notification(WECHAT, "Tom", "ok [微笑] see you at: 12", null));
        start.post(notification(QQ, "Ann", "see you", Notification.CATEGORY_MESSAGE));
        start.runUntil(() -> watch.notifications().size() == 3, 30000);
        List<String[]> got = watch.notifications();
        assertEquals(3, got.size());
        assertArrayEquals(new String[]{WECHAT, "Tom", "lunch at noon?"}, got.get(0));
        assertArrayEquals(new String[]{WECHAT, "Tom", "ok [微笑] see you at: 12"}, got.get(1));
        assertArrayEquals(new String[]{QQ, "Ann", "see you"}, got.get(2));

        // SMS off, no text, a call: dropped; other apps once switched on: forwarded
        start.post(notification(SMS, "10086", "your bill", null));
        start.post(notification(QQ, "Ann", null, null));
        start.post(notification(QQ, "Ann", "calling", Notification.CATEGORY_CALL));
        start.post(notification(TELEGRAM, "Bob", "hello", null));
        start.tap(sw(start, R.id.sbtn_message_other_switch));
        start.post(notification(TELEGRAM, "Bob", "hello again", null));
        start.runUntil(() -> watch.notifications().size() == 4, 30000);
        assertEquals(4, watch.notifications().size());
        assertArrayEquals(new String[]{TELEGRAM, "Bob", "hello again"}, watch.notifications().get(3));

        // the master switch off: every app's dropped, their switches disabled
        start.tap(sw(start, R.id.sbtn_message_sync_switch));
        assertFalse(sw(start, R.id.sbtn_message_wechat_switch).isEnabled());
        start.capture("MessageNotificationFragment-off");
        start.post(notification(WECHAT, "Tom", "anyone?", null));
        start.runUntil(() -> false, 1500);
        assertEquals(4, watch.notifications().size());
    }

    private static SwitchButton sw(AppStart start, int id) {
        SwitchButton view = start.find(id);
        assertNotNull(view);
        return view;
    }

    /** A notification of another app, as the phone posts it. */
    private StatusBarNotification notification(String app, String title, String text, String category) {
        Notification.Builder builder = new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle(title).setCategory(category);
        if (text != null) builder.setContentText(text);
        Notification n = builder.build();
        return new StatusBarNotification(app, app, ++id, null, 10000 + id, 0, n, Process.myUserHandle(), null, System.currentTimeMillis());
    }
}
