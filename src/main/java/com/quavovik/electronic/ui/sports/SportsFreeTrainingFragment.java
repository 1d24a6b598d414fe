/*
 * Shows a total distance from a SportsViewModel created for sport type 10, and starts a session of
 * that type. init builds the view model, sets the unit title, attaches the click listeners and the
 * distance observer, and only then asks the model to load data. Tapping the start area checks the
 * watch connection first and, if it is ready, opens the countdown screen with type 10 under
 * KEY_RUNNING_TYPE. Tapping the title opens the history screen with type 1.
 */
package com.quavovik.electronic.ui.sports;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.SportsViewModel;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class SportsFreeTrainingFragment extends BaseFragment {
    /**
     * Bundle key under which navigatorToActivity passes the sport type to the countdown screen.
     */
    public static final String KEY_RUNNING_TYPE = "RUNNING_TYPE";
    @BindView(R.id.cl_run_start)
    ConstraintLayout clRunPause;
    private static SportsFreeTrainingFragment sportsFreeTrainingFragment;
    private SportsViewModel mViewModel;
    @BindView(R.id.tv_summary_title)
    TextView tvSummaryTitle;
    @BindView(R.id.ftv_run_distance)
    TextView ftvRunDistance;

    public static SportsFreeTrainingFragment newInstance() {
        if (sportsFreeTrainingFragment == null)
            sportsFreeTrainingFragment = new SportsFreeTrainingFragment();
        return new SportsFreeTrainingFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The provider keeps one SportsViewModel per fragment, so a repeated init gets the same
        // instance; the factory receives the application and sport type 10, the type the
        // countdown screen is sent.
        mViewModel = new ViewModelProvider(this, new SportsViewModel.SportsViewModelFactory(WatchApplication.getAppViewModel().getApplication(), Integer.valueOf(10))).get(SportsViewModel.class);
        initUI();
        addEventListener();
        // The load starts after addEventListener has attached the distance observer, so the values
        // it publishes go to ftvRunDistance.
        mViewModel.loadSportsData();
    }

    private void initUI() {
        // Unit type 0 selects the kilometre suffix and any other value selects the mile suffix,
        // e.g. type 1 appends the mile string to the title.
        boolean isKilometre = BaseUnitConverter.getType() == 0;
        String unitString = getString(R.string.sport_indoor_running) + getString(isKilometre ? R.string.sport_kilometre : R.string.sport_mile);
        tvSummaryTitle.setText(unitString);

    }

    private void addEventListener() {
        clRunPause.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                startRun();
            }
        });
        tvSummaryTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                Bundle bundle = new Bundle();
                // The history screen uses this value both for its title and for the records it
                // loads. Value 1 selects the first entry of sports_type_list.
                bundle.putInt("type", 1);
                ContentActivity.startContentActivity(requireContext(), SportsHistoryFragment.class, bundle);
            }
        });
        mViewModel.indoorTotalSpaceMutableLiveData.observe(this, lapDistance -> {
            // Formatted with two decimals in the default locale, e.g. 3.456 shows as 3.46, with
            // the device locale's decimal separator.
            ftvRunDistance.setText(String.format("%.2f", lapDistance));
        });
    }


    public void startRun() {
        // If the watch connection is not ready, only a toast is shown and no countdown screen is
        // opened.
        if (!TmApiManager.getInstance().getWatchManager().isWatchSystemOk()) {
            showToast(R.string.bt_disconnect_tips);
            return;
        }
        navigatorToActivity();
    }

    private void navigatorToActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_RUNNING_TYPE, 10);
        ContentActivity.startContentActivity(requireContext(), SportsCountdownFragment.class, bundle);
        // Called right after the screen is started, because overridePendingTransition applies to
        // the transition just requested; it replaces that transition with a fade.
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    protected int getLayoutId() {
        // The indoor cycling screen returns the same layout, and both bind the same three view
        // ids.
        return R.layout.fragment_sports_indoor_running;
    }


}
