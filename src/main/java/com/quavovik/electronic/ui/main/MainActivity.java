/*
 * Hosts the app's five main tab pages in a ViewPager2 that is switched only through the bottom
 * navigation bar. It observes view-model data for watch system restore, resource and firmware
 * upgrades, connection status, find-phone ringing, the logged-in user and OTA progress, and
 * answers each change by showing or closing a dialog. It also turns a QR-code scan result into a
 * connection screen, and it listens for broadcasts that reload this screen or bring the app
 * forward. init builds everything and registers the forever-observers and the game listener, and
 * onDestroy must remove them. Each onStart runs the notification-permission check, and that check
 * starts the health service or its worker.
 */
package com.quavovik.electronic.ui.main;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.ConnectUtil;
import com.jieli.component.ActivityManager;
import com.jieli.jl_bt_ota.model.ErrorMsg;
import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.king.camera.scan.CameraScan;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameEventListener;
import com.quavovik.electronic.api.game.GameFriend;
import com.quavovik.electronic.api.packet.GameBaseData;
import com.quavovik.electronic.api.packet.PacketFriend;
import com.quavovik.electronic.api.ring.RingManager;
import com.quavovik.electronic.api.upgrade.OtaState;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.SyncSportsStatusTask;
import com.quavovik.electronic.base.BaseActivity;
import com.quavovik.electronic.base.DoubleClickBackExitActivity;
import com.quavovik.electronic.dialog.FinderDialog;
import com.quavovik.electronic.dialog.PermissionDialog;
import com.quavovik.electronic.dialog.ResultDialog;
import com.quavovik.electronic.dialog.UpdateResourceDialog;
import com.quavovik.electronic.dialog.UpgradeDescDialog;
import com.quavovik.electronic.dialog.UpgradeProgressDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.service.BackupWorker;
import com.quavovik.electronic.service.HealthService;
import com.quavovik.electronic.service.MqttClientManager;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.QRCodeScanActivity;
import com.quavovik.electronic.ui.bean.DeviceConnectionData;
import com.quavovik.electronic.ui.bean.DeviceQrMsg;
import com.quavovik.electronic.ui.bean.WatchOpData;
import com.quavovik.electronic.ui.device.ConnectFragment;
import com.quavovik.electronic.ui.device.DeviceListFragment;
import com.quavovik.electronic.ui.device.UpgradeFragment;
import com.quavovik.electronic.ui.model.MainViewModel;
import com.quavovik.electronic.ui.model.UpgradeViewModel;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.FileUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.PermissionUtils;
import com.quavovik.electronic.utils.SystemUtils;
import com.quavovik.electronic.widget.AddDevicePopWindow;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Makes PermissionsDispatcher generate MainActivityPermissionsDispatcher, whose
 * WithPermissionCheck methods the camera and notification flows call. The class also receives game
 * packets and clicks on the floating audio-route menu.
 */
@RuntimePermissions
public class MainActivity extends DoubleClickBackExitActivity implements GameEventListener, RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    /**
     * Built at the end of init from the layout, button and label list; the click handlers call
     * toggleContent on it to collapse the menu.
     */
    RapidFloatingActionHelper rfabHelper;
    @BindView(R.id.activity_main_rfal)
    RapidFloatingActionLayout rfaLayout;
    @BindView(R.id.activity_main_rfab)
    RapidFloatingActionButton rfaBtn;
    private static String TAG = "MainActivity";
    public static final String SERVICE_RESTART = "com.quavovik.electronic.SERVICE_RESTART";
    @BindView(R.id.toolbar_home)
    Toolbar viewToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_toolbar_add_device)
    TextView mToolbarAddDevice;
    @BindView(R.id.nav_bottom_toolbar)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.vp2_main_home)
    ViewPager2 vp2MainHome;
    /**
     * Request code for QRCodeScanActivity; onActivityResult handles a result only when it comes
     * back with this code.
     */
    public static final int REQUEST_CODE = 22;

    /**
     * The array order sets the page index used everywhere else: 0 pet, 1 HomeFragment (health
     * title), 2 sports, 3 device, 4 mine. The bottom-nav switch, getFragmentTitle, the background
     * choice and the guide all rely on these indices. The instances are created once with the
     * activity, and the adapter hands them out as they are.
     */
    private final Fragment[] mFragments = new Fragment[]{
            PetFragment.newInstance(),
            HomeFragment.newInstance(),
            SportsFragment.newInstance(),
            DeviceFragment.newInstance(),
            MineFragment.newInstance()
    };
    /**
     * Both fields are used only by showAndHide: the manager of the activity passed in, and the
     * fragment it last showed.
     */
    private FragmentManager mFragmentManager;
    private Fragment mCurrentFragment;
    /**
     * Set true by the reload broadcast just before the activity finishes. onDestroy then skips
     * closing every activity and stopping HealthService, and resets the flag instead.
     */
    private boolean isNeedReload = false;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private volatile long exitTime = 0;
    /**
     * Non-null only while registered, so register and unregister can each run at most once per
     * registration.
     */
    private MainReceiver mReceiver;
    private MainViewModel mViewModel;
    /**
     * Broadcast actions used by this screen; initMainReceiver adds RELOAD and TO_SPORT to its
     * filter.
     */
    public static final String HOME_ACTIVITY_RELOAD = "com.quavovik.electronic.HOME_ACTIVITY_RELOAD";
    public static final String HOME_ACTIVITY_TO_SPORT = "com.quavovik.electronic.HOME_ACTIVITY_TO_SPORT";
    public static final String HOME_ACTIVITY_CLOSE_SPORT = "com.quavovik.electronic.HOME_ACTIVITY_CLOSE_SPORT";


    /**
     * Each dialog field below is created the first time it is shown and set back to null when
     * dismissed, so the next show builds a new instance.
     */
    private AddDevicePopWindow mAddDevicePopWindow;
    private UpgradeViewModel mUpgradeViewModel;
    private UpdateResourceDialog mUpdateResourceDialog;
    private UpgradeDescDialog mUpgradeDescDialog;
    private ResultDialog mResultDialog;
    private FinderDialog mNotifyDialog;
    private FinderDialog mRingTipsDialog;
    private WaitingDialog mRestoreSysDialog;
    private WaitingDialog mWaitingDialog;
    private UpgradeProgressDialog mUpgradeProgressDialog;

    /**
     * Becomes true on the first showGuideView call, whether or not the guide is then displayed, so
     * the guide is considered at most once per activity instance.
     */
    private boolean showGuide = false;


    /**
     * Each start goes through the generated notification-permission check. Granted, denied and
     * never-ask all end in startHealthForegroundService, and the rationale step just proceeds, so
     * the health service start follows every onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
        MainActivityPermissionsDispatcher.requestNotificationPermissionGrantWithPermissionCheck(this);
    }

    /**
     * Builds the screen in one pass: immersive system bars, view models, the pager and its
     * callbacks, bottom navigation, LiveData observers, the broadcast receiver, the game listener,
     * the floating audio-route menu and OTA preparation. Registrations made here with
     * observeForever or add* are undone in onDestroy.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        // 初始化沉浸式状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .fullScreen(true)  //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖，不写默认非全屏
                .init();

        // MainViewModel and UpgradeViewModel are scoped to this activity. UserViewModel comes from
        // the application's ViewModelStore, so it is shared with other screens; the cast requires
        // the application object to be a ViewModelStoreOwner.
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        ViewModelProvider viewModelProvider = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication());
        mUserViewModel = viewModelProvider.get(UserViewModel.class);
        Log.i("MainActivity", "userId--->" + WatchApplication.getAppViewModel().getUid());
        mUpgradeViewModel = new ViewModelProvider(this).get(UpgradeViewModel.class);
        // A limit of 5 with five pages keeps every page's fragment alive, which showGuideView
        // needs to find PetFragment and DeviceFragment views. Turning off state saving stops the
        // pager from restoring pages, so it always uses the instances in mFragments.
        vp2MainHome.setOffscreenPageLimit(5);
        vp2MainHome.setSaveEnabled(false);
        // The adapter returns the fixed instances by position, and getItemCount is 5.
        vp2MainHome.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return mFragments[position];
            }

            @Override
            public int getItemCount() {
                return mFragments.length;
            }
        });

        // Runs on every page change. It updates the title, hides the add-device text, picks the
        // window background and offers the newbie guide.
        vp2MainHome.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d(TAG, "当前fragment的位置-----: " + position);
                mToolbarTitle.setText(getFragmentTitle(position));
                mToolbarAddDevice.setVisibility(View.GONE);
                // The pet page (0) and sports page (2) use the secondary background; the other
                // pages use the default bg drawable.
                if (position == 0 || position == 2) {
                    getWindow().getDecorView().setBackgroundResource(R.drawable.app_bg_secondary);
                } else{
                    getWindow().getDecorView().setBackgroundResource(R.drawable.bg);
                }
                // On the device page, the QR-scan icon is put at the end side of the add-device
                // text view.
                if (position == 3) {
                    Drawable right = getResources().getDrawable(R.drawable.ic_scan_qr_black);
                    mToolbarAddDevice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, right, null);
                }
                // Only the first call does any work, because showGuideView sets showGuide and
                // returns early afterwards.
                showGuideView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling stops, the menu item at the pager's current index is selected.
                // This requires the menu order to match mFragments. Selecting it fires the item
                // listener, which sets the same page again without animation.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // 同步底部导航的选中项
                    mBottomNavigationView.setSelectedItemId(
                            mBottomNavigationView.getMenu().getItem(vp2MainHome.getCurrentItem()).getItemId());
                }
            }
        });

        // Swiping is off, so pages change only through the bottom navigation, including when the
        // guide selects the device tab.
        vp2MainHome.setUserInputEnabled(false);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // A null tint list leaves the tab icons in their own drawable colours.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        // Maps menu ids to page indices without animation, and any id not listed falls back to
        // page 0. Returning true marks the tapped item as selected.
        mBottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.tab_health:
                    vp2MainHome.setCurrentItem(1, false);
                    break;
                case R.id.tab_sports:
                    vp2MainHome.setCurrentItem(2, false);
                    break;
                case R.id.tab_device:
                    vp2MainHome.setCurrentItem(3, false);
                    break;
                case R.id.tab_mine:
                    vp2MainHome.setCurrentItem(4, false);
                    break;
                case R.id.tab_pet:
                default:
                    vp2MainHome.setCurrentItem(0, false);
                    break;
            }
            return true;
        });
        mBottomNavigationView.setItemTextAppearanceActive(R.style.textMedium);
        mBottomNavigationView.setItemTextAppearanceInactive(R.style.textMedium);
        setSupportActionBar(viewToolbar);
        // A first-time user lands on the pet tab; everyone else lands on the device tab. The title
        // is also set directly here. The first-enter flag is cleared only when the guide reaches
        // its last page.
        if (mViewModel.isFirstEnter()) {
            MenuItem petTab = mBottomNavigationView.getMenu().findItem(R.id.tab_pet);
            mBottomNavigationView.setSelectedItemId(petTab.getItemId());
            mToolbarTitle.setText(getFragmentTitle(0));
        } else {
            MenuItem devTab = mBottomNavigationView.getMenu().findItem(R.id.tab_device);
            mBottomNavigationView.setSelectedItemId(devTab.getItemId());
            mToolbarTitle.setText(getFragmentTitle(3));
        }
        // 订阅设备状态变化
        mViewModel.mWatchRestoreSysMLD.observe(this, this::handleWatchOpData);
        // These three observers, like the user observer below, are registered with observeForever,
        // which is not bound to the lifecycle. onDestroy removes them so they do not keep calling
        // into a finished activity.
        mViewModel.mWatchUpdateExceptionMLD.observeForever(mUpdateResourceObserver);
        mViewModel.mMandatoryUpgradeMLD.observeForever(mMandatoryUpgradeObserver);
        mViewModel.mConnectionDataMLD.observeForever(mConnectionDataObserver);
        // The ringing flag drives the find-phone dialog: true shows it, false closes it.
        mViewModel.mRingPlayStatusMLD.observe(this, aBoolean -> {
            Log.i(TAG, "mRingPlayStatusMLD=" + aBoolean);
            if (aBoolean) {
                showRingTipsDialog();
            } else {
                dismissRingTipsDialog();
            }
        });

        // Tapping the add-device text runs the generated camera-permission check, which calls
        // scanQrcode once the permission is granted.
        mToolbarAddDevice.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                MainActivityPermissionsDispatcher.scanQrcodeWithPermissionCheck(MainActivity.this);
            }
        });
        // Forever-observer for the shared user data; on each non-null user it sets the login user
        // and connects MQTT.
        mUserViewModel.getUserLiveData().observeForever(mUserDataObserver);
        initMainReceiver();
        // Registers this activity for game packets such as PacketFriend; onDestroy removes it.
        TmApiManager.getInstance().getGameApiManager().addGameEventListener(this);

        // 1.构建RapidFloatingActionContentLabelList对象
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(this);

        // 2.用户点击逻辑在这里处理
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);

        // 3. 设置要展示的数据，必要！！！
        List<RFACLabelItem> iconResList = new ArrayList<>();

        // Three audio-route entries whose list position (0 Bluetooth, 1 earpiece, 2 hands-free)
        // selects the RingManager call in both click handlers. The wrapper values repeat those
        // indices.
        iconResList.add(new RFACLabelItem<Integer>()
                .setLabel("蓝牙")
                .setResId(R.mipmap.ic_level_01)
                .setIconNormalColor(0xffd84315)
                .setIconPressedColor(0xffbf360c)
                .setWrapper(0)
        );

        iconResList.add(new RFACLabelItem<Integer>()
                .setLabel("听筒")
                .setResId(R.mipmap.ic_speed)
                .setIconNormalColor(0xff4e342e)
                .setIconPressedColor(0xff3e2723)
                .setLabelSizeSp(14)
                .setWrapper(1)
        );

        iconResList.add(new RFACLabelItem<Integer>()
                .setLabel("免提")
                .setResId(R.mipmap.ic_totalkcal)
                .setIconNormalColor(0xff056f00)
                .setIconPressedColor(0xff0d5302)
                .setLabelColor(0xff056f00)
                .setWrapper(2)
        );
        // The list must be set before the helper is built below, or the menu has no entries.
        rfaContent.setItems(iconResList);

        // 4.1 设置原型阴影半径,如果为0则不开启阴影效果
        rfaContent.setIconShadowRadius(DisplayUtils.dip2px(this, 5));
// 4.2 设置原型阴影颜色,
        rfaContent.setIconShadowColor(Color.GRAY);
// 4.3 设置原型阴影y坐标偏移
        rfaContent.setIconShadowDy(DisplayUtils.dip2px(this, 5));

        // 5. 绑定content context和rfab
        rfabHelper = new RapidFloatingActionHelper(
                this,
                rfaLayout,
                rfaBtn,
                rfaContent
        ).build();

        // The OTA state observer hops to the UI thread through runOnUiThread. That call runs the
        // block at once when it is already on the main thread, and posts it otherwise.
        mUpgradeViewModel.apkPrepare();
        mUpgradeViewModel.mOtaStateMLD.observe(this, otaState -> runOnUiThread(() -> updateOtaState(otaState)));
    }

    /**
     * After a configuration change, if the pet page is current, its fragment is found under the
     * ViewPager2 adapter tag "f" + item id (position 0 gives "f0") and asked to rebuild its shadow
     * drawable. Any other page is left alone.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (vp2MainHome.getCurrentItem() == 0) {
            int position = vp2MainHome.getCurrentItem();
            String FRAGMENT_TAG = "f" + (long) position;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null && fragment instanceof PetFragment) {
                PetFragment petFragment = (PetFragment) fragment;
                petFragment.resetShadowDrawable();
            }
        }
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            int orientation = newConfig.orientation;
        }

    }

    /**
     * label被点击
     *
     * @param position
     * @param itemLabel
     */
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem itemLabel) {
        rfabHelper.toggleContent();
        if (position == 0) {
            RingManager.getInstance().changeToBlueTooth();
        } else if (position == 1) {
            RingManager.getInstance().deviceChangeToHeadPhone();
        } else if (position == 2) {
            RingManager.getInstance().changeToSpeaker();
        }
    }

    /**
     * icon label的icon被点击
     *
     * @param position
     * @param itemLabel
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem itemLabel) {
        // Same routing as a label click, but it shows a toast with the position first and
        // collapses the menu last.
        showToast("clicked icon: " + position);

        if (position == 0) {
            RingManager.getInstance().changeToBlueTooth();
        } else if (position == 1) {
            RingManager.getInstance().deviceChangeToHeadPhone();
        } else if (position == 2) {
            RingManager.getInstance().changeToSpeaker();
        }
        rfabHelper.toggleContent();
    }

    /**
     * Opens the upgrade screen for a resource package: a .zip path from the "upgrade" folder, with
     * flag 2. The firmware variant below uses a .ufw path and flag 1.
     */
    private void toUpgradeFragmentForResource() {
        String filePath = HealthUtil.createFilePath(getApplicationContext(), "upgrade");
        String fileUrl = HealthUtil.obtainUpdateFilePath(filePath, ".zip");
        toUpgradeFragment(2, fileUrl);
    }

    private void toUpgradeFragmentForFirmware() {
        String filePath = HealthUtil.createFilePath(getApplicationContext(), "upgrade");
        String fileUrl = HealthUtil.obtainUpdateFilePath(filePath, ".ufw");
        Log.i(TAG, "toUpgradeFragmentForFirmware ： " + filePath + ", " + fileUrl);
        toUpgradeFragment(1, fileUrl);
    }

    /**
     * Passes the flag and file path to UpgradeFragment under the keys "ota_flag" and
     * "ota_file_path", hosted in ContentActivity.
     */
    private void toUpgradeFragment(int flag, String otaFilePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("ota_flag", flag);
        bundle.putString("ota_file_path", otaFilePath);
        ContentActivity.startContentActivity(this, UpgradeFragment.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "main onActivityResult=" + resultCode + ";requestCode=" + requestCode);
        // Only a successful scan that returns data and carries REQUEST_CODE is processed;
        // everything else only reaches the log.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE) {
                //获取扫描结果
                String result = CameraScan.parseScanResult(data);
                Log.i("DEMO", result);
                DeviceQrMsg deviceQrMsg = null;
                //手表连接二维码
                Gson gson = new GsonBuilder().setLenient().create();
                // The scan text is first tried as JSON for DeviceQrMsg with lenient Gson. A parse
                // failure is caught and deviceQrMsg stays null, so the URL path below gets its
                // turn.
                try {
                    deviceQrMsg = gson.fromJson(result, DeviceQrMsg.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    result = result.replace("#", "dev");
                    Log.i("DEMO", "dddd=" + isUrl(result) + ",url=" + result);
                    // The URL form is used only when the JSON form failed. edrAddr fills both the
                    // EDR and BLE addresses, and connectWay, vid and pid must parse as integers. A
                    // missing or non-numeric value throws, and the outer catch logs it.
                    if (isUrl(result) && deviceQrMsg == null) {
                        Uri parsedUri = Uri.parse(result);
                        String edrAddr = parsedUri.getQueryParameter("edrAddr");
                        String connectWay = parsedUri.getQueryParameter("connectWay");
                        String pid = parsedUri.getQueryParameter("pid");
                        String vid = parsedUri.getQueryParameter("vid");
                        parsedUri.getQueryParameter("versionName");
                        if (!TextUtils.isEmpty(edrAddr)) {
                            deviceQrMsg = new DeviceQrMsg();
                            deviceQrMsg.setEdrAddr(edrAddr);
                            deviceQrMsg.setBleAddr(edrAddr);
                            deviceQrMsg.setConnectWay(Integer.parseInt(connectWay));
                            deviceQrMsg.setVid(Integer.parseInt(vid));
                            deviceQrMsg.setPid(Integer.parseInt(pid));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("DEMO", "dc=" + (deviceQrMsg != null));
                // A message from either form goes to the connection flow; if neither form produced
                // one, only a warning is logged.
                if (deviceQrMsg != null) {
                    tryToConnectDevice(deviceQrMsg);
                } else {
                    JL_Log.w(TAG, "Not valid content: " + result);
                }
                data.getExtras();
            }
        }
    }

    public boolean isUrl(String url) {
        String regex = "^(http|https):\\/\\/[a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,}(\\/\\S*)?$";
        return Pattern.matches(regex, url);
    }


    /**
     * Opens ConnectFragment only when the scan and connect permissions, the location permission
     * and the GPS provider are all available. When any check fails, no connection screen is
     * opened.
     */
    private void tryToConnectDevice(DeviceQrMsg deviceQrMsg) {
        boolean allow = ConnectUtil.isHasScanPermission(this)
                && ConnectUtil.isHasConnectPermission(this)
                && PermissionUtils.isHasLocationPermission(this)
                && PermissionUtils.checkGpsProviderEnable(this);
        if (allow) {
            Log.i("DEMO", "allow=" + (deviceQrMsg != null));
            BluetoothDevice selectDev;
            // connectWay 1 looks up the device by its EDR address and any other value by its BLE
            // address. For a URL scan both addresses are the same.
            if (deviceQrMsg.getConnectWay() == 1) {
                selectDev = BluetoothUtil.getRemoteDevice(deviceQrMsg.getEdrAddr());
            } else {
                selectDev = BluetoothUtil.getRemoteDevice(deviceQrMsg.getBleAddr());
            }
            BleScanMessage bleScanMessage = new BleScanMessage();
            // The device type is read only when the device was resolved and the connect permission
            // is held. The QR code's vid is stored with setUid, and both the device and the
            // message go into the bundle.
            if (selectDev != null && ConnectUtil.isHasConnectPermission(this)) {
                bleScanMessage.setDeviceType(selectDev.getType());
            }
            bleScanMessage.setEdrAddr(deviceQrMsg.getEdrAddr());
            bleScanMessage.setConnectWay(deviceQrMsg.getConnectWay());
            bleScanMessage.setPid(deviceQrMsg.getPid());
            bleScanMessage.setUid(deviceQrMsg.getVid());
            Bundle bundle = new Bundle();
            bundle.putParcelable("connect_dev", selectDev);
            bundle.putSerializable("connect_ble_msg", bleScanMessage);
            ContentActivity.startContentActivity(MainActivity.this, ConnectFragment.class, bundle);

        } else {
            Log.i("DEMO", "deny=" + (deviceQrMsg != null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!ConnectUtil.isHasScanPermission(MainActivity.this)) {
                    return;
                }
                if (!ConnectUtil.isHasConnectPermission(MainActivity.this)) {
                    return;
                }
            }
        }
    }

    /**
     * Shows the eight-page newbie guide only on the first call and only for a first-time user. It
     * highlights the pet tab, three pet-page icons, an empty area, the device tab, and two areas
     * measured from the device history view.
     */
    public void showGuideView() {
        if (showGuide) {
            return;
        }
        showGuide = true;
        if (!mViewModel.isFirstEnter())
            return;

        MenuItem petTab = mBottomNavigationView.getMenu().findItem(R.id.tab_pet);

        // BottomNavigationView gives each item view its menu item's id, so findViewById with that
        // id returns the tab's view to highlight.
        View view = mBottomNavigationView.findViewById(petTab.getItemId());
        MenuItem devTab = mBottomNavigationView.getMenu().findItem(R.id.tab_device);

        View devView = mBottomNavigationView.findViewById(devTab.getItemId());
        Log.i(TAG, "view=" + view);
        View iv_illustrated = null;
        View iv_theme = null;
        View iv_level = null;
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        RectF targetLoc = new RectF(DisplayUtils.dip2px(this, 26), DisplayUtils.dip2px(this, 110), DisplayUtils.dip2px(this, 76), DisplayUtils.dip2px(this, 160));

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Default highlight squares of 80dp at (137,178)–(217,258)dp, used when DeviceFragment's
        // history view is not found.
        RectF iv_source = new RectF(DisplayUtils.dip2px(this, 137), DisplayUtils.dip2px(this, 178), DisplayUtils.dip2px(this, 217), DisplayUtils.dip2px(this, 258));
        RectF iv_train = new RectF(DisplayUtils.dip2px(this, 137), DisplayUtils.dip2px(this, 178), DisplayUtils.dip2px(this, 217), DisplayUtils.dip2px(this, 258));
        for (Fragment fragment : fragments) {
            Log.i(TAG, "fragment=" + fragment.getClass().getSimpleName());
            if (fragment instanceof PetFragment) {
                iv_illustrated = fragment.getView().findViewById(R.id.iv_illustrated);
                iv_theme = fragment.getView().findViewById(R.id.iv_theme);
                iv_level = fragment.getView().findViewById(R.id.iv_level);
                Log.i(TAG, "fragment=" + (iv_illustrated == null));
            } else if (fragment instanceof DeviceFragment) {
                View vp_device_history = fragment.getView().findViewById(R.id.vp_device_history);
                if (vp_device_history != null) {
                    HighlightView highlightView = new HighlightView(vp_device_history, HighLight.Shape.CIRCLE, 0, 0);
                    RectF rect = highlightView.getRectF(vp_device_history);
                    int offset = DisplayUtils.dip2px(this, 138);
                    int offsetTop = DisplayUtils.dip2px(this, 175);
                    int space = DisplayUtils.dip2px(this, 80);
                    // iv_source is placed 138dp right of and 175dp below the history view, 80dp
                    // square, and iv_train sits 100dp further right. Example at 2 px/dp with rect
                    // (0,200): offsets 276 and 350, space 160, so iv_source is (276,550,436,710)
                    // and iv_train is (476,550,636,710).
                    iv_source.left = rect.left + offset;
                    iv_source.top = rect.top + offsetTop;
                    iv_source.right = iv_source.left + space;
                    iv_source.bottom = iv_source.top + space;
                    iv_train.left = iv_source.left + DisplayUtils.dip2px(this, 100);
                    iv_train.top = iv_source.top;
                    iv_train.right = iv_source.left + DisplayUtils.dip2px(this, 100) + space;
                    iv_train.bottom = iv_source.top + space;
                }
            }
        }

        // alwaysShow(true) makes the library ignore whether the "guide2" label was already shown,
        // so the isFirstEnter check above decides whether it appears.
        NewbieGuide.with(this)
                .setLabel("guide2")
                .alwaysShow(true)//总是显示，调试时可以打开
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        Log.e("tag", "onRemoved");
                    }
                })
                .setOnPageChangedListener(page -> {
                    // Page index 5 is the sixth page, which highlights the device tab, so the
                    // device tab is selected under it. Index 7, the last page, clears the
                    // first-enter flag, so later launches open on the device tab with no guide.
                    if (page == 5) {
                        mBottomNavigationView.setSelectedItemId(devTab.getItemId());
                    }
                    if (page == 7) {
                        mViewModel.setFirstEnter(false);
                    }
                })
                .addGuidePage(GuidePage.newInstance()//第一页
                        .addHighLight(view, HighLight.Shape.CIRCLE, 0)
                        .setLayoutRes(R.layout.layer_page01))
                .addGuidePage(GuidePage.newInstance()//第二页
                        .addHighLight(iv_illustrated, HighLight.Shape.CIRCLE, 16)
                        .setLayoutRes(R.layout.layer_page02))
                .addGuidePage(GuidePage.newInstance()//第三页
                        .addHighLight(iv_theme, HighLight.Shape.CIRCLE, 16)
                        .setLayoutRes(R.layout.layer_page03))
                .addGuidePage(GuidePage.newInstance()//第四页
                        .addHighLight(iv_level, HighLight.Shape.CIRCLE, 0)
                        .setLayoutRes(R.layout.layer_page04))
                .addGuidePage(GuidePage.newInstance()//第五页
                        .addHighLight(new RectF(), HighLight.Shape.CIRCLE, 0)
                        .setLayoutRes(R.layout.layer_page05))
                .addGuidePage(GuidePage.newInstance()//第六页
                        .addHighLight(devView, HighLight.Shape.CIRCLE, 0)
                        .setLayoutRes(R.layout.layer_page06))
                .addGuidePage(GuidePage.newInstance()//第七页
                        .addHighLight(iv_source, HighLight.Shape.CIRCLE, 0)
                        .setLayoutRes(R.layout.layer_page07))
                .addGuidePage(GuidePage.newInstance()//第八页
                        .addHighLight(iv_train, HighLight.Shape.CIRCLE, 0)
                        .setLayoutRes(R.layout.layer_page08))
                .show();
    }

    /**
     * 显示等待框
     */
    private void showWaitingDialog() {
        // Created once and shown only if not already showing, which avoids adding the same dialog
        // twice.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getSupportFragmentManager(), "WaitingDialog");
        }
    }

    /**
     * 取消等待框
     */
    private void dismissWaitingDialog() {
        // Closes the dialog if it is visible and always drops the reference, so the next show
        // creates a new dialog.
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    /**
     * Unregisters the receiver, removes the forever-observers and the game listener. Unless a
     * reload is in progress, it then closes every activity tracked by ActivityManager and stops
     * HealthService.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterMainReceiver();
        dismissAddDevicePopWindow();
        mViewModel.mWatchRestoreSysMLD.observe(this, this::handleWatchOpData);
        mViewModel.mWatchUpdateExceptionMLD.removeObserver(mUpdateResourceObserver);
        mViewModel.mMandatoryUpgradeMLD.removeObserver(mMandatoryUpgradeObserver);
        mViewModel.mConnectionDataMLD.removeObserver(mConnectionDataObserver);
        mUserViewModel.getUserLiveData().removeObserver(mUserDataObserver);
        TmApiManager.getInstance().getGameApiManager().removeGameEventListener(this);

        // A reload finishes this instance and starts a new one, so the app teardown is skipped and
        // the flag is reset instead.
        if (!isNeedReload) {
            ActivityManager.getInstance().popAllActivity();
            getApplicationContext().stopService(new Intent(getApplicationContext(), HealthService.class));
        } else {
            isNeedReload = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume queues a new SyncSportsStatusTask on the shared SyncTaskManager.
        SyncTaskManager.getInstance().addTask(new SyncSportsStatusTask(SyncTaskManager.getInstance()));
    }

    /**
     * 获取fragment的标题
     *
     * @param position 在VP里面的位置
     * @return fragment的标题
     */
    private String getFragmentTitle(int position) {
        // Starts from the pet title, so position 0 and any position outside 1–4 both return it.
        // For example, position 3 returns tab_device.
        String title = getString(R.string.tab_pet);
        switch (position) {
            case 1:
                title = getString(R.string.tab_health);
                break;
            case 2:
                title = getString(R.string.tab_sports);
                break;
            case 3:
                title = getString(R.string.tab_device);
                break;
            case 4:
                title = getString(R.string.tab_mine);
                break;
        }
        return title;
    }

    private void initMainReceiver() {
        // The null check keeps the receiver from being registered twice. The filter covers reload,
        // to-sport and the activity_class action.
        if (mReceiver == null) {
            mReceiver = new MainReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(HOME_ACTIVITY_RELOAD);
            intentFilter.addAction(HOME_ACTIVITY_TO_SPORT);
            intentFilter.addAction("com.quavovik.electronic.action.activity_class");
            registerReceiver(mReceiver, intentFilter);
        }
    }

    private void unregisterMainReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored, and so is any action without a case below.
            if (intent == null || intent.getAction() == null)
                return;
            Log.i(TAG, "ui=" + intent.getAction());
            switch (intent.getAction()) {
                case HOME_ACTIVITY_RELOAD:
                    // The flag is set before reload() finishes the activity, so that instance's
                    // onDestroy does not shut the app down.
                    isNeedReload = true;
                    reload();
                    break;
                case "com.quavovik.electronic.action.activity_class":
                    // A logged-in user (uid > 0) has the app brought to the front when it is in
                    // the background. A user without a uid is sent to LoginActivity.
                    if (WatchApplication.getAppViewModel().getUid() > 0) {
                        if (!SystemUtils.isAppInForeground(getApplicationContext())) {
                            runOnUiThread(() -> {
                                SystemUtils.moveAppToFront(getApplicationContext());
                            });
                        }
                    } else {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }
                    break;
            }
        }
    }

    /**
     * Restarts this screen with its own launch intent, without animation: the transition is zeroed
     * both before and after finish(), and the intent carries FLAG_ACTIVITY_NO_ANIMATION.
     */
    private void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    private void showAddDevicePopWindow(View view) {
        // Nothing is shown on a finishing or destroyed activity. The popup is built once with the
        // application context. Choice 1 goes to the QR scan through the camera-permission check,
        // and choice 2 opens the device list.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mAddDevicePopWindow == null) {
            mAddDevicePopWindow = new AddDevicePopWindow(getApplicationContext());
            mAddDevicePopWindow.setOnAddDevicePopWindowListener(type -> {
                dismissAddDevicePopWindow();
                if (type == 1) {
                    MainActivityPermissionsDispatcher.scanQrcodeWithPermissionCheck(this);
                } else if (type == 2) {
                    toAddDeviceFragment();
                }

            });
        }
        if (!mAddDevicePopWindow.isShowing()) {
            mAddDevicePopWindow.showPopupWindow(view);
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    public void scanQrcode() {
        // Scanning is refused while any device history record exists; the toast asks the user to
        // unbind the current watch before adding a new one. Otherwise the scan opens with
        // REQUEST_CODE.
        if (mViewModel.bluetoothManager.getHistoryRecordList().size() > 0) {
            showToast("添加新手表，请先解绑之前的手表");
            return;
        }
        startActivityForResult(new Intent(this, QRCodeScanActivity.class), REQUEST_CODE);

    }

    /**
     * Denied and never-ask both show the same cancellable camera PermissionDialog.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA})
    public void scanQrcodeDenied() {
        PermissionDialog cameraDialog = new PermissionDialog(Manifest.permission.CAMERA, null);
        cameraDialog.setCancelable(true);
        cameraDialog.show(getSupportFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void scanQrcodeNeverAsk() {
        PermissionDialog cameraDialog = new PermissionDialog(Manifest.permission.CAMERA, null);
        cameraDialog.setCancelable(true);
        cameraDialog.show(getSupportFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    @NeedsPermission({Manifest.permission.POST_NOTIFICATIONS})
    public void requestNotificationPermissionGrant() {
        startHealthForegroundService();
    }

    /**
     * The rationale step proceeds straight to the system request, with no explanation shown first.
     */
    @OnShowRationale({Manifest.permission.POST_NOTIFICATIONS})
    public void requestNotificationPermissionShowRationale(PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.POST_NOTIFICATIONS})
    public void requestNotificationPermissionDenied() {
        startHealthForegroundService();
    }

    @OnNeverAskAgain({Manifest.permission.POST_NOTIFICATIONS})
    public void requestNotificationPermissionNeverAsk() {
        startHealthForegroundService();
    }

    /**
     * From Android 12 (S) on, the service is not started here; a one-time BackupWorker tagged
     * "BACKUP_WORKER_TAG" is enqueued instead. From O up to S it uses startForegroundService,
     * which requires HealthService to call startForeground soon after. Below O it uses a plain
     * startService.
     */
    private void startHealthForegroundService() {
        JL_Log.i(TAG, "startHealthForegroundService ");
        Intent intent = new Intent(this, HealthService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            OneTimeWorkRequest backupWorker = new OneTimeWorkRequest.Builder(BackupWorker.class)
                    .addTag("BACKUP_WORKER_TAG")
                    .build();

            WorkManager.getInstance(this).enqueue(backupWorker);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(intent);
            } else {
                this.startService(intent);
            }
        }
    }

    private void toAddDeviceFragment() {
        ContentActivity.startContentActivity(this, DeviceListFragment.class);
    }

    /**
     * Does nothing on a finishing or destroyed activity. Otherwise it closes the popup if it is
     * showing and drops the reference.
     */
    private void dismissAddDevicePopWindow() {
        if (isDestroyed() || isFinishing()) return;
        if (mAddDevicePopWindow != null) {
            if (mAddDevicePopWindow.isShowing()) {
                mAddDevicePopWindow.dismissPopupWindow();
            }
            mAddDevicePopWindow = null;
        }
    }

    /**
     * A resource-update exception shows the notify dialog with type 2, and a mandatory firmware
     * upgrade uses type 1. Both run through runOnUiThread. The button on either dialog opens
     * UpgradeFragment.
     */
    private final Observer<BluetoothDevice> mUpdateResourceObserver = device -> {
        runOnUiThread(() -> {
            showNotifyDialog(2, getString(R.string.resource_unfinished_tips));
        });
    };

    private final Observer<BluetoothDevice> mMandatoryUpgradeObserver = device -> {
        runOnUiThread(() -> {
            showNotifyDialog(1, getString(R.string.firmware_mandatory_upgrade));
        });
    };
    /**
     * Null data is ignored. Any status other than 2 closes the notify dialog; status 2 leaves it
     * as it is.
     */
    private final Observer<DeviceConnectionData> mConnectionDataObserver = deviceConnectionData -> {
        if (deviceConnectionData != null) {
            Log.w(TAG, "mConnectionDataMLD >>>> " + deviceConnectionData);
            if (deviceConnectionData.getStatus() != 2) {
                dismissNotifyDialog();
            }
        }
    };

    /**
     * Only op 255 (restore system) is handled. State 1 opens the waiting dialog, and state 2
     * reports rounded progress (42.6 becomes 43). State 3 closes it and shows success when the
     * result code is 0; otherwise it shows the failure text with HealthUtil's description of the
     * code.
     */
    private void handleWatchOpData(WatchOpData data) {
        switch (data.getOp()) {
            case 255:
                switch (data.getState()) {
                    case 1:
                        showRestoreSysDialog(0);
                        break;
                    case 2:
                        showRestoreSysDialog(Math.round(data.getProgress()));
                        break;
                    case 3:
                        dismissRestoreSysDialog();
                        boolean result = data.getResult() == 0;
                        showResultDialog(result, result ? R.drawable.ic_success_green
                                : R.drawable.ic_fail_yellow, result
                                ? getString(R.string.restore_watch_system_success)
                                : getString(R.string.restore_watch_system_failure,
                                HealthUtil.getErrorDesc(data.getResult())));
                        break;
                }
                break;
        }
    }


    @Override
    public void onReceiveCustomData(BluetoothDevice device, byte[] value) {

    }


    @Override
    public void onGameDataRead(BluetoothDevice device, GameBaseData data) {
        // Only PacketFriend packets that carry a friend id and have the lift flag set are used.
        // Their fields are copied into a GameFriend, and any spaces in the hex MAC string become
        // colons.
        if (data instanceof PacketFriend) {
            PacketFriend packetFriend = (PacketFriend) data;
            if (packetFriend.getFriendId() == null || !packetFriend.isLift())
                return;
            Log.i(TAG, "lift friend=" + packetFriend);
            GsonBuilder gsonBuilder = new GsonBuilder().setLenient();
            Gson gson = gsonBuilder.create();
            GameFriend gameFriend = new GameFriend();
            gameFriend.setFriendId(packetFriend.getFriendId());
            gameFriend.setThemeId(packetFriend.getThemeId());
            gameFriend.setLift(packetFriend.isLift());
            gameFriend.setAdd(packetFriend.isAdd());
            String macAck = CHexConver.byte2HexStr(packetFriend.getMacAddress());
            gameFriend.setMacAddress(macAck.replace(" ", ":"));
            gameFriend.setLevel(packetFriend.getLevel());
            gameFriend.setGamerId(packetFriend.getGamerId());
            gameFriend.setName(packetFriend.getName());
        }
    }

    @Override
    public void onWriteCustomData(BluetoothDevice device, byte[] value) {

    }

    /**
     * On a non-null user, it loads the matching UserEntity from the database and makes it the
     * login user. It then initialises MQTT with the user name and stored access token before
     * connecting. A null user is only logged.
     */
    private final Observer<User> mUserDataObserver = new Observer<User>() {
        @Override
        public void onChanged(User user) {
            Log.w(TAG, "user >>>> " + user);
            if (user != null) {
                UserEntity loginUser = TmApiManager.getInstance().getDbManager().getUserDao()
                        .getUserById(user.getUserId());
                TmApiManager.getInstance().setLoginUser(loginUser);
                Log.w(TAG, "user >>>> " + TmApiManager.getInstance().getUid());
                MqttClientManager.getInstance().init(user.getUserName(),
                        AppSettings.getInstance().getAccessToken());
                MqttClientManager.getInstance().connect();
            }
        }
    };
    private UserViewModel mUserViewModel;

    /**
     * 更新OTA状态
     *
     * @param otaState OTA状态
     */
    private void updateOtaState(OtaState otaState) {
        // Null states are ignored. State 1 offers the new version, 2 closes the progress dialog, 5
        // reports the final result and 6 shows progress. Any other state changes nothing.
        if (otaState == null) return;
        switch (otaState.getState()) {
            case 0:
                otaState.getStopResult();
                break;
            case 1: //固件升级消息接收状态
                showUpgradeDescDialog(getString(R.string.new_ota_version, otaState.getMessage().getVersion()),
                        otaState.getMessage().getExplain(), otaState.isForceUpgrade());
                break;
            case 2:
                dismissUpgradeProgressDialog();
                break;
            // Starts from a failure text and icon. stopResult 1 switches to success, 2 derives an
            // error description and 3 uses the cancel text.
            case 5:
                dismissUpdateResourceDialog();
                dismissUpgradeProgressDialog();
                String result_msg = getString(R.string.ota_result_failed);
                int res = R.drawable.ic_fail_yellow;
                Log.i(TAG, "sate=" + otaState);
                switch (otaState.getStopResult()) {
                    case 1:
                        res = R.drawable.ic_success_green;
                        result_msg = getString(R.string.ota_result_success);
                        break;
                    case 2:
                        JL_Log.i(TAG, "otaState =" + otaState.getError());
                        // The description is looked up from the error's sub code. For 12296, 12298
                        // and 16400, the number parsed from the message is appended when found
                        // (description "D" with sub code 7 gives "D:7"). 16386 uses the low-power
                        // text with "30%". An empty description falls back to the raw message.
                        if (otaState.getError() != null && otaState.getError().getMessage() != null) {
                            int err_code = otaState.getError().getSubCode();
                            String msg = otaState.getError().getMessage();
                            result_msg = FileUtils.getOTAErrDesc(this, otaState.getError().getSubCode());
                            switch (err_code) {
                                case 12296:
                                case 12298:
                                case 16400:
                                    int sub_err_code = getErrorSubCode(msg);
                                    if (sub_err_code != -255) {
                                        result_msg = CalendarUtil.formatString("%s:%d", result_msg, sub_err_code);
                                    }
                                    break;
                                case 16386:
                                    result_msg = getString(R.string.ota_err_low_power, CalendarUtil.formatString("%d%%", 30));
                                    break;
                            }
                            if (TextUtils.isEmpty(result_msg)) {
                                result_msg = otaState.getError().getMessage();
                            }
                        }
                        break;
                    case 3:
                        result_msg = getString(R.string.ota_result_cancel);
                        break;
                }
                // The screen no longer needs to stay on once the upgrade has ended.
                if (getWindow() != null) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // This value holds the error sub code only when stopResult is 2; otherwise it is
                // 0. The result dialog is skipped when it equals 404. mOtaFlag is reset in every
                // finished case.
                int deviceSdkVersion = 0;
                if (otaState.getStopResult() == 2
                        && otaState.getError() != null) {
                    deviceSdkVersion = otaState.getError().getSubCode();
                }
                mUpgradeViewModel.mOtaFlag = 0;
                if (deviceSdkVersion != 404) {
                    showResultDialog(otaState.getStopResult(), res, result_msg, deviceSdkVersion);
                }
                break;
            case 6:
                dismissUpgradeDescDialog();
                // Progress replaces the version-description dialog; the percentage is rounded, so
                // 57.5 shows as 58.
                showUpgradeProgressDialog(getString(R.string.ota_state_ready), Math.round(otaState.getOtaProgress()));
                break;
        }
    }

    /**
     * Only the first creation sets cancelability from the force flag. Later calls update only the
     * title and content of the existing dialog. Cancel resets the upgrade state; OK starts the
     * upgrade and shows progress at 0.
     */
    private void showUpgradeDescDialog(String title, String decl, boolean isForceUpgrade) {
        if (mUpgradeDescDialog == null) {
            mUpgradeDescDialog = new UpgradeDescDialog.Builder()
                    .setTitle(title)
                    .setCancelable(!isForceUpgrade)
                    .setContent(decl)
                    .setLeftText(getString(R.string.upgrade_cancel))
                    .setRightText(getString(R.string.upgrade_ok))
                    .create();
            mUpgradeDescDialog.setOnUpgradeDescListener(new UpgradeDescDialog.OnUpgradeDescListener() {
                @Override
                public void onLeftClick() {
                    dismissUpgradeDescDialog();
                    mUpgradeViewModel.resetState();
                }

                @Override
                public void onRightClick() {
                    dismissUpgradeDescDialog();
                    mUpgradeViewModel.startUpgrade();
                    showUpgradeProgressDialog(getString(R.string.ota_state_ready), 0);
                }
            });
        } else {
            mUpgradeDescDialog.updateView(mUpgradeDescDialog.getBuilder().setTitle(title)
                    .setContent(decl));
        }
        if (!mUpgradeDescDialog.isShow()) {
            mUpgradeDescDialog.show(getSupportFragmentManager(), "UpgradeDescDialog");
        }
    }

    private void dismissUpgradeDescDialog() {
        if (mUpgradeDescDialog != null) {
            if (mUpgradeDescDialog.isShow()) {
                mUpgradeDescDialog.dismiss();
            }
            mUpgradeDescDialog = null;
        }
    }

    /**
     * The dialog is full width and created once. Its text and progress are updated on every call,
     * so repeated state-6 updates refresh the same dialog.
     */
    private void showUpgradeProgressDialog(String progressText, int progress) {
        if (mUpgradeProgressDialog == null) {
            mUpgradeProgressDialog = new UpgradeProgressDialog.Builder()
                    .setWidth(1.0f)
                    .setProgressText(progressText)
                    .setProgress(progress)
                    .setTips(getString(R.string.app_upgrade_warning))
                    .create();
        }
        mUpgradeProgressDialog.updateView(mUpgradeProgressDialog.getBuilder().setProgressText(progressText)
                .setProgress(progress));
        dismissExitMandatoryUpgradeDialog();
        if (!mUpgradeProgressDialog.isShow()) {
            mUpgradeProgressDialog.show(getSupportFragmentManager(), "UpgradeProgressDialog");
        }
    }

    private void dismissUpgradeProgressDialog() {
        if (mUpgradeProgressDialog != null) {
            if (mUpgradeProgressDialog.isShow()) {
                mUpgradeProgressDialog.dismiss();
            }
            mUpgradeProgressDialog = null;
        }
    }

    /**
     * 显示升级结果对话框
     *
     * @param result    结果状态
     * @param imgRes    图片资源id
     * @param resultMsg 说明
     */
    private void showResultDialog(int result, int imgRes, String resultMsg, int deviceSdkVersion) {
        if (mResultDialog == null) {
            mResultDialog = new ResultDialog.Builder()
                    .setCancel(false)
                    .setResultCode(result)
                    .setImgId(imgRes)
                    .setResult(resultMsg)
                    .setBtnText(getString(R.string.sure))
                    .create();
            mResultDialog.setOnResultListener(code -> {
                dismissResultDialog();
            });

        }
        if (!mResultDialog.isShow()) {
            mResultDialog.show(getSupportFragmentManager(), "ResultDialog");
        }
    }

    private void dismissExitMandatoryUpgradeDialog() {
    }

    private void showExitMandatoryUpgradeDialog(int otaType) {
    }

    /**
     * 显示资源升级对话框
     *
     * @param resName  资源名称
     * @param progress 升级进度
     */
    private void showUpdateResourceDialog(String title, String resName, int progress) {
        // Creates the dialog with the given title, name and progress, or updates all three on the
        // existing one. It shows the dialog only if it is not already visible.
        if (mUpdateResourceDialog == null) {
            mUpdateResourceDialog = new UpdateResourceDialog.Builder()
                    .setTitle(title)
                    .setName(resName)
                    .setProgress(progress)
                    .create();
        } else {
            mUpdateResourceDialog.updateView(mUpdateResourceDialog.getBuilder().setTitle(title).setName(resName).setProgress(progress));
        }
        dismissExitMandatoryUpgradeDialog();
        if (!mUpdateResourceDialog.isShow()) {
            mUpdateResourceDialog.show(getSupportFragmentManager(), "UpdateResourceDialog");
        }
    }

    private void dismissUpdateResourceDialog() {
        if (mUpdateResourceDialog != null) {
            if (mUpdateResourceDialog.isShow()) {
                mUpdateResourceDialog.dismiss();
            }
            mUpdateResourceDialog = null;
        }
    }

    /**
     * 显示结果对话框
     *
     * @param isSuccess 是否成功
     * @param imgResId  图片id
     * @param text      文本
     */
    private void showResultDialog(boolean isSuccess, int imgResId, String text) {
        // Returning here avoids adding a DialogFragment after the activity has started finishing.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Shares mResultDialog with the upgrade variant above, so whichever builds it first
        // decides its content until it is dismissed. The listener set here dismisses it.
        if (mResultDialog == null) {
            mResultDialog = new ResultDialog.Builder()
                    .setImgId(imgResId)
                    .setResultCode(isSuccess ? 1 : 0)
                    .setResult(text)
                    .setCancel(false)
                    .setBtnText(getString(R.string.sure))
                    .create();
            mResultDialog.setOnResultListener(code -> {
                dismissResultDialog();
            });
        }
        if (!mResultDialog.isShow()) {
            mResultDialog.show(getSupportFragmentManager(), "ResultDialog");
        }
    }

    private void dismissResultDialog() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mResultDialog != null) {
            if (mResultDialog.isShow()) {
                mResultDialog.dismiss();
            }
            mResultDialog = null;
        }
    }

    /**
     * 显示恢复系统对话框
     *
     * @param progress 进度
     */
    private void showRestoreSysDialog(int progress) {
        // The restore dialog cannot be cancelled and is created once. Calls made while it is
        // visible change nothing, so the progress argument is not shown.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mRestoreSysDialog == null) {
            mRestoreSysDialog = new WaitingDialog();
            mRestoreSysDialog.setCancelable(false);
        }
        if (!mRestoreSysDialog.isShow()) {
            mRestoreSysDialog.show(getSupportFragmentManager(), "restore_sys");
        }
    }

    private void dismissRestoreSysDialog() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mRestoreSysDialog != null) {
            if (mRestoreSysDialog.isShow()) {
                mRestoreSysDialog.dismiss();
            }
            mRestoreSysDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The generated dispatcher routes the result to the annotated granted, denied or never-ask
        // methods.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void showNotifyDialog(final int type, final String content) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // The text is fixed when the dialog is first created. The cancel button, labelled with the
        // confirm string, opens UpgradeFragment and closes the dialog; the confirm callback does
        // nothing.
        if (mNotifyDialog == null) {
            mNotifyDialog = new FinderDialog(this, content);
            mNotifyDialog.setCancelable(false);
            mNotifyDialog.setCancelText(getString(com.jieli.component.R.string.confirm));
            mNotifyDialog.setOnPopupClickListener(new FinderDialog.OnPopupClickListener() {
                @Override
                public void onCancelClick() {
                    ContentActivity.startContentActivity(MainActivity.this, UpgradeFragment.class);
                    dismissNotifyDialog();
                }

                @Override
                public void onConfirmClick() {
                }
            });
        }
        if (!mNotifyDialog.isShow()) {
            // The dialog is shown only when the app's own ActivityManager has a MainActivity on
            // top. The fragment manager is switched to another top activity's only when that
            // activity is not a MainActivity. That activity must extend BaseActivity for the cast
            // to hold.
            Activity active = com.quavovik.electronic.base.ActivityManager.getInstance().peekActivity();
            if (active == null)
                return;
            Log.i("OTAViewModel", "active =" + active.getClass().getSimpleName());

            FragmentManager fm = getSupportFragmentManager();
            if (com.quavovik.electronic.base.ActivityManager.getInstance().getTopActivity() != null
                    && !(com.quavovik.electronic.base.ActivityManager.getInstance().getTopActivity() instanceof MainActivity))
                fm = ((BaseActivity) com.quavovik.electronic.base.ActivityManager.getInstance().getTopActivity()).getSupportFragmentManager();
            if (active instanceof MainActivity) {
                mNotifyDialog.show(fm, "NotifyDialog");
            }
        }
    }

    private void dismissNotifyDialog() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mNotifyDialog != null) {
            if (mNotifyDialog.isShow()) {
                mNotifyDialog.dismiss();
            }
            mNotifyDialog = null;
        }
    }

    private void showRingTipsDialog() {
        if (mRingTipsDialog == null) {
            // Both buttons close the dialog, clear the reference and stop the ringing through the
            // view model.
            mRingTipsDialog = new FinderDialog(this, getString(R.string.search_phone));

            mRingTipsDialog.setCancelable(false);
            mRingTipsDialog.setCancelText(getString(R.string.close_play));
            mRingTipsDialog.setOnPopupClickListener(new FinderDialog.OnPopupClickListener() {
                @Override
                public void onCancelClick() {
                    mRingTipsDialog.dismiss();
                    mRingTipsDialog = null;
                    // 关闭铃声
                    if (mViewModel != null) {
                        mViewModel.stopRing();
                    }
                }

                @Override
                public void onConfirmClick() {
                    mRingTipsDialog.dismiss();
                    mRingTipsDialog = null;
                    // 关闭铃声
                    if (mViewModel != null) {
                        mViewModel.stopRing();
                    }
                }
            });
        }
        if (!mRingTipsDialog.isShow()) {
            // It attaches to this activity's fragment manager when the top activity is
            // MainActivity or SportsActivity, or when there is none. Otherwise it uses the top
            // activity's manager, cast to BaseActivity.
            FragmentManager fm = getSupportFragmentManager();
            if (com.quavovik.electronic.base.ActivityManager.getInstance().getTopActivity() != null
                    && !(com.quavovik.electronic.base.ActivityManager.getInstance().getTopActivity() instanceof MainActivity)
                    && !(com.quavovik.electronic.base.ActivityManager.getInstance().getTopActivity() instanceof SportsActivity))
                fm = ((BaseActivity) com.quavovik.electronic.base.ActivityManager.getInstance().getTopActivity()).getSupportFragmentManager();
            mRingTipsDialog.show(fm, "RingTipsDialog");
        }
    }

    private void dismissRingTipsDialog() {
        // The reference is always dropped, but dismiss is called only while the activity is not
        // destroyed.
        if (mRingTipsDialog != null) {
            if (mRingTipsDialog.isShow() && !isDestroyed()) {
                mRingTipsDialog.dismiss();
            }
            mRingTipsDialog = null;
        }
    }

    /**
     * Switches the visible fragment in a container by class simple name, which also serves as the
     * tag. It returns early when the current fragment has the same simple name. An existing
     * fragment is shown; otherwise one is created by reflection, which needs a public no-argument
     * constructor, and added. The previous fragment is hidden, and onPause/onResume are called
     * directly.
     */
    public void showAndHide(BaseActivity baseActivity, int containId, Class<? extends Fragment> cls) {
        this.mFragmentManager = baseActivity.getSupportFragmentManager();
        Fragment fragment2show;
        if ((this.mCurrentFragment != null) && ((this.mCurrentFragment.getClass().getSimpleName()).equals(cls.getSimpleName())))
            return;
        FragmentTransaction transaction = this.mFragmentManager.beginTransaction();
        try {
            fragment2show = this.mFragmentManager.findFragmentByTag(cls.getSimpleName());
            if (fragment2show != null) {
                transaction.show(fragment2show);
                if (this.mCurrentFragment != null) {
                    transaction.hide(this.mCurrentFragment);
                    this.mCurrentFragment.onPause();
                }
                this.mCurrentFragment = fragment2show;
                this.mCurrentFragment.onResume();
            } else {
                fragment2show = (Fragment) cls.newInstance();
                transaction.add(containId, fragment2show, cls.getSimpleName());
                if (this.mCurrentFragment != null) {
                    transaction.hide(this.mCurrentFragment);
                    this.mCurrentFragment.onPause();
                }
                this.mCurrentFragment = fragment2show;
                this.mCurrentFragment.onResume();
            }
            // The commit is inside the try, so any failure while finding, creating or committing
            // is only logged, and mCurrentFragment may already point at the new fragment.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user to the home screen, then ends the whole process with System.exit(0).
     */
    private void exitApp() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        this.startActivity(i);
        System.exit(0);
    }

    /**
     * Returns -255 for "no sub code". It uses the sub code from the ErrorMsg JSON, and when that
     * is -1 it reads the digits after the first "=" in the sub-message once spaces are removed.
     * For example, "code = 17" becomes "code=17", then "17", giving 17.
     */
    private int getErrorSubCode(String msg) {
        if (TextUtils.isEmpty(msg)) return -255;
        int subErrCode = -255;
        ErrorMsg errorMsg = ErrorMsg.parseJson(msg);
        if (errorMsg != null) {
            subErrCode = errorMsg.getSubCode();
            if (subErrCode == -1) {
                String errStr = errorMsg.getSubMessage();
                if (!TextUtils.isEmpty(errStr)) {
                    errStr = errStr.replaceAll(" ", "");
                    int index = errStr.indexOf("=");
                    if (index != -1) {
                        errStr = errStr.substring(index + 1);
                        if (!TextUtils.isEmpty(errStr) && TextUtils.isDigitsOnly(errStr)) {
                            subErrCode = Integer.parseInt(errStr);
                        }
                    }
                }
            }
        }
        // Fallback when no JSON sub code was found: a message made only of digits is itself the
        // code ("5" gives 5). A number too large for int is caught, leaving -255.
        if (subErrCode == -255 && !TextUtils.isEmpty(msg) && TextUtils.isDigitsOnly(msg)) {
            try {
                subErrCode = Integer.parseInt(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subErrCode;
    }
}
