/*
 * Shows a two-column grid of pet themes, lets the user move a theme into the top slot and send
 * that theme after a confirmation popup. init gets a fragment-scoped theme view model and an
 * application-scoped pet view model, builds the grid, attaches listeners and observers, then
 * requests the theme list. The list observer puts the current theme first with type 0, and that
 * first cell spans both columns. Other observers show toasts for the send result, set the first
 * item's ready flag from the connection status, and show or hide a waiting dialog. The dialog
 * helpers share one pattern: build the dialog into a field the first time, show it only if it is
 * not already showing, and null the field on dismiss so the next show builds a new one.
 */
package com.quavovik.electronic.ui.pet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jieli.jl_bt_ota.model.ErrorMsg;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.ResultDialog;
import com.quavovik.electronic.dialog.UpdateResourceDialog;
import com.quavovik.electronic.dialog.UpgradeProgressDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.model.PetThemeViewModel;
import com.quavovik.electronic.ui.model.PetViewModel;
import com.quavovik.electronic.ui.pet.adapter.ThemeAdapter;
import com.quavovik.electronic.ui.pet.adapter.ThemeGridTwoDecorator;
import com.quavovik.electronic.ui.pet.adapter.ThemeItem;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.ArrayList;
import java.util.List;

public class PetThemeFragment extends BaseFragment {
    private String TAG = "PetThemeFragment";

    public static final String KEY_OTA_FLAG = "ota_flag";
    public static final String KEY_OTA_FILE_PATH = "ota_file_path";
    public static final int OTA_FLAG_NORMAL = 0x00;                 // 普通升级
    public static final int OTA_FLAG_FIRMWARE = 0x01;               // 固件升级
    public static final int OTA_FLAG_RESOURCE = 0x02;               // 资源升级

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.rv_theme_list)
    RecyclerView rvThemeList;
    @BindView(R.id.srl_refresh_theme)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Index 0 always holds the selected theme (type 0, full width), and every other position holds
     * type 1; the click listeners and observers below rely on this order.
     */
    ThemeAdapter mThemeAdapter;
    private PetViewModel mPetViewModel;
    private PetThemeViewModel mViewModel;
    private UpdateResourceDialog mResourceDialog;
    private ResultDialog mResultDialog;
    private UpgradeProgressDialog mUpgradeProgressDialog;
    private String otaFilePath;
    private WaitingDialog mWaitingDialog;
    private BasePopupView mWarningTipsDialog;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static PetThemeFragment newInstance() {
        return new PetThemeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pet_theme;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Scoped to this fragment, so theme list, send and connection state end when the
        // fragment's view-model store is cleared.
        mViewModel = new ViewModelProvider(this).get(PetThemeViewModel.class);
        // Scoped to the application object, so pet data is shared with any other screen using the
        // same owner; the cast throws ClassCastException if the application does not implement
        // ViewModelStoreOwner.
        mPetViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(PetViewModel.class);
        initUI();
        addEventListener();

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!isFragmentValid()) return;
            // 获取Theme列表
            mViewModel.readThemeList();
            // The refresh indicator stops right after the request is issued, not when data
            // arrives; new data reaches the grid only through the mThemeDataMLD observer.
            mRefreshLayout.finishRefresh();
        });

        // 获取Theme列表
        mViewModel.readThemeList();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        tvTitle.setText(R.string.change_skins);

        GridLayoutManager gridManager = new GridLayoutManager(requireContext(), 2);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 2, five items lay out as one full-width row followed by two
                // rows of two.
                return position == 0 ? gridManager.getSpanCount() : 1;
            }
        });

        // Starts empty and is filled only by the theme list observer.
        mThemeAdapter = new ThemeAdapter(new ArrayList<>());
        rvThemeList.setLayoutManager(gridManager);
        rvThemeList.addItemDecoration(new ThemeGridTwoDecorator());
        rvThemeList.setAdapter(mThemeAdapter);
    }

    /**
     * 事件监听
     */
    private void addEventListener() {
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        // Whichever row's button is tapped, the item sent is the one at position 0, after a
        // non-empty gamer id check and a confirmation popup.
        mThemeAdapter.addOnItemChildClickListener(R.id.btn_update_theme, (adapter, view, position) -> {
            if (TextUtils.isEmpty(WatchApplication.getAppViewModel().getGamerId())) {
                showToast("请先绑定游戏ID");
                return;
            }

            // Null when the list is empty, so there is nothing to send.
            ThemeItem item = mThemeAdapter.getItem(0);
            if (item == null) {
                showToast(R.string.please_choose);
                return;
            }

            BasePopupView customDialog = new XPopup.Builder(getContext())
                    .asCustom(new ConfirmCustomDialog(getContext()));

            ((ConfirmCustomDialog) customDialog).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                @Override
                public void onConfirmClick() {
                    // Only confirming sends the theme; cancel leaves the popup's handling to the
                    // popup library.
                    mViewModel.sendTheme(item);
                    customDialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                }
            });
            customDialog.show();
        });

        // Swaps the tapped item with the head item and swaps their types; for [A,B,C] tapping
        // position 2 gives [C,B,A] with C type 0 and A type 1.
        mThemeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ThemeItem item = adapter.getItem(position);
            List<ThemeItem> themeItemList = adapter.getItems();
            ThemeItem firstTheme = themeItemList.get(0);
            firstTheme.setType(1);
            // When position is 0, firstTheme and item are the same object, so this setType(0)
            // overrides the previous line and the list stays unchanged.
            item.setType(0);
            // Only index 0 and the tapped index are written, so the loop acts as a plain
            // two-element swap.
            for (int i = 0; i < themeItemList.size(); i++) {
                if (i == 0) {
                    themeItemList.set(0, item);
                } else if (i == position) {
                    themeItemList.set(position, firstTheme);
                }
            }
            mThemeAdapter.setItems(themeItemList);
            // A full refresh is used because both swapped cells change type and one of them moves
            // into the full-width slot.
            mThemeAdapter.notifyDataSetChanged();
        });

        mViewModel.mThemeDataMLD.observe(this, themes -> {
            // An empty result is ignored, so the grid keeps its previous contents.
            if (!themes.isEmpty()) {
                List<ThemeItem> themeItemList = new ArrayList<>();
                List<ThemeItem> arrangedList = new ArrayList<>();

                Long themeId = WatchApplication.getAppViewModel().getThemeId().getValue();
                Log.i(TAG, "themeId=" + themeId);

                // theme_id获取不到时设置默认值
                if (themeId == null) {
                    // Fixed fallback id used when the application view model has no theme id yet.
                    themeId = 126354353823939L;
                }

                for (int i = 0; i < themes.size(); i++) {
                    ThemeItem item = new ThemeItem();
                    item.setTheme(themes.get(i));
                    // 当前使用的theme，type=0，其余theme，type=1
                    if (themeId != null && themes.get(i).getThemeId().equals(themeId)) {
                        item.setType(0);
                    } else {
                        item.setType(1);
                    }
                    themeItemList.add(item);
                }

                // Type 1 items keep their order and each type 0 item is inserted at the front;
                // [A(1),B(0),C(1)] becomes [B,A,C], and if several match, the last match ends up
                // first.
                for (ThemeItem item : themeItemList) {
                    if (item.getType() == 1) {
                        arrangedList.add(item);
                    } else {
                        arrangedList.add(0, item);
                    }
                }

                Log.i(TAG, "size=" + arrangedList.size() + ",size=" + themes.size());

                if (!arrangedList.isEmpty()) {
                    // If no theme matched the id, the first item is forced to type 0 so the head
                    // slot is always the selected one.
                    arrangedList.get(0).setType(0);
                }
                mThemeAdapter.setItems(arrangedList);
                mThemeAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.mMLThemeState.observe(this, state -> {
            // Only states 4 (success) and 8 (failure) produce feedback; every other state is
            // ignored.
            switch (state.getState()) {
                case 4:
                    showToast("皮肤更换成功");
                    // 更换成功后获取宠物信息
                    mPetViewModel.readMyPet();
                    break;
                case 8:
                    showToast("皮肤更换失败");
                    break;
            }
        });

        mViewModel.mConnectionDataMLD.observe(this, deviceConnData -> {
            // Skipped while the grid is empty; otherwise only the head item's ready flag follows
            // the connection status, true only for status 1.
            if (mThemeAdapter.getItemCount() > 0) {
                if (deviceConnData.getStatus() != 1) {
                    ThemeItem item = mThemeAdapter.getItem(0);
                    item.setReady(false);
                    mThemeAdapter.set(0, item);
                } else {
                    ThemeItem item = mThemeAdapter.getItem(0);
                    item.setReady(true);
                    mThemeAdapter.set(0, item);
                }
            }
        });

        mViewModel.mRequestStateMtLiveData.observe(this, requestState -> {
            // Status 1 shows the waiting dialog and every other value hides it.
            if (requestState.getState() != 1) {
                dismissWaitingDialog();
            } else {
                showWaitingDialog();
            }
        });
    }

    /**
     * 显示资源更新框
     * @param resourceName  更新资源名称
     * @param content       在更新资源时的提示消息
     * @param progress      资源更新进度
     */
    private void showUpdateResourceDialog(String resourceName, String content, int progress) {
        if (!isFragmentValid()) return;

        // The first call builds the dialog; later calls push the new title, text and progress into
        // the existing one, so repeated progress updates reuse one dialog.
        if (mResourceDialog == null) {
            mResourceDialog = new UpdateResourceDialog.Builder()
                    .setTitle(resourceName)
                    .setName(content)
                    .setProgress(progress)
                    .create();
        } else {
            mResourceDialog.updateView(mResourceDialog.getBuilder()
                    .setTitle(resourceName)
                    .setName(content)
                    .setProgress(progress));
        }
        // Closes the warning popup first so it does not stay on top of the progress dialog.
        dismissExitMandatoryUpgradeDialog();

        if (!mResourceDialog.isShow()) {
            mResourceDialog.show(getChildFragmentManager(), "UpdateResourceDialog");
        }
    }

    /**
     * 隐藏资源更新框
     */
    private void dismissUpdateResourceDialog() {
        // Uses isDetached/isAdded rather than isFragmentValid; the field is cleared so the next
        // show builds a new dialog.
        if (isDetached() || !isAdded()) return;

        if (mResourceDialog != null) {
            if (mResourceDialog.isShow()) {
                mResourceDialog.dismiss();
            }
            mResourceDialog = null;
        }
    }
    /**
     * 显示升级框
     * @param content   显示内容
     * @param progress  升级进度
     */
    private void showUpgradeProgressDialog(String content, int progress) {
        if (!isFragmentValid()) return;

        if (mUpgradeProgressDialog == null) {
            mUpgradeProgressDialog = new UpgradeProgressDialog.Builder()
                    .setWidth(1.0f)
                    .setProgressText(content)
                    .setProgress(progress)
                    .setTips(getString(R.string.upgrade_warning))
                    .setTips(getString(R.string.change_theme_warning))
                    .create();
        }

        // Runs on every call, including the one that just built the dialog, so text, progress and
        // tips are always re-applied from the arguments.
        mUpgradeProgressDialog.updateView(mUpgradeProgressDialog.getBuilder()
                .setProgressText(content)
                .setProgress(progress)
                .setTips(getString(R.string.change_theme_warning)));
        dismissExitMandatoryUpgradeDialog();
        if (!mUpgradeProgressDialog.isShow()) {
            mUpgradeProgressDialog.show(getChildFragmentManager(), "UpgradeProgressDialog");
        }
    }

    /**
     * 隐藏升级框
     */
    private void dismissUpgradeProgressDialog() {
        if (!isFragmentValid()) return;

        if (mUpgradeProgressDialog != null) {
            if (mUpgradeProgressDialog.isShow()) {
                mUpgradeProgressDialog.dismiss();
            }
            mUpgradeProgressDialog = null;
        }
    }

    /**
     * Dismisses and forgets the warning popup; both progress dialogs call it before showing so the
     * two never overlap.
     */
    private void dismissExitMandatoryUpgradeDialog() {
        if (!isFragmentValid()) return;

        if (mWarningTipsDialog != null) {
            if (mWarningTipsDialog.isShow()) {
                mWarningTipsDialog.dismiss();
            }
            mWarningTipsDialog = null;
        }
    }

    /**
     * 显示结果对话框
     * @param resultCode    结果code
     * @param resId         显示的图标
     * @param resultText    显示的结果内容
     * @param errorCode     错误码，大于0时确认后断开设备
     */
    private void showResultDialog(int resultCode, int resId, String resultText, final int errorCode) {
        if (!isFragmentValid()) return;

        // The listener is attached only when the dialog is built, so errorCode and the other
        // arguments come from the call that created it; calls made while it exists only re-show
        // it.
        if (mResultDialog == null) {
            mResultDialog = new ResultDialog.Builder()
                    .setCancel(false)   // 是否可以后退取消
                    .setResultCode(resultCode)
                    .setImgId(resId)
                    .setResult(resultText)
                    .setBtnText(getString(R.string.sure))
                    .create();
            mResultDialog.setOnResultListener((result) -> {
                dismissResultDialog();
                // The device is disconnected only when the result is not 1 and errorCode is
                // positive; the activity finishes in every case.
                if (result != 1 && errorCode > 0) {
                    mViewModel.disconnectDevice(mViewModel.getConnectedDevice());
                }
                requireActivity().finish();
            });
        }

        if (!mResultDialog.isShow()) {
            mResultDialog.show(getChildFragmentManager(), "ResultDialog");
        }
    }

    /**
     * 隐藏结果对话框
     */
    private void dismissResultDialog() {
        if (isDetached() || !isAdded()) return;

        if (mResultDialog != null) {
            if (mResultDialog.isShow()) {
                mResultDialog.dismiss();
            }
            mResultDialog = null;
        }
    }

    private void showWaitingDialog() {
        if (!isFragmentValid()) return;

        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    private void dismissWaitingDialog() {
        if (!isFragmentValid()) return;

        // Clearing the field means a later request state 1 builds a new waiting dialog.
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow())
                mWaitingDialog.dismiss();
            mWaitingDialog = null;
        }
    }

    /**
     * 解析错误对应的错误码
     * @param message 错误信息
     * @return          错误码
     */
    private int getErrorSubCode(String message) {
        // -255 means no code was found, and it is returned for empty input.
        if (TextUtils.isEmpty(message)) return -255;
        int subCode = -255;
        ErrorMsg errorMsg = ErrorMsg.parseJson(message);
        if (errorMsg != null) {
            subCode = errorMsg.getSubCode();
            // A sub code of -1 means the number is read from the sub-message instead: spaces are
            // removed and the digits after '=' are taken, so "code = 12" becomes "code=12" and
            // yields 12; non-digit text after '=' keeps -1.
            if (subCode == -1) {
                String subMsg = errorMsg.getSubMessage();
                if (!TextUtils.isEmpty(subMsg)) {
                    subMsg = subMsg.replaceAll(" ", "");
                    int keyIndex = subMsg.indexOf("=");
                    if (keyIndex != -1) {
                        String code = subMsg.substring(keyIndex + 1);
                        Log.w(TAG, "getErrorSubCode >>> " + code);
                        if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) {
                            subCode = Integer.parseInt(code);
                        }
                    }
                }
            }
        }
        // Falls back to reading the whole message as a number, so "42" yields 42; a digit string
        // too long for an int throws, is caught, and leaves -255.
        if (subCode == -255 && !TextUtils.isEmpty(message) && TextUtils.isDigitsOnly(message)) {
            try {
                subCode = Integer.parseInt(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subCode;
    }
}
