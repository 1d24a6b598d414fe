/*
 * Shows the account's friends as a letter-sorted list, with a side bar of letters for jumping, and
 * lets a row's menu delete a friend. init gets a UserViewModel scoped to this fragment and a
 * FriendViewModel held by the application. It builds the list and its listeners, wires the header
 * icons, and then asks the FriendViewModel to read friends. Each change to the friend LiveData
 * rebuilds the rows through getDatas. getDatas also refills rowFriends, the map from a row to its
 * Friend that the delete action reads.
 */
package com.quavovik.electronic.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.bean.SortItem;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.http.bean.Friend;
import com.quavovik.electronic.ui.bean.OpMsg;
import com.quavovik.electronic.ui.model.FriendViewModel;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.ui.user.adapter.SortUtil;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.AddDevicePopWindow;
import com.quavovik.electronic.widget.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendFragment extends BaseFragment {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_common_question)
    ImageView ivQuestion;

    @BindView(R.id.rv_friend_list)
    RecyclerView rvFriendList;
    @BindView(R.id.sb_sidebar)
    SideBar sbSideBar;
    @BindView(R.id.srl_refresh_friend)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Produces the data for the side bar's reset, and maps a chosen side-bar letter to a scroll of
     * the list.
     */
    SortUtil sortUtil;

    /**
     * Built lazily by showAddDevicePopWindow and set back to null by dismissAddDevicePopWindow, so
     * each show after a dismiss builds a new window.
     */
    private AddDevicePopWindow mAddDevicePopWindow;
    UserViewModel mViewModel;
    /**
     * Taken from the application's ViewModel store, so its friend LiveData outlives this fragment
     * and is shared with any other code that uses that store.
     */
    FriendViewModel mFriendViewModel;
    /** The friend of each row. */
    private final Map<SortItem, Friend> rowFriends = new HashMap<>();

    public static FriendFragment newInstance() {
        return new FriendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mFriendViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(FriendViewModel.class);
        // initUI registers the friend-list observer before the read below is started, so the
        // observer catches the result and rebuilds the rows.
        initUI();
        addEventListener();
        mFriendViewModel.readFriends(1, 100);
    }

    private void initUI() {
        tvTitle.setText(R.string.friend);
        ivQrcode.setVisibility(View.VISIBLE);
        ivQuestion.setVisibility(View.VISIBLE);
        ivQuestion.setImageResource(R.drawable.ic_add_device_black);

        // The rows are the account's friends, sorted again each time the list changes.
        List<SortItem> datas = getDatas();
        // It is created here because the side bar's first reset below needs it.
        sortUtil = new SortUtil();
        ItemAdapter commonAdapter = new ItemAdapter();
        rvFriendList.setAdapter(commonAdapter);
        // The observer below clears and refills this same datas list in place, then notifies the
        // adapter.
        commonAdapter.setItems(datas);
        rvFriendList.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Tapping a row's iv_more view opens a two-entry list attached to that view. In the select
        // callback, position 0 is the first entry and 1 is the second.
        commonAdapter.addOnItemChildClickListener(R.id.iv_more, new BaseQuickAdapter.OnItemChildClickListener<SortItem>() {
            @Override
            public void onItemClick(BaseQuickAdapter<SortItem, ?> baseQuickAdapter, View view, int i) {
                // Captured now, so the callback works on the row that was tapped even if the list
                // changes before an entry is chosen.
                SortItem item = commonAdapter.getItem(i);
                new XPopup.Builder(getContext())
                        .atView(view)
                        .asAttachList(new String[]{"拉黑", "删除"},
                                new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // 删除 (blocking has no call of the server's)
                                        if (position == 1 && rowFriends.containsKey(item)) {
                                            // Only position 1, the second entry, calls the server.
                                            // containsKey skips a row whose mapping was dropped by
                                            // a later rebuild of rowFriends. The server's reply
                                            // message is shown as a toast, and onError shows
                                            // nothing.
                                            mFriendViewModel.deletedFriend(rowFriends.get(item).getFriendId(), new OpCallback<OpMsg>() {
                                                @Override
                                                public void onResponse(OpMsg response) {
                                                    showToast(response.getMessage());
                                                }

                                                @Override
                                                public void onError(Throwable t) {
                                                }
                                            });
                                        }
                                    }
                                })
                        .show();
            }
        });

        commonAdapter.setOnItemClickListener((adapter, view, i) -> {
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

        sbSideBar.setType(1);
        // At this point datas holds only the friends already in the LiveData, which may be none
        // before the first load.
        sbSideBar.reset(sortUtil.sortDatas(datas));
        // Bound to this fragment's lifecycle. The friends argument is not read, because getDatas
        // reads the LiveData's current value again. For example, when two friends arrive, datas is
        // refilled with their two rows, the side bar is reset and the adapter redraws.
        mFriendViewModel.mFriendListMtLiveData.observe(this, friends -> {
            datas.clear();
            datas.addAll(getDatas());
            sbSideBar.reset(sortUtil.sortDatas(datas));
            commonAdapter.notifyDataSetChanged();
        });
        sbSideBar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChange(int position, String letter) {
                // SortUtil receives the chosen position and letter and scrolls rvFriendList
                // itself.
                sortUtil.onChange(position, letter, rvFriendList);
            }
        });
    }

    private void addEventListener() {
        // The title and the back arrow both go back through the activity's back handling.
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View viewV) {
                requireActivity().onBackPressed();
            }
        });

        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View viewV) {
                requireActivity().onBackPressed();
            }
        });

        ivQrcode.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View viewV) {
                // Opens MyQrcodeFragment inside a ContentActivity.
                toMyQrcodeFragment();
            }
        });

        ivQuestion.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View viewV) {
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh ends at once; it does not read the friends again.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void showAddDevicePopWindow(View v) {
        // Does nothing once the fragment is detached or invalid, so requireContext below is
        // reached only while the fragment is attached.
        if (!isAdded() || !isFragmentValid()) {
            return;
        }
        if (mAddDevicePopWindow == null) {
            mAddDevicePopWindow = new AddDevicePopWindow(requireContext());
            // Choosing any entry in the window closes it, whatever the index.
            mAddDevicePopWindow
                    .setOnAddDevicePopWindowListener(index -> dismissAddDevicePopWindow());
        }
        // The check keeps a second show from running while the window is already open.
        if (!mAddDevicePopWindow.isShowing()) {
            mAddDevicePopWindow.showPopupWindow(v);
        }
    }

    private void dismissAddDevicePopWindow() {
        if (!isAdded() || !isFragmentValid()) {
            return;
        }
        if (mAddDevicePopWindow != null) {
            if (mAddDevicePopWindow.isShowing()) {
                mAddDevicePopWindow.dismissPopupWindow();
            }
            // The instance is dropped even if it was already hidden, so the next show builds a
            // fresh window and listener.
            mAddDevicePopWindow = null;
        }
    }

    private void showExitLoginDialog() {
    }

    private void toMyQrcodeFragment() {
        ContentActivity.startContentActivity(requireContext(), MyQrcodeFragment.class);
    }

    /**
     * One SortItem per friend loaded, with content equal to the friend's nickname; each row's friend is kept in
     * rowFriends. No friends loaded gives an empty list.
     */
    public List<SortItem> getDatas() {
        // This is null before the first load; the loop below treats that as an empty list.
        List<Friend> friends = mFriendViewModel.mFriendListMtLiveData.getValue();
        List<SortItem> datas = new ArrayList<>();
        // Cleared first, so rows from an earlier rebuild no longer resolve to a friend.
        rowFriends.clear();
        for (Friend friend : friends == null ? new ArrayList<Friend>() : friends) {
            // Both the constructor argument and content are the nickname; ItemAdapter shows
            // content.
            SortItem item = new SortItem(friend.getNickName());
            item.content = friend.getNickName();
            rowFriends.put(item, friend);
            datas.add(item);
        }

        return datas;
    }

    /**
     * A row model with an icon resource id, a name, a type and a trailing text. The id and name
     * are set by the constructor, and the other two through setters.
     */
    private class Item {
        public int resId;
        //名字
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

    /**
     * Every row inflates item_sort_adapter; a row carries a letter header only when its SortItem
     * is flagged isLetter.
     */
    private class ItemAdapter extends BaseQuickAdapter<SortItem, QuickViewHolder> {

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_sort_adapter, parent);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, SortItem item) {
            // A letter row shows the llyt_sort header with its letter, and other rows hide it. The
            // content text is set for every row.
            if (item.isLetter) {
                holder.setGone(R.id.llyt_sort, false);
                holder.setText(R.id.tv_letter, item.letter);
            } else {
                holder.setGone(R.id.llyt_sort, true);
            }
            holder.setText(R.id.tv_content, item.content);
        }
    }
}
