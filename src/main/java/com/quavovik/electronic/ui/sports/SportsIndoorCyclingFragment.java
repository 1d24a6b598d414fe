/*
 * Shows a total distance from a SportsViewModel created for sport type 6, and starts a session of
 * that type. init creates the model, sets the unit title, registers the click listeners and the
 * distance observer, then loads data. The start area opens the countdown screen with type 6 under
 * KEY_RUNNING_TYPE only when the watch reports its system ready. The title opens the history
 * screen with type 1. The layout and view ids match the free training screen, which differs only
 * in the type it uses.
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

public class SportsIndoorCyclingFragment extends BaseFragment {
    /**
     * Bundle key that carries the sport type to the countdown screen.
     */
    public static final String KEY_RUNNING_TYPE = "RUNNING_TYPE";
    @BindView(R.id.cl_run_start)
    ConstraintLayout clRunPause;
    private static SportsIndoorCyclingFragment sportsIndoorRunningFragment;
    private SportsViewModel mViewModel;
    @BindView(R.id.tv_summary_title)
    TextView tvSummaryTitle;
    @BindView(R.id.ftv_run_distance)
    TextView ftvRunDistance;

    public static SportsIndoorCyclingFragment newInstance() {
        if (sportsIndoorRunningFragment == null)
            sportsIndoorRunningFragment = new SportsIndoorCyclingFragment();
        return new SportsIndoorCyclingFragment();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // One SportsViewModel is kept per fragment, so a repeated init reuses it; the factory
        // receives the application and sport type 6, the type the countdown screen is sent.
        mViewModel = new ViewModelProvider(this, new SportsViewModel.SportsViewModelFactory(WatchApplication.getAppViewModel().getApplication(), Integer.valueOf(6))).get(SportsViewModel.class);
        initUI();
        addEventListener();
        // The load starts after the observer in addEventListener is attached, so its results reach
        // ftvRunDistance.
        mViewModel.loadSportsData();
    }

    private void initUI() {
        // Unit type 0 gives the kilometre suffix and any other value gives the mile suffix.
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
                // History treats type 1 as the first entry of sports_type_list, both for its title
                // and for the records it loads.
                bundle.putInt("type", 1);
                ContentActivity.startContentActivity(requireContext(), SportsHistoryFragment.class, bundle);
            }
        });

        // Two decimals in the default locale, e.g. 12.3456 shows as 12.35.
        mViewModel.indoorTotalSpaceMutableLiveData.observe(this, lapDistance -> ftvRunDistance.setText(String.format("%.2f", lapDistance)));
    }


    public void startRun() {
        // Without a ready watch, only a toast is shown and no countdown screen is opened.
        if (!TmApiManager.getInstance().getWatchManager().isWatchSystemOk()) {
            showToast(R.string.bt_disconnect_tips);
            return;
        }
        navigatorToActivity();

    }

    private void navigatorToActivity() {
        Bundle bundle = new Bundle();
        // The same type, 6, that init passes to the view model factory.
        bundle.putInt(KEY_RUNNING_TYPE, 6);
        ContentActivity.startContentActivity(requireContext(), SportsCountdownFragment.class, bundle);
        // Called right after the start, so the fade replaces the transition just requested.
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sports_indoor_running;
    }
}
