package com.quavovik.electronic.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkManagerInitializer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavovik.electronic.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import watchstandin.StandInWatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Starts the app in Robolectric as Android would: the Application of the manifest is already
 * created; this launches the manifest's launcher activity, lets the main looper run (delayed posts
 * included, while the app's network threads answer), starts every activity of the app that is
 * started (pausing the one it covers, which resumes when it shows again) and destroys each that
 * finishes, creates, starts and keeps each service the app starts (until it is stopped), binds the
 * app's notification listener once the user has granted it access (and hands it what the phone
 * posts), and saves a PNG of each screen it reaches.
 */
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File screensDir;
    private final List<String> screens = new ArrayList<>();
    /** The activities started and not finished yet, last on top; each with its caller and request code. */
    private final List<Activity> stack = new ArrayList<>();
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /** The activities paused under a newer one, resumed when they show again. */
    private final Set<Activity> paused = new HashSet<>();
    /** The running services of the app, by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** The app's notification listeners that are bound (access granted in the phone's settings), by class name. */
    private final Set<String> listeners = new HashSet<>();
    /** For each service Robolectric runs bound, how many of its intents were bindings. */
    private final Map<Object, Integer> bindings = new java.util.IdentityHashMap<>();
    /** The intents for other apps (the system's installer, settings …), which are not started. */
    private final List<Intent> others = new ArrayList<>();
    private final List<String> handedIn = new ArrayList<>();
    private final Map<String, Object[]> handedInCalls = new HashMap<>();
    private ShadowActivity.PermissionsRequest answeredRequest;
    private Activity current;

    public AppStart(File screensDir) {
        this.screensDir = screensDir;
        if (screensDir != null) screensDir.mkdirs();
        // what the manifest's startup provider does when Android starts the app (Robolectric runs no providers)
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        // and the manifest's providers: OkDownload's, which hands the download library the app's context, and AppUpdater's files
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        Robolectric.setupContentProvider(com.king.app.updater.provider.AppUpdaterFileProvider.class);
        // the phone's storage has room (Robolectric's file systems report none free): 4 GB, half free
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        knowWatchName();
    }

    /** The phone's Bluetooth knows the name of the watch in range from its advertising (a new one once renamed), whatever route pairs it. */
    private static void knowWatchName() {
        StandInWatch watch = StandInWatch.get();
        if (watch.isAdvertising()) shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(watch.getAddress())).setName(watch.getName());
    }

    /** The names of the screens reached, in order (tabs as MainActivity/PetFragment …). */
    public List<String> screens() {
        return screens;
    }

    public Activity current() {
        return current;
    }

    /** Launches the launcher activity of the manifest and follows until nothing new starts for a while. */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) throw new IllegalStateException("no launcher activity in the manifest");
        start(launcher);
        return settle();
    }

    /** Runs the looper until an activity other than the current one is shown or the timeout passes. */
    public Activity settle() {
        Activity before = current;
        runUntil(() -> current != before, 15000);
        // what the new screen starts on its own (delayed posts, answers of the server)
        runUntil(() -> false, 1500);
        return current;
    }

    /** Runs the main looper in 50 ms steps, starting the activities the app starts, until done or timeout. */
    public void runUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // both lists of the instrumentation log every start, in the same order
                ShadowActivity.IntentForResult forResult = current == null ? null : shadowOf(current).getNextStartedActivityForResult();
                Activity caller = current;
                if (next.getComponent() != null && handedIn.contains(next.getComponent().getClassName())) {
                    // the host cannot run it (a camera): the test answers for it with answer()
                    System.out.println("handed in: " + next.getComponent().getShortClassName());
                    handedInCalls.put(next.getComponent().getClassName(), new Object[]{caller, forResult == null ? -1 : forResult.requestCode});
                    continue;
                }
                start(next);
                if (current != caller && caller != null) {
                    // as Android does with the activity a new one covers
                    if (paused.add(caller)) controllers.get(caller).pause();
                    callers.put(current, caller);
                    if (forResult != null && forResult.requestCode >= 0) requestCodes.put(current, forResult.requestCode);
                }
            }
            popFinished();
            runServices();
            bindListeners();
            knowWatchName();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Drops finished activities: each hands its result to its caller if started for one; the top one left is current. */
    private void popFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i);
            if (!a.isFinishing()) continue;
            stack.remove(i);
            Activity caller = callers.remove(a);
            Integer code = requestCodes.remove(a);
            // as Android does with a finished activity once the one below shows
            ActivityController<? extends Activity> controller = controllers.remove(a);
            (paused.remove(a) ? controller : controller.pause()).stop().destroy();
            if (code != null && caller != null && !caller.isFinishing()) {
                shadowOf(caller).callOnActivityResult(code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                shadowOf(Looper.getMainLooper()).idle();
            }
            i = stack.size();
        }
        if (!stack.isEmpty() && stack.get(stack.size() - 1) != current) {
            current = stack.get(stack.size() - 1);
            if (paused.remove(current)) controllers.get(current).resume();
            capture(current.getClass().getSimpleName());
        }
    }

    /** Activities of this class are not started; the test gives their result with answer(). */
    public void handIn(Class<? extends Activity> cls) {
        handedIn.add(cls.getName());
    }

    /** Gives the result of a handed-in activity to the screen that started it; false when none was started. */
    public boolean answer(Class<? extends Activity> cls, int resultCode, Intent data) {
        Object[] call = handedInCalls.remove(cls.getName());
        if (call == null || (int) call[1] < 0) return false;
        shadowOf((Activity) call[0]).callOnActivityResult((int) call[1], resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The intents the app sent to other apps (not started here), oldest first. */
    public List<Intent> others() {
        return others;
    }

    /** The activities on screen now, bottom first. */
    public List<Activity> stack() {
        return stack;
    }

    /** Starts the intent when it names an activity of the app; others (home screen, settings) are left. */
    private void start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            System.out.println("not started: " + intent);
            others.add(intent);
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            current = controller.get();
            controllers.put(current, controller);
            stack.add(current);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        capture(current.getClass().getSimpleName());
    }

    /**
     * What Android does with the services the app starts and stops (itself or through its work requests):
     * the first start creates the service, each start hands it the intent, a stop destroys it.
     */
    private void runServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            // a service the system keeps bound (a notification listener) lives on when it is stopped
            if (listeners.contains(intent.getComponent().getClassName())) continue;
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) service.destroy();
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) continue;
            // Robolectric lists a binding among the started services too: each one bound is no start
            if (isBinding(intent)) continue;
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            try {
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    services.put(name, service);
                    System.out.println("service: " + intent.getComponent().getShortClassName());
                }
                service.withIntent(intent).startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * What Android does once the user grants the app's notification listener access (the listeners the
     * phone's settings name): it binds the listener (creating the service if it is not running).
     */
    private void bindListeners() {
        String granted = android.provider.Settings.Secure.getString(app.getContentResolver(), "enabled_notification_listeners");
        if (granted == null) return;
        for (String flat : granted.split(":")) {
            ComponentName component = ComponentName.unflattenFromString(flat);
            if (component == null || !app.getPackageName().equals(component.getPackageName()) || listeners.contains(component.getClassName())) continue;
            ServiceController<? extends Service> service = services.get(component.getClassName());
            try {
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class),
                            new Intent(android.service.notification.NotificationListenerService.SERVICE_INTERFACE).setComponent(component)).create();
                    services.put(component.getClassName(), service);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            service.bind();
            ((android.service.notification.NotificationListenerService) service.get()).onListenerConnected();
            listeners.add(component.getClassName());
            System.out.println("listener: " + component.getShortClassName());
        }
    }

    /** A notification the phone posts (any app's): the bound listeners are told, as Android tells them. */
    public void post(android.service.notification.StatusBarNotification notification) {
        for (String name : listeners) {
            ((android.service.notification.NotificationListenerService) services.get(name).get()).onNotificationPosted(notification);
        }
        runUntil(() -> false, 500);
    }

    /** The running instance of the app's service of this class, null when it is not running. */
    public <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> service = services.get(cls.getName());
        return service == null ? null : cls.cast(service.get());
    }

    /**
     * Whether the intent is one the app bound a service with (Robolectric runs the service bound): a service
     * bound n times has its first n intents counted as those bindings.
     */
    private boolean isBinding(Intent intent) {
        Object bound = ReflectionHelpers.getField(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices");
        Object record = ReflectionHelpers.<Map<?, ?>>getField(bound, "records").get(intent.getComponent());
        if (record == null) return false;
        int count = bindings.getOrDefault(record, 0);
        if (count >= ReflectionHelpers.<Set<?>>getField(record, "connections").size()) return false;
        bindings.put(record, count + 1);
        return true;
    }

    /** Taps through the guide the main screen shows on a first entry, saving each of its pages. */
    public void passGuide() {
        View decor = current.getWindow().getDecorView();
        for (int page = 1; page <= 20; page++) {
            View next = decor.findViewById(R.id.btn_next);
            if (next == null) return;
            capture(current.getClass().getSimpleName() + "-guide" + page);
            View overlay = next;
            while (overlay.getParent() != decor) overlay = (View) overlay.getParent();
            overlay.performClick();
            runUntil(() -> false, 300);
        }
    }

    /** Selects each tab of the bottom bar in turn, saves its picture and returns the fragment each shows (null: none). */
    public List<Fragment> visitTabs() {
        passGuide();
        List<Fragment> shown = new ArrayList<>();
        FragmentActivity main = (FragmentActivity) current;
        BottomNavigationView nav = main.findViewById(R.id.nav_bottom_toolbar);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
            runUntil(() -> false, 1500);
            Fragment fragment = shownPage(main);
            // a tab counts as shown while its fragment is resumed and its view is on screen
            shown.add(fragment != null && fragment.isResumed() && fragment.getView().isShown() ? fragment : null);
            capture(main.getClass().getSimpleName() + "-" + (fragment == null ? "none" : fragment.getClass().getSimpleName()));
        }
        return shown;
    }

    /** Selects the tab of the main screen with this menu item id (passing the guide first). */
    public void selectTab(int itemId) {
        passGuide();
        BottomNavigationView nav = current.findViewById(R.id.nav_bottom_toolbar);
        nav.setSelectedItemId(itemId);
        runUntil(() -> false, 1500);
    }

    /** The root views of the windows on screen (the current activity, its dialogs, popups), the newest last. */
    private List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(app.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = new ArrayList<>();
        for (View root : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            // an activity's own window has a context of its own (DecorContext): its owner is the window's
            Context context = root.getClass().getName().equals("com.android.internal.policy.DecorView")
                    ? ReflectionHelpers.<android.view.Window>getField(root, "mWindow").getContext() : root.getContext();
            Activity owner = activityOf(context);
            // the windows of the activities below the current one are covered by it
            if (root.isShown() && (owner == null || owner == current && !owner.isFinishing())) roots.add(root);
        }
        return roots;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The shown view with this id in the newest window that has one, or null. */
    public <T extends View> T find(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return (T) v;
        }
        return null;
    }

    /** The text of the shown view with this id, null when none is shown. */
    public String text(int id) {
        TextView view = find(id);
        return view == null ? null : view.getText().toString();
    }

    /** The text view shows its text whole: on one line, none of it cut off by the view or by its parents. */
    public static boolean shownWhole(TextView view) {
        android.graphics.Rect visible = new android.graphics.Rect();
        android.text.Layout layout = view.getLayout();
        return view.isShown() && layout != null && layout.getLineCount() == 1 && layout.getEllipsisCount(0) == 0
                && layout.getLineWidth(0) <= view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight()
                && view.getGlobalVisibleRect(visible) && visible.width() == view.getWidth() && visible.height() == view.getHeight();
    }

    /** The view a user taps to hit this text (the text's nearest clickable ancestor) in the newest window showing it. */
    public View findText(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = findText(roots.get(i), text);
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                return v;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps the view as a user does (a disabled one cannot be tapped) and runs the looper a while, starting
     * the activities the tap starts; taps on one view less than a second apart count once (OnViewFastClickListener).
     */
    public void tap(View view) {
        if (view == null) throw new IllegalStateException("nothing to tap on " + current);
        if (!view.isEnabled()) throw new IllegalStateException(view + " is disabled");
        view.performClick();
        runUntil(() -> false, 1500);
    }

    /** Taps the shown view with this id. */
    public void tap(int id) {
        tap((View) find(id));
    }

    /** Taps the view with this text. */
    public void tapText(String text) {
        View view = findText(text);
        if (view == null) throw new IllegalStateException("no view shows \"" + text + "\" on " + current);
        tap(view);
    }

    /**
     * Answers the permission question the current screen asked (waiting up to 3 s for it) as the user taps
     * Allow or Deny; false when no new question was asked.
     */
    public boolean answerPermissions(boolean allow) {
        Activity activity = current;
        runUntil(() -> shadowOf(activity).getLastRequestedPermission() != answeredRequest, 3000);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answeredRequest) return false;
        answeredRequest = request;
        if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // as the system does when its dialog closes: the next request may come
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        runUntil(() -> false, 500);
        return true;
    }

    /** Drags a finger slowly across the view by dx pixels (no fling), as a user moves a ruler or slider. */
    public void drag(View view, float dx) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 200, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2400, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        runUntil(() -> false, 500);
    }

    /** Types text into the field as a user does (its watchers see each change). */
    public void type(int id, String text) {
        android.widget.EditText field = find(id);
        if (field == null) throw new IllegalStateException("no field " + id + " on " + current);
        field.requestFocus();
        field.setText("");
        field.append(text);
        runUntil(() -> false, 200);
    }

    /** The app's fragment resumed with its view on the current screen (not a library's), or null. */
    public Fragment shownFragment() {
        return shownFragment(Fragment.class);
    }

    /** The shown fragment of this class (of several shown at once, as a pager's pages are), or null. */
    public <T extends Fragment> T shownFragment(Class<T> cls) {
        if (!(current instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isResumed() && f.getView() != null && !f.getClass().getName().startsWith("com.gyf")) return cls.cast(f);
        }
        return null;
    }

    /** The fragment whose view is the page the main screen's pager shows now. */
    private static Fragment shownPage(FragmentActivity main) {
        ViewPager2 pager = main.findViewById(R.id.vp2_main_home);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
        if (holder == null || ((ViewGroup) holder.itemView).getChildCount() == 0) return null;
        View page = ((ViewGroup) holder.itemView).getChildAt(0);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == page) return fragment;
        }
        return null;
    }

    /** Saves the window of the current activity as PNG and prints the screen's name. */
    public void capture(String name) {
        if (screensDir == null || current == null) {
            screens.add(name);
            System.out.println("screen: " + name);
            return;
        }
        View decor = current.getWindow().getDecorView();
        DisplayMetrics metrics = current.getResources().getDisplayMetrics();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        save(decor, name);
    }

    /** Saves the newest window (a dialog or popup over the screen, else the screen) as PNG. */
    public void captureTop(String name) {
        List<View> roots = windows();
        View top = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (top == null || top.getWidth() == 0 || screensDir == null) {
            capture(name);
            return;
        }
        save(top, name);
    }

    /** Saves the window that shows this view (a dialog under a newer window) once it is laid out. */
    public void captureWindowOf(View view, String name) {
        runUntil(() -> view.getRootView().getWidth() > 0, 2000);
        if (view.getRootView().getWidth() == 0) capture(name);
        else save(view.getRootView(), name);
    }

    private void save(View view, String name) {
        screens.add(name);
        System.out.println("screen: " + name);
        // a view drawn since it last changed is drawn again from its recording: invalidate all for the data just set
        invalidateAll(view);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screensDir, String.format("%02d-%s.png", screens.size(), name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invalidateAll(View view) {
        view.invalidate();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) invalidateAll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The folder of the app's shared preferences (its settings: consent, token …). */
    public File prefsDir() {
        return new File(app.getDataDir(), "shared_prefs");
    }

    /** Copies settings kept from an earlier run into the app and makes the app read them again. */
    public void restoreSettings(Path saved) throws IOException {
        if (!Files.isDirectory(saved)) return;
        File prefs = prefsDir();
        prefs.mkdirs();
        try (Stream<Path> files = Files.list(saved)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, prefs.toPath().resolve(p.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                String name = p.getFileName().toString().replaceFirst("\\.xml$", "");
                // MODE_MULTI_PROCESS makes an already opened preferences file load again from disk
                app.getSharedPreferences(name, Context.MODE_MULTI_PROCESS).getAll();
            }
        }
    }

    /** Keeps the app's settings for the next run. */
    public void saveSettings(Path saved) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        // settings written with apply() reach the disk on a worker thread; wait for them
        ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(app.getClassLoader(), "android.app.QueuedWork"), "waitToFinish");
        File prefs = prefsDir();
        Files.createDirectories(saved);
        File[] files = prefs.listFiles();
        if (files == null) return;
        for (File f : files) {
            Files.copy(f.toPath(), saved.resolve(f.getName()), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Deletes a folder with its content, if it exists. */
    public static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> paths = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) paths.sorted(java.util.Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
