/*
 * Shows the user's profile header, a short menu list with a step-target row, and lets the user
 * pick a new avatar by camera or album. init takes the shared UserViewModel and HealthViewModel
 * from the application's store, builds the list, then wires listeners. User data arrives through a
 * forever observer that onDestroyView removes, while step and HTTP-state updates use
 * lifecycle-bound observers. Photo picks pass through MineFragmentPermissionsDispatcher, which
 * calls back the public choose and denial methods. A successful pick ends in takeSuccess passing
 * the image path to updateAvatar.
 */
package com.quavovik.electronic.ui.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jieli.jl_rcsp.util.JL_Log;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.base.TakePhotoFragment;
import com.quavovik.electronic.dialog.ChoosePhotoDialog;
import com.quavovik.electronic.dialog.PermissionDialog;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.ui.HtmlActivity;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.adapter.ListItem;
import com.quavovik.electronic.ui.main.adapter.ListItemAdapter;
import com.quavovik.electronic.ui.model.HealthViewModel;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.ui.us.AboutFragment;
import com.quavovik.electronic.ui.us.PermissionFragment;
import com.quavovik.electronic.ui.us.SettingsFragment;
import com.quavovik.electronic.ui.user.FriendFragment;
import com.quavovik.electronic.ui.user.LoginByPhoneFragment;
import com.quavovik.electronic.ui.user.SportsWeeklyFragment;
import com.quavovik.electronic.ui.user.UserInfoFragment;
import com.quavovik.electronic.utils.FileUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;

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

public class MineFragment extends TakePhotoFragment {

    private static final int REQUEST_CODE_ALBUM = 5209;
    private static final int REQUEST_CODE_CROP_PHOTO = 5216;
    private static final int REQUEST_CODE_TAKE_PHOTO = 5208;
    private static String TAG = "MineFragment";
    /**
     * Both view models come from the application's ViewModel store in init, so the same instances
     * outlive this fragment and are returned to any other code asking that store.
     */
    UserViewModel mViewModel;
    HealthViewModel mHealthViewModel;
    /**
     * 拍照的uri
     */
    private Uri imageUrl;
    /**
     * Created lazily by showChoosePhotoDialog and set back to null on dismiss, so each showing
     * after a dismissal builds a fresh dialog and listener.
     */
    ChoosePhotoDialog mChoosePhotoDialog;
    private static boolean isFirstEnter = true;

    @BindView(R.id.image_head)
    ImageView ivAvatar;

    @BindView(R.id.text_name)
    TextView tvName;

    @BindView(R.id.text_nickname)
    TextView tvNickname;

    @BindView(R.id.smart_refresh_mine)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_icon)
    ImageView imageRrrow;
    /**
     * Holds the menu rows; position 1 is the step-target row that the step observer replaces in
     * place.
     */
    ListItemAdapter itemAdapter;
    @BindView(R.id.rv_mine_list)
    RecyclerView recyclerView;
    @BindView(R.id.mine_header)
    ConstraintLayout clHeader;


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The application object is cast to ViewModelStoreOwner, so that application must
        // implement it or this line throws.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(UserViewModel.class);
        mHealthViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(HealthViewModel.class);
        // initUI must run before addEventListener, which sets the click listener on the adapter
        // created in initUI.
        initUI();
        addEventListener();
        // Asks for fresh step data so the step observer can recompute the target hint.
        mHealthViewModel.refreshStep();
        Log.i("LoadFragment", "load " + TAG);
    }

    private void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, notifyItemChanged on the step row redraws it without a change
        // animation.
        recyclerView.setItemAnimator(null);
        itemAdapter = new ListItemAdapter();
        List<ListItem> items = new ArrayList<>();
        // Each row's type is the key the click switch dispatches on: 8 opens user info, 7 is the
        // step target, 2 the help page, 1 settings. The add order makes the step target row 1.
        ListItem listItem01 = new ListItem(R.mipmap.ic_personal, getResources().getString(R.string.user_info));
        listItem01.setType(8);
        items.add(listItem01);

        ListItem listItem02 = new ListItem(R.mipmap.ic_target, getResources().getString(R.string.target_step));
        // Starting hint, shown until the step observer computes one.
        listItem02.setHint("3000步");
        listItem02.setType(7);
        items.add(listItem02);
        ListItem listItem03 = new ListItem(R.mipmap.ic_help, getResources().getString(R.string.mine_help));
        listItem03.setType(2);
        items.add(listItem03);
        ListItem listItem05 = new ListItem(R.mipmap.ic_settings, getResources().getString(R.string.mine_setting));
        listItem05.setType(1);
        items.add(listItem05);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.submitList(items);
    }

    private void addEventListener() {
        // Header taps open the profile when logged in, otherwise phone login inside
        // ContentYellowActivity.
        clHeader.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                if (mViewModel.isLogin()) {
                    ContentActivity.startContentActivity(requireContext(), UserInfoFragment.class);
                } else {
                    ContentYellowActivity.startContentActivity(requireContext(), LoginByPhoneFragment.class);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The profile result reaches the header through the user observer. The spinner is
                // closed 10 ms later whether or not the request has finished, and only if the
                // fragment is still valid.
                mViewModel.requestProfile();
                refreshLayout.getLayout().postDelayed(() -> {
                    if (!isFragmentValid()) return;

                    refreshLayout.finishRefresh();
                }, 10);
            }
        });

        // Rebuilds row 1 on each step emission. Fewer than 3000 steps shows the 3000-step target,
        // and 3000 or more shows 5000; so 2999 gives 3000 and 3000 gives 5000.
        mHealthViewModel.getStepEntityMutableLiveData().observe(this, stepEntity -> {
            Log.i(TAG, "step=" + stepEntity.getSteps());
            ListItem listItem02 = new ListItem(R.drawable.ic_target, getResources().getString(R.string.target_step));
            listItem02.setType(7);
            if (stepEntity.getSteps() < 3000) {
                listItem02.setHint("3000步");
            } else {
                listItem02.setHint("5000步");
            }
            if (itemAdapter != null) {
                // Replaces position 1 and notifies only that row; this relies on initUI placing
                // the step target second.
                itemAdapter.set(1, listItem02);
                itemAdapter.notifyItemChanged(1);
            }
        });
        mViewModel.httpStateLiveData.observe(this, integer -> {
            // HTTP states above 3 close the pull-to-refresh spinner; 3 and below leave it running.
            if (integer > 3) {
                mRefreshLayout.getLayout().postDelayed(() -> mRefreshLayout.finishRefresh(), 10);
            }
        });
        // observeForever is not tied to this fragment's lifecycle, so onDestroyView must remove
        // it. The observer also checks isFragmentValid for emissions that arrive while no view
        // exists.
        mViewModel.getUserLiveData().observeForever(mUserDataObserver);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Dispatches on the row's type rather than its position, so reordering rows in initUI
            // needs no change here.
            switch (adapter.getItem(position).getType()) {
                case 0:
                    //运动周报
                    if (mViewModel.isLogin()) {
                        ContentActivity.startContentActivity(requireContext(),  SportsWeeklyFragment.class);
                    } else {
                        // Logged-out users are sent to LoginActivity instead.
                        LoginActivity.startActivity(requireContext(),LoginActivity.class);

                    }
                    break;
                case 1:
                    ContentActivity.startContentActivity(requireContext(), SettingsFragment.class);
                    break;
                case 2:
                    // Opens the help page in HtmlActivity, passing its address in the webUrl
                    // extra.
                    Intent intent = new Intent(requireContext(),  HtmlActivity.class);
                    intent.putExtra("webUrl","https://www.vendor.example/help");
                    requireContext().startActivity(intent);
                    break;
                case 3:
                    ContentActivity.startContentActivity(requireContext(), AboutFragment.class);
                    break;
                case 4:
                    ContentActivity.startContentActivity(requireContext(), FriendFragment.class);

                    break;
                case 6:
                    ContentActivity.startContentActivity(requireContext(), PermissionFragment.class);
                    break;
                case 7:
                    //目标设置
                    mViewModel.isLogin();
                    break;
                case 8:
                    if (mViewModel.isLogin()) {
                        ContentActivity.startContentActivity(requireContext(), UserInfoFragment.class);
                    } else {
                        LoginActivity.startActivity(requireContext(),LoginActivity.class);
                    }
                    break;
                case 9:
                    String[] strs = {"简约主题", "暗黑主题"};
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .asBottomList(getString(R.string.theme), strs,
                                    (position1, text) -> showToast("切换主题"))
                            .show();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint=" + isVisibleToUser);
        getUserVisibleHint();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged=" + hidden);
    }

    private void showChoosePhotoDialog() {
        // Returns early when the fragment is not attached, since both the child fragment manager
        // and the dialog callbacks need a host.
        if (isDetached() || !isAdded()) return;

        if (mChoosePhotoDialog == null) {
            mChoosePhotoDialog = new ChoosePhotoDialog();
            // Each pick path first dismisses the dialog, then lets the dispatcher check permission
            // before the matching choose method runs.
            mChoosePhotoDialog.setOnChoosePhotoListener(new ChoosePhotoDialog.OnChoosePhotoListener() {
                @Override
                public void onTakePhoto() {
                    dismissChoosePhotoDialog();
                    MineFragmentPermissionsDispatcher.choosePhotoByCameraWithPermissionCheck(MineFragment.this);
                }

                @Override
                public void onSelectFromAlbum() {
                    dismissChoosePhotoDialog();
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // On API 33 and up, album access is checked against READ_MEDIA_IMAGES; older
                    // versions use READ_EXTERNAL_STORAGE.
                    if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                        MineFragmentPermissionsDispatcher.choosePhotoFromAlbumBy33WithPermissionCheck(MineFragment.this);
                    } else {
                        MineFragmentPermissionsDispatcher.choosePhotoFromAlbumWithPermissionCheck(MineFragment.this);
                    }
                }

                @Override
                public void onCancel() {
                    dismissChoosePhotoDialog();
                }
            });
        }

        // Stops repeated taps from showing the same dialog instance twice.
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
            // Dropping the reference makes the next showChoosePhotoDialog build a new dialog.
            mChoosePhotoDialog = null;
        }
    }

    /**
     * The dispatcher calls this once camera permission is held. It writes the capture to a jpg
     * named by the current millisecond time in the app's temp folder, creating the folder if
     * needed, and hands that file URI to TakePhoto with the square crop.
     */
    public void choosePhotoByCamera() {
        TakePhoto takePhoto = getTakePhoto();
        File tempFile = new File(FileUtils.createFilePath(requireContext(), "temp") + File.separator + System.currentTimeMillis() + ".jpg");
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        imageUrl = Uri.fromFile(tempFile);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUrl = Uri.fromFile(tempFile);
        }
        takePhoto.onPickFromCaptureWithCrop(imageUrl, getCropOptions());
    }

    /**
     * Asks TakePhoto for at most one image with the square crop; it differs from
     * choosePhotoFromAlbum only by its log line and by the permission the dispatcher checked
     * first.
     */
    public void choosePhotoFromAlbumBy33() {
        JL_Log.w(TAG, ">>choosePhotoFromAlbum >>>");
        getTakePhoto().onPickMultipleWithCrop(1, getCropOptions());
    }

    public void choosePhotoFromAlbum() {
        getTakePhoto().onPickMultipleWithCrop(1, getCropOptions());
    }

    /**
     * Rationale hook for READ_MEDIA_IMAGES. The dialog receives the pending request so it can
     * proceed with it or cancel it.
     */
    public void showRelationForExternalStoragePermissionBy33(PermissionRequest request) {
        showExternalStorageDialog(Manifest.permission.READ_MEDIA_IMAGES, request);
    }

    /**
     * Never-ask-again gets the same dialog but with a null request, since there is no prompt left
     * to resume.
     */
    public void onExternalStorageNeverAskAgainBy33() {
        showExternalStorageDialog(Manifest.permission.READ_MEDIA_IMAGES, null);
    }

    /**
     * Plain denial only shows a toast naming the app.
     */
    public void onExternalStorageDeniedBy33() {
        showToast(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    public void showRelationForCamera(PermissionRequest request) {
        showCameraDialog(request);
    }

    public void onCameraDenied() {
        showToast(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    public void onCameraNeverAskAgain() {
        showCameraDialog(null);
    }

    /**
     * Each permission dialog is cancelable and tagged with PermissionDialog's canonical class
     * name. A null request means the dialog has no pending prompt to resume.
     */
    private void showCameraDialog(PermissionRequest request) {
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.CAMERA, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    private void showExternalStorageDialog(String permission, PermissionRequest request) {
        PermissionDialog permissionDialog = new PermissionDialog(permission, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    private void showStorageDialog(PermissionRequest request) {
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    private CropOptions getCropOptions() {
        // The 200 values set a ratio, not a size; any equal pair gives the same 1:1 crop.
        CropOptions.Builder builder = new CropOptions.Builder();
        //保证宽高一样，
        builder.setAspectX(200).setAspectY(200);
        //选择默认裁剪或者集成第三方
        builder.setWithOwnCrop(true);
        return builder.create();
    }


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
        // Only the first image is used, which matches the one-image limit of the album picks. An
        // empty result does nothing.
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        if (images.size() > 0) {
            Log.i(TAG, "images=" + images.get(0));
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int sdkVersion = Build.VERSION.SDK_INT;
            String root = TUriParse.getFileRoot(requireContext());
            // The image's original path is joined to TUriParse's file root, and that absolute path
            // is what updateAvatar receives.
            File file = new File(root, images.get(0).getOriginalPath());
            Log.i(TAG, "root=" + file.getAbsolutePath());
            mViewModel.updateAvatar(file.getAbsolutePath());
        }
    }

    private void showImg(ArrayList<TImage> images) {
        for (int i = 0; i < images.size(); i++) {
            Log.i(TAG, images.get(i).getOriginalPath());
        }
    }

    /**
     * Fills the header from user data. A null user resets the avatar and sets the login prompt as
     * the name. Otherwise both name views show the nickname, or the no-nickname string when it is
     * empty. A user without a gamer ID gets fixed placeholder text in both instead. The level
     * image changes only when the user has one.
     */
    private final Observer<User> mUserDataObserver = user -> {
        if (!isFragmentValid())
            return;

        if (user != null) {
            ImageUtils.setImageViewAvatar(requireContext(), ivAvatar, user.getAvatar());
            String userNick = user.getNickName();
            Log.i(TAG, String.valueOf(userNick));
            if (TextUtils.isEmpty(userNick)) {
                userNick = getString(R.string.no_nickname);
            }
            tvNickname.setText(TextUtils.isEmpty(user.getGamerId()) ? "未绑定游戏ID" : userNick);
            tvName.setText(TextUtils.isEmpty(user.getGamerId()) ? "未绑定游戏ID" : userNick);
            if (!TextUtils.isEmpty(user.getLevelImage()))
                ImageUtils.setImageViewPetLevel(requireContext(), imageRrrow, user.getLevelImage());
        } else {
            ImageUtils.setImageViewAvatar(requireContext(), ivAvatar, null);
            tvName.setText(R.string.loginto);
        }
    };

    @Override
    public void onResume() {
        // Refreshes steps on every resume so the target hint follows new step counts. The null
        // check skips this when init has not yet created the view model.
        super.onResume();
        if (mHealthViewModel != null) {
            mHealthViewModel.refreshStep();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with observeForever in addEventListener. Without this removal the view model would
        // keep this fragment reachable and keep writing to its old views.
        mViewModel.getUserLiveData().removeObserver(mUserDataObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
