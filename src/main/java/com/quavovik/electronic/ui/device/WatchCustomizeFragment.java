/*
 * Lets the user pick a gallery image, crop it to a 390 by 390 square and send it to the connected
 * watch as its custom background, or restore the default background. init gets a view model held
 * by the application, reads the WatchInfo from the arguments, then wires the clicks and the
 * LiveData observers. The view model carries the watch info and the photo save path that these
 * steps share. Choosing a photo goes through the permission dispatcher and then the TakePhoto crop
 * flow, and takeSuccess hands the image path to enableCustomBg. Progress and results come back
 * through the observers, which drive a progress dialog, a waiting dialog and a result dialog, and
 * the activity is finished when the watch disconnects or an operation fails.
 */
package com.quavovik.electronic.ui.device;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.BindView;

import com.jieli.component.utils.ToastUtil;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.WatchInfo;
import com.quavovik.electronic.base.TakePhotoFragment;
import com.quavovik.electronic.dialog.PermissionDialog;
import com.quavovik.electronic.dialog.ResultDialog;
import com.quavovik.electronic.dialog.UpdateResourceDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.model.WatchCustomizeViewModel;
import com.quavovik.electronic.utils.FileUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * Extends TakePhotoFragment, which supplies getTakePhoto and the takeSuccess, takeFail and
 * takeCancel callbacks overridden below.
 */
public class WatchCustomizeFragment extends TakePhotoFragment {
    private final static String TAG = WatchCustomizeFragment.class.getSimpleName();
    /**
     * The returned fragment has no arguments; a Bundle holding a WatchInfo under "watch_info" must
     * be set on it, or initUI finishes the activity.
     */
    public static WatchCustomizeFragment newInstance() {
        return new WatchCustomizeFragment();
    }
    /**
     * These view fields are filled by WatchCustomizeFragment_ViewBinding when the layout is bound,
     * and set back to null on unbind.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.tv_custom_watch_bg_choose)
    TextView tvCustomWatchBgChoose;
    @BindView(R.id.tv_custom_watch_bg_restore)
    TextView tvCustomWatchBgRestore;
    @BindView(R.id.iv_custom_watch_bg_img)
    ImageView ivCustomWatchBgImg;


    /**
     * Obtained from the application's ViewModelStore, so it outlives this fragment and keeps its
     * LiveData values between openings of the screen; the observers in addEventListener skip
     * values replayed from that earlier state.
     */
    private WatchCustomizeViewModel mViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_watch_customize;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The store owner is the Application, not this fragment or its activity, so every instance
        // of this screen gets the same view model.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(WatchCustomizeViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI(){
        tvTitle.setText(R.string.current_watch);

        // finish only asks the activity to close, so init still goes on to addEventListener, which
        // repeats this check and returns early.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewModel.mWatchInfo = bundle.getParcelable("watch_info");
        }
        if (mViewModel.mWatchInfo == null) {
            requireActivity().finish();
        }
    }

    private void addEventListener(){
        // Both the back arrow and the title act as back navigation.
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

        // The dispatcher calls choosePhoto directly when all permissions are already held, or
        // later once they are granted.
        tvCustomWatchBgChoose.setOnClickListener(v -> WatchCustomizeFragmentPermissionsDispatcher.choosePhotoWithPermissionCheck(WatchCustomizeFragment.this));
        tvCustomWatchBgRestore.setOnClickListener(v -> mViewModel.restoreCustomBg());

        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewModel.mWatchInfo = bundle.getParcelable("watch_info");
        }
        if (mViewModel.mWatchInfo == null) {
            requireActivity().finish();
            return;
        }
        // The cropped image is written to this file, named by the view model inside the "watch"
        // folder; updateCustomBg rebuilds the path whenever the current watch changes.
        mViewModel.mPhotoSavePath = new File(FileUtils.createFilePath(requireContext(), "watch")
                + File.separator + mViewModel.getCustomBgName());
        ImageUtils.setImageViewWatch(requireContext(), ivCustomWatchBgImg, mViewModel.mWatchInfo.getBitmapUri());

        // Any status other than connected closes the screen, because the background operations
        // below need the watch.
        mViewModel.mConnectionDataMLD.observe(this, connectionData -> {
            // 2: device connected
            if (connectionData.getStatus() != 2)
                requireActivity().finish();
        });
        // LiveData hands its current value to a new observer at once, so the value held here lets
        // the first callback recognise a replay. A replayed status 0 is a result left from an
        // earlier session and is dropped, so no stale result dialog appears. The slot is cleared
        // after the first callback, so every later value is handled.
        final Object[] lastStatus = {mViewModel.mCustomBgStatusMLD.getValue()};
        mViewModel.mCustomBgStatusMLD.observe(this, status -> {
            boolean replayed = status == lastStatus[0];
            lastStatus[0] = null;
            if (replayed && status.getStatus() == 0) return;
            // Status 0 ends the transfer with a result dialog; 1 and 2 both update the progress
            // dialog with the file path and the progress rounded to an int, e.g. 42.6 becomes 43.
            switch (status.getStatus()) {
                case 0:
                    dismissUpdateResourceDialog();
                    int resId = status.isResult() ? R.drawable.ic_success_green : R.drawable.ic_fail_yellow;
                    // On failure the status message is shown, except code 20, which is shown as
                    // the not-enough-space text.
                    String info = status.getMessage();
                    if(status.isResult()){
                        info = getString(R.string.set_custom_bg_success);
                    }else if(status.getCode() == 20){
                        info = getString(R.string.not_enough_space);
                    }
                    showResultDialog(status.isResult(), resId, info);
                    break;
                case 1:
                case 2:
                    showUpdateResourceDialog(status.getFilePath(), Math.round(status.getProgress()));
                    break;
            }
        });
        // Same replay guard as above; here a replayed state 3 is dropped, so a failure from an
        // earlier session does not show its toast and finish the activity.
        final Object[] lastOpData = {mViewModel.mWatchOpDataMLD.getValue()};
        mViewModel.mWatchOpDataMLD.observe(this, watchOpData -> {
            boolean replayed = watchOpData == lastOpData[0];
            lastOpData[0] = null;
            if (replayed && watchOpData.getState() == 3) return;
            requireActivity().runOnUiThread(() -> {
                // Only op 2 is handled. State 1 shows the waiting dialog. State 3 hides it, and a
                // nonzero result shows the error description as a toast and finishes the screen.
                if (watchOpData.getOp() != 2) {
                    return;
                }
                switch (watchOpData.getState()) {
                    case 1:
                        showWaitingDialog();
                        break;
                    case 3:
                        dismissWaitingDialog();
                        if(watchOpData.getResult() != 0){
                            ToastUtil.showToastShort(HealthUtil.getErrorDesc(watchOpData.getResult()));
                            requireActivity().finish();
                        }
                        break;
                }
            });
        });
        // The observer keeps the restore button in step with later watch changes; the direct call
        // applies the info from the arguments at once, whether or not the LiveData holds a value
        // yet.
        mViewModel.mCurrentWatchMLD.observe(this, this::updateCustomBg);
        updateCustomBg(mViewModel.mWatchInfo);
    }

    private void updateCustomBg(WatchInfo watchInfo) {
        // Runs only for non-null info while the fragment is attached, since requireContext and
        // getResources throw when it is not.
        if (watchInfo != null && !isDetached() && isAdded()) {
            mViewModel.mPhotoSavePath = new File(FileUtils.createFilePath(requireContext(), "watch")
                    + File.separator + mViewModel.getCustomBgName());
            // The restore button is enabled, with the blue-to-gray selector, only when the watch
            // reports a custom background path; otherwise it is disabled and drawn in plain dark
            // text.
            if (watchInfo.hasCustomBgFatPath()) {
                tvCustomWatchBgRestore.setEnabled(true);
                tvCustomWatchBgRestore.setTextColor(getResources().getColorStateList(R.color.btn_blue_2_gray_selector));
            } else {
                tvCustomWatchBgRestore.setEnabled(false);
                tvCustomWatchBgRestore.setTextColor(getResources().getColor(R.color.black_242424));
            }
        }
    }

    /**
     * Held while shown so that repeated results reuse one dialog; reset to null on dismiss so the
     * next result builds a new dialog with its own text.
     */
    private ResultDialog mResultDialog;

    private void showResultDialog(boolean isSucc, int resId, String content) {
        if (isDetached() || !isAdded()) return;
        // An existing dialog is only shown again, not updated, so its icon and text stay those of
        // the result that created it.
        if (mResultDialog == null) {
            mResultDialog = new ResultDialog.Builder()
                    .setCancel(false)
                    .setResultCode(isSucc ? 1 : 0)
                    .setImgId(resId)
                    .setResult(content)
                    .setBtnText(getString(R.string.sure))
                    .create();
            // Confirming dismisses the dialog, and a listener value of 0 also finishes the
            // activity.
            mResultDialog.setOnResultListener(ret -> {
                dismissResultDialog();
                if (ret == 0) {
                    requireActivity().finish();
                }
            });
        }
        if (!mResultDialog.isShow()) {
            mResultDialog.show(getChildFragmentManager(), ResultDialog.class.getSimpleName());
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


    /**
     * Public because the permission dispatcher calls it. It needs mPhotoSavePath, which
     * addEventListener or updateCustomBg sets. It creates the parent folder if needed and starts
     * the gallery pick with crop to that file; the outcome arrives in takeSuccess, takeFail or
     * takeCancel.
     */
    public void choosePhoto(){
        TakePhoto takePhoto = getTakePhoto();
        CropOptions cropOptions = getCropOptions();
        File mPhotoSavePath = mViewModel.mPhotoSavePath;
        if(!mPhotoSavePath.getParentFile().exists()){
            mPhotoSavePath.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(mPhotoSavePath);
        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
    }

    private CropOptions getCropOptions(){
        CropOptions.Builder builder = new CropOptions.Builder();
        // Aspect 390:390 with 390 by 390 output gives a square image of 390 pixels a side, cropped
        // with the own-crop option set.
        builder.setAspectX(390).setAspectY(390);
        builder.setOutputX(390).setOutputY(390);
        builder.setWithOwnCrop(true);

        return builder.create();
    }
    private UpdateResourceDialog mResourceDialog;
    /**
     * The first progress call creates the dialog, and later calls update the same builder's name
     * and progress, so each step refreshes one dialog instead of stacking new ones; the title
     * fills both arguments of update_resource_tips with 1.
     */
    private void showUpdateResourceDialog(String name, int progress) {
        if (isDetached() || !isAdded()) return;
        Log.i(TAG,"name="+name+",progress="+progress);
        if (mResourceDialog == null) {
            mResourceDialog = new UpdateResourceDialog.Builder()
                    .setTitle(getString(R.string.update_resource_tips, 1, 1))
                    .setName(name)
                    .setProgress(progress)
                    .create();
        } else {
            mResourceDialog.updateView(mResourceDialog.getBuilder()
                    .setName(name)
                    .setProgress(progress));
        }

        if (!mResourceDialog.isShow()) {
            mResourceDialog.show(getChildFragmentManager(), UpdateResourceDialog.class.getSimpleName());
        }
    }

    private void dismissUpdateResourceDialog() {
        if (isDetached() || !isAdded()) return;
        if (mResourceDialog != null) {
            if (mResourceDialog.isShow()) mResourceDialog.dismiss();
            // Dropping the reference makes the next transfer start with a fresh dialog.
            mResourceDialog = null;
        }
    }


    //没有所有权限的回调处理方法
    public void choosePhotoDenied(){
        // The dispatcher calls this when a permission was refused but may still be requested
        // again; it shows a toast and a cancelable PermissionDialog for the camera permission on
        // the activity's fragment manager.
        showToast("choosePhotoDenied");
        PermissionDialog permissionTipsDialog = new PermissionDialog(Manifest.permission.CAMERA, null);
        permissionTipsDialog.setCancelable(true);
        permissionTipsDialog.show(requireActivity().getSupportFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    public void choosePhotoNeverAsk(){
        // The dispatcher calls this when the system will no longer show the request; the handling
        // is the same as choosePhotoDenied.
        showToast("choosePhotoNeverAsk");
        PermissionDialog permissionTipsDialog = new PermissionDialog(Manifest.permission.CAMERA, null);
        permissionTipsDialog.setCancelable(true);
        permissionTipsDialog.show(requireActivity().getSupportFragmentManager(), PermissionDialog.class.getCanonicalName());
    }


    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the dispatcher, which ignores request codes other than its own.
        WatchCustomizeFragmentPermissionsDispatcher.onRequestPermissionsResult(WatchCustomizeFragment.this, requestCode, grantResults);
    }

    /**
     * Cancel and failure only run the base handling, so no transfer starts.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The picked images go to showImg, which starts the transfer to the watch.
        showImg(result.getImages());
    }
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WaitingDialog mWaitingDialog;

    /**
     * Same create-once, null-on-dismiss pattern as the other dialogs, guarded by isFragmentValid.
     */
    private void showWaitingDialog() {
        if (!isFragmentValid()) return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void dismissWaitingDialog() {
        if (!isFragmentValid()) return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) mWaitingDialog.dismiss();
            mWaitingDialog = null;
        }
    }

    private void showImg(ArrayList<TImage> images){
        ArrayList<String> originalImgPathList = new ArrayList<>();
        for(TImage image : images){
            Log.i(TAG,"image="+image);
        }
        // Only the first image is used: its original path goes to enableCustomBg with the watch
        // width and height from the view model and a final true flag; an empty list starts
        // nothing.
        if(images != null && images.size() > 0){
            Log.i(TAG, "CompressPath=" + images.get(0).getCompressPath()+",getOriginalPath="+images.get(0).getOriginalPath());
            mViewModel.enableCustomBg(images.get(0).getOriginalPath(),
                    mViewModel.getWatchWidth(), mViewModel.getWatchHeight(), true);
        }
    }
}
