/*
 * Shows the pet screen: the pet's images, level and mood hearts, scrolling notice titles, current
 * and total reward counts, and a friend list. init fetches four view models from the
 * application-wide store, builds the list, wires listeners and observers, then asks the view
 * models to load friends, notices, the pet and rewards. Results come back through LiveData
 * observers, which redraw views found under rootView, and all but the mood observer first check
 * isFragmentValid. The sync and claim buttons call the pet view model with callbacks that show a
 * confirm popup on code 200 or a toast otherwise. Request-state codes open and close a shared
 * waiting dialog.
 */
package com.quavovik.electronic.ui.main;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.SyncManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.bean.Friend;
import com.quavovik.electronic.ui.main.adapter.FriendAdapter;
import com.quavovik.electronic.ui.main.adapter.PetHeaderAdapter;
import com.quavovik.electronic.ui.model.FriendViewModel;
import com.quavovik.electronic.ui.model.PetViewModel;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.ui.model.WatchViewModel;
import com.quavovik.electronic.ui.pet.PetBadgeFragment;
import com.quavovik.electronic.ui.pet.PetFriendFragment;
import com.quavovik.electronic.ui.pet.PetIllustratedFragment;
import com.quavovik.electronic.ui.pet.PetThemeFragment;
import com.quavovik.electronic.ui.user.NoticeFragment;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.ScollTextView;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 宠物
 */
public class PetFragment extends BaseFragment {

    private static String TAG = "PetFragment";

    /**
     * Creates the fragment with no arguments; all setup happens in init.
     */
    public static PetFragment newInstance() {
        return new PetFragment();
    }

    /**
     * These four views are assigned by PetFragment_ViewBinding, so they are package-private and
     * stay null until binding runs and again after unbind.
     */
    @BindView(R.id.rv_pet) RecyclerView rvPet;
    @BindView(R.id.cl_overview) ConstraintLayout mClOverview;
    @BindView(R.id.cl_reward_list) ConstraintLayout mClRewardList;
    @BindView(R.id.smart_refresh_pet) SmartRefreshLayout mRefreshLayout;

    /**
     * Both adapters are created in initUI, and addEventListener relies on them being non-null.
     */
    PetHeaderAdapter mHeaderAdapter;
    FriendAdapter mFriendAdapter;
    WatchViewModel mWatchViewModel;
    private PetViewModel mViewModel;
    private FriendViewModel mFriendViewModel;
    UserViewModel mUserViewModel;

    /**
     * Created lazily by showWaitingDialog and set back to null by dismissWaitingDialog, so each
     * show after a dismiss uses a fresh dialog.
     */
    private WaitingDialog mWaitingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Log.i(TAG, "Activity=" + requireActivity().getClass().getSimpleName());

        // All four view models come from the application used as the ViewModelStoreOwner, so every
        // screen using that owner gets the same instance of each and its LiveData outlives this
        // fragment.
        mWatchViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(WatchViewModel.class);
        mFriendViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(FriendViewModel.class);
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(PetViewModel.class);
        mUserViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(UserViewModel.class);
        // initUI must run before addEventListener, which sets listeners on both adapters and would
        // hit null otherwise.
        initUI();
        addEventListener();
        // Initial loads, whose results arrive through the observers registered in
        // addEventListener; readReward gets no callback here, so no popup or toast follows it.
        mFriendViewModel.readFriends(1, 100);
        mViewModel.readNotice(1, 10);
        mViewModel.readMyPet();
        mViewModel.readReward(null);
        mViewModel.readTotalReward();

        Log.i("LoadFragment", "load " + TAG);
    }

    private void initUI() {
        mHeaderAdapter = new PetHeaderAdapter();
        mFriendAdapter = new FriendAdapter();
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build();
        // The friend adapter is wrapped by QuickAdapterHelper, and the wrapper, not the friend
        // adapter itself, is what the RecyclerView receives.
        QuickAdapterHelper helper = new QuickAdapterHelper.Builder(mFriendAdapter).build();
        rvPet.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvPet.setAdapter(helper.getAdapter());
        rvPet.setNestedScrollingEnabled(false);
        // Both cards get the same shadow; resetShadowDrawable repeats these exact calls, so change
        // both places together.
        ShadowDrawable.setShadowDrawable(mClOverview, Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 20),
                Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 19), 0, 0);
        ShadowDrawable.setShadowDrawable(mClRewardList, Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 20),
                Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 19), 0, 0);

        // Starting with an empty list while the state view is enabled makes the adapter show
        // item_friend_empty until the friend list observer submits items.
        List<Friend> list = new ArrayList<>();
        mFriendAdapter.setItems(list);
        mFriendAdapter.setStateViewEnable(true);
        mFriendAdapter.setStateViewLayout(requireContext(), R.layout.item_friend_empty);

        //分割线
        new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration anotherDivider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.line_gray_1dp, requireActivity().getTheme());
        // Fails fast with a NullPointerException if line_gray_1dp cannot be resolved, instead of
        // handing null to the divider.
        Objects.requireNonNull(drawable);
        anotherDivider.setDrawable(drawable);
        rvPet.addItemDecoration(anotherDivider);
        // With no item animator, submitList updates redraw rows without change animations.
        rvPet.setItemAnimator(null);
    }

    private void addEventListener() {
        // Pull to refresh re-requests a friend sync and the pet, reward, total-reward and friend
        // loads; finishRefresh runs right after issuing them, so the spinner closes without
        // waiting for any result.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Skips the work once the fragment can no longer touch its views; the same guard opens
            // most callbacks below.
            if (!isFragmentValid()) {
                return;
            }
            SyncManager.getInstance().requestFirendSync(null);
            mViewModel.readMyPet();
            mViewModel.readReward(null);
            mViewModel.readTotalReward();
            mFriendViewModel.readFriends(1, 100);
            mRefreshLayout.finishRefresh();
        });
        mHeaderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Log.i(TAG, "view " + view.getId());
        });

        // The theme, badge, friend-manager and notice entries require login; when isLogin is false
        // each of these handlers opens LoginActivity instead.
        rootView.findViewById(R.id.iv_theme).setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                if (mUserViewModel.isLogin()) {
                    ContentActivity.startContentActivity(requireContext(), PetThemeFragment.class);
                } else {
                    LoginActivity.startActivity(requireContext(), LoginActivity.class);
                }
            }
        });
        //同步数据
        rootView.findViewById(R.id.btn_sync_data).setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                // Only a connected watch triggers readReward; its callback shows a success popup
                // for code 200, otherwise a toast with the server message, or the sync_error text
                // when that message is empty.
                if (mWatchViewModel.isConnected()) {
                    mViewModel.readReward(msg -> {
                        if (!isFragmentValid()) {
                            return;
                        }
                        Log.i(TAG, "btn_sync_data " + msg.getCode());
                        if (msg.getCode() == 200) {
                            // customHostLifecycle binds the popup to this fragment's lifecycle.
                            final BasePopupView popup = new XPopup.Builder(getContext())
                                    .customHostLifecycle(getLifecycle())
                                    .asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.sync_success), true));
                            ((ConfirmCustomDialog) popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    popup.dismiss();
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                            popup.show();
                        } else {
                            showToast(TextUtils.isEmpty(msg.getMessage()) ? getString(R.string.sync_error) : msg.getMessage());
                        }
                    });
                } else {
                    // When disconnected, the same dialog type reports sync_error; this popup is
                    // not bound to the fragment lifecycle.
                    final BasePopupView popup = new XPopup.Builder(getContext()).asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.sync_error), true));
                    ((ConfirmCustomDialog) popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                        @Override
                        public void onConfirmClick() {
                            popup.dismiss();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    popup.show();
                }
            }
        });

        //领取奖励
        rootView.findViewById(R.id.btn_get_reward).setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                if (mWatchViewModel.isConnected()) {
                    // Claiming goes through obtainReward; unlike sync, a disconnected watch gets
                    // only a not_connected toast.
                    mViewModel.obtainReward(msg -> {
                        Log.i(TAG, "test");
                        if (!isFragmentValid()) {
                            return;
                        }
                        if (msg.getCode() == 200) {
                            final BasePopupView popup = new XPopup.Builder(getContext())
                                    .customHostLifecycle(getLifecycle())
                                    .asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.reward_receive_success), true));
                            ((ConfirmCustomDialog) popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    popup.dismiss();
                                    // After the user confirms, the totals are reloaded so the
                                    // all-time counts include the claimed reward; current counts
                                    // are reloaded on the next readReward, such as the one in
                                    // onResume.
                                    mViewModel.readTotalReward();
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                            popup.show();
                        } else {
                            showToast(TextUtils.isEmpty(msg.getMessage()) ? getString(R.string.sync_error) : msg.getMessage());
                        }
                    });
                } else {
                    showToast(R.string.not_connected);
                }
            }
        });

        //插画
        rootView.findViewById(R.id.iv_illustrated).setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                // Illustrations open without a login check, unlike the other entry points.
                ContentYellowActivity.startContentActivity(requireContext(), PetIllustratedFragment.class);
            }
        });

        rootView.findViewById(R.id.iv_level).setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                if (mUserViewModel.isLogin()) {
                    ContentYellowActivity.startContentActivity(requireContext(), PetBadgeFragment.class);
                } else {
                    LoginActivity.startActivity(requireContext(), LoginActivity.class);
                }
            }
        });

        rootView.findViewById(R.id.tv_friend_manager).setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                if (mUserViewModel.isLogin()) {
                    ContentYellowActivity.startContentActivity(requireContext(), PetFriendFragment.class);
                } else {
                    LoginActivity.startActivity(requireContext(), LoginActivity.class);
                }
            }
        });

        rootView.findViewById(R.id.tv_notice_more).setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                if (mUserViewModel.isLogin()) {
                    ContentActivity.startContentActivity(requireContext(), NoticeFragment.class);
                } else {
                    LoginActivity.startActivity(requireContext(), LoginActivity.class);
                }
            }
        });
        // Each pet update preloads the background and thumbnail into Glide's cache, then
        // ImageUtils sets the level image, pet image and background; a null URL skips only the
        // preload and is still passed to ImageUtils.
        mViewModel.mPetMtLiveData.observe(this, pet -> {
            if (!isFragmentValid()) {
                return;
            }
            if (pet.getBackground() != null) {
                Glide.with(requireActivity())
                        .asBitmap()
                        .load(pet.getBackground())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .preload();
            }
            //宠物状态
            if (pet.getThumbnail() != null) {
                Glide.with(requireActivity())
                        .asBitmap()
                        .load(pet.getThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .preload();
            }
            ImageView ivLevel = rootView.findViewById(R.id.iv_level);
            ImageUtils.setImageViewPetLevel(getContext(), ivLevel, pet.getLevelImage());
            ImageView ivPet = rootView.findViewById(R.id.iv_pet);
            ImageUtils.setImageViewPet(getContext(), ivPet, pet.getThumbnail());
            ImageView ivBg = rootView.findViewById(R.id.iv_overview_bg);
            ImageUtils.setImageViewPetBg(getContext(), ivBg, pet.getBackground());
            // the mood (1 to 3) fills that many hearts from the left, as the header adapter shows it
            int mood = pet.getEmotion() == null ? 0 : pet.getEmotion();
            int[] hearts = {R.id.iv_mood_01, R.id.iv_mood_02, R.id.iv_mood_03};
            // Example: mood 2 fills hearts 0 and 1 and empties heart 2; a null emotion gives 0,
            // and a value above 3 fails mood <= 3, so both leave all three hearts empty.
            for (int i = 0; i < hearts.length; i++) {
                ((ImageView) rootView.findViewById(hearts[i])).setImageResource(i < mood && mood <= 3 ? R.mipmap.ic_heart : R.mipmap.ic_heart_no);
            }
        });

        // Turns notices into their titles for the scrolling text view; null is ignored, and an
        // empty list leaves whatever titles were set before.
        mViewModel.mNoitceListMtLiveData.observe(this, data -> {
            if (!isFragmentValid()) {
                return;
            }
            if (data == null) {
                return;
            }
            ScollTextView textView = rootView.findViewById(R.id.tv_notice_title);
            List<String> list = new ArrayList<>();

            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i).getNoticeTitle());
            }

            if (list.size() > 0) {
                textView.setData(list);
            }
        });

        // Mood values are passed straight back to the view model, and this observer has no
        // isFragmentValid guard.
        mViewModel.mMoodMtLiveData.observe(this, mood -> mViewModel.setMood(mood));
        // Current reward counts go to tv_cap_title and tv_fibre_title; mTotalRewardMLData below
        // fills the tv_all_ views with the same label format.
        mViewModel.mRewardMtLiveData.observe(this, reward -> {
            if (!isFragmentValid()) {
                return;
            }
            if (reward != null) {
                final TextView tvCaoTotal = rootView.findViewById(R.id.tv_cap_title);
                tvCaoTotal.setText("瓶盖*" + reward.getCapTotal());
                final TextView tvFibreTotal = rootView.findViewById(R.id.tv_fibre_title);
                tvFibreTotal.setText("潮流纤维*" + reward.getFibreTotal());
            }
        });

        mViewModel.mTotalRewardMLData.observe(this, reward -> {
            if (!isFragmentValid()) {
                return;
            }
            if (reward != null) {
                final TextView tvCaoTotal = rootView.findViewById(R.id.tv_all_cap_title);
                tvCaoTotal.setText("瓶盖*" + reward.getCapTotal());
                final TextView tvFibreTotal = rootView.findViewById(R.id.tv_all_fibre_title);
                tvFibreTotal.setText("潮流纤维*" + reward.getFibreTotal());
            }
        });

        // op 1 builds a popup with the sync_success text and op 2 one with reward_receive_success,
        // each only when the state is 200.
        mViewModel.mRequestStateMtLiveData.observe(this, state -> {
            if (!isFragmentValid()) {
                return;
            }
            Log.i(TAG, "state=" + state.getState());
            if (state.getOp() == 1) {
                if (state.getState() == 200) {
                    final BasePopupView popup = new XPopup.Builder(getContext())
                            .customHostLifecycle(getLifecycle())
                            .asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.sync_success), true));
                    ((ConfirmCustomDialog) popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                        @Override
                        public void onConfirmClick() {
                            popup.dismiss();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                }
            } else if (state.getOp() == 2) {
                if (state.getState() == 200) {
                    final BasePopupView popup = new XPopup.Builder(getContext())
                            .customHostLifecycle(getLifecycle())
                            .asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.reward_receive_success), true));
                    ((ConfirmCustomDialog) popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                        @Override
                        public void onConfirmClick() {
                            popup.dismiss();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                }
            }
            // Independently of op, state 1 shows the waiting dialog and states 2, 3 and 200
            // dismiss it; any other value leaves it as it is.
            switch (state.getState()) {
                case 1:
                    showWaitingDialog();
                    break;
                case 2:
                    dismissWaitingDialog();
                    break;
                case 3:
                case 200:
                    dismissWaitingDialog();
                    break;
                default:
                    break;
            }
        });

        // From the friend view model only state 2 is acted on, shown as a toast of its message.
        mFriendViewModel.mRequestStateMtLiveData.observe(this, state -> {
            if (!isFragmentValid()) {
                return;
            }
            Log.i(TAG, "state=" + state.getState());
            switch (state.getState()) {
                case 2: {
                    showToast(state.getMsg());
                    break;
                }
                default:
                    break;
            }
        });

        // Copies each API entry into a Friend, mapping target step to step, and hands the new list
        // to submitList, which replaces whatever the adapter showed before.
        mFriendViewModel.mFriendListMtLiveData.observe(this, friendApis -> {
            if (!isFragmentValid()) {
                return;
            }
            List<Friend> list = new ArrayList<>();

            for (int i = 0; i < friendApis.size(); i++) {
                Friend friend = new Friend();
                friend.setAvatarUrl(friendApis.get(i).getAvatar());
                friend.setLevel(friendApis.get(i).getLevel());
                friend.setLevelUrl(friendApis.get(i).getLevelImage());
                friend.setFriendId(friendApis.get(i).getFriendId());
                friend.setNickName(friendApis.get(i).getNickName());
                friend.setStep(friendApis.get(i).getTargetStep());
                list.add(friend);
            }
            mFriendAdapter.submitList(list);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // mViewModel is null until init has run, so the refresh is skipped before that; afterwards
        // every resume reloads current and total rewards, including after coming back from another
        // screen.
        if (mViewModel != null) {
            mViewModel.readReward(null);
            mViewModel.readTotalReward();
        }
    }

    /**
     * Re-applies the card shadows with the same arguments initUI uses, for callers that need them
     * restored.
     */
    public void resetShadowDrawable() {
        ShadowDrawable.setShadowDrawable(mClOverview, Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 20),
                Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 19), 0, 0);
        ShadowDrawable.setShadowDrawable(mClRewardList, Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 20),
                Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 19), 0, 0);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "test onConfigurationChanged");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reuses the existing dialog and checks isShow, so repeated state 1 updates don't stack
     * dialogs; it is attached to the child fragment manager under the tag WaitingDialog.
     */
    private void showWaitingDialog() {
        if (!isFragmentValid()) {
            return;
        }
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    /**
     * Dropping the reference after dismissing means a later showWaitingDialog creates a new
     * dialog; with no dialog this does nothing.
     */
    private void dismissWaitingDialog() {
        if (!isFragmentValid()) {
            return;
        }
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }
}
