/*
 * Shows a titled screen with a list that displays an empty-state layout when it has no rows. init
 * gets an IllustratedViewModel scoped to this fragment, then builds the list and wires the header
 * clicks. The title and the back arrow both go back. A waiting dialog can be shown and dismissed
 * through a pair of private helpers that create it lazily.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.base.BlankItemDecoration;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.user.adapter.IllustratedItemAdapter;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class IllustratedListFragment extends BaseFragment {

    private static String TAG = "IllustratedListFragment";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.iv_common_question)
    ImageView ivQuestion;
    @BindView(R.id.rv_illustrated_list)
    RecyclerView rvIllustratedList;
    @BindView(R.id.srl_refresh_illustrated)
    SmartRefreshLayout srlRefreshIllustrated;

    IllustratedItemAdapter mIllustratedItemAdapter;

    /**
     * Created lazily by showWaitingDialog and set back to null by dismissWaitingDialog.
     */
    private WaitingDialog mWaitingDialog;

    private IllustratedViewModel mViewModel;

    public static IllustratedListFragment newInstance() {
        return new IllustratedListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_illustrated_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Scoped to this fragment, so it lasts as long as the fragment.
        mViewModel = new ViewModelProvider(this).get(IllustratedViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.illustrated));
        ivQuestion.setVisibility(View.VISIBLE);
        ivQuestion.setImageResource(R.drawable.ic_add_device_black);

        mIllustratedItemAdapter = new IllustratedItemAdapter();
        mIllustratedItemAdapter.setStateViewEnable(true);
        // With the state view turned on, item_empty takes the list's place while the adapter holds
        // no items.
        mIllustratedItemAdapter.setStateViewLayout(requireContext(), R.layout.item_empty);

        rvIllustratedList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // getDimension returns the blankSize dimension in pixels, and BlankItemDecoration is given
        // that value.
        rvIllustratedList.addItemDecoration(new BlankItemDecoration(getResources().getDimension(R.dimen.blankSize)));
        // With no item animator, the list shows no animation when items are added, removed or
        // changed.
        rvIllustratedList.setItemAnimator(null);
        rvIllustratedList.setAdapter(mIllustratedItemAdapter);
    }

    private void addEventListener() {
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View viewV) {
                // The title and the back arrow both run the activity's back handling.
                requireActivity().onBackPressed();
            }
        });

        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View viewV) {
                requireActivity().onBackPressed();
            }
        });

        ivQuestion.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View viewV) {
            }
        });
    }

    private void showWaitingDialog() {
        // Nothing happens when the fragment is not valid, so the child fragment manager below is
        // used only while it is.
        if (!isFragmentValid()) {
            return;
        }
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        // The check keeps a second show under the "WaitingDialog" tag from starting while one is
        // already visible.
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
            // The dialog is dropped after dismissal, so the next show creates a new one.
            mWaitingDialog = null;
        }
    }
}
