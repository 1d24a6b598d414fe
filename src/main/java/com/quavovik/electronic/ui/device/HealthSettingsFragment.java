/*
 * Shows the health options the connected watch supports as a list, and opens the sleep detection
 * screen when that row is tapped. On init it gets a fragment-scoped HealthSettingsViewModel,
 * builds the list, wires the back controls and two observers, then asks the view model for
 * settings with the argument 252. When new settings or a new device configuration arrive,
 * updateHealthOptionView rebuilds every row from the latest HealthSettingInfo and WatchConfigure
 * and submits the result to the adapter.
 */
package com.quavovik.electronic.ui.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jieli.jl_rcsp.model.WatchConfigure;
import com.jieli.jl_rcsp.model.device.health.ExerciseHeartRateReminder;
import com.jieli.jl_rcsp.model.device.health.FallDetection;
import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.jieli.jl_rcsp.model.device.health.SedentaryReminder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.device.adapter.HealthSettingsAdapter;
import com.quavovik.electronic.ui.device.adapter.HealthSettingsItem;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.HealthSettingsViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.ArrayList;
import java.util.List;

public class HealthSettingsFragment extends BaseFragment {

    private final String TAG = this.getClass().getSimpleName();
    private HealthSettingsViewModel mViewModel;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.rv_health_option)
    RecyclerView rvHealthOption;
    private HealthSettingsAdapter adapter;

    public static HealthSettingsFragment newInstance() {
        return new HealthSettingsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_settings;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The provider is keyed to this fragment, so this view model lives as long as the fragment
        // and is separate from instances other fragments obtain with their own owner.
        mViewModel = new ViewModelProvider(this).get(HealthSettingsViewModel.class);
        // initUI runs first so the adapter exists before any observer delivers data;
        // updateHealthOptionView quietly drops an update while the adapter is null.
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.tab_health);
        adapter = new HealthSettingsAdapter();
        rvHealthOption.setAdapter(adapter);
        rvHealthOption.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.line_gray_1dp));
        rvHealthOption.addItemDecoration(decoration);
        // Only a row of type 1 (sleep detection) opens another screen; taps on any other row do
        // nothing here.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            HealthSettingsItem item = adapter1.getItem(i);
            if (item == null) return;
            //睡眠检测
            if (item.getType() == 1) {
                ContentActivity.startContentActivity(requireContext(), SleepDetectionFragment.class);
            }
        });
    }

    private void addEventListener() {
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // The fragment is the lifecycle owner, so updates are delivered only while it is active
        // and stop once it is destroyed.
        mViewModel.healthSettingInfoLiveData().observe(this, this::updateHealthOptionView);
        // A configuration change re-renders using the cached settings, because the decision about
        // which rows are supported is read from getWatchConfigure inside updateHealthOptionView.
        mViewModel.mDeviceConfigureMLD.observe(this, deviceConfigure ->
                updateHealthOptionView(mViewModel.getHealthSettingInfo()));

        // The response is not returned here; it arrives through healthSettingInfoLiveData,
        // observed above.
        mViewModel.requestHealthSettingInfo(252);
    }

    /**
     * Builds a fresh row list on each call, so the order of rows is fixed by the order of the
     * blocks below and no earlier row survives.
     */
    private void updateHealthOptionView(HealthSettingInfo healthSettingInfo) {
        // A null settings object leaves the current list unchanged rather than clearing it.
        if (healthSettingInfo == null || adapter == null) return;
        List<HealthSettingsItem> healthSettingsItems = new ArrayList<>();
        // Entries in this array are picked by indexing with a device status value: status 0 picks
        // the first entry and status 1 the second. A status outside the array's length throws
        // ArrayIndexOutOfBoundsException.
        String[] press_objectives_array = getResources().getStringArray(R.array.sw_status_string_array);
        WatchConfigure watchConfigure = mViewModel.getWatchConfigure();
        //用户身体信息
        boolean isSupportSetUserInfo = watchConfigure != null && watchConfigure.getSportHealthConfigure() != null
                && watchConfigure.getSportHealthConfigure().getCombineFunc() != null && watchConfigure.getSportHealthConfigure().getCombineFunc().isSupportPersonalInfo();
        //睡眠检测
        boolean isSupportSleepDetection = watchConfigure == null || (watchConfigure.getSportHealthConfigure() != null
                && watchConfigure.getSportHealthConfigure().getCombineFunc() != null && watchConfigure.getSportHealthConfigure().getCombineFunc().isSupportSleepDetection());
        if (isSupportSleepDetection) {
            HealthSettingsItem item = new HealthSettingsItem();
            // Type 1 is the value the click handler checks before it opens SleepDetectionFragment.
            item.setType(1);
            item.setTitle(getString(R.string.science_sleep));
            item.setShowNext(true);
            item.setShowSw(false);
            item.setTailString(press_objectives_array[healthSettingInfo.getSleepDetection().getStatus()]);
            healthSettingsItems.add(item);
        }
        //久坐
        boolean isSupportSedentaryReminder = watchConfigure == null || (watchConfigure.getSportHealthConfigure() != null
                && watchConfigure.getSportHealthConfigure().getCombineFunc() != null && watchConfigure.getSportHealthConfigure().getCombineFunc().isSupportSedentaryReminder());
        if (isSupportSedentaryReminder) {
            HealthSettingsItem item = new HealthSettingsItem();
            item.setType(2);
            item.setTitle(getString(R.string.sedentary_reminder));
            item.setShowNext(true);
            item.setShowSw(false);
            SedentaryReminder sedentaryReminder = healthSettingInfo.getSedentaryReminder();
            item.setTailString(press_objectives_array[sedentaryReminder.getStatus()]);
            // The tail text reads turned on only when the status is exactly 1; any other status
            // shows turned off.
            item.setTailString(getString(sedentaryReminder.getStatus() == 1 ? R.string.turned_on : R.string.turned_off));
            item.setHintText(getString(R.string.sedentary_reminder_tip));
            healthSettingsItems.add(item);
        }
        //连续心率
        boolean isSupportContinuousHeartRate = watchConfigure == null || (watchConfigure.getSportHealthConfigure() != null
                && watchConfigure.getSportHealthConfigure().getRateFunc() != null
                && watchConfigure.getSportHealthConfigure().getRateFunc().isEnableContinuousTest());
        if (isSupportContinuousHeartRate) {
            HealthSettingsItem item = new HealthSettingsItem();
            item.setType(3);
            item.setTitle(getString(R.string.continuous_measurement_heart_rate));
            item.setShowNext(true);
            item.setTailString(getString(healthSettingInfo.getHeartRateMeasure().isEnable() ? R.string.turned_on : R.string.turned_off));
            healthSettingsItems.add(item);
        }
        //心率预警
        boolean isSupportSportHeartRate = watchConfigure == null || (watchConfigure.getSportHealthConfigure() != null
                && watchConfigure.getSportHealthConfigure().getCombineFunc() != null
                && watchConfigure.getSportHealthConfigure().getCombineFunc().isSupportSportRateReminder());
        if (isSupportSportHeartRate) {
            HealthSettingsItem item = new HealthSettingsItem();
            item.setType(4);
            item.setTitle(getString(R.string.heart_rate_range_early_warning));
            ExerciseHeartRateReminder exerciseHeartRateReminder = healthSettingInfo.getExerciseHeartRateReminder();
            item.setTailString(getString(exerciseHeartRateReminder.isEnable() ? R.string.turned_on : R.string.turned_off));
            // The hint shows the upper limit only while the reminder is enabled. For example, a
            // max of 150 is formatted into the tip string; a disabled reminder gets no hint.
            if (exerciseHeartRateReminder.isEnable()) {
                item.setHintText(getString(R.string.tip_heart_rate_limit_warn, exerciseHeartRateReminder.getMax()));
            }
            item.setShowNext(true);
            healthSettingsItems.add(item);
        }
        //跌倒检测
        boolean isSupportFallDetection = watchConfigure == null || (watchConfigure.getSportHealthConfigure() != null
                && watchConfigure.getSportHealthConfigure().getCombineFunc() != null && watchConfigure.getSportHealthConfigure().getCombineFunc().isSupportFallDetection());
        if (isSupportFallDetection) {
            FallDetection fallDetection = healthSettingInfo.getFallDetection();
            HealthSettingsItem item = new HealthSettingsItem();
            // The switch state is recorded even though setShowSw(false) below hides the switch, so
            // the user sees the state only through the tail text.
            item.setSwChecked(fallDetection.isEnable());
            item.setTitle(getString(R.string.fall_detection));
            item.setShowNext(true);
            item.setType(6);
            item.setTailString(getString(!fallDetection.isEnable() ? R.string.turned_off : R.string.turned_on));
            item.setShowSw(false);
            healthSettingsItems.add(item);
        }
        // The adapter receives a brand-new list on each call, replacing whatever it held before.
        adapter.submitList(healthSettingsItems);
    }
}
