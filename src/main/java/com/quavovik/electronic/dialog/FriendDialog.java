/*
 * Shows a list of the user's friends in a dialog where at most one can be checked. On confirm, it
 * passes the checked friends and the UserIllustratedItem given at construction to
 * OnPopupClickListener. onCreateView configures the window, inflates the layout and wires the
 * buttons; onActivityCreated then sets up the adapter, the list and FriendViewModel. The view
 * model's friend LiveData is mapped into Friend items and submitted to the adapter. Each tap both
 * updates the check marks and reports the new state back to the view model.
 */
package com.quavovik.electronic.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseDialogFragment;
import com.quavovik.electronic.databinding.DialogFriendBinding;
import com.quavovik.electronic.http.bean.UserIllustratedItem;
import com.quavovik.electronic.ui.bean.Friend;
import com.quavovik.electronic.ui.main.adapter.FriendSelectAdapter;
import com.quavovik.electronic.ui.model.FriendViewModel;
import com.quavovik.electronic.ui.pet.adapter.FirendItemDecoration;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

public class FriendDialog extends BaseDialogFragment {

    /**
     * Passed unchanged to onConfirmClick. It is null when the no-argument constructor was used.
     */
    private UserIllustratedItem illustratedItem;
    private DialogFriendBinding binding;
    private String content;
    private int resId;
    FriendViewModel mViewModel;
    FriendSelectAdapter mFriendItemAdapter;
    private OnPopupClickListener mOnPopupClickListener;


    public FriendDialog() {
    }

    public FriendDialog(Context context, UserIllustratedItem illustratedItem) {
        this.illustratedItem = illustratedItem;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this dialog fragment rather than to its activity.
        mViewModel = new ViewModelProvider(this).get(FriendViewModel.class);
        mFriendItemAdapter = new FriendSelectAdapter();
        mFriendItemAdapter.setStateViewEnable(true);
        // item_empty is shown in place of rows while the adapter has no items.
        mFriendItemAdapter.setStateViewLayout(requireContext(), R.layout.item_empty);
        mFriendItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<Friend>() {
            @Override
            public void onClick(BaseQuickAdapter<Friend, ?> baseQuickAdapter, View view, int i) {
                Friend friend = baseQuickAdapter.getItem(i);
                List<Friend> list = baseQuickAdapter.getItems();
                // Toggles the tapped friend and unchecks every other one, so at most one stays
                // checked. Tapping an unchecked row checks it alone; tapping the checked row
                // clears all.
                for (Friend queryFriend : list) {
                    if (queryFriend.getFriendId() == friend.getFriendId()) {
                        if (friend.isChecked()) {
                            queryFriend.setChecked(false);
                        } else {
                            queryFriend.setChecked(true);
                        }
                    } else {
                        queryFriend.setChecked(false);
                    }
                }
                mFriendItemAdapter.submitList(list);
                // Runs after the loop, so the view model receives the tapped friend's new checked
                // state.
                mViewModel.onCheckedFriend(friend.getFriendId(), friend.isChecked());
            }
        });
        // binding is already set here because onCreateView runs before this method.
        binding.rvFriendList.setLayoutManager(new LinearLayoutManager(requireContext()));
        FirendItemDecoration decoration = new FirendItemDecoration(requireContext());
        decoration.setDrawable(getResources().getDrawable(R.drawable.line_gray_1dp));
        binding.rvFriendList.addItemDecoration(decoration);
        binding.rvFriendList.setAdapter(mFriendItemAdapter);
        // Each emission replaces the whole list with newly built Friend objects that copy avatar,
        // level, id, nickname and step. Checked state is not copied from the previous items.
        mViewModel.mFriendListMtLiveData.observe(this, userFriends -> {
            List<Friend> amuletList = new ArrayList<>();
            for (int i = 0; i < userFriends.size(); i++) {
                Friend friend = new Friend();
                friend.setAvatarUrl(userFriends.get(i).getAvatar());
                friend.setLevel(userFriends.get(i).getLevel());
                friend.setFriendId(userFriends.get(i).getFriendId());
                friend.setNickName(userFriends.get(i).getNickName());
                friend.setStep(userFriends.get(i).getStep());
                amuletList.add(friend);
            }
            mFriendItemAdapter.submitList(amuletList);
        });
        // The result arrives through the observer registered above.
        mViewModel.readFriends(1,100);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is configured here, before the layout is inflated. The no-title feature must
        // be requested before the dialog's content is added.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0,0,0,0);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Full screen width, centered, with content height. The transparent background
                // leaves only the layout's own drawing visible.
                lp.width = Math.round(1.0f * getScreenWidth());
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View view = inflater.inflate(R.layout.dialog_friend, container, false);
        // Draws a white panel with a shadow behind the list container, with sizes converted from
        // dp to px.
        ShadowDrawable.setShadowDrawable(view.findViewById(R.id.cl_list),
                Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 19), 0, 0);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            };
            }
        );
        view.findViewById(R.id.tv_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            };
        });
        // Collects every checked friend, which is at most one given the tap handling. The dialog
        // is not dismissed here.
        view.findViewById(R.id.tv_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Friend> list = mFriendItemAdapter.getItems();
                List<Friend> checkList = new ArrayList<>();
                for (Friend friend : list) {
                    if (friend.isChecked()) {
                        checkList.add(friend);
                    }
                }
                if (mOnPopupClickListener != null) {
                    mOnPopupClickListener.onConfirmClick(checkList, illustratedItem);
                }
            };
        });

        // Bound last, after the click listeners are set; onActivityCreated relies on this field.
        binding  = DialogFriendBinding.bind(view);
        return view;
    }

    public void setOnPopupClickListener(OnPopupClickListener mOnPopupClickListener) {
        this.mOnPopupClickListener = mOnPopupClickListener;
    }

    public interface OnPopupClickListener {
        void onCancelClick();

        void onConfirmClick(List<Friend> friends, UserIllustratedItem illustratedItem);
    }
}
