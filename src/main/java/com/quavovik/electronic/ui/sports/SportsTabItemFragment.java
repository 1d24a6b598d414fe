/*
 * Shows one sport's running total and lets the user start that sport or open its history. init
 * reads the sport type, builds a SportsViewModel for it, sets placeholder text, wires the
 * listeners and asks the view model to load data. loadSportsData runs again on each resume.
 * Results arrive through indoorTotalSpaceMutableLiveData and are formatted by the view model's
 * style type, the same way initUI formats its zero placeholder. Starting a run first requires the
 * watch system check to pass.
 */
package com.quavovik.electronic.ui.sports;

import android.os.Bundle;
import android.util.Log;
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
import com.quavovik.electronic.utils.FormatUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class SportsTabItemFragment extends BaseFragment {

    @BindView(R.id.cl_run_start)
    ConstraintLayout clRunPause;
    @BindView(R.id.tv_summary_title)
    TextView tvSummaryTitle;
    @BindView(R.id.ftv_run_distance)
    TextView ftvRunDistance;

    private SportsViewModel mViewModel;
    private int sportsType;

    /**
     * The same key reads the sport type in init and passes it on to the countdown screen.
     */
    public static final String KEY_RUNNING_TYPE = "RUNNING_TYPE";

    /**
     * Creates the fragment with no arguments, so init keeps the default sport type of 1 unless the
     * caller sets arguments afterwards.
     */
    public static SportsTabItemFragment newInstance() {
        return new SportsTabItemFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sports_tab_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Type 1 is used only when there are no arguments at all. Arguments that lack the key
        // yield -1.
        sportsType = 1;
        if (getArguments() != null) {
            sportsType = getArguments().getInt(KEY_RUNNING_TYPE, -1);
        }

        // The factory receives the sport type, and the provider is scoped to this fragment, so the
        // view model is built once for it with that type.
        mViewModel = new ViewModelProvider(this, new SportsViewModel.SportsViewModelFactory(WatchApplication.getAppViewModel().getApplication(), sportsType)).get(SportsViewModel.class);

        // initUI reads mViewModel.getStyleType(), so the view model must be created first.
        initUI();
        addEventListener();
        mViewModel.loadSportsData();
        Log.i("SportsMonitorFragment", "init sportType="+sportsType);
    }

    private void initUI() {
        int unitType = BaseUnitConverter.getType();
        // unit type 0 means metric (kilometres)
        boolean isKI_UNIT = unitType == 0;
        // sportsType indexes this array from 1: type 1 gives sports_type_list[0].
        String[] sports_type_list = getResources().getStringArray(R.array.sports_type_list);
        // Styles 0 and 2 show a distance with a kilometre or mile suffix, styles 1, 3 and 4 a
        // time, and style 5 a count. Any other style leaves the layout's text unchanged.
        switch (Integer.valueOf(mViewModel.getStyleType())) {
            case 0:
            case 2: {
                ftvRunDistance.setText(String.format("%.2f", 0.0f));
                tvSummaryTitle.setText(sports_type_list[sportsType-1] + getString(isKI_UNIT ? R.string.sport_kilometre : R.string.sport_mile));
                break;
            }
            case 1:
            case 3:
            case 4:
            {
                ftvRunDistance.setText(FormatUtils.formatMinuteTime(0));
                tvSummaryTitle.setText(sports_type_list[sportsType-1] + getString(R.string.all_time));
                break;
            }
            case 5:
            {
                ftvRunDistance.setText(String.format("%d", 0));
                tvSummaryTitle.setText(sports_type_list[sportsType-1] + getString(R.string.all_number));
                break;
            }
            default:
                break;
        }

    }

    private void addEventListener() {
        clRunPause.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                startRun();
            }
        });

        // History receives the sport type under the key "type", not KEY_RUNNING_TYPE.
        tvSummaryTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", sportsType);
                ContentActivity.startContentActivity(requireContext(), SportsHistoryFragment.class, bundle);
            }
        });

        // The observer is bound to the fragment's own lifecycle. Each value is formatted with the
        // same style grouping as initUI.
        mViewModel.indoorTotalSpaceMutableLiveData.observe(this, integer -> {
            switch (Integer.valueOf(mViewModel.getStyleType())) {
                case 0:
                case 2: {
                    ftvRunDistance.setText(String.format("%.2f", integer));
                    break;
                }
                case 1:
                case 3:
                case 4:
                {
                    ftvRunDistance.setText(FormatUtils.formatMinuteTime(integer.longValue()));
                    break;
                }
                case 5:
                {
                    ftvRunDistance.setText(String.format("%d", integer.intValue()));
                    break;
                }
                default:
                    break;
            }
        });
    }

    public void startRun() {
        // With the watch check failing, only a toast is shown and no screen opens.
        if (!TmApiManager.getInstance().getWatchManager().isWatchSystemOk()) {
            showToast(R.string.bt_disconnect_tips);
            return;
        }
        navigatorToActivity();
    }

    private void navigatorToActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_RUNNING_TYPE, sportsType);
        ContentActivity.startContentActivity(requireContext(), SportsCountdownFragment.class, bundle);
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // a workout ended since shows in the totals
        mViewModel.loadSportsData();
    }
}
