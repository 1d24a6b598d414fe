/*
 * Shows server watch dials in a paged, two-column grid and lets the user preview, apply, edit or
 * delete them through WatchCustomizeViewModel. init wires the adapter and the LiveData observers,
 * then asks for page 1. The server list comes back through mWatchDialServerList into
 * updateWatchList, which turns WatchDial rows into WatchInfo items and either replaces the list or
 * appends to it. Apply and custom-background progress arrive on other observers and drive the
 * waiting, progress and result dialogs. currentPage is shared by the load-more listener and
 * updateWatchList, and each dialog field holds at most one instance, created lazily and nulled on
 * dismiss.
 */
package com.quavovik.electronic.ui.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.WatchFileMsg;
import com.quavovik.electronic.api.watch.WatchInfo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.DialPreviewDialog;
import com.quavovik.electronic.dialog.ResultDialog;
import com.quavovik.electronic.dialog.UpdateResourceDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.http.bean.WatchDial;
import com.quavovik.electronic.ui.bean.WatchDialPaged;
import com.quavovik.electronic.ui.device.adapter.WatchAdapter;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.WatchCustomizeViewModel;
import com.quavovik.electronic.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WatchMarketFragment extends BaseFragment {

    private static String TAG = WatchMarketFragment.class.getSimpleName();

    @BindView(R.id.rv_watch_list)
    RecyclerView rvWatchList;
    @BindView(R.id.srl_refresh_watch)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_empty_img)
    ImageView ivEmptyImg;
    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;

    WatchAdapter mWatchAdapter;
    private WatchCustomizeViewModel mViewModel;

    /**
     * Replaced on every preview tap; any earlier instance is dismissed first, so only one preview
     * dialog exists at a time.
     */
    DialPreviewDialog mDialPreviewDialog;
    private ResultDialog mResultDialog;
    private UpdateResourceDialog mResourceDialog;
    private WaitingDialog mWaitingDialog;

    /**
     * Main-looper handler that re-enables tapped views 500 ms later, so a quick double tap cannot
     * open two dialogs.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The load-more listener pre-increments this before requesting, and updateWatchList then
     * overwrites it with the page the server returns. For example, after page 1 it is 1; a pull-up
     * requests 2, and a reply for page 2 sets it to 2.
     */
    private int currentPage = 1;

    public static WatchMarketFragment newInstance() {
        return new WatchMarketFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_watch_market;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its LiveData live as long as the fragment
        // does.
        mViewModel = new ViewModelProvider(this).get(WatchCustomizeViewModel.class);
        // The keep-screen-on flag is set on the host activity's window, so it applies to the whole
        // activity, not just this fragment.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // initUI must come first: addEventListener registers click listeners on mWatchAdapter,
        // which initUI creates.
        initUI();
        addEventListener();
        mViewModel.queryDialListByPage(1);

        // Initial save path is the "watch" folder from FileUtils plus the view model's custom
        // background name; applying a dial rebuilds it using HealthUtil.createFilePath.
        mViewModel.mPhotoSavePath = new File(FileUtils.createFilePath(requireContext(), "watch") + File.separator + mViewModel.getCustomBgName());
    }

    private void initUI() {
        mWatchAdapter = new WatchAdapter();
        mWatchAdapter.setBanUpdate(true);
        mWatchAdapter.setGoneDeleteIcon(true);
        mWatchAdapter.setStateViewEnable(false);
        mWatchAdapter.setStateViewLayout(requireContext(),R.layout.item_empty);
        // Two columns per row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(requireContext(), 2);
        rvWatchList.setLayoutManager(mGridLayoutManager);
        rvWatchList.setAdapter(mWatchAdapter);
    }

    private void addEventListener() {
        // Pull-to-refresh always restarts from page 1 and closes the refresh indicator at once,
        // without waiting for the reply.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!isFragmentValid())
                return;
            mViewModel.queryDialListByPage(1);
            smartRefreshLayout.finishRefresh();
        });

        // Loading more asks for the page after currentPage; the indicator is closed later by the
        // mWatchStateMLD observer.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!isFragmentValid())
                return;
            mViewModel.queryDialListByPage(++currentPage);
        });

        // Only items with a server file can be deleted. The view is made unclickable while the
        // confirm dialog opens and made clickable again after 500 ms, which absorbs repeated taps.
        mWatchAdapter.addOnItemChildClickListener(R.id.iv_item_watch_delete, (adapter, view, position) -> {
            WatchInfo item = adapter.getItem(position);
            if (item != null && item.getServerFile() != null) {
                if (view.isClickable()) {
                    view.setClickable(false);
                    BasePopupView popupView = new XPopup.Builder(getContext())
                            .asCustom(new ConfirmCustomDialog(getContext(), R.string.delete_watch_warning));
                    ((ConfirmCustomDialog) popupView).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // After a successful delete, page 1 is reloaded so the list and the
                            // pagination start over from the server's current data.
                            mViewModel.deleteServerWatch(item, new OpCallback<Boolean>() {
                                @Override
                                public void onResponse(Boolean aBoolean) {
                                    if (aBoolean) {
                                        showToast("删除成功");
                                        if (!isFragmentValid())
                                            return;
                                        mViewModel.queryDialListByPage(1);
                                    } else {
                                        showToast("删除失败");
                                    }
                                    popupView.dismiss();
                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }
                            });
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    popupView.show();
                    mHandler.postDelayed(() -> view.setClickable(true), 500);
                }
            }
        });

        //换表盘
        mWatchAdapter.addOnItemChildClickListener(R.id.tv_item_watch_btn, (adapter, view, position) -> {
            WatchInfo item = adapter.getItem(position);
            if (item != null && item.getServerFile() != null) {
                BasePopupView popupView = new XPopup.Builder(getContext())
                        .asCustom(new ConfirmCustomDialog(getContext(), R.string.change_dial_tips));
                ((ConfirmCustomDialog) popupView).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick() {
                        popupView.dismiss();
                        mViewModel.mPhotoSavePath = new File(HealthUtil.createFilePath(requireContext(), "watch")
                                + File.separator + mViewModel.getCustomBgName());
                        mViewModel.enableWatchDail(item);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                popupView.show();
            }
        });

        //编辑
        mWatchAdapter.addOnItemChildClickListener(R.id.tv_item_watch_edit, (adapter, view, position) -> {
            // Unlike the other actions, this one needs the item's watch file. The whole item is
            // passed as a parcelable under "watch_info" to WatchCustomizeFragment, opened inside
            // ContentActivity.
            WatchInfo item = adapter.getItem(position);
            if (item != null && item.getWatchFile() != null) {
                Bundle args = new Bundle();
                args.putParcelable("watch_info", item);
                ContentActivity.startContentActivity(requireContext(), WatchCustomizeFragment.class, args);
            }
        });

        //预览
        mWatchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The same clickable-flag debounce as delete. Confirming in the preview applies the
            // dial directly, without the separate confirm dialog the apply button shows.
            if (view.isClickable()) {
                view.setClickable(false);
                WatchInfo item = adapter.getItem(position);
                if (item != null && item.getServerFile() != null) {
                    if (mDialPreviewDialog != null) {
                        if (mDialPreviewDialog.isShow()) {
                            mDialPreviewDialog.dismiss();
                        }
                        mDialPreviewDialog = null;
                    }
                    mDialPreviewDialog = new DialPreviewDialog(item.getServerFile() != null ? item.getServerFile().getIcon() : "");
                    mDialPreviewDialog.setOnPopupClickListener(new DialPreviewDialog.OnPopupClickListener() {
                        @Override
                        public void onCancelClick() {
                            dismissPreviewDialog();
                        }

                        @Override
                        public void onConfirmClick() {
                            mDialPreviewDialog.dismiss();
                            mViewModel.enableWatchDail(item);
                        }
                    });
                    mDialPreviewDialog.show(getParentFragmentManager(), "WaitingDialog");
                    mHandler.postDelayed(() -> view.setClickable(true), 500);
                }
            }
        });

        //代理回调监听
        mViewModel.mWatchStateMLD.observe(this, state -> {
            if (state == 1 || state == 2) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });

        //表盘操作状态的回调
        mViewModel.mWatchOpDataMLD.observe(this, opData -> {
            switch (opData.getOp()) {
                //更换表盘
                case 1 -> {
                    switch (opData.getState()) {
                        case 1 -> //显示等待换表盘loading
                                showWaitingDialog();
                        case 3 -> {
                            dismissWaitingDialog();
                            if (opData.getResult() != 0 && opData.getResult() != -1) {
                                showToast(HealthUtil.getErrorDesc(opData.getResult()));
                            }
                        }
                    }
                }
            }
        });

        // Status 0 ends the transfer: the progress dialog closes and a result dialog opens. Status
        // 1 closes any preview and then shows progress, and status 2 only updates progress.
        // Progress is rounded to an int, so 42.6 becomes 43.
        mViewModel.mCustomBgStatusMLD.observe(this, backgroundStatus -> {
            switch (backgroundStatus.getStatus()) {
                case 0 -> {
                    dismissUpdateResourceDialog();
                    int resultIcon = backgroundStatus.isResult() ? R.drawable.ic_success_green : R.drawable.ic_fail_yellow;
                    String errorDesc = backgroundStatus.getMessage();
                    // code 20: not enough space on the device
                    String desc = backgroundStatus.isResult() ? getString(R.string.set_custom_bg_success)
                            : backgroundStatus.getCode() == 20 ? getString(R.string.not_enough_space) : errorDesc;
                    showResultDialog(backgroundStatus.isResult(), resultIcon, desc);
                }
                case 1 -> {
                    dismissPreviewDialog();
                    showUpdateResourceDialog(backgroundStatus.getFilePath(), Math.round(backgroundStatus.getProgress()));
                }
                case 2 -> showUpdateResourceDialog(backgroundStatus.getFilePath(), Math.round(backgroundStatus.getProgress()));
            }
        });

        //服务器表盘数据
        mViewModel.mWatchDialServerList.observe(this, this::updateWatchList);
    }

    /**
     * Public entry point for reloading page 1. The null check covers calls made before init has
     * created the view model.
     */
    public void loadData() {
        if (!isFragmentValid())
            return;
        if (mViewModel != null) {
            mViewModel.queryDialListByPage(1);
        }
    }

    /**
     * When the device is disconnected, the rows are replaced by an empty list: page 1 then clears
     * the grid and shows the empty state, and later pages add nothing. Dates are formatted as
     * yyyy-MM-dd HH:mm:ss, and missing dates are left unset.
     */
    private void updateWatchList(WatchDialPaged watchDialPaged) {
        if (mWatchAdapter == null || !isFragmentValid())
            return;
        List<WatchDial> rows = watchDialPaged.getRows();
        currentPage = watchDialPaged.getPage();
        rows = !mViewModel.isConnected() ? new ArrayList<>() : rows;
        List<WatchInfo> fileList = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (WatchDial item : rows) {
            WatchInfo watchInfo = new WatchInfo();
            watchInfo.setUuid(item.getUuid());
            watchInfo.setVersion(item.getVersion());
            watchInfo.setCustomBgFatPath(item.getThumbnailUrl());
            watchInfo.setUserId(item.getUserId());
            WatchFileMsg watchFileMsg = new WatchFileMsg();
            // The numeric dial id is stored as a string in both the id and dialid fields.
            watchFileMsg.setId(Long.toString(item.getDialId()));
            watchFileMsg.setDialid(Long.toString(item.getDialId()));
            watchFileMsg.setIcon(item.getThumbnailUrl());
            watchFileMsg.setName(item.getDialName());
            watchFileMsg.setVersion(item.getVersion());
            watchFileMsg.setUuid(item.getUuid());
            watchFileMsg.setUrl(item.getDialUrl());
            watchFileMsg.setContent(item.getRemark());
            if (item.getCreatedOn() != null) {
                watchFileMsg.setCreateTime(format.format(item.getCreatedOn()));
            }
            if (item.getUpdatedOn() != null) {
                watchFileMsg.setUpdateTime(format.format(item.getUpdatedOn()));
            }
            watchInfo.setServerFile(watchFileMsg);
            fileList.add(watchInfo);
        }
        // The empty-state views are decided only from the rows of this response.
        if (fileList.size() == 0) {
            tvEmptyContent.setVisibility(View.VISIBLE);
            ivEmptyImg.setVisibility(View.VISIBLE);
        } else {
            tvEmptyContent.setVisibility(View.GONE);
            ivEmptyImg.setVisibility(View.GONE);
        }
        // Page 1 replaces the whole list. Later pages append only items the adapter does not
        // already contain, judged by WatchInfo equality, and only while the count is below the
        // server total.
        if (watchDialPaged.getPage() == 1) {
            mWatchAdapter.submitList(fileList);
        } else {
            if (mWatchAdapter.getItemCount() < watchDialPaged.getTotal()) {
                for (WatchInfo watchInfo : fileList) {
                    if (!mWatchAdapter.getItems().contains(watchInfo)) {
                        mWatchAdapter.add(watchInfo);
                    }
                }
            }
        }
        // For example, with a total of 25 and 20 items shown, page 3 adds 5 items, the count
        // reaches 25, and load-more is switched off.
        smartRefreshLayout.setNoMoreData(watchDialPaged.getTotal() <= mWatchAdapter.getItemCount());
    }

    private void dismissPreviewDialog() {
        // These dialogs are shown through the parent fragment manager, so the helpers do nothing
        // while the fragment is detached or not added.
        if (isDetached() || !isAdded())
            return;
        if (mDialPreviewDialog != null) {
            if (mDialPreviewDialog.isShow()) {
                mDialPreviewDialog.dismiss();
            }
            mDialPreviewDialog = null;
        }
    }

    //显示更新资源包弹窗
    private void showUpdateResourceDialog(String name, int progress) {
        // The title is built with the arguments 1 and 1 and is fixed at creation. Later calls
        // update only the name and progress through the existing builder, and the dialog is shown
        // only if it is not already visible.
        if (isDetached() || !isAdded())
            return;
        if (mResourceDialog == null) {
            mResourceDialog = new UpdateResourceDialog.Builder()
                    .setTitle(getString(R.string.update_resource_tips, 1, 1))
                    .setTips(getString(R.string.handle_dial_tips))
                    .setName(name)
                    .setProgress(progress).create();
        } else {
            mResourceDialog.updateView(mResourceDialog.getBuilder()
                    .setName(name)
                    .setProgress(progress));
        }
        if (!mResourceDialog.isShow()) {
            mResourceDialog.show(getParentFragmentManager(), "UpdateResourceDialog");
        }
    }

    private void dismissUpdateResourceDialog() {
        if (isDetached() || !isAdded())
            return;
        if (mResourceDialog != null) {
            if (mResourceDialog.isShow()) {
                mResourceDialog.dismiss();
            }
            mResourceDialog = null;
        }
    }

    //显示结果刷新表盘结果弹窗
    private void showResultDialog(boolean result, int drawableRes, String resultDesc) {
        // Result, icon and text are set only when the dialog is created. Because the dismiss
        // helper nulls the field, the next result builds a fresh dialog.
        if (isDetached() || !isAdded())
            return;
        if (mResultDialog == null) {
            mResultDialog = new ResultDialog.Builder()
                    .setCancel(false)
                    .setResultCode(result ? 1 : 0)
                    .setImgId(drawableRes)
                    .setResult(resultDesc)
                    .setBtnText(getString(R.string.sure)).create();
            mResultDialog.setOnResultListener(isSuccess -> {
                dismissResultDialog();
                // After the result is acknowledged, the view model state is reset, once the dialog
                // has been dismissed.
                mViewModel.resetState();
            });
        }
        if (!mResultDialog.isShow()) {
            mResultDialog.show(getParentFragmentManager(), "ResultDialog");
        }
    }

    private void dismissResultDialog() {
        if (isDetached() || !isAdded())
            return;
        if (mResultDialog != null) {
            if (mResultDialog.isShow()) {
                mResultDialog.dismiss();
            }
            mResultDialog = null;
        }
    }

    private void showWaitingDialog() {
        // Created lazily and shown at most once; dismissWaitingDialog nulls the field, so the next
        // apply creates a new dialog.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getParentFragmentManager(), "WaitingDialog");
        }
    }

    private void dismissWaitingDialog() {
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }
}
