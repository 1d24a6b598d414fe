/*
 * Shows the signed-in user's own card in a single-item list fed by the app-wide user LiveData,
 * with the title and the back arrow both acting as back buttons. init() builds the list in
 * initUI() and then wires up the back actions.
 */
package com.quavovik.electronic.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.ui.pet.adapter.FriendHeaderAdapter;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.model.MyQrcodeViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class MyQrcodeFragment extends BaseFragment {
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    private MyQrcodeViewModel mViewModel;

    public static MyQrcodeFragment newInstance() {
        return new MyQrcodeFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MyQrcodeViewModel.class);
        initUI();
        addEventListener();
    }

    private void addEventListener() {
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });
    }

    private void initUI() {
        // the user's card with the code a friend scans, as the friend list's header adapter draws it
        FriendHeaderAdapter card = new FriendHeaderAdapter();
        // rootView is the inherited inflated layout; the list uses a vertical LinearLayoutManager.
        RecyclerView rvCard = rootView.findViewById(R.id.rv_my_qrcode);
        rvCard.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvCard.setAdapter(card);
        // Each new user value goes to the adapter's setItem, so the card follows every change to
        // the shared user; the observation ends when this fragment is destroyed.
        WatchApplication.getAppViewModel().getUser().observe(this, card::setItem);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_qrcode;
    }
}
