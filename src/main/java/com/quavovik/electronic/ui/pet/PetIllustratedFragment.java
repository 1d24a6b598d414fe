/*
 * Shows illustrated sets in a swipeable banner, together with the dial paired with the selected
 * set and the user's own items of that set. From this screen the user can apply that dial to a
 * watch, delete an item or share it with friends. The init method obtains two ViewModels, builds
 * the views, registers click listeners and LiveData observers, and then requests page 1 of the set
 * list. The list observer fills the banner, and selecting a page stores that set in the
 * illustrated field, which feeds the dial adapter and the request for the user's items. Dial sync
 * progress and results arrive through WatchCustomizeViewModel LiveData and drive dialogs held in
 * fields, each rebuilt after it is dismissed.
 */
package com.quavovik.electronic.ui.pet;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.WatchFileMsg;
import com.quavovik.electronic.api.watch.WatchInfo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.FriendDialog;
import com.quavovik.electronic.dialog.ResultDialog;
import com.quavovik.electronic.dialog.UpdateResourceDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.http.bean.Illustrated;
import com.quavovik.electronic.http.bean.UserIllustratedItem;
import com.quavovik.electronic.ui.bean.Friend;
import com.quavovik.electronic.ui.bean.WatchOpData;
import com.quavovik.electronic.ui.model.PetIllustratedViewModel;
import com.quavovik.electronic.ui.model.WatchCustomizeViewModel;
import com.quavovik.electronic.ui.pet.adapter.IllustratedBannerAdapter;
import com.quavovik.electronic.ui.pet.adapter.IllustratedItemAdapter;
import com.quavovik.electronic.ui.pet.adapter.WatchDailAdapter;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.zhpan.bannerview.BannerViewPager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class PetIllustratedFragment extends BaseFragment {

    private static String TAG = "PetIllustratedFragment";

    @BindView(R.id.iv_badge_title)
    ImageView ivBadgeTitle;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.srl_refresh_list)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;

    @BindView(R.id.rv_fragment)
    RecyclerView mRvfragment;

    @BindView(R.id.rv_watch_dial)
    RecyclerView mRvWatchDial;

    IllustratedBannerAdapter illustratedBannerAdapter;

    IllustratedItemAdapter mIllustratedItemAdapter;

    WatchDailAdapter watchDailAdapter;

    private PetIllustratedViewModel mViewModel;
    private WatchCustomizeViewModel mWatchCustomizeViewModel;

    private WaitingDialog mWaitingDialog;
    private UpdateResourceDialog mResourceDialog;
    private ResultDialog mResultDialog;
    private FriendDialog mFriendDialog;

    /**
     * The set currently shown. It stays null until the first non-empty list arrives, and the list
     * observer uses that null to tell a first load from a reload.
     */
    private Illustrated illustrated;

    /**
     * Main-looper handler, used only to make the dial "use" button clickable again after its 500
     * ms lockout.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static PetIllustratedFragment newInstance() {
        return new PetIllustratedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pet_illustrated;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes both ViewModels to this fragment rather than to the
        // activity, so their LiveData lives as long as the fragment does.
        mViewModel = new ViewModelProvider(this).get(PetIllustratedViewModel.class);

        mWatchCustomizeViewModel = new ViewModelProvider(this).get(WatchCustomizeViewModel.class);

        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .transparentStatusBar()
                .navigationBarDarkIcon(true)
                .autoNavigationBarDarkModeEnable(true)
                .statusBarDarkFont(true)
                .init();

        // Views and adapters are set up before the listeners, because the listeners attach to
        // watchDailAdapter and mIllustratedItemAdapter, which are null until initUI runs.
        initUI();

        addEventListener();

        // Observers are already registered at this point, so the list loaded here reaches the
        // banner through mIllustratedListMLD.
        mViewModel.readIllustratedList(1);
    }

    private void initUI() {
        tvTitle.setText(R.string.illustrated);

        //表盘适配器
        watchDailAdapter = new WatchDailAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRvWatchDial.setLayoutManager(manager);
        mRvWatchDial.setAdapter(watchDailAdapter);

        //轮播图适配器
        illustratedBannerAdapter = new IllustratedBannerAdapter();
        // With auto play off, the page changes only when the user swipes. Each change fires
        // onPageSelected, which loads the user's items for that set.
        mViewPager.setAutoPlay(false);
        //设置生命周期管理
        mViewPager.registerLifecycleObserver(getLifecycle());
        mViewPager.setAdapter(illustratedBannerAdapter);
        mViewPager.setPageStyle(8, 0.5f);
        // Zero page margin with a 50 dp reveal width, converted to pixels for this screen, leaves
        // part of the neighbouring pages visible at the edges.
        mViewPager.setPageMargin(DisplayUtils.dip2px(getContext(), 0))
                .setRevealWidth(DisplayUtils.dip2px(getContext(), 50));
        mViewPager.registerOnPageChangeCallback(mOnPageChangeCallback);
        mViewPager.setIndicatorVisibility(View.GONE);

        //徽章列表适配器
        mIllustratedItemAdapter = new IllustratedItemAdapter();
        // With the state view enabled, the item_empty layout is shown in place of rows whenever
        // the submitted list is empty.
        mIllustratedItemAdapter.setStateViewEnable(true);
        mIllustratedItemAdapter.setStateViewLayout(requireContext(), R.layout.item_empty);
        mRvfragment.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.line_gray_1dp, requireActivity().getTheme());
        // Fails fast if the divider drawable cannot be loaded, because
        // DividerItemDecoration.setDrawable rejects null.
        Objects.requireNonNull(drawable);
        decoration.setDrawable(drawable);
        mRvfragment.addItemDecoration(decoration);
        mRvfragment.setAdapter(mIllustratedItemAdapter);

    }


    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Log.i(TAG, "onPageSelected=" + position);

            // The position indexes the same list that was passed to mViewPager.create in the list
            // observer.
            Illustrated illustrated = (Illustrated) mViewPager.getData().get(position);
            if (illustrated != null) {
                // The local variable shadows the field, so the outer instance is named explicitly
                // to update the shared selection.
                PetIllustratedFragment.this.illustrated = illustrated;
                watchDailAdapter.setItem(illustrated);
                // the user's own items of the set shown
                mViewModel.readIllustratedFragmentList(illustrated.getIllustratedId(), 1);
                ImageUtils.setImageViewTitle(requireContext(), ivBadgeTitle, illustrated.getTitleLogo());
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            Log.i(TAG, "onPageScrollStateChanged=" + state);
        }
    };


    private void addEventListener() {

        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                // The title text acts as a second back button, with the same fast-click handling
                // as btnBack.
                requireActivity().onBackPressed();
            }
        });


        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        watchDailAdapter.addOnItemChildClickListener(R.id.btn_watch_use, (adapter, view, position) -> {
            // Clickability doubles as a debounce. The view is disabled on tap and re-enabled 500
            // ms later on the main thread whichever branch ran, so taps inside that window are
            // ignored.
            if (view.isClickable()) {
                view.setClickable(false);

                // Returns the set last given to setItem. It is null until a set has been selected
                // or loaded.
                Illustrated item = watchDailAdapter.getItem();
                if (item == null) {
                    showToast(R.string.please_choose);
                } else if (item.getDialId() == null) {
                    showToast("还未匹配到表盘");
                } else {
                    // The popup is destroyed when dismissed, so a fresh confirmation dialog is
                    // built on every tap.
                    BasePopupView popup = new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.change_dial_tips)));

                    ((ConfirmCustomDialog) popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                        @Override
                        public void onConfirmClick() {
                            popup.dismiss();

                            // Copies the set's dial fields into a WatchInfo and its WatchFileMsg.
                            // The numeric dial id is turned into a string and used as both id and
                            // dialid, and uuid, url and version are the same in both objects.
                            WatchInfo info = new WatchInfo();
                            UUID.randomUUID().toString();
                            info.setUuid(item.getUuid());
                            info.setVersion("W002");
                            info.setCustomBgFatPath(item.getDialUrl());
                            WatchFileMsg serverFile = new WatchFileMsg();
                            serverFile.setId(Long.toString(item.getDialId()));
                            serverFile.setDialid(Long.toString(item.getDialId()));
                            serverFile.setIcon(item.getThumbnailUrl());
                            serverFile.setName(item.getDialName());
                            serverFile.setVersion("W002");
                            serverFile.setUuid(item.getUuid());
                            serverFile.setUrl(item.getDialUrl());
                            serverFile.setContent("");
                            // Creation and update time are both the current moment, in local time
                            // and the default-locale pattern shown.
                            SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            serverFile.setCreateTime(dateSdf.format(new Date()));
                            serverFile.setUpdateTime(dateSdf.format(new Date()));
                            info.setServerFile(serverFile);

                            // Only starts the sync. Its progress and outcome come back through
                            // mCustomBgStatusMLD and mWatchOpDataMLD.
                            mWatchCustomizeViewModel.enableWatchDail(info);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    popup.show();
                }
                mHandler.postDelayed(() -> {
                    view.setClickable(true);
                }, 500);
            }

        });

        mWatchCustomizeViewModel.mCustomBgStatusMLD.observe(this, customBgStatusInfo -> {
            // Status 1 opens the resource dialog at 0%. Status 2 updates it with the float
            // progress rounded to an int, so 37.6 shows as 38. Status 0 ends the sync by closing
            // that dialog and showing the result. Any other status is ignored.
            switch (customBgStatusInfo.getStatus()) {
                case 0:
                    dismissUpdateResourceDialog();
                    int iconId = customBgStatusInfo.isResult() ? R.drawable.ic_success_green : R.drawable.ic_fail_yellow;
                    String result = customBgStatusInfo.getMessage();
                    // On success a fixed success text replaces the message. A failure with code
                    // 0x14 is shown as the not-enough-space text, and any other failure shows the
                    // message as received.
                    if (customBgStatusInfo.isResult()) {
                        result = getString(R.string.set_custom_bg_success);
                    } else if (customBgStatusInfo.getCode() == 0x14) {
                        result = getString(R.string.not_enough_space);
                    }
                    showResultDialog(customBgStatusInfo.isResult(), iconId, result);
                    break;
                case 1:
                    showUpdateResourceDialog(customBgStatusInfo.getFilePath(), 0);
                    break;
                case 2:          // 进度
                    showUpdateResourceDialog(customBgStatusInfo.getFilePath(),
                            Math.round(customBgStatusInfo.getProgress()));
                    break;
            }
        });

        mIllustratedItemAdapter.addOnItemChildClickListener(R.id.iv_illustrated_delete, new BaseQuickAdapter.OnItemChildClickListener<UserIllustratedItem>() {
            @Override
            public void onItemClick(BaseQuickAdapter<UserIllustratedItem, ?> adapter, View view, int position) {

                // The null check covers a position that has no item in the adapter's current list.
                UserIllustratedItem item = adapter.getItem(position);

                if (item == null) {
                    showToast(R.string.please_choose);
                    return;
                }

                // The item's name is formatted into the confirmation text, and the delete request
                // is sent only after the user confirms.
                BasePopupView popup = new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.illustrated_delete_tips, item.getName())));

                ((ConfirmCustomDialog) popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick() {
                        popup.dismiss();

                        mViewModel.deleteIllustratedFragment(item);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                popup.show();

            }
        });

        mIllustratedItemAdapter.addOnItemChildClickListener(R.id.tv_illustrated_share, new BaseQuickAdapter.OnItemChildClickListener<UserIllustratedItem>() {
            @Override
            public void onItemClick(BaseQuickAdapter<UserIllustratedItem, ?> adapter, View view, int position) {

                UserIllustratedItem item = adapter.getItem(position);

                if (item == null) {
                    showToast(R.string.please_choose);
                    return;
                }

                // Sharing goes through the friend dialog, which sends one request per chosen
                // friend.
                showFriendDialog(item);

            }
        });


        //获取徽章列表 并 绑定viewpage2
        mViewModel.mIllustratedListMLD.observe(this, illustratedList -> {

            // An empty list keeps the current selection and dial card as they were, but the banner
            // is still rebuilt from the empty list below.
            if (illustratedList.size() > 0) {
                // sets loaded again (an update): the own items too, as the page shown stays selected
                boolean update = this.illustrated != null;
                // The first set becomes current before the banner is rebuilt from the same list.
                this.illustrated = illustratedList.get(0);
                ImageUtils.setImageViewTitle(requireContext(), ivBadgeTitle, illustratedList.get(0).getTitleLogo());
                watchDailAdapter.setItem(illustrated);
                if (update) mViewModel.readIllustratedFragmentList(illustrated.getIllustratedId(), 1);
            }

            mViewPager.create(illustratedList);

        });

        //获取用户徽章 成就
        mViewModel.mUserIllustratedItemListMLD.observe(this, userIllustratedItemList -> {
            // An update arriving while the fragment is no longer valid is dropped, so the adapter
            // is not fed when its views may be gone.
            if (!isFragmentValid()) {
                return;
            }

            mIllustratedItemAdapter.submitList(userIllustratedItemList);
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!isFragmentValid()) {
                    return;
                }
                // Only the set list is reloaded here. The user's items follow through the list
                // observer, which reloads them when a set was already selected.
                mViewModel.readIllustratedList(1);
                // The refresh spinner stops right away instead of waiting for the data. Loading is
                // shown instead by the waiting dialog driven by mRequestStateMtLiveData.
                mRefreshLayout.finishRefresh();
            }
        });

        mWatchCustomizeViewModel.mWatchOpDataMLD.observe(this, new Observer<WatchOpData>() {
            @Override
            public void onChanged(WatchOpData data) {
                if (data == null)
                    return;

                // Only operation 1 is handled here, and only its states 1 and 3. Any other
                // operation or state changes nothing.
                if (data.getOp() != 1)
                    return;

                switch (data.getState()) {
                    case 1:
                        // State 1 opens both the waiting dialog and the resource dialog at 0%
                        // under a fixed preparing label.
                        showWaitingDialog();
                        showUpdateResourceDialog("表盘资源准备中", 0);
                        break;
                    case 3:
                        dismissWaitingDialog();
                        // State 3 closes the waiting dialog. It shows an error text from
                        // HealthUtil only for results other than 0 and -1.
                        if (data.getResult() != 0 &&
                                data.getResult() != -1) {
                            showToast(HealthUtil.getErrorDesc(data.getResult()));
                        }
                        break;
                }
            }
        });

        mViewModel.mRequestStateMtLiveData.observe(this, requestState -> {
            int state = requestState.getState();
            // Request state 1 means a request is in progress and shows the waiting dialog. Any
            // other state hides it.
            if (state != 1) {
                dismissWaitingDialog();
            } else {
                showWaitingDialog();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 自定义表盘-资源同步弹窗
     *
     * @param name     显示名称
     * @param progress 进度
     */
    private void showUpdateResourceDialog(String name, int progress) {
        // The dialog is shown through the child fragment manager, which needs this fragment
        // attached, so calls made after detach are dropped.
        if (isDetached() || !isAdded()) {
            return;
        }

        // The first call builds the dialog with its title and tips. Later calls only change the
        // name and progress on the existing builder and refresh the view.
        if (mResourceDialog == null) {
            mResourceDialog = new UpdateResourceDialog.Builder()
                    .setTitle(getString(R.string.update_resource_tips, 1, 1))
                    .setTips(getString(R.string.handle_dial_tips))
                    .setName(name)
                    .setProgress(progress)
                    .create();
        } else {
            UpdateResourceDialog.Builder builder = mResourceDialog.getBuilder();
            builder = builder.setName(name).setProgress(progress);
            mResourceDialog.updateView(builder);
        }
        // It is shown only when not already showing, so the stream of progress updates reuses one
        // dialog instead of stacking new ones.
        if (!mResourceDialog.isShow()) {
            mResourceDialog.show(getChildFragmentManager(), "UpdateResourceDialog");
        }
    }

    private void dismissUpdateResourceDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }

        if (mResourceDialog != null) {
            if (mResourceDialog.isShow())
                mResourceDialog.dismiss();
            // Dropping the reference makes the next sync build a new dialog with its title and
            // tips set again.
            mResourceDialog = null;
        }
    }

    private void showResultDialog(boolean isResult, int imgId, String result) {
        if (isDetached() || !isAdded()) {
            return;
        }

        // While a result dialog is held, a later call only shows it again and keeps its first
        // result, icon and text. New values take effect only after dismissResultDialog clears the
        // field.
        if (mResultDialog == null) {
            mResultDialog = new ResultDialog.Builder()
                    .setCancel(false)
                    .setResultCode(isResult ? 1 : 0)
                    .setImgId(imgId)
                    .setResult(result)
                    .setBtnText(getString(R.string.sure))
                    .create();
            mResultDialog.setOnResultListener(btnId -> {
                dismissResultDialog();
                // After the user acknowledges the result, the customize ViewModel's state is
                // reset.
                mWatchCustomizeViewModel.resetState();
            });
        }
        if (!mResultDialog.isShow()) {
            mResultDialog.show(getChildFragmentManager(), "ResultDialog");
        }
    }

    private void dismissResultDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }

        if (mResultDialog != null) {
            if (mResultDialog.isShow())
                mResultDialog.dismiss();
            mResultDialog = null;
        }
    }


    private void showFriendDialog(UserIllustratedItem item) {
        if (!isFragmentValid()) {
            return;
        }

        // A new dialog bound to this item is built unless one is already showing. In that case the
        // showing dialog, with its own item, is kept.
        if (mFriendDialog == null || !mFriendDialog.isShow()) {
            mFriendDialog = new FriendDialog(requireContext(), item);
            mFriendDialog.setOnPopupClickListener(new FriendDialog.OnPopupClickListener() {
                @Override
                public void onConfirmClick(List<Friend> friendList, UserIllustratedItem item) {
                    // For each selected friend in turn, the same item object gets that friend's id
                    // as its user id and is sent as a share request. An empty selection sends
                    // nothing.
                    for (Friend friend : friendList) {
                        item.setUserId(friend.getFriendId());
                        mViewModel.shareIllustratedFragment(item);
                    }
                }

                @Override
                public void onCancelClick() {

                }
            });

        }
        if (!mFriendDialog.isShow()) {
            mFriendDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    private void dismissFriendDialog() {
        if (!isFragmentValid()) {
            return;
        }

        if (mFriendDialog != null) {
            if (mFriendDialog.isShow())
                mFriendDialog.dismiss();
            mFriendDialog = null;
        }
    }

    private void showWaitingDialog() {
        if (!isFragmentValid()) {
            return;
        }

        // Created once and reused until dismissWaitingDialog clears the field, so show and dismiss
        // pairs from several observers share one dialog.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    private void dismissWaitingDialog() {
        if (!isFragmentValid()) {
            return;
        }

        // The field is set to null after dismissal, so the next show builds a fresh dialog.
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow())
                mWaitingDialog.dismiss();
            mWaitingDialog = null;
        }
    }
}
