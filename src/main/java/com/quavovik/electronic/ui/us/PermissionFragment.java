/*
 * Shows a list of nine permission and system-setting rows, each with a title, an explanation and a
 * hint telling whether it is on, and sends a tap on a row to the matching runtime request or
 * settings screen. initUI builds the rows once, each with a type code from 0 to 8; the item click
 * listener switches on that code, and findPosByType maps a code back to a list position so that a
 * grant callback can change that row's hint to 已开启. Runtime permissions go through the
 * PermissionsDispatcher annotation processor: each generated WithPermissionCheck method runs the
 * matching @NeedsPermission method at once if the permission is already held, and otherwise asks
 * the system. onRequestPermissionsResult then passes the answer back, and the granted, denied or
 * never-ask-again method runs. init must call initUI before addEventListener, because the click
 * listener is set on the adapter that initUI creates.
 */
package com.quavovik.electronic.ui.us;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.notification.AppNotificationManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.PermissionDialog;
import com.quavovik.electronic.ui.bean.CommonItem;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.PermissionUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Makes the annotation processor generate PermissionFragmentPermissionsDispatcher, which the click
 * handler and onRequestPermissionsResult call; the annotated callback methods below are public so
 * that the generated class can invoke them.
 */
@RuntimePermissions
public class PermissionFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.rv_permission_list)
    RecyclerView rvPermission;

    private PermissionViewModel mViewModel;

    /**
     * Created in initUI and then read by addEventListener and by every grant callback, so all of
     * them depend on initUI having run first.
     */
    PermissionAdapter adapter;

    public static PermissionFragment newInstance() {
        return new PermissionFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes for as long as the fragment does.
        mViewModel = new ViewModelProvider(this).get(PermissionViewModel.class);
        // White status and navigation bars with dark icons; fitsSystemWindows pads the content so
        // the title row is not drawn under the full-screen status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .fullScreen(true)
                .init();
        // Order matters: addEventListener calls adapter.setOnItemClickListener, and adapter is
        // null until initUI has assigned it.
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText("权限管理");

        adapter = new PermissionAdapter();

        List<CommonItem> items = new ArrayList<>();
        // The integer given to CommonItem is the type that the click switch and findPosByType key
        // on, so renumbering a row here means changing both of those places too.
        CommonItem commonItem0 = new CommonItem(0);
        commonItem0.setName(getString(R.string.pem_notification));
        // Hints are computed once, when the view is set up. Afterwards only the grant callbacks
        // change a row's hint, to 已开启. If either the listener service or notifications are
        // off, the hint is 去设置.
        if (AppNotificationManager.isNotificationServiceEnabled(requireContext()) && AppNotificationManager.isNotificationEnable(requireContext())) {
            commonItem0.setHint("已开启");
        } else {
            commonItem0.setHint("去设置");
        }
        commonItem0.setTailString(getString(R.string.pem_notification_tips));
        items.add(commonItem0);

        CommonItem commonItem1 = new CommonItem(1);
        commonItem1.setName(getString(R.string.pem_location));
        // Location counts as on only when the fine-location permission is held and the GPS
        // provider is enabled; the permission with GPS off still gives 去开启, the same pair that
        // openGPS checks later.
        if (PermissionUtils.isHasLocationPermission(requireContext()) && PermissionUtils.checkGpsProviderEnable(requireContext())) {
            commonItem1.setHint("已开启");
        } else {
            commonItem1.setHint("去开启");
        }
        commonItem1.setTailString(getString(R.string.pem_location_tips));
        items.add(commonItem1);

        CommonItem commonItem2 = new CommonItem(2);
        commonItem2.setName(getString(R.string.pem_contacts));
        if (PermissionUtils.isHasContactsPermission(requireContext())) {
            commonItem2.setHint("已开启");
        } else {
            commonItem2.setHint("去开启");
        }
        commonItem2.setTailString(getString(R.string.pem_contacts_tips));
        items.add(commonItem2);

        CommonItem commonItem3 = new CommonItem(3);
        commonItem3.setName("电话权限");
        if (PermissionUtils.isHasCallPhonePermission(requireContext())) {
            commonItem3.setHint("已开启");
        } else {
            commonItem3.setHint("去开启");
        }
        commonItem3.setTailString("该权限对来电接听和挂断功能产生影响。如果您选择“仅使用中允许”，当App后台运行时，将可能导致手表端无法使用来电接听和挂断的功能。");
        items.add(commonItem3);

        CommonItem commonItem4 = new CommonItem(4);
        commonItem4.setName("蓝牙权限");
        // Bluetooth needs both the scan and the connect checks to pass; one of the two alone
        // leaves the hint at 去开启.
        if (PermissionUtils.isHasScanPermission(requireContext()) && PermissionUtils.isHasConnectPermission(requireContext())) {
            commonItem4.setHint("已开启");
        } else {
            commonItem4.setHint("去开启");
        }
        commonItem4.setTailString("该权限对搜索设备、一键连接设备、回连设备产生影响。");
        items.add(commonItem4);

        CommonItem commonItem5 = new CommonItem(5);
        commonItem5.setName("获取相机权限");
        if (PermissionUtils.isHasCameraPermission(requireContext())) {
            commonItem5.setHint("已开启");
        } else {
            commonItem5.setHint("去开启");
        }
        commonItem5.setTailString("该权限对拍照产生影响。");
        items.add(commonItem5);

        CommonItem commonItem6 = new CommonItem(6);
        commonItem6.setName("存储权限");
        if (PermissionUtils.isHasStoragePermission(requireContext())) {
            commonItem6.setHint("已开启");
        } else {
            commonItem6.setHint("去开启");
        }
        commonItem6.setTailString("该权限对数据文件存储功能产生影响。例如拍照、扫码、自定义表盘等功能");
        items.add(commonItem6);

        CommonItem commonItem7 = new CommonItem(7);
        commonItem7.setName("电池优化白名单");
        // Rows 7 and 8 always start at 去设置 because their state is never queried, and no callback
        // in this class changes them afterwards.
        commonItem7.setHint("去设置");
        commonItem7.setTailString("系统的省电策略可能会将App强制关闭。如果您使用中遇到异常，如蓝牙频繁断连，锁屏后蓝牙断连，推送失效等问题，可以尝试将APP加入保护白名单。");
        items.add(commonItem7);

        CommonItem commonItem8 = new CommonItem(8);
        commonItem8.setName("后台运行权限");
        commonItem8.setHint("去设置");
        commonItem8.setTailString("部分手机可以单独设置应用的后台运行权限，和电池优化白名单一样，如果您使用中遇到异常，可以尝试允许App后台运行，以降低异常问题发生的概率。当您点击该条目时页面将会跳转到应用的设置详情页面。因为权限所限，需要您根据您的手机进行检查设置，谢谢。");
        items.add(commonItem8);

        // List order sets the on-screen order; lookups by type through findPosByType do not depend
        // on it.
        adapter.setItems(items);
        rvPermission.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, the change notification sent by adapter.set in the grant
        // callbacks rebinds the row in place without the default cross-fade.
        rvPermission.setItemAnimator(null);
        rvPermission.setAdapter(adapter);
    }

    /**
     * An inner, non-static class, so onBindViewHolder can call the fragment's getContext for the
     * dp-to-pixel conversion.
     */
    private class PermissionAdapter extends BaseQuickAdapter<CommonItem, QuickViewHolder> {

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            // Every row uses the single item_permission layout whatever its view type.
            return new QuickViewHolder(R.layout.item_permission, parent);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, CommonItem commonItem) {
            // Gives each row container a white card background with a #f7f7f7 shadow, using sizes
            // of 14dp and 10dp converted to pixels for the current screen density.
            ShadowDrawable.setShadowDrawable(quickViewHolder.getView(R.id.cl_item_permission), Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 14), Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 10), 0, 0);
            quickViewHolder.setText(R.id.tv_setting_item_title, commonItem.getName());
            quickViewHolder.setText(R.id.tv_setting_item_subtitle, commonItem.getTailString());
            quickViewHolder.setText(R.id.tv_setting_item_hint, commonItem.getHint());
        }

        // Returns the position of the first item with the given type, or -1 if none
        public int findPosByType(int type) {
            // A linear scan over the current items; with nine rows the cost is negligible, and
            // every caller guards the -1 result with pos >= 0.
            List<CommonItem> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getType() == type) {
                    return i;
                }
            }
            return -1;
        }
    }

    private void addEventListener() {
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        // Tapping the title also goes back, the same as the back arrow.
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        // The switch keys on the item's type rather than its position, so reordering rows in
        // initUI does not break the mapping.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            switch (adapter1.getItem(i).getType()) {
                case 0:
                    // No callback in this class sets the row 0 hint after the user returns from
                    // the notification settings.
                    checkNotificationServerEnable(requireContext());
                    break;
                case 1:
                    PermissionFragmentPermissionsDispatcher.openGPSWithPermissionCheck(this);
                    break;
                case 2:
                    PermissionFragmentPermissionsDispatcher.openContactsWithPermissionCheck(this);
                    break;
                case 3:
                    PermissionFragmentPermissionsDispatcher.openCallPhoneWithPermissionCheck(this);
                    break;
                case 4:
                    PermissionFragmentPermissionsDispatcher.openBtWithPermissionCheck(this);
                    break;
                case 5:
                    PermissionFragmentPermissionsDispatcher.openCameraWithPermissionCheck(this);
                    break;
                case 6:
                    // From API 33 the storage row asks for the READ_MEDIA_IMAGES, VIDEO and AUDIO
                    // trio; below that it asks for the read and write external storage pair. Both
                    // paths update row 6 when granted.
                    if (Build.VERSION.SDK_INT >= 33) {
                        PermissionFragmentPermissionsDispatcher.openStorage33WithPermissionCheck(this);
                    } else {
                        PermissionFragmentPermissionsDispatcher.openStorageWithPermissionCheck(this);
                    }
                    break;
                case 7:
                    // The package URI targets this app, so the system battery-optimization prompt
                    // offers to exempt this app specifically.
                    String packageName = requireContext().getApplicationContext().getPackageName();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                    break;
                case 8:
                    String packageName2 = requireContext().getApplicationContext().getPackageName();
                    Intent intent2 = new Intent();
                    // Opens this app's details page in system settings, where the user checks
                    // background-run options by hand.
                    intent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent2.setData(Uri.parse("package:" + packageName2));
                    startActivity(intent2);
                    break;
            }
        });
    }

    /**
     * Checks listener access first and notification enablement only when access is granted. With
     * access off the flag is 1; with access on and notifications off it is 2; with both on, no
     * dialog is shown.
     */
    private void checkNotificationServerEnable(Context context) {
        if (!AppNotificationManager.isNotificationServiceEnabled(context)) {
            showEnableNotificationListenerDialog(1);
        } else if (!AppNotificationManager.isNotificationEnable(context)) {
            showEnableNotificationListenerDialog(2);
        }
    }

    /**
     * Flag values passed to showEnableNotificationListenerDialog; any flag other than 1 takes the
     * app-details branch.
     */
    static final int FLAG_NOTIFICATION_LISTENER_PERMISSION = 1;
    static final int FLAG_NOTIFICATION_ENABLE = 2;
    /**
     * Request code passed with both settings intents started from the confirm dialog.
     */
    static final int REQUEST_CODE_NOTIFICATION = 6514;

    // Opens the listener settings for flag 1, otherwise the app details settings
    private void showEnableNotificationListenerDialog(final int flag) {
        if (!isFragmentValid()) {
            return;
        }
        // requireContext and getString throw IllegalStateException when the fragment has no
        // context, so the validity check above must stay ahead of this builder.
        new XPopup.Builder(requireContext())
                .hasNavigationBar(true)
                .asConfirm(
                        getString(R.string.permission_notification),
                        getString(R.string.enable_notification_listener_service_tips),
                        getString(R.string.cancel),
                        getString(R.string.sure),
                        () -> {
                            if (flag == FLAG_NOTIFICATION_LISTENER_PERMISSION) {
                                startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), REQUEST_CODE_NOTIFICATION);
                            } else {
                                final Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Uri.fromParts with a null fragment builds the same package:name
                                // URI as Uri.parse does in the row 7 and row 8 click handlers.
                                intent.setData(android.net.Uri.fromParts("package", requireContext().getApplicationContext().getPackageName(), null));
                                startActivityForResult(intent, REQUEST_CODE_NOTIFICATION);
                            }
                        },
                        () -> {

                        },
                        false)
                .show();
    }

    /**
     * Runs when CAMERA is held, either straight from the click or after the user grants it.
     * adapter.set puts the same mutated item back at pos and notifies that position, so the row
     * rebinds and shows the new hint.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void openCamera() {
        showToast("相机权限已开启");
        int pos = adapter.findPosByType(5);
        if (pos >= 0) {
            CommonItem commonItem = adapter.getItem(pos);
            commonItem.setHint("已开启");
            adapter.set(pos, commonItem);
        }
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    public void showRelationForCamera(@NonNull PermissionRequest request) {
    }

    /**
     * Denial and never-ask-again both open the same dialog, with a null request, since there is no
     * pending request left to resume.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraDenied() {
        showCameraDialog(null);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraNeverAskAgain() {
        showCameraDialog(null);
    }

    /**
     * Shown through the child fragment manager so the dialog is tied to this fragment, and tagged
     * with the dialog's canonical class name.
     */
    private void showCameraDialog(final PermissionRequest request) {
        final PermissionDialog dialog = new PermissionDialog(Manifest.permission.CAMERA, request);
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * Runs only when both the write and the read external-storage permissions are held.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void openStorage() {
        showToast("存储权限已开启");
        int pos = adapter.findPosByType(6);
        if (pos >= 0) {
            CommonItem commonItem = adapter.getItem(pos);
            commonItem.setHint("已开启");
            adapter.set(pos, commonItem);
        }
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showRelationForStorage(@NonNull PermissionRequest request) {
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onStorageDenied() {
        showStorageDialog(null);
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onStorageNeverAskAgain() {
        showStorageDialog(null);
    }

    /**
     * The API 33 variant needs all three media permissions; like openStorage, it updates row 6
     * through findPosByType(6).
     */
    @NeedsPermission({Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO})
    public void openStorage33() {
        showToast("存储权限已开启");
        int pos = adapter.findPosByType(6);
        if (pos >= 0) {
            CommonItem commonItem = adapter.getItem(pos);
            commonItem.setHint("已开启");
            adapter.set(pos, commonItem);
        }
    }

    @OnShowRationale({Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO})
    public void showRelationForStorage33(@NonNull PermissionRequest request) {
    }

    @OnPermissionDenied({Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO})
    public void onStorage33Denied() {
        showStorageDialog(null);
    }

    @OnNeverAskAgain({Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO})
    public void onStorage33NeverAskAgain() {
        showStorageDialog(null);
    }

    /**
     * Shared by the denial and never-ask-again callbacks of both storage variants.
     */
    private void showStorageDialog(final PermissionRequest request) {
        final PermissionDialog dialog = new PermissionDialog(Manifest.permission.ACCESS_FINE_LOCATION, request);
        dialog.setCancelable(true);
        dialog.setTitle("存储权限");
        dialog.setContent("该权限对数据文件存储功能产生影响，会影响拍照、扫码、自定义表盘等功能。");
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * Holding the permission is not enough here: with GPS switched off this shows 请打开GPS定位功能 and
     * leaves the row at 去开启. For example, granted permission with GPS off changes nothing until
     * GPS is on and the row is tapped again.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void openGPS() {
        if (PermissionUtils.checkGpsProviderEnable(requireContext())) {
            showToast("定位权限已开启");
            int pos = adapter.findPosByType(1);
            if (pos >= 0) {
                CommonItem commonItem = adapter.getItem(pos);
                commonItem.setHint("已开启");
                adapter.set(pos, commonItem);
            }
        } else {
            showToast("请打开GPS定位功能");
        }
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    public void showRelationForGPS(@NonNull final PermissionRequest request) {
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onGPSDenied() {
        showGpsDialog(null);
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onGPSNeverAskAgain() {
        showGpsDialog(null);
    }

    private void showGpsDialog(final PermissionRequest request) {
        final PermissionDialog dialog = new PermissionDialog(Manifest.permission.ACCESS_FINE_LOCATION, request);
        dialog.setCancelable(true);
        dialog.setTitle("位置权限");
        dialog.setContent("Ble蓝牙设备连接需要打开位置信息。否则蓝牙设备无法连接。");
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * Runs once READ_CONTACTS is held and marks row 2 as on.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    public void openContacts() {
        showToast("通讯录权限已开启");
        int pos = adapter.findPosByType(2);
        if (pos >= 0) {
            CommonItem commonItem = adapter.getItem(pos);
            commonItem.setHint("已开启");
            adapter.set(pos, commonItem);
        }
    }

    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    public void showRelationForContacts(@NonNull PermissionRequest request) {
    }

    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    public void onContactsDenied() {
        showContactsDialog(null);
    }

    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    public void onContactsNeverAskAgain() {
        showContactsDialog(null);
    }

    private void showContactsDialog(final PermissionRequest request) {
        final PermissionDialog dialog = new PermissionDialog(Manifest.permission.ACCESS_FINE_LOCATION, request);
        dialog.setCancelable(true);
        dialog.setTitle("通讯录权限");
        dialog.setContent("通讯录权限对来电推送功能产生影响。");
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * Runs once CALL_PHONE is held and marks row 3 as on.
     */
    @NeedsPermission(android.Manifest.permission.CALL_PHONE)
    public void openCallPhone() {
        showToast("电话权限已开启");
        int pos = adapter.findPosByType(3);
        if (pos >= 0) {
            CommonItem commonItem = adapter.getItem(pos);
            commonItem.setHint("已开启");
            adapter.set(pos, commonItem);
        }
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showRelationForCallPhone(@NonNull PermissionRequest request) {
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallPhoneDenied() {
        showCallPhoneDialog(null);
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallPhoneNeverAskAgain() {
        showCallPhoneDialog(null);
    }

    private void showCallPhoneDialog(final PermissionRequest request) {
        final PermissionDialog dialog = new PermissionDialog(Manifest.permission.CALL_PHONE, request);
        dialog.setCancelable(true);
        dialog.setTitle("电话权限");
        dialog.setContent("通讯录权限对来电推送功能产生影响。");
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * Runs only when both BLUETOOTH_SCAN and BLUETOOTH_CONNECT are held, matching the two-part
     * check that initUI uses for row 4.
     */
    @NeedsPermission({Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT})
    public void openBt() {
        showToast("蓝牙权限已开启");
        int pos = adapter.findPosByType(4);
        if (pos >= 0) {
            CommonItem commonItem = adapter.getItem(pos);
            commonItem.setHint("已开启");
            adapter.set(pos, commonItem);
        }
    }

    @OnShowRationale({Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT})
    public void showRelationForBt(@NonNull final PermissionRequest request) {
    }

    @OnPermissionDenied({Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT})
    public void onBtDenied() {
        showBtDialog(null);
    }

    @OnNeverAskAgain({Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT})
    public void onBtNeverAskAgain() {
        showBtDialog(null);
    }

    private void showBtDialog(final PermissionRequest request) {
        final PermissionDialog dialog = new PermissionDialog(Manifest.permission.ACCESS_FINE_LOCATION, request);
        dialog.setCancelable(true);
        dialog.setTitle("蓝牙权限");
        dialog.setContent("该权限对搜索设备、一键连接设备、回连设备产生影响。");
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }


    /**
     * Passing the result to the generated dispatcher is what triggers the granted, denied or
     * never-ask-again methods above; without this call, taps on permission rows would never report
     * back after the system prompt.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_permission;
    }
}
