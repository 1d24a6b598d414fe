/*
 * Shows the indoor walking summary screen with the stored total distance, and starts a walk from
 * it. init builds a SportsViewModel for sport type 4, fills in the title, wires the listeners and
 * then asks the view model to load its data. The total arrives through
 * indoorTotalSpaceMutableLiveData. Tapping the start area checks the watch and opens the countdown
 * screen with type 4. Tapping the title opens the history screen. The layout and view ids are the
 * same ones the indoor running screen uses.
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

/***
 * 室内步行
 */
public class SportsIndoorWalkFragment extends BaseFragment {

    /**
     * Key under which navigatorToActivity passes the sport type to the countdown screen.
     */
    public static final String KEY_RUNNING_TYPE = "RUNNING_TYPE";
    private SportsViewModel mViewModel;
    private static SportsIndoorWalkFragment sportsIndoorRunningFragment;

    @BindView(R.id.cl_run_start)
    ConstraintLayout clRunPause;

    @BindView(R.id.tv_summary_title)
    TextView tvSummaryTitle;
    @BindView(R.id.ftv_run_distance)
    TextView ftvRunDistance;


    public static SportsIndoorWalkFragment newInstance() {
        if (sportsIndoorRunningFragment == null) {
            sportsIndoorRunningFragment = new SportsIndoorWalkFragment();
        }
        return new SportsIndoorWalkFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sports_indoor_running;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The view model is built for sport type 4, the same type the countdown screen below is
        // sent.
        mViewModel = new ViewModelProvider(this,
                new SportsViewModel.SportsViewModelFactory(WatchApplication.getAppViewModel().getApplication(), Integer.valueOf(4))).get(SportsViewModel.class);
        initUI();
        addEventListener();
        // The loaded total is shown through the observer that addEventListener has just
        // registered.
        mViewModel.loadSportsData();

    }

    private void initUI() {
        // Unit type 0 selects the kilometre label, and any other value selects the mile label.
        boolean isKm = BaseUnitConverter.getType() == 0;
        // The title is the indoor running label directly followed by the chosen unit label.
        String result = getString(R.string.sport_indoor_running) +
                (isKm ? getString(R.string.sport_kilometre) : getString(R.string.sport_mile)) + "";
        tvSummaryTitle.setText(result);
    }

    private void addEventListener() {

        // A tap on the start area goes through startRun, so the connection check runs before any
        // navigation.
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
                // The history screen receives 1 under the key "type", while the countdown screen
                // gets the sport type under KEY_RUNNING_TYPE.
                bundle.putInt("type", 1);
                ContentActivity.startContentActivity(requireContext(),
                        SportsHistoryFragment.class, bundle);
            }
        });


        // The observer is tied to this fragment's lifecycle. Each total is printed with two
        // decimals in the default locale, so 2.005 shows as about "2.01".
        mViewModel.indoorTotalSpaceMutableLiveData.observe(this, (d) -> {
            ftvRunDistance.setText(String.format("%.2f", d));
        });
    }

    public void startRun() {
        // When the watch manager reports the watch system as not ready, a toast is shown and
        // nothing is opened.
        if (!TmApiManager.getInstance().getWatchManager().isWatchSystemOk()) {
            showToast(R.string.bt_disconnect_tips);
            return;
        }
        navigatorToActivity();
    }

    private void navigatorToActivity() {
        Bundle bundle = new Bundle();
        // Type 4 here has to match the type the view model factory is given in init.
        bundle.putInt(KEY_RUNNING_TYPE, 4);
        ContentActivity.startContentActivity(requireContext(), SportsCountdownFragment.class, bundle);
        // The fade pair replaces the default transition for the screen that has just been started.
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
