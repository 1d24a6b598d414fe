/*
 * Lets the user edit three period settings and saves them through PeriodViewModel: the period
 * length, the interval between periods and the date the last period started. init applies the date
 * pattern, wires the listeners and observers, and then asks the view model to load the stored
 * PeriodModel. The loaded model fills three TextViews, the dialogs overwrite them, and the save
 * button parses the TextViews back into the model. The TextViews are the only state between
 * loading, editing and saving, so their text format, a number plus a suffix character or a
 * yyyy-MM-dd date, must match in every place that writes or reads it.
 */
package com.quavovik.electronic.ui.home.period;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ChooseDateDialog;
import com.quavovik.electronic.dialog.ChooseNumberDialog;
import com.quavovik.electronic.ui.bean.PeriodModel;
import com.quavovik.electronic.ui.home.PeriodViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FemaleMenstruationFragment extends BaseFragment {

    private PeriodViewModel mViewModel;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.re_period_days)
    RelativeLayout mRLPeriodDays;
    @BindView(R.id.re_last_days)
    RelativeLayout mRLLastDays;
    @BindView(R.id.re_menstruation_days)
    RelativeLayout mRLMenstruationDays;
    @BindView(R.id.tv_period_days)
    TextView tvPeriodDays;
    @BindView(R.id.tv_last_days)
    TextView tvLastDays;
    @BindView(R.id.tv_menstruation_days)
    TextView tvMenstruationDays;
    @BindView(R.id.button_female)
    Button btnFemale;
    /**
     * Every format and parse in this fragment shares this formatter, and it has no pattern until
     * init applies yyyy-MM-dd, so nothing may use it before init runs.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat();

    public static FemaleMenstruationFragment newInstance() {
        return new FemaleMenstruationFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The Factory builds the view model and this fragment is its owner, so the model's state
        // lasts as long as this fragment.
        mViewModel = new ViewModelProvider(this, new PeriodViewModel.Factory()).get(PeriodViewModel.class);
        dateFormat.applyPattern("yyyy-MM-dd");

        initUI();
        addEventListener();

        // This runs after addEventListener has registered the observers, so the loaded model
        // reaches the periodModelMtLiveData observer and fills the fields.
        mViewModel.readPeriodModel();
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.period));
    }

    private void addEventListener() {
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

        mRLPeriodDays.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                showPeriodDaysDialog();
            }
        });

        mRLMenstruationDays.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                showMenstruationDaysDialog();
            }
        });

        mRLLastDays.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                showLastDaysDialog();
            }
        });

        // Any connection status other than 2 closes the whole host activity, not just this screen.
        mViewModel.mConnectionDataMLD.observe(this, data -> {
            if (data.getStatus() != 2){
                requireActivity().finish();
            }
        });

        btnFemale.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Saving does nothing while any of the three fields is blank.
                if (TextUtils.isEmpty(tvPeriodDays.getText())) {
                    return;
                }
                if (TextUtils.isEmpty(tvMenstruationDays.getText())) {
                    return;
                }
                if (TextUtils.isEmpty(tvLastDays.getText())) {
                    return;
                }
                // strip the day suffix before parsing the numbers
                int periodDays = Integer.valueOf(TextUtils.isEmpty(tvPeriodDays.getText()) ? "0" : tvPeriodDays.getText().toString().replace("\u5929",""));
                int menstruationDays = Integer.valueOf(TextUtils.isEmpty(tvMenstruationDays.getText().toString()) ? "0" : tvMenstruationDays.getText().toString().replace("\u5929",""));

                Date lastPeriodTime = new Date();
                if (!TextUtils.isEmpty(tvLastDays.getText())) {
                    try {
                        // The text was written by dateFormat, so it parses back with the same
                        // pattern; any other text raises a ParseException, which is rethrown
                        // unchecked.
                        lastPeriodTime = dateFormat.parse(tvLastDays.getText().toString());
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(lastPeriodTime);

                // Starting from the loaded model keeps its other fields, and a fresh PeriodModel
                // is used only when no value has been loaded.
                PeriodModel periodModel = new PeriodModel();
                if (mViewModel.periodModelMtLiveData.getValue() != null) {
                    periodModel = mViewModel.periodModelMtLiveData.getValue();
                }
                periodModel.setPeriodDays(periodDays);
                periodModel.setMenstruationDays(menstruationDays);
                // The time is stored in whole seconds, for example 86,400,000 ms becomes 86,400,
                // and the observer multiplies by 1000 to restore it.
                periodModel.setLastPeriodTime(calendar.getTimeInMillis() / 1000);

                // savePeriodModel reports success as a boolean; only on success does the screen go
                // back, otherwise it keeps the edits and shows a toast.
                if(mViewModel.savePeriodModel(periodModel)) {
                    requireActivity().onBackPressed();
                }else{
                    showToast(getResources().getString(R.string.save_failed));
                }
            }
        });

        mViewModel.periodModelMtLiveData.observe(this,periodModel -> {
            // A stored 0 counts as unset and shows defaults of 5 days for the period and 28 for
            // the interval; the suffix added here is stripped again wherever the text is parsed.
            tvPeriodDays.setText((periodModel.getPeriodDays() == 0 ? 5 : periodModel.getPeriodDays())+"\u5929");
            tvMenstruationDays.setText((periodModel.getMenstruationDays() == 0 ? 28 : periodModel.getMenstruationDays())+"\u5929");
            Date lastDays = new Date();
            // A non-positive stored time leaves the current date, since lastDays starts as now.
            if (periodModel.getLastPeriodTime() > 0) {
                lastDays.setTime(periodModel.getLastPeriodTime() * 1000);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(lastDays);
            tvLastDays.setText(dateFormat.format(lastDays));
        });
    }

    private void showPeriodDaysDialog() {
        ChooseNumberDialog dialog;
        // The picker allows 2 to 15 days and starts at the shown value without its suffix, or at 5
        // when blank, and the chosen number is written back with the suffix.
        dialog = new ChooseNumberDialog(2, 15, getString(R.string.female_average_day),getString(R.string.day),
                Integer.valueOf(TextUtils.isEmpty(tvPeriodDays.getText()) ? "5" : tvPeriodDays.getText().toString().replace("\u5929","")),
                number -> tvPeriodDays.setText(Integer.toString(number)+"\u5929"));
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }

    private void showMenstruationDaysDialog() {
        ChooseNumberDialog dialog;
        // This works like the period picker but with a range of 17 to 60 days and a blank default
        // of 28.
        dialog = new ChooseNumberDialog(17, 60, getString(R.string.female_interval_day),getString(R.string.day),
                Integer.valueOf(TextUtils.isEmpty(tvMenstruationDays.getText().toString()) ? "28" : tvMenstruationDays.getText().toString().replace("\u5929","")),
                number -> tvMenstruationDays.setText(Integer.toString(number)+"\u5929"));
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }

    private void showLastDaysDialog() {
        Date lastDays = new Date();
        if (!TextUtils.isEmpty(tvLastDays.getText())) {
            try {
                lastDays = dateFormat.parse(tvLastDays.getText().toString());
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lastDays);
        // Calendar.MONTH counts from 0, so one is added to give the dialog a month from 1 to 12.
        ChooseDateDialog dialog = new ChooseDateDialog(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                new ChooseDateDialog.OnDateSelected() {
            @Override
            public void onSelected(int year, int month, int day) {
                // The deprecated Date constructor takes years since 1900 and a month counted from
                // 0, so the two subtractions undo the dialog's values, which count the month from
                // 1.
                Date date = new Date(year - 1900, month - 1, day);
                tvLastDays.setText(dateFormat.format(date));
            }
        });
        dialog.setTitle(R.string.female_last_menstruationtime);
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_female_menstruation;
    }

}
