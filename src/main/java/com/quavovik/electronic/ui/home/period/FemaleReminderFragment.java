/*
 * Lets the user edit a period reminder: two day counts picked from 1 to 5, a time of day, and a
 * switch for the watch reminder. init builds the PeriodViewModel, wires every listener and
 * observer, and then asks the ViewModel to read the stored model, which the periodModelMtLiveData
 * observer writes into the views. Each picker dialog only rewrites a TextView. The save button
 * reads those texts back, parses them into the model and passes it to savePeriodModel. The page
 * finishes its activity when the observed connection status is anything but 2, and goes back after
 * a successful save.
 */
package com.quavovik.electronic.ui.home.period;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ChooseHourTimeDialog;
import com.quavovik.electronic.dialog.ChooseNumberDialog;
import com.quavovik.electronic.ui.bean.PeriodModel;
import com.quavovik.electronic.ui.home.PeriodViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class FemaleReminderFragment extends BaseFragment {

    private static String TAG = "FemaleReminderFragment";

    public static FemaleReminderFragment newInstance() {
        return new FemaleReminderFragment();
    }

    /**
     * Created in init. It holds the stored PeriodModel and the connection status that this page
     * observes.
     */
    private PeriodViewModel mViewModel;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.re_day_one)
    RelativeLayout mRLDayOne;

    @BindView(R.id.tv_day_one)
    TextView tvDayOne;

    @BindView(R.id.sbtn_period_sync_switch)
    SwitchButton mSBtnSyncSwitch;

    @BindView(R.id.re_day_two)
    RelativeLayout mRLDayTwo;

    @BindView(R.id.tv_day_two)
    TextView tvDayTwo;

    @BindView(R.id.re_time)
    RelativeLayout mRLTime;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.button_female)
    Button btnFemale;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_female_reminder;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The ViewModel comes from PeriodViewModel.Factory and is scoped to this fragment.
        mViewModel = new ViewModelProvider(this, new PeriodViewModel.Factory()).get(PeriodViewModel.class);
        initUI();
        addEventListener();
        // Reading after addEventListener means the stored values reach the views through the
        // periodModelMtLiveData observer registered there.
        mViewModel.readPeriodModel();
    }

    private void initUI() {
        tvTitle.setText( getResources().getString(R.string.alert));
    }

    private void addEventListener() {
        // The title and the back arrow both behave as back buttons.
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
        // Each row opens its picker. A picker only changes that row's text, and nothing is stored
        // until the save button is pressed.
        mRLDayOne.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                showPeriodDaysDialog();
            }
        });
        mRLDayTwo.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                showMenstruationDaysDialog();
            }
        });
        mRLTime.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                showLastDaysDialog();
            }
        });

        //监听设备链接状态
        mViewModel.mConnectionDataMLD.observe(this, data->{
            // 状态不为2时关闭页面
            if(data.getStatus()!= 2){
                // This finishes the whole activity, not only this fragment, whenever a status
                // other than 2 arrives.
                requireActivity().finish();
            }
        });

        //保存
        this.btnFemale.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Saving is refused silently while any of the three fields is empty. No toast is
                // shown in that case.
                if(TextUtils.isEmpty(tvDayOne.getText())){
                    return;
                }
                if(TextUtils.isEmpty(tvDayTwo.getText())){
                    return;
                }
                if(TextUtils.isEmpty(tvTime.getText())){
                    return;
                }
                // The day texts look like "3天", and stripping the suffix leaves 3. Integer.valueOf
                // throws NumberFormatException if any other text is left over.
                int dayOne = Integer.valueOf(TextUtils.isEmpty(tvDayOne.getText()) ? "0" : tvDayOne.getText().toString().replace("天", ""));
                int dayTwo = Integer.valueOf(!TextUtils.isEmpty(tvDayTwo.getText().toString()) ? tvDayTwo.getText().toString().replace("天", "") : "0");
                int hour = 9;
                int minute = 30;
                if(!TextUtils.isEmpty(tvTime.getText())){
                    // The time text is "HH:mm" as written by the dialog or the observer, so
                    // "07:05" splits into hour 7 and minute 5. The 9:30 values above are kept only
                    // for an empty field.
                    hour = Integer.valueOf(tvTime.getText().toString().split(":")[0]);
                    minute = Integer.valueOf(tvTime.getText().toString().split(":")[1]);
                }
                Log.i(TAG, "enabeld=" + mSBtnSyncSwitch.isChecked());
                PeriodModel model = new PeriodModel();
                // Starting from the loaded model keeps whatever other fields it holds. A fresh
                // PeriodModel is used only when nothing has been read yet.
                if(mViewModel.periodModelMtLiveData.getValue()!=null){
                    model = mViewModel.periodModelMtLiveData.getValue();
                }
                model.setWatchReminder(mSBtnSyncSwitch.isChecked());
                model.setDaysOne(dayOne);
                model.setDaysTwo(dayTwo);
                model.setHour(hour);
                model.setMinute(minute);
                // On success the page goes back. On failure it stays open with the edited values
                // and shows a toast.
                boolean isSaved = mViewModel.savePeriodModel(model);
                if(isSaved){
                    requireActivity().onBackPressed();
                }else{
                    showToast(getResources().getString(R.string.save_failed));
                }
            }
        });

        //设置界面
        mViewModel.periodModelMtLiveData.observe(this, model ->{
            // Stored zero counts show defaults: 0 for the first count shows "2天", and 0 for the
            // second shows "3天".
            tvDayOne.setText((model.getDaysOne() == 0 ? 2 : model.getDaysOne())+"天");
            tvDayTwo.setText((model.getDaysTwo() == 0 ? 3 : model.getDaysTwo())+"天");
            if(model.getWatchReminder()){
                mSBtnSyncSwitch.setChecked(true);
            }else{
                mSBtnSyncSwitch.setChecked(false);
            }
            // A stored time other than 00:00 is shown. Otherwise an empty time field is shown as
            // 09:30, and a filled one has its current text parsed and padded again.
            int hour = 9;
            int minute = 30;
            if(model.getHour() != 0 || model.getMinute() != 0){
                hour = model.getHour();
                minute = model.getMinute();
            }else if(!TextUtils.isEmpty(tvTime.getText())){
                hour = Integer.valueOf(tvTime.getText().toString().split(":")[0]);
                minute = Integer.valueOf(tvTime.getText().toString().split(":")[1]);
            }
            // Each part is padded to two digits, so hour 9 and minute 5 become "09:05". Save and
            // showLastDaysDialog split this text on ":".
            tvTime.setText((hour < 10 ? "0"+hour : hour) + ":" + (minute < 10 ? "0"+minute : minute));
        });
    }


    /**
     * Offers 1 to 5 days, starting from the number now shown; an empty field passes 0 as the start
     * value. The choice is written back with the 天 suffix, which save strips off again.
     */
    private void showPeriodDaysDialog() {
        ChooseNumberDialog dialog = new ChooseNumberDialog(1,
                5,
                getString(R.string.female_reminder_menstrualday),
                getString(R.string.day),
                Integer.valueOf(TextUtils.isEmpty(tvDayOne.getText()) ? "0" : tvDayOne.getText().toString().replace("天", "")),
                days -> {
                    tvDayOne.setText(Integer.toString(days) + "天");
                });
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }

    /**
     * Works the same way as showPeriodDaysDialog, but for the second count, under its own title.
     */
    private void showMenstruationDaysDialog() {
        ChooseNumberDialog dialog = new ChooseNumberDialog(1,
                5,
                getString(R.string.female_reminder_ovulationday),
                getString(R.string.day),
                Integer.valueOf(TextUtils.isEmpty(tvDayTwo.getText().toString()) ? "0" : tvDayTwo.getText().toString().replace("天", "")),
                days -> {
                    tvDayTwo.setText(Integer.toString(days) + "天");
                });
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }

    /**
     * Opens the time picker at the shown time, or at 09:30 when the field is empty.
     */
    private void showLastDaysDialog() {
        int hour = 9;
        int minute = 30;
        if(!TextUtils.isEmpty(tvTime.getText())){
            hour = Integer.valueOf(tvTime.getText().toString().split(":")[0]);
            minute = Integer.valueOf(tvTime.getText().toString().split(":")[1]);
        }
        ChooseHourTimeDialog dialog = new ChooseHourTimeDialog(
                hour,
                minute,
                R.string.time,
                new ChooseHourTimeDialog.OnTimeSelected() {
                    @Override
                    public void onSelected(int hourOfDay, int minute) {
                        // Uses the same two-digit padding as the observer, so the text always
                        // splits back into hour and minute on ":".
                        tvTime.setText((hourOfDay < 10 ? "0"+hourOfDay : hourOfDay) + ":"+ (minute < 10 ? "0"+minute : minute));
                    }
                });
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }

}
