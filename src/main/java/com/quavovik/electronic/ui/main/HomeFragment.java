/*
 * Builds the home dashboard: a header with steps, distance, calories and a step target, followed
 * by one card per health metric. SyncManager pulls step, sleep and heart-rate data from the device
 * and then triggers HealthViewModel refresh calls. The LiveData observers of those calls swap the
 * matching card and rebuild the header. Syncs start in initUI, repeat for steps and heart rate on
 * each onResume, and run again on every pull-to-refresh. Tapping a card opens the matching detail
 * fragment in ContentYellowActivity.
 */
package com.quavovik.electronic.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.google.gson.GsonBuilder;
import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.SyncManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.data.vo.preview.PreviewStepVo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.base.VerticalBlankItemDecoration;
import com.quavovik.electronic.ui.bean.HeartRateEntity;
import com.quavovik.electronic.ui.bean.SleepEntity;
import com.quavovik.electronic.ui.bean.StepEntity;
import com.quavovik.electronic.ui.home.HeartRateFragment;
import com.quavovik.electronic.ui.home.KcalFragment;
import com.quavovik.electronic.ui.home.PeriodFragment;
import com.quavovik.electronic.ui.home.SleepFragment;
import com.quavovik.electronic.ui.home.StepsFragment;
import com.quavovik.electronic.ui.home.WeightFragment;
import com.quavovik.electronic.ui.main.adapter.GridAdapter;
import com.quavovik.electronic.ui.main.adapter.HeaderAdapter;
import com.quavovik.electronic.ui.main.adapter.HeaderItem;
import com.quavovik.electronic.ui.main.adapter.HealthDataItemAdapter;
import com.quavovik.electronic.ui.main.adapter.MultiHealthEntity;
import com.quavovik.electronic.ui.model.HealthViewModel;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.unit.MUnitConverter;
import com.quavovik.electronic.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    private static String TAG = "HomeFragment";
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    private Runnable readTask;
    private HealthViewModel mViewModel;
    /**
     * Header adapter placed before the card adapter in the ConcatAdapter; it shows a single
     * HeaderItem that is rebuilt on every step update.
     */
    HeaderAdapter mAdapter;
    @BindView(R.id.rv_home_list)
    RecyclerView recyclerView;
    HealthDataItemAdapter mCardAdapter;
    GridAdapter gridAdapter;

    @BindView(R.id.smart_refresh_home)
    SmartRefreshLayout mRefreshLayout;

    private UserViewModel mUserViewModel;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The health view model is scoped to this fragment. The user view model comes from the
        // application object used as store owner, so it is shared beyond this fragment.
        mViewModel = new ViewModelProvider(this).get(HealthViewModel.class);
        mUserViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(UserViewModel.class);
        initUI();
        addEventListener();
        readTask = () -> {
        };
        mUIHandler.post(readTask);
        Log.i("LoadFragment", "load " + TAG);
    }

    private void initUI() {
        mAdapter = new HeaderAdapter();
        gridAdapter = new GridAdapter(new ArrayList<>());

        mCardAdapter = new HealthDataItemAdapter(new ArrayList<>());
        // Isolated view types keep the header's and the cards' view type ids from colliding inside
        // the combined adapter.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .build();
        QuickAdapterHelper helper = new QuickAdapterHelper.Builder(mCardAdapter)
                .setConfig(config)
                .build();

        helper.addBeforeAdapter(mAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? gridLayoutManager.getSpanCount() : 1;
            }
        });

        // Rows are stacked in a vertical linear layout, with a 1 dp gap, converted to pixels for
        // the screen density, added between them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // 添加间距
        recyclerView.addItemDecoration(new VerticalBlankItemDecoration(DisplayUtils.dip2px(getContext(), 1)));
        ConcatAdapter mConcatAdapter = helper.getAdapter();

        // Placeholder cards, one per metric class. Each later update replaces the card of the same
        // class in place, so this list fixes the card order: steps, sleep, heart rate.
        List<MultiHealthEntity> data = new ArrayList<>();
        data.add(new StepEntity());
        data.add(new SleepEntity());
        data.add(new HeartRateEntity());
        mCardAdapter.submitList(data);


        recyclerView.setAdapter(mConcatAdapter);
        mCardAdapter.setOnItemClickListener((adapter, view, position) -> {

            MultiHealthEntity entity = adapter.getItem(position);
            // Maps the card's type code to its detail screen: 0 steps, 1 heart rate, 2 sleep, 3
            // weight, 6 period, 7 calories; any other type does nothing.
            switch (entity.getType()) {
                case 0:
                   ContentYellowActivity.startContentActivity(requireContext(), StepsFragment.class);
                    break;
                case 2:
                    ContentYellowActivity.startContentActivity(requireContext(), SleepFragment.class);
                    break;
                case 1:
                    ContentYellowActivity.startContentActivity(requireContext(), HeartRateFragment.class);
                    break;
                case 3:
                    ContentYellowActivity.startContentActivity(requireContext(), WeightFragment.class);
                    break;
                case 6:
                    ContentYellowActivity.startContentActivity(requireContext(), PeriodFragment.class);
                    break;
                case 7:
                    ContentYellowActivity.startContentActivity(requireContext(), KcalFragment.class);
                    break;
            }
        });

        // 加载数据
        loadData();
    }

    // 同步步数、睡眠、心率数据后刷新
    private void loadData() {
        // Each callback checks isFragmentValid first, since a sync can finish after the fragment
        // is gone. Only this step callback calls finishRefresh, so a pull-to-refresh ends when
        // steps are synced, whether or not sleep and heart rate are done.
        SyncManager.getInstance().requestHealthStepDataSync(result -> {
            if (!isFragmentValid()) return;
            mViewModel.refreshStep();
            if (null != mRefreshLayout) {
                mRefreshLayout.finishRefresh();
            }
        });
        SyncManager.getInstance().requestHealthSleepDataSync(result -> {
            if (!isFragmentValid()) return;
            mViewModel.refreshSleep();
        });
        SyncManager.getInstance().requestHeartRateDataSync(result -> {
            if (!isFragmentValid()) return;
            mViewModel.refreshHeartDate();
        });
    }

    private void addEventListener() {
        // Pulling down reruns all three syncs in loadData.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Only logs the value; the setting info does not change the UI.
        mViewModel.healthSettingInfoLiveData().observe(this, new Observer<HealthSettingInfo>() {
            @Override
            public void onChanged(HealthSettingInfo dailyDataInfo) {
                Log.i(TAG, "dc=" + dailyDataInfo);
            }
        });
        // Observers use the fragment as lifecycle owner, so they receive values only while it is
        // started and are removed when it is destroyed.
        mViewModel.getStepEntityMutableLiveData().observe(this, new Observer<StepEntity>() {
            @Override
            public void onChanged(StepEntity stepEntity) {
                Log.i(TAG, "step=" + new GsonBuilder().create().toJson(stepEntity));
                updateHealthMultipleEntity(StepEntity.class, stepEntity);
                HeaderItem headerItem = new HeaderItem();
                new MUnitConverter(requireContext());
                // Rounds the distance to a whole number and divides by 1000; for example, 2345.6
                // becomes 2346 and then 2.346.
                headerItem.setDistance(Math.round(stepEntity.getDistance()) / 1000f);
                headerItem.setSteps(stepEntity.getSteps());
                headerItem.setKcal(stepEntity.getHeatQuantity());
                // The target is 3000 below 3000 steps and 5000 otherwise; for example, 2800 steps
                // gives 3000 and 4200 gives 5000, so the target jumps once 3000 is reached.
                if (stepEntity.getSteps() < 3000) {
                    headerItem.setTargetSteps(3000);
                } else {
                    headerItem.setTargetSteps(5000);
                }

                mAdapter.setItem(headerItem);
                // A full refresh of the header adapter, since its single item was replaced.
                mAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.getSleepEntityMutableLiveData().observe(this, new Observer<SleepEntity>() {
            @Override
            public void onChanged(SleepEntity sleepEntity) {
                updateHealthMultipleEntity(SleepEntity.class, sleepEntity);
            }
        });
        mViewModel.getHeartRateEntityMutableLiveData().observe(this, heartRateEntity -> {
            updateHealthMultipleEntity(HeartRateEntity.class, heartRateEntity);
        });
        mViewModel.realTimeLiveData.observe(this, new Observer<PreviewStepVo>() {
            @Override
            public void onChanged(PreviewStepVo previewStepVo) {

            }
        });
    }

    /**
     * 更新健康数据
     *
     * @param clazz        实体类型
     * @param updateEntity 更新的实体数据
     */
    private void updateHealthMultipleEntity(Class clazz, MultiHealthEntity updateEntity) {
        // Replaces every card whose class matches clazz and redraws only that position; if no card
        // of that class is in the list, the update is dropped. Called with StepEntity, SleepEntity
        // or HeartRateEntity, it hits the one placeholder added in initUI.
        List<MultiHealthEntity> list = mCardAdapter.getItems();
        for (int i = 0; i < list.size(); i++) {
            if (clazz.isInstance(list.get(i))) {
                mCardAdapter.set(i, updateEntity);
                mCardAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onResume() {
        // Repeats the step sync of loadData, including the spinner stop, and the heart-rate sync.
        // Sleep is not requested here, so the sleep card refreshes only from initUI and
        // pull-to-refresh.
        super.onResume();
        // 从设备获取数据同步到app
        // 同步健康数据
        // 1. 步数数据
        SyncManager.getInstance().requestHealthStepDataSync(result -> {
            if (!isFragmentValid()) return;
            mViewModel.refreshStep();
            if (null != mRefreshLayout) {
                mRefreshLayout.finishRefresh();
            }
        });
        // 2. 心率数据
        SyncManager.getInstance().requestHeartRateDataSync(result -> {
            if (!isFragmentValid()) return;
            mViewModel.refreshHeartDate();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
