/*
 * Shows the heart rate description screen: init obtains a fragment-scoped HeartRateDescViewModel,
 * sets the title text, then wires the back arrow and the title itself to the activity's back press
 * through OnViewFastClickListener.
 */
package com.quavovik.electronic.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class HeartRateDescFragment extends BaseFragment {

    /**
     * These views are dereferenced in initUI and addEventListener, so they must be bound before
     * init runs.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    private HeartRateDescViewModel mViewModel;

    public static HeartRateDescFragment newInstance() {
        return new HeartRateDescFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_rate_desc;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Scoped to this fragment, so the ViewModel survives configuration changes for as long as
        // the fragment does.
        mViewModel = new ViewModelProvider(this).get(HeartRateDescViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        // 设置标题
        tvTitle.setText(getResources().getString(R.string.heart_rate));
    }

    private void addEventListener() {
        // Tapping the title also navigates back, the same action as the back arrow.
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        // 返回
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
    }
}
