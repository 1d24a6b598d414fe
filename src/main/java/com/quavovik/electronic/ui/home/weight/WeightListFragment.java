/*
 * Shows the user's whole weight record as a plain list under a titled header with a back action.
 * init builds a fragment-scoped WeightViewModel, sets up the list and the two back handlers, then
 * observes the view model and passes its health entities to the adapter. The refresh is requested
 * only after that observer is registered, so the first result already has somewhere to go.
 */
package com.quavovik.electronic.ui.home.weight;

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
import com.quavovik.electronic.api.data.vo.weight.WeightDayVo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.base.BlankItemDecoration;
import com.quavovik.electronic.ui.home.WeightViewModel;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartRateAdapter;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class WeightListFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.srl_refresh_weight)
    SmartRefreshLayout srlRefreshWeight;
    @BindView(R.id.rv_weight_list)
    RecyclerView rvWeightList;

    HeartRateAdapter mHeartRateAdapter;

    private WeightViewModel mViewModel;

    public static WeightListFragment newInstance() {
        return new WeightListFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 初始化Data
        mViewModel = new ViewModelProvider(this,
                new WeightViewModel.Factory(new WeightDayVo())).get(WeightViewModel.class);

        // initUI has to run before the observer is registered, because the observer calls
        // mHeartRateAdapter, which initUI creates.
        initUI();
        addEventListener();
        // every record kept so far; the adapter shows those added by hand
        mViewModel.getVo().observe(this, vo -> mHeartRateAdapter.submitAdded(vo.getHealthEntities()));
        mViewModel.refresh(WatchApplication.getAppViewModel().getUid(), 0, Long.MAX_VALUE);
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.weight));

        mHeartRateAdapter = new HeartRateAdapter();
        mHeartRateAdapter.setStateViewEnable(true);
        // item_empty is handed to the adapter as its state view layout.
        mHeartRateAdapter.setStateViewLayout(requireContext(), R.layout.item_empty);

        rvWeightList.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvWeightList.addItemDecoration(new BlankItemDecoration(getResources().getDimension(R.dimen.blankSize)));
        // With no item animator, resubmitted entries are swapped in place without change
        // animations.
        rvWeightList.setItemAnimator(null);
        rvWeightList.setAdapter(mHeartRateAdapter);
    }

    private void addEventListener() {
        // Tapping the title does the same as the back button: both pass the press to the activity.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weight_list;
    }
}
