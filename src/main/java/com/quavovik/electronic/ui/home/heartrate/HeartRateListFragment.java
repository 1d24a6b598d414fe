/*
 * Lists stored heart-rate records in a scrolling list with an empty-state view, under a title bar
 * whose title and back button both leave the screen. init builds a fragment-scoped view model,
 * sets up the list and the click handlers, then observes the vo and requests the current user's
 * records. Each vo update hands its health entities to the adapter's submitAdded.
 */
package com.quavovik.electronic.ui.home.heartrate;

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
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateDayVo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.base.BlankItemDecoration;
import com.quavovik.electronic.ui.home.HeartRateViewModel;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartRateAdapter;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class HeartRateListFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.srl_refresh_heart_rate)
    SmartRefreshLayout srlRefreshWeight;

    @BindView(R.id.rv_heart_rate_list)
    RecyclerView rvHeartRateList;

    HeartRateAdapter mHeartRateAdapter;

    private HeartRateViewModel mViewModel;

    public static HeartRateListFragment newInstance() {
        return new HeartRateListFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment and seeded with a day vo; its records are listed.
        mViewModel = new ViewModelProvider(this, new HeartRateViewModel.Factory(new HeartRateDayVo())).get(HeartRateViewModel.class);
        initUI();
        addEventListener();
        // every record kept so far; the adapter shows those added by hand
        mViewModel.getVo().observe(this, vo -> mHeartRateAdapter.submitAdded(vo.getHealthEntities()));
        // The observer above is already attached when this first refresh is requested, and the
        // range from 0 to Long.MAX_VALUE puts no time limit on the query.
        mViewModel.refresh(WatchApplication.getAppViewModel().getUid(), 0, Long.MAX_VALUE);
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.heart_rate));
        mHeartRateAdapter = new HeartRateAdapter();
        // When the adapter has no items, it shows the item_empty layout in place of the rows.
        mHeartRateAdapter.setStateViewEnable(true);
        mHeartRateAdapter.setStateViewLayout(requireContext(), R.layout.item_empty);
        rvHeartRateList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Rows are spaced by the blankSize dimension, the same decoration the day fragment uses.
        rvHeartRateList.addItemDecoration(new BlankItemDecoration(getResources().getDimension(R.dimen.blankSize)));
        // With no item animator, a submitted list replaces rows without change animations.
        rvHeartRateList.setItemAnimator(null);
        rvHeartRateList.setAdapter(mHeartRateAdapter);
    }

    private void addEventListener() {
        // Tapping the title and tapping the back button both call the activity's onBackPressed.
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
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_rate_list;
    }
}
