/*
 * Shows the signed-in user's card with a QR code, lists the user's friends and adds or deletes
 * friends. Adding works by scanning another user's QR code. The card and QR code are redrawn by an
 * observer on the app-wide user LiveData. The friend list is redrawn by an observer on the view
 * model's friend LiveData; each result is wrapped, sorted and submitted to the adapter. The scan
 * button first goes through PetFriendFragmentPermissionsDispatcher, which calls scanQrcode once
 * camera permission is held. The scan result comes back in onActivityResult, is parsed, and is
 * sent to the view model's addFriend. Deletion goes through a confirm popup and then the view
 * model's deletedFriend, with a waiting dialog shown until the response arrives.
 */
package com.quavovik.electronic.ui.pet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.SyncManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.watch.synctask.DeviceReadStepSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.PermissionDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.ui.QRCodeScanActivity;
import com.quavovik.electronic.ui.bean.OpMsg;
import com.quavovik.electronic.ui.bean.ScanQrcodeData;
import com.quavovik.electronic.ui.bean.SortItem;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.FriendViewModel;
import com.quavovik.electronic.ui.pet.adapter.FirendItemDecoration;
import com.quavovik.electronic.ui.pet.adapter.FriendHeaderAdapter;
import com.quavovik.electronic.ui.pet.adapter.FriendItem;
import com.quavovik.electronic.ui.pet.adapter.FriendItemAdapter;
import com.quavovik.electronic.ui.pet.adapter.FriendItemSortUtil;
import com.quavovik.electronic.ui.user.MyQrcodeFragment;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.QRCodeUtils;
import com.quavovik.electronic.widget.AddDevicePopWindow;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PetFriendFragment extends BaseFragment {

    private static String TAG = "PetFriendFragment";
    private WaitingDialog mWaitingDialog;
    /**
     * Request code used by scanQrcode; onActivityResult only handles results that carry this code.
     */
    public static final int REQUEST_CODE = 22;
    /**
     * Bound to the main looper so the delayed re-enable of a delete button runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public static final int REQUEST_CODE_SCAN = 0x01;
    public static final int REQUEST_CODE_PHOTO = 0x02;
    @BindView(R.id.srl_refresh_friend)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_common_question)
    ImageView ivQuestion;
    @BindView(R.id.nsv_friend)
    NestedScrollView nestedScrollView;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rv_friend_list)
    RecyclerView rvFriendList;
    /**
     * Obtained in init from an application-scoped provider, so every instance of this fragment
     * shares the same FriendViewModel and its cached friend list.
     */
    FriendViewModel mViewModel;
    FriendItemAdapter mFriendItemAdapter;
    FriendHeaderAdapter mHeaderAdapter;
    FriendItemSortUtil sortUtil;
    private AddDevicePopWindow mAddDevicePopWindow;
    /**
     * Row model holding an icon resource, a label, a type and a trailing text.
     */
    private class Item {
        public int resId;
        // 名称
        public String name;
        private int type;
        private CharSequence tailString;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public CharSequence getTailString() {
            return tailString;
        }

        public void setTailString(CharSequence tailString) {
            this.tailString = tailString;
        }
        public Item(int resId, String name) {
            this.resId = resId;
            this.name = name;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pet_friend;
    }


    public static PetFriendFragment newInstance() {
        return new PetFriendFragment();
    }

    @Override
    protected void init(Bundle inState) {
        Log.i(TAG, "Activity=" + requireActivity().getClass().getSimpleName());
        // The ViewModelStoreOwner here is the application object, not this fragment, so the view
        // model outlives the fragment's view.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(FriendViewModel.class);
        initUI();
        addEventListener();
        // Starts a friend load with the arguments 1 and 100. The rows come back through
        // mFriendListMtLiveData, which addEventListener observes, so initUI and addEventListener
        // must run before this.
        mViewModel.readFriends(1, 100);
        SyncTaskManager.getInstance().addTask(new DeviceReadStepSyncTask(SyncTaskManager.getInstance()));
        // Pull-to-refresh runs a friend sync, reloads the list and queues a step-read sync. It
        // skips all of this when the fragment is no longer valid.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isFragmentValid() == false) {
                    return;
                }
                SyncManager.getInstance().requestFirendSync(null);
                mViewModel.readFriends(1, 100);
                SyncTaskManager.getInstance().addTask(new DeviceReadStepSyncTask(SyncTaskManager.getInstance()));
                // The spinner is closed at once and does not wait for the sync or the reload to
                // finish; the list updates later through the LiveData observer.
                mRefreshLayout.finishRefresh();
            }


        });
    }
    private void initUI() {
        tvTitle.setText(R.string.friend);
        ivQuestion.setVisibility(View.VISIBLE);
        ivQuestion.setImageResource(R.mipmap.ic_scan);
        mHeaderAdapter = new FriendHeaderAdapter();
        mFriendItemAdapter = new FriendItemAdapter();
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .build();
        new QuickAdapterHelper.Builder(mFriendItemAdapter).setConfig(config).build();

        List<FriendItem> items = new ArrayList<>();
        mFriendItemAdapter.setItems(items);
        // The adapter starts with an empty list and the state view enabled, so the
        // item_friend_empty layout shows until friends arrive.
        mFriendItemAdapter.setStateViewEnable(true);
        LayoutInflater.from(requireContext()).inflate(R.layout.item_friend_empty, null);
        mFriendItemAdapter.setStateViewLayout(requireContext(), R.layout.item_friend_empty);
        List<String> friendList = new ArrayList<>();
        sortUtil = new FriendItemSortUtil();
        rvFriendList.setAdapter(mFriendItemAdapter);

        RecyclerView.LayoutManager m = new LinearLayoutManager(requireContext()) {
            @Override
            public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                int oldWidth = View.MeasureSpec.getSize(widthSpec);
                int oldHeight = View.MeasureSpec.getSize(heightSpec);
            }

        };

        rvFriendList.setLayoutManager(new LinearLayoutManager(requireContext()));
        FirendItemDecoration itemDecoration = new FirendItemDecoration(requireContext());
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_gray_1dp));

        rvFriendList.addItemDecoration(itemDecoration);
        mFriendItemAdapter.addOnItemChildClickListener(R.id.tv_del, new BaseQuickAdapter.OnItemChildClickListener<FriendItem>() {

            @Override
            public void onItemClick(BaseQuickAdapter<FriendItem, ?> baseQuickAdapter, View view, int i) {
                // The tapped view is made unclickable at once and clickable again 500 ms later on
                // mHandler, so a double tap cannot open two confirm dialogs.
                if (view.isClickable()) {
                    view.setClickable(false);
                    FriendItem item = baseQuickAdapter.getItem(i);

                    Log.i(TAG, "uuid=" + item.getItem().getUserId());
                    if(item == null){
                        showToast(R.string.please_choose);
                        return;
                    }else {
                        // The confirm popup names the friend through the friend_delete_tips
                        // string, formatted with the friend's nickname.
                        ConfirmCustomDialog confirmCustomDialog = (ConfirmCustomDialog) new XPopup.Builder(getContext())
                                .asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.friend_delete_tips, item.getItem().getNickName())));

                        confirmCustomDialog.setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                            @Override
                            public void onConfirmClick() {
                                confirmCustomDialog.dismiss();
                                showWaitingDialog();
                                // The friend is deleted by friendId, not userId. The waiting
                                // dialog opened just before is closed only in onResponse, and only
                                // while the fragment is still valid.
                                mViewModel.deletedFriend(item.getItem().getFriendId(), new OpCallback<OpMsg>() {
                                    @Override
                                    public void onResponse(OpMsg response) {
                                        if (isFragmentValid()) {
                                            dismissWaitingDialog();
                                            // A code of 200 counts as success and shows a fixed
                                            // toast; any other code shows the server's message.
                                            if (response.getCode() == 200) {
                                                showToast("好友删除成功");
                                            } else {
                                                showToast(response.getMessage());

                                            }
                                        }

                                    }
                                    @Override
                                    public void onError(Throwable t) {
                                    }
                                });
                            }
                            @Override
                            public void onCancelClick() {

                            }
                        });
                        confirmCustomDialog.show();
                    }

                    // Posted whether or not the popup was shown, so the button always becomes
                    // clickable again.
                    mHandler.postDelayed(() -> view.setClickable(true), 500);
                }
            }
        });
        mFriendItemAdapter.addOnItemChildClickListener(R.id.iv_more, new BaseQuickAdapter.OnItemChildClickListener<FriendItem>() {

            @Override
            public void onItemClick(BaseQuickAdapter<FriendItem, ?> baseQuickAdapter, final View view, int i) {
                FriendItem item = mFriendItemAdapter.getItem(i);

                // Opens a two-entry popup menu anchored at the tapped icon; both entries use the
                // launcher icon.
                new XPopup.Builder(getContext()).atView(view).asAttachList(new String[]{"拉黑", "删除"},
                        new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {

                            }
                        }).show();

            }
        });
        rvFriendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void addEventListener() {
        // Tapping the title behaves like the back button.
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
        ivQrcode.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
            }
        });
        ivQuestion.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Goes through the permission dispatcher, which opens the scanner only after the
                // camera and vibrate permissions are held.
                PetFriendFragmentPermissionsDispatcher.scanQrcodeWithPermissionCheck(PetFriendFragment.this);
            }
        });

        // observeForever has no lifecycle owner, so this observer stays registered until
        // onDestroyView removes it.
        WatchApplication.getAppViewModel().getUser().observeForever(mUserDataObserver);
        // Each friend from the view model is wrapped in a FriendItem. The list is sorted by
        // FriendItemSortUtil before submitList, so rows appear in sorted order, not server order.
        mViewModel.mFriendListMtLiveData.observe(this, friends -> {

                List<FriendItem> items = new ArrayList<>();
                for (int index = 0; index < friends.size(); index++) {
                    FriendItem item = new FriendItem();
                    item.setItem(friends.get(index));
                    items.add(item);
                }
                Log.i(TAG, "data=" + items.size());
                mFriendItemAdapter.submitList(sortUtil.sort(items));
        });
        ImageView avatarView = rootView.findViewById(R.id.iv_mine_qrcode);
        avatarView.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the forever observer added in addEventListener; without this the observer would
        // keep touching rootView after the view is gone.
        WatchApplication.getAppViewModel().getUser().removeObserver(mUserDataObserver);
    }
    /**
     * Redraws the "mine" card whenever the app-wide user changes. A null user shows a default
     * avatar and a QR code of the app name instead of user data.
     */
    private final Observer<User> mUserDataObserver = user -> {
        if (isFragmentValid() == false) {
            return;
        }
        View relativeLayout = rootView.findViewById(R.id.rl_mine_container);

        // The shadow background is applied before the null check, so the card keeps its look even
        // when there is no user.
        ShadowDrawable.setShadowDrawable(relativeLayout, Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 19), 0, 0);
        if (user != null) {
            Log.i(TAG, "user=" + user);
            ImageView ivQrcode = rootView.findViewById(R.id.iv_mine_qrcode);

            TextView nickname = (TextView) rootView.findViewById(R.id.tv_mine_name);

            // The nickname is shown only when a gamer id is set; otherwise a fixed placeholder
            // text appears in its place.
            nickname.setText(TextUtils.isEmpty(user.getGamerId()) ? "未绑定游戏ID" : user.getNickName());
            ImageView avatarView = rootView.findViewById(R.id.iv_mine_avatar);
            TextView tvStep = (TextView) rootView.findViewById(R.id.tv_mine_step);

            // The target step count is joined to the step string; for example, a target of 8000
            // shows 8000 followed by that string.
            tvStep.setText(Integer.toString(user.getTargetStep()) + getContext().getString(R.string.step));
            ImageUtils.setImageViewAvatar(getContext(), avatarView, user.getAvatar());
            ImageView ivLevel = (ImageView) rootView.findViewById(R.id.tv_mine_level_icon);
            if (!TextUtils.isEmpty(user.getLevelImage())) {
                ImageUtils.setImageViewPetLevel(getContext(), ivLevel, user.getLevelImage());
            }

            try {
                // The QR payload is "AF=" followed by JSON: k1 is 2, k2 is the MAC address, k3 is
                // the user id, and k4 and k5 are empty. onActivityResult parses this same format
                // when another user's code is scanned. The bitmap is 230 dp square, converted to
                // pixels.
                Bitmap qrcode = QRCodeUtils.createQRCode("AF={\"k1\":2,\"k2\":\"" + user.getMacAddress() + "\",\"k3\":\"" + user.getUserId() + "\",\"k4\":\"\",\"k5\":\"\"}", DisplayUtils.dip2px(getContext(), 230), DisplayUtils.dip2px(getContext(), 230));
                Log.i(TAG, "qrcode" + user.getUserId());
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(20));
                // Glide rounds the bitmap's corners by 20 px before setting it on the image view.
                Glide.with(getContext()).load(qrcode).apply(options).into(ivQrcode);

            } catch (Exception e) {
                Log.i(TAG, "qrcode err" + user.getUserId() + e.getMessage());
            }
        } else {
            ImageView avatarView = rootView.findViewById(R.id.iv_mine_avatar);
            ImageUtils.setImageViewAvatar(getContext(), avatarView, null);
            Bitmap qrcode = null;
            ImageView ivQrcode = rootView.findViewById(R.id.iv_mine_qrcode);
            try {
                // Any failure while building this fallback code is caught and ignored, which
                // leaves the image view unchanged.
                qrcode = QRCodeUtils.createQRCode(getContext().getString(R.string.app_name), DisplayUtils.dip2px(getContext(), 230), DisplayUtils.dip2px(getContext(), 230));
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(20));
                Glide.with(getContext()).load(qrcode).apply(options).into(ivQrcode);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Creates the dialog lazily and only shows it when it is not already showing, so repeated
     * calls do not stack dialogs.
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

    private void dismissWaitingDialog() {
        if (!isFragmentValid()) {
            return;
        }
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            // The field is cleared after dismissal, so the next showWaitingDialog builds a new
            // dialog.
            mWaitingDialog = null;
        }
    }

    /**
     * Creates the popup lazily; any action chosen in it dismisses and discards the popup.
     */
    private void showAddDevicePopWindow(View anchorView) {
        if (!isAdded()) {
            return;
        }
        if (!isFragmentValid()) {
            return;
        }
        if (mAddDevicePopWindow == null) {
            mAddDevicePopWindow = new AddDevicePopWindow(requireContext());
            mAddDevicePopWindow.setOnAddDevicePopWindowListener(action -> dismissAddDevicePopWindow());
        }
        if (!mAddDevicePopWindow.isShowing()) {
            mAddDevicePopWindow.showPopupWindow(anchorView);
        }
    }

    private void dismissAddDevicePopWindow() {
        if (!isAdded()) {
            return;
        }
        if (!isFragmentValid()) {
            return;
        }
        if (mAddDevicePopWindow != null) {
            if (mAddDevicePopWindow.isShowing()) {
                mAddDevicePopWindow.dismissPopupWindow();
            }
            // Cleared so the next show builds a new popup and listener.
            mAddDevicePopWindow = null;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the dispatcher, which decides whether to scan or to show
        // the permission dialog.
        PetFriendFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled scans and scans with no data are ignored; so are results for any request code
        // other than REQUEST_CODE.
        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == REQUEST_CODE) {
                String qrResult = CameraScan.parseScanResult(data);
                Log.i(TAG, qrResult);
                // A scan with no "=" is ignored. Otherwise the text is split on "=": for example,
                // "AF={...}" gives the key "AF" and the JSON that follows.
                if (qrResult.indexOf("=") > -1) {
                    String[] parts = qrResult.split("=");
                    if (parts.length < 2) {
                        return;
                    }
                    String k = parts[0];
                    final String kv = parts[1];

                    // The key is compared in upper case with the root locale, so "af" and "AF"
                    // both match. Any other key is ignored.
                    if (k.toUpperCase(Locale.ROOT).equals("AF")) {
                        Gson gson = new GsonBuilder().create();
                        ScanQrcodeData qrcodeData;
                        try {
                            qrcodeData = gson.fromJson(kv, ScanQrcodeData.class);
                        } catch (JsonParseException e) {
                            Log.i(TAG, "qrcode parse err " + e.getMessage());
                            return;
                        }
                        // A payload without k2, the MAC address, is dropped before any self-check
                        // or request.
                        if (qrcodeData == null || qrcodeData.getK2() == null) {
                            return;
                        }
                        Log.i("DEMO", "sss=" + qrcodeData.getK3());
                        User user = WatchApplication.getAppViewModel().getUser().getValue();
                        if (user != null) {
                            // The self-check runs only when the current user has a MAC address. It
                            // compares both MACs in upper case, so codes that differ only in
                            // letter case still match.
                            if (!TextUtils.isEmpty(user.getMacAddress())) {
                                if (TextUtils.equals(user.getMacAddress().toUpperCase(),
                                        qrcodeData.getK2().toUpperCase())) {
                                    showToast("好友自己不能添加自己");
                                    return;
                                }
                            }
                        }
                        // k3 must be numeric, otherwise the code is ignored. The MAC is sent
                        // uppercased in the root locale.
                        long friendUserId;
                        try {
                            friendUserId = Long.parseLong(qrcodeData.getK3());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // addFriend gets the parsed user id and the MAC in upper case. A code of
                        // 200 shows the server message, or a default toast when that message is
                        // empty; any other code shows the server message.
                        mViewModel.addFriend(friendUserId, qrcodeData.getK2().toUpperCase(Locale.ROOT), new RequestCallBack<OpMsg>() {
                            @Override
                            public void onResponse(OpMsg response) {
                                if (response.getCode() == 200) {
                                    showToast(TextUtils.isEmpty(response.getMessage()) ? "好友添加成功" : response.getMessage());
                                } else {
                                    showToast(response.getMessage());
                                }
                            }
                        });
                    }

                }
            }
        }
    }

    public void scanQrcode() {

        // Opens the scanner for a result. The result comes back to onActivityResult under
        // REQUEST_CODE, not under the dispatcher's permission request code.
        startActivityForResult(new Intent(requireActivity(), QRCodeScanActivity.class), REQUEST_CODE);
    }

    /**
     * Called by the dispatcher when permission was refused but may still be asked again; shows a
     * cancelable camera-permission dialog.
     */
    public void scanQrcodeDenied() {
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.CAMERA, null);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * Called by the dispatcher when the system will no longer show the permission prompt; shows
     * the same dialog as scanQrcodeDenied.
     */
    public void scanQrcodeNeverAsk() {
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.CAMERA, null);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }
    private void toMyQrcodeFragment() {
        ContentActivity.startContentActivity(requireContext(), MyQrcodeFragment.class);
    }
    /**
     * Builds one SortItem per entry of the arrays_sort resource, with content set to that same
     * string. An empty array gives an empty list.
     */
    public List<SortItem> getDatas() {
        String[] datas = getResources().getStringArray(R.array.arrays_sort);
        List<SortItem> itemList = new ArrayList<>();

        for (String item : datas) {
            SortItem itemBean = new SortItem(item);
            itemBean.content = item;
            itemList.add(itemBean);
        }

        return itemList;
    }

    /**
     * Rows whose isLetter flag is set show the letter header above the content. Other rows hide
     * the header, and every row shows its content text.
     */
    private class ItemAdapter extends BaseQuickAdapter<SortItem, QuickViewHolder> {

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_sort_adapter, parent);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, SortItem item) {
            if (item.isLetter) {
                holder.setGone(R.id.llyt_sort, false);
                holder.setText(R.id.tv_letter, item.letter);
            } else
                holder.setGone(R.id.llyt_sort, true);

            holder.setText(R.id.tv_content, item.content);
        }
    }

    private void showExitLoginDialog() {
    }
}
