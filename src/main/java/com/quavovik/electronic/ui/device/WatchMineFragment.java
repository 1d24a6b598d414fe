/*
 * Shows the watch items held by a shared view model in a two-column grid. The user can preview and
 * switch to an item, delete it, use it, or open it for editing. init builds the adapter, registers
 * the listeners and LiveData observers, and then asks for the list without forcing a reload.
 * Results come back only through those observers. The list observer fills the grid and toggles the
 * empty-state views, the load-state observer ends pull-to-refresh, and the op-data observer drives
 * the waiting dialog and toasts for deletes. Every observer returns early once isFragmentValid()
 * is false.
 */
package com.quavovik.electronic.ui.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jieli.jl_rcsp.util.JL_Log;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.watch.WatchInfo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.DialPreviewDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.bean.WatchOpData;
import com.quavovik.electronic.ui.device.adapter.WatchAdapter;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.WatchCustomizeViewModel;
import com.quavovik.electronic.widget.WrapGridLayoutManager;

import java.util.ArrayList;

/**
 * 我的表盘界面
 */
public class WatchMineFragment extends BaseFragment {

    private static String TAG = "WatchMineFragment";

    @BindView(R.id.rv_watch_list)
    RecyclerView rvWatchList;
    /**
     * Not bound by the view binding; it is created in initUI, and addEventListener sets listeners
     * on it, so initUI must run first.
     */
    WatchAdapter mWatchAdapter;
    @BindView(R.id.iv_empty_img)
    ImageView ivEmptyImg;
    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;
    @BindView(R.id.srl_refresh_watch)
    SmartRefreshLayout smartRefreshLayout;

    private WatchCustomizeViewModel mViewModel;
    /**
     * Bound to the main looper; its only job is to re-enable tapped views 500 ms after a click.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the open preview, if any; a new tap dismisses and replaces it, so at most one preview
     * is tracked.
     */
    private DialPreviewDialog mDialPreviewDialog;
    /**
     * Created lazily and set back to null on dismiss, so the next show builds a fresh dialog.
     */
    private WaitingDialog mWaitingDialog;

    public static WatchMineFragment newInstance() {
        return new WatchMineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_watch_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The application is cast to ViewModelStoreOwner, so it must implement that interface or
        // this throws ClassCastException. The instance is kept by the application's store, so it
        // outlives this fragment.
        mViewModel = new ViewModelProvider(
                (ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()
        ).get(WatchCustomizeViewModel.class);
        initUI();
        addEventListener();
        // Runs after the observers are registered, so they are in place to receive the result;
        // false requests the list without forcing a reload.
        mViewModel.listWatchList(false);
    }

    private void initUI() {
        mWatchAdapter = new WatchAdapter();
        // The adapter's own state view is off; the empty state is shown by ivEmptyImg and
        // tvEmptyContent in mWatchListObserver instead.
        mWatchAdapter.setStateViewEnable(false);
        mWatchAdapter.setStateViewLayout(requireContext(), R.layout.item_empty);
        rvWatchList.setLayoutManager(new WrapGridLayoutManager(getContext(), 2));
        rvWatchList.setAdapter(mWatchAdapter);
    }

    private void addEventListener() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!isFragmentValid()) {
                return;
            }
            // The spinner is stopped by the mWatchStateMLD observer when state 1 or 2 arrives, not
            // here.
            mViewModel.listWatchList(true);
        });

        mWatchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!view.isClickable()) {
                return;
            }

            // The tapped view is disabled for 500 ms after the tap, so a double tap
            // cannot open two previews.
            view.setClickable(false);
            WatchInfo item = mWatchAdapter.getItem(position);
            // Items without a watch file open nothing, but the view is still re-enabled by the
            // delayed post below.
            if (item != null && item.getWatchFile() != null) {
                if (mDialPreviewDialog != null) {
                    if (mDialPreviewDialog.isShow()) {
                        mDialPreviewDialog.dismiss();
                    }
                    mDialPreviewDialog = null;
                }
                // Uses the server file's icon, or an empty string when the item has no server
                // file.
                mDialPreviewDialog = new DialPreviewDialog(item.getServerFile() != null ? item.getServerFile().getIcon() : "");
                mDialPreviewDialog.setOnPopupClickListener(new DialPreviewDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The path is "/" plus the watch name, so a name "A" gives "/A"; the
                        // dialog closes only on success and stays open after a failure.
                        mViewModel.enableCurrentWatch("/" + item.getWatchName(), new RequestCallBack<Boolean>() {
                            @Override
                            public void onResponse(Boolean result) {
                                if (result) {
                                    showToast("表盘更换成功");
                                    mDialPreviewDialog.dismiss();
                                } else {
                                    showToast("表盘更换失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                mDialPreviewDialog.show(getParentFragmentManager(), "WaitingDialog");
            }
            // Posted whether or not a preview opened.
            mHandler.postDelayed(() -> view.setClickable(true), 500);
        });

        mWatchAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // A long press on any item flips edit mode for the whole adapter; returning true
            // consumes the press.
            mWatchAdapter.setEditMode(!mWatchAdapter.isEditMode());
            return true;
        });
        mWatchAdapter.addOnItemChildClickListener(R.id.iv_item_watch_delete, (adapter, view, position) -> {
            if (!view.isClickable()) {
                return;
            }

            view.setClickable(false);
            WatchInfo item = mWatchAdapter.getItem(position);
            // Re-enabled at once here because this early return skips the delayed re-enable.
            if (item == null || item.getWatchFile() == null) {
                view.setClickable(true);
                return;
            }
            // The cast below relies on the popup being the ConfirmCustomDialog passed to asCustom.
            BasePopupView popup = new XPopup.Builder(getContext()).asCustom(new ConfirmCustomDialog(getContext(), R.string.delete_watch_warning));
            ((ConfirmCustomDialog) popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                @Override
                public void onConfirmClick() {
                    // The waiting dialog stays up until updateWatchOpUI sees delete state 3.
                    showWaitingDialog();
                    mViewModel.deleteWatch(item);
                    popup.dismiss();
                }

                @Override
                public void onCancelClick() {

                }
            });
            popup.show();
            mHandler.postDelayed(() -> view.setClickable(true), 500);
        });
        mWatchAdapter.addOnItemChildClickListener(R.id.tv_item_watch_btn, (adapter, view, position) -> {
            WatchInfo item = mWatchAdapter.getItem(position);
            if (item == null || item.getWatchFile() == null) {
                return;
            }

            // Any other status makes this button do nothing; unlike the other buttons, it has no
            // 500 ms click guard.
            if (item.getStatus() == 2) { // 使用按钮
                mViewModel.enableCurrentWatch(item.getWatchFile().getPath(), new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean result) {
                        if (result) {
                            showToast("表盘更换成功");
                        } else {
                            showToast("表盘更换失败");
                        }
                    }
                });
            }
        });

        mWatchAdapter.addOnItemChildClickListener(R.id.tv_item_watch_edit, (adapter, view, position) -> {
            WatchInfo item = mWatchAdapter.getItem(position);
            if (item != null && item.getWatchFile() != null) {
                Bundle bundle = new Bundle();
                // The tapped item is passed under "watch_info" to WatchCustomizeFragment, hosted
                // by ContentActivity.
                bundle.putParcelable("watch_info", item);
                ContentActivity.startContentActivity(requireContext(), WatchCustomizeFragment.class, bundle);
            }
        });

        mViewModel.mWatchStateMLD.observe(this, integer -> {
            Log.i(TAG, "load state=" + integer);
            if (!isFragmentValid()) {
                return;
            }
            // States 1 and 2 both end the refresh animation; any other value is only logged.
            switch (integer) {
                case 1:
                case 2:
                    smartRefreshLayout.finishRefresh();
                    break;
            }
        });
        mViewModel.mConnectionDataMLD.observe(this, deviceConnectionData -> {
            if (!isFragmentValid()) {
                return;
            }
            // Status 0 clears the list, which reaches mWatchListObserver and shows the empty-state
            // views.
            if (deviceConnectionData.getStatus() == 0) {
                mViewModel.clearWatchList();
            }
        });
        mViewModel.mWatchListMLD.observe(this, mWatchListObserver);
        mViewModel.mWatchOpDataMLD.observe(this, this::updateWatchOpUI);
        mViewModel.mErrorMLD.observe(this, baseError -> {
            if (!isFragmentValid()) {
                return;
            }
            if (baseError != null) {
                showToast(baseError.getMessage());
            }
        });
    }

    /**
     * A null list is treated as empty. Zero items show the empty image and text, and one or more
     * hide them before the list is submitted.
     */
    private final Observer<ArrayList<WatchInfo>> mWatchListObserver = (ss) -> {
        if (!isFragmentValid()) {
            return;
        }
        Log.i(TAG, "ss=" + (ss == null));
        if (ss == null) {
            ss = new ArrayList<>();
        }

        if (ss.size() == 0) {
            tvEmptyContent.setVisibility(View.VISIBLE);
            ivEmptyImg.setVisibility(View.VISIBLE);
        } else {
            tvEmptyContent.setVisibility(View.GONE);
            ivEmptyImg.setVisibility(View.GONE);
        }

        mWatchAdapter.submitList(ss);
    };

    /**
     * Public way to reload the list without forcing a refresh, the same request init makes.
     */
    public void loadData() {
        mViewModel.listWatchList(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void updateWatchOpUI(final WatchOpData opData) {
        Log.i(TAG, "opdata=" + opData);
        if (!isFragmentValid()) {
            return;
        }
        if (opData == null) return;
        // Only op 2 (delete) is handled. State 1 shows the waiting dialog. State 3 reports result
        // 0 as success and any other result as failure, then resets the op and closes the dialog.
        // Other ops and states are ignored.
        switch (opData.getOp()) {
            case 2: // delete operation
                switch (opData.getState()) {
                    case 1:
                        showWaitingDialog();
                        break;
                    case 3:
                        JL_Log.e(TAG, "watchOpData >>> " + opData);
                        if (opData.getResult() == 0) {
                            showToast("表盘删除成功");
                        } else {
                            showToast("表盘删除失败");
                        }
                        // The op is reset in the view model only after its result has been
                        // reported.
                        mViewModel.clearWatchOp();
                        dismissWaitingDialog();
                        break;
                }
                break;
        }
    }

    /**
     * 显示LoadingDialog
     */
    private void showWaitingDialog() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        // The isShow check stops a second show when both the delete confirm and delete state 1
        // call this method.
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getParentFragmentManager(), "WaitingDialog");
        }
    }

    /**
     * 关闭LoadingDialog
     */
    private void dismissWaitingDialog() {
        // Safe to call when no dialog exists; setting the field to null makes the next
        // showWaitingDialog build a new one.
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }
}
