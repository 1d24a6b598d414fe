/*
 * Shows the watch dial screen: two ViewPager2 pages under a DslTabLayout, and a floating button
 * that lets the user shoot or pick a photo, crop it square and send it to the watch as a custom
 * dial background. init gets the shared WatchCustomizeViewModel first, then builds tabs and pages,
 * then attaches listeners and LiveData observers, which all rely on mViewModel. A photo goes
 * through showChoosePhotoDialog, the generated permissions dispatcher, a choosePhoto method,
 * TakePhoto and takeSuccess, which asks the view model for a background name, copies the image
 * and, once the user confirms a preview, starts enableCustomWatch. Progress and results come back
 * through mWatchOpDataMLD and mCustomBgStatusMLD, which drive the dialogs cached in fields.
 */
package com.quavovik.electronic.ui.device;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.angcyo.tablayout.DslTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.base.TakePhotoFragment;
import com.quavovik.electronic.dialog.ChoosePhotoDialog;
import com.quavovik.electronic.dialog.DialPreviewDialog;
import com.quavovik.electronic.dialog.PermissionDialog;
import com.quavovik.electronic.dialog.ResultDialog;
import com.quavovik.electronic.dialog.UpdateResourceDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.model.WatchCustomizeViewModel;
import com.quavovik.electronic.utils.FileUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.FontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.uitl.TUriParse;

import permissions.dispatcher.PermissionRequest;

/**
 * 自定义表盘列表fragment
 */
public class WatchListFragment extends TakePhotoFragment {
    /**
     * Log tag for the JL_Log and Log calls below.
     */
    private static String TAG = WatchListFragment.class.getSimpleName();
    @BindView(R.id.dtl_tabs)
    DslTabLayout mDslTabLayout;
    @BindView(R.id.vp2_watch_list)
    ViewPager2 mVp2WatchList;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.fab)
    ImageView fabUpload;
    /**
     * Each dialog field is created lazily, reused while set, and set back to null on dismiss so
     * the next show builds a fresh one.
     */
    private ChoosePhotoDialog mChoosePhotoDialog;
    private ResultDialog mResultDialog;
    private UpdateResourceDialog mResourceDialog;
    private WatchCustomizeViewModel mViewModel;
    private WaitingDialog mWaitingDialog;
    /**
     * File Uri in the temp folder that the camera capture writes to before cropping.
     */
    private Uri imageUrl;
    /**
     * Main-looper handler, used to delay finishing the activity after a connection status change.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static WatchListFragment newInstance() {
        return new WatchListFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The provider uses the application cast to a ViewModelStoreOwner, so the same view model
        // instance lives beyond this fragment and is shared by anything that asks the same owner.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(WatchCustomizeViewModel.class);
        // 保持屏幕常亮
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initUI runs before addEventListener because the listeners configure the tab layout and
        // pager that initUI fills in.
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.watch_dial);
        //浸入状态栏
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoNavigationBarDarkModeEnable(true)
                .statusBarDarkFont(true)
                .init();
        //设置 Tab
        mDslTabLayout.removeAllViews();
        // Each Item pairs a view id with a tab label; the ids are only set on the inflated tab
        // views.
        List<Item> tabIds = new ArrayList<>();
        tabIds.add(new Item(1112944, getString(R.string.watch_dial)));
        tabIds.add(new Item(1070307560, getString(R.string.watch_market)));
        for (int i = 0; i < tabIds.size(); i++) {
            // One FontTextView is inflated per item with no parent and then added to the tab
            // layout, so tab order follows list order.
            FontTextView textView = (FontTextView) LayoutInflater.from(getContext()).inflate(R.layout.view_tab_item, null);
            textView.setId(tabIds.get(i).resId);
            textView.setText(tabIds.get(i).name);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView.setGravity(Gravity.CENTER);
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels; passing the
            // value as sp would scale it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_normalSize));
            mDslTabLayout.addView(textView);
        }
        //适配器与 VP2 页面
        mVp2WatchList.setAdapter(new FragmentStateAdapter(requireActivity()) {
            @Override
            public int getItemCount() {
                return tabIds.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // 返回需要展示的Fragment
                if (position == 0) {
                    Bundle data = new Bundle();
                    Fragment fragment = WatchMineFragment.newInstance();
                    fragment.setArguments(data);
                    return fragment;
                } else {
                    Bundle data = new Bundle();
                    Fragment fragment = WatchMarketFragment.newInstance();
                    fragment.setArguments(data);
                    return fragment;
                }
            }
        });

        //设置页面切换监听回调
        mVp2WatchList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll events are forwarded so the tab indicator follows a swipe.
                mDslTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mDslTabLayout.onPageSelected(position);
                // Finds the page by its "f" + position tag and reloads it each time it is
                // selected; if the page has not been created yet the lookup gives null and nothing
                // loads.
                Fragment f = requireActivity().getSupportFragmentManager().findFragmentByTag("f" + position);
                if (f != null && f instanceof WatchMarketFragment) {
                    ((WatchMarketFragment) f).loadData();
                } else if (f != null && f instanceof WatchMineFragment) {
                    ((WatchMineFragment) f).loadData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mDslTabLayout.onPageScrollStateChanged(state);
            }

        });

        // Default save path is the "watch" folder plus getCustomBgName(); takeSuccess replaces it
        // with the name the view model hands out.
        mViewModel.mPhotoSavePath = new File(FileUtils.createFilePath(requireContext(), "watch")
                + File.separator + mViewModel.getCustomBgName());
    }

    private void addEventListener() {
        // Back arrow and title both act as back presses.
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        // Only the index-change callback acts; the item-view and view-change callbacks return
        // their default values.
        mDslTabLayout.configTabLayoutConfig(config -> {
            config.setOnSelectItemView((itemView, index, select, fromUser) -> {
                return false;
            });
            config.setOnSelectViewChange((fromView, selectViewList, reselect, fromUser) -> {
                return null;
            });
            config.setOnSelectIndexChange((fromIndex, selectIndexList, reselect, fromUser) -> {
                // Takes the first selected index, so the tab layout is treated as single-select;
                // setting the pager then fires onPageSelected, which reloads that page.
                mVp2WatchList.setCurrentItem(selectIndexList.get(0));
                return null;
            });
            return null;
        });

        fabUpload.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The view model decides if another local dial may be added; if not, a toast
                // reports the limit and no picker opens.
                if(mViewModel.checkLocalWatchSize()) {
                    showChoosePhotoDialog();
                } else {
                    showToast("自定义本地表盘数量已经达到上限，请删除再上传");
                }
            }
        });

        // Status 0 finishes the activity after 500 ms; the isFragmentValid check avoids calling
        // requireActivity if the fragment has been torn down in the meantime.
        mViewModel.mConnectionDataMLD.observe(this, data -> {
            if (data.getStatus() == 0) {
                mHandler.postDelayed(() -> {
                    if (isFragmentValid()) {
                        requireActivity().finish();
                    }
                }, 500);
            }
        });

        // Only op 1 is handled: state 1 opens the waiting and progress dialogs at 0 percent, state
        // 3 closes the waiting dialog and toasts an error description unless the result is 0 or
        // -1.
        mViewModel.mWatchOpDataMLD.observe(this, data -> {
            if (data == null)
                return;
            switch (data.getOp()) {
                case 1:
                    switch (data.getState()) {
                        case 1:
                            showWaitingDialog();
                            showUpdateResourceDialog("表盘资源准备中", 0);
                            break;
                        case 3:
                            dismissWaitingDialog();
                            if (data.getResult() == 0 || data.getResult() == -1) {
                                return;
                            }
                            showToast(HealthUtil.getErrorDesc(data.getResult()));
                            break;
                    }
                    break;
            }
        });

        mViewModel.mCustomBgStatusMLD.observe(this, status -> {
            // Statuses 1 and 2 both update the progress dialog; progress is rounded to an int,
            // e.g. 42.6 shows as 43.
            switch (status.getStatus()) {
                case 1:
                    showUpdateResourceDialog(status.getFilePath(), Math.round(status.getProgress()));
                    break;
                case 2:
                    showUpdateResourceDialog(status.getFilePath(), Math.round(status.getProgress()));
                    break;
                // Status 0 is the end of a transfer: the progress dialog closes, the icon follows
                // isResult, and the result dialog shows.
                case 0:
                    dismissUpdateResourceDialog();
                    int dialogRes = status.isResult()? R.drawable.ic_success_green : R.drawable.ic_fail_yellow;
                    String result = status.getMessage();
                    if (status.isResult()) {
                        result = getString(R.string.set_custom_bg_success);
                        // On success the current page is found by the same "f" + index tag and
                        // reloaded so the new dial appears.
                        int currentItem = mVp2WatchList.getCurrentItem(); // 获取当前选中的 Tab 下标
                        Fragment f = requireActivity().getSupportFragmentManager().findFragmentByTag("f" + currentItem);
                        if (f != null && f instanceof WatchMarketFragment) {
                            ((WatchMarketFragment) f).loadData();
                        } else if (f != null && f instanceof WatchMineFragment) {
                            ((WatchMineFragment) f).loadData();
                        }
                    } else {
                        // 设备空间不足
                        if (status.getCode() == 20) {
                            // Code 20 replaces the status message with the not-enough-space text;
                            // other failures keep getMessage().
                            result = getString(R.string.not_enough_space);
                        }
                    }
                    showResultDialog(status.isResult(), dialogRes, result);
                    break;
            }
        });
    }

    /**
     * Called by the dispatcher once CAMERA is granted; the capture file is named by the current
     * milliseconds, its parent folder is created if missing, and TakePhoto captures into it and
     * then crops with getCropOptions.
     */
    public void choosePhotoByCamera() {
        TakePhoto takePhoto = getTakePhoto();
        String filePath = FileUtils.createFilePath(requireContext(), "temp");
        File file = new File(filePath + File.separator + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        imageUrl = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT < 24) {
            imageUrl = Uri.fromFile(file);
        }
        takePhoto.onPickFromCaptureWithCrop(imageUrl, getCropOptions());
    }

    /**
     * Permission rationale: the pending request is handed to the dialog.
     */
    public void showRelationForCamera(final PermissionRequest request) {
        showCameraDialog(request);
    }

    /**
     * Denial only shows a toast that includes the app name.
     */
    public void onCameraDenied() {
        showToast(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    /**
     * After never-ask-again there is no request to resume, so the dialog gets null.
     */
    public void onCameraNeverAskAgain() {
        showCameraDialog(null);
    }

    /**
     * Android 13 and later entry point; it logs and then picks exactly one image with cropping,
     * like choosePhotoFromAlbum.
     */
    public void choosePhotoFromAlbumBy33() {
        JL_Log.w(TAG, ">>choosePhotoFromAlbum >>>");
        getTakePhoto().onPickMultipleWithCrop(1, getCropOptions());
    }

    public void choosePhotoFromAlbum() {
        getTakePhoto().onPickMultipleWithCrop(1, getCropOptions());
    }

    /**
     * Denied and never-ask-again both show the storage dialog without a request.
     */
    public void choosePhotoFromAlbumDenied() {
        showStorageDialog(null);
    }

    public void choosePhotoFromAlbumNeverAskAgain() {
        showStorageDialog(null);
    }

    /**
     * Does nothing when the fragment is detached or not added, since getChildFragmentManager needs
     * an attached fragment.
     */
    private void showChoosePhotoDialog() {
        if (isDetached() || !isAdded()) return;
        if (mChoosePhotoDialog == null) {
            mChoosePhotoDialog = new ChoosePhotoDialog();
            mChoosePhotoDialog.setOnChoosePhotoListener(new ChoosePhotoDialog.OnChoosePhotoListener() {
                @Override
                public void onTakePhoto() {
                    // With 17 or more entries in watchInfoList the result dialog reports the limit
                    // and the picker stays open; otherwise the picker closes before the permission
                    // check starts.
                    if(WatchManager.getInstance().watchInfoList.size() >= 17) {
                        showResultDialog(false, R.drawable.ic_fail_yellow, "表盘数量已达上限，请删除后重新添加。");
                        return ;
                    }
                    dismissChoosePhotoDialog();
                    WatchListFragmentPermissionsDispatcher.choosePhotoByCameraWithPermissionCheck(WatchListFragment.this);
                }

                @Override
                public void onSelectFromAlbum() {
                    if(WatchManager.getInstance().watchInfoList.size() >= 17) {
                        showResultDialog(false, R.drawable.ic_fail_yellow, "表盘数量已达上限，请删除后重新添加。");
                        return ;
                    }
                    dismissChoosePhotoDialog();
                    // Android 13 and later use a different dispatcher entry point from older
                    // versions.
                    if (Build.VERSION.SDK_INT >= 33) {//SDK版本Android 13
                        WatchListFragmentPermissionsDispatcher.choosePhotoFromAlbumBy33WithPermissionCheck(WatchListFragment.this);
                    } else { //SDK版本 小于Android 13
                        WatchListFragmentPermissionsDispatcher.choosePhotoFromAlbumWithPermissionCheck(WatchListFragment.this);
                    }
                }

                @Override
                public void onCancel() {
                    dismissChoosePhotoDialog();
                }
            });
        }
        if (!mChoosePhotoDialog.isShow()) {
            mChoosePhotoDialog.show(getChildFragmentManager(), "ChoosePhotoDialog");
        }
    }

    private void dismissChoosePhotoDialog() {
        if (isDetached() || !isAdded()) return;
        if (mChoosePhotoDialog != null) {
            if (mChoosePhotoDialog.isShow()) {
                mChoosePhotoDialog.dismiss();
            }
            // Nulling the field means the listener above is attached again on the next show.
            mChoosePhotoDialog = null;
        }
    }

    private void showCameraDialog(PermissionRequest request) {
        // All permission dialogs share one tag, the PermissionDialog canonical name.
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.CAMERA, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    private void showStorageDialog(PermissionRequest request) {
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    private void showExternalStorageDialog(String permission, PermissionRequest request) {
        PermissionDialog permissionDialog = new PermissionDialog(permission, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * Builder values are only applied when the dialog is created; while a dialog is still held, a
     * new call just shows it again if hidden. Pressing its button dismisses it and resets the view
     * model state.
     */
    private void showResultDialog(boolean isOk, @DrawableRes int imgId, String msg) {
        if (isDetached() || !isAdded()) return;
        if (mResultDialog == null) {
            mResultDialog = new ResultDialog.Builder()
                    .setCancel(false)
                    .setResultCode(isOk ? 1 : 0)
                    .setImgId(imgId)
                    .setResult(msg)
                    .setBtnText(getString(R.string.sure))
                    .create();
            mResultDialog.setOnResultListener(v -> {
                dismissResultDialog();
                mViewModel.resetState();
            });
        }
        if (!mResultDialog.isShow()) {
            mResultDialog.show(getChildFragmentManager(), "ResultDialog");
        }
    }

    private void dismissResultDialog() {
        if (isDetached() || !isAdded()) return;
        if (mResultDialog != null) {
            if (mResultDialog.isShow()) {
                mResultDialog.dismiss();
            }
            mResultDialog = null;
        }
    }


    private void showUpdateResourceDialog(String filName, int progress) {
        if (isDetached() || !isAdded()) return;
        if (mResourceDialog == null) {
            // The first call builds the dialog with a fixed 1-of-1 title; later calls only update
            // the name and progress on the existing builder.
            mResourceDialog = new UpdateResourceDialog.Builder()
                    .setTitle(getString(R.string.update_resource_tips, 1, 1))
                    .setTips(getString(R.string.handle_dial_tips))
                    .setName(filName)
                    .setProgress(progress)
                    .create();
        } else {
            mResourceDialog.updateView(mResourceDialog.getBuilder()
                    .setName(filName)
                    .setProgress(progress));
        }
        if (!mResourceDialog.isShow()) {
            mResourceDialog.show(getChildFragmentManager(), "UpdateResourceDialog");
        }
    }


    private void dismissUpdateResourceDialog() {
        if (isDetached() || !isAdded()) return;
        if (mResourceDialog != null) {
            if (mResourceDialog.isShow()) {
                mResourceDialog.dismiss();
            }
            mResourceDialog = null;
        }
    }

    /**
     * Uses isFragmentValid as its guard, while the other dialog helpers check isDetached and
     * isAdded.
     */
    private void showWaitingDialog() {
        if (!isFragmentValid())
            return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    private void dismissWaitingDialog() {
        if (!isFragmentValid())
            return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    /**
     * Plain holder for a tab's view id and label.
     */
    private class Item {
        public int resId;
        public String name;

        public Item(int resId, String name) {
            this.resId = resId;
            this.name = name;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_watch_list;
    }

    /**
     * Aspect 600 by 600 gives a square crop, and the output is 600 by 600 pixels, using
     * TakePhoto's own crop screen.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(600).setAspectY(600);
        builder.setOutputX(600).setOutputY(600);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 取消图片选择
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 获取图片失败
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 获取图片成功
     */
    @Override
    public void takeSuccess(TResult result) {
        // Runs after TakePhoto returns; the first block only logs the first image and whether its
        // original path exists.
        super.takeSuccess(result);

        List<TImage> images = result.getImages();
        if (images.size() > 0) {
            Log.i(TAG, "images=" + images.get(0));
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // 创建文件
            String path = images.get(0).getOriginalPath(); // 图片路径
            File file = new File(path);
            Log.i(TAG, "exist=" + file.exists());
        }

        if (images != null && images.size() > 0) {
            // The working file is built from the TakePhoto file root plus the first image's
            // original path.
            String path = TUriParse.getFileRoot(requireContext());//文件存储的根目录
            File file = new File(path, images.get(0).getOriginalPath());
            Log.i(TAG, "root=" + file.getAbsolutePath());
            FileProvider.getUriForFile(requireActivity(), "com.quavovik.electronic.fileProvider", file);

            //缩放
            ImageUtils.saveScaleBitmap(file.getAbsolutePath(), 500, 500, 80);

            // A null name from the view model means no slot is free, so a limit toast shows;
            // otherwise the save path becomes the "watch" folder plus that name and the scaled
            // image is copied there.
            mViewModel.requestCustomWatchBgName(bgName -> {
                if(bgName == null) {
                    showToast("表盘数量已达上限，请删除后重新添加。");
                } else {
                    mViewModel.mPhotoSavePath = new File(FileUtils.createFilePath(requireContext(),
                            "watch") + File.separator + bgName);

                    FileUtils.copyFile(file.getAbsolutePath(), mViewModel.mPhotoSavePath.getAbsolutePath());
                    // The preview shows the scaled working file, not the copy.
                    DialPreviewDialog mDialPreviewDialog = new DialPreviewDialog(
                            file.getAbsolutePath());
                    mDialPreviewDialog.setOnPopupClickListener(new DialPreviewDialog.OnPopupClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mDialPreviewDialog.dismiss();
                            mViewModel.postAddWatchStart();
                            mViewModel.enableCustomWatch(mViewModel.mPhotoSavePath.getAbsolutePath(),
                                    mViewModel.getWatchWidth(), mViewModel.getWatchHeight(),
                                    true,
                                    "", "");
                        }

                        @Override
                        public void onCancelClick() {
                            mDialPreviewDialog.dismiss();
                        }
                    });

                    if (!mDialPreviewDialog.isShow()) {
                        // The preview is shown under the tag "WaitingDialog", the same tag the
                        // waiting dialog uses.
                        mDialPreviewDialog.show(getChildFragmentManager(), "WaitingDialog");
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to the generated dispatcher, which then calls the matching choose, denied
        // or never-ask-again method above.
        WatchListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private TextView createTabItem(String tabText, Fragment fragment) {
        TextView textView = new TextView(requireContext()); // 或创建自定义布局
        textView.setId(tabText.hashCode());
        textView.setText(tabText);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTag(fragment);
        return textView;
    }
}
