/*
 * Lets the user record one heart-rate reading for the current user and saves it through
 * HeartRateViewModel. The time is picked in a date-time dialog and defaults to now; the bpm value
 * defaults to 70. The shared dateFormat sets the text format of the time label. initUI must apply
 * its pattern before any formatting, because the confirm and dialog paths parse the label back
 * with the same formatter. A loading popup shown on confirm is dismissed when the view model
 * reports a nonzero OpStatus, and status 2 also leaves the screen.
 */
package com.quavovik.electronic.ui.home.heartrate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateDayVo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ChooseDateTimeDialog;
import com.quavovik.electronic.ui.home.HeartRateViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HeartRateAddFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.re_datetime)
    RelativeLayout reDatetime;
    @BindView(R.id.tv_heart_rate_datetime)
    TextView tvHeartRateDatetime;
    @BindView(R.id.tiet_heart_rate)
    TextInputEditText tietHeartRate;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private HeartRateViewModel mViewModel;

    LoadingPopupView waitLoading;

    SimpleDateFormat dateFormat = new SimpleDateFormat();

    public static HeartRateAddFragment newInstance() {
        return new HeartRateAddFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_rate_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The view model is scoped to this fragment and built around a fresh HeartRateDayVo.
        mViewModel = new ViewModelProvider(this, new HeartRateViewModel.Factory(new HeartRateDayVo())).get(HeartRateViewModel.class);
        waitLoading = new XPopup.Builder(requireContext()).asLoading();

        //初始化UI
        initUI();
        //添加事件监听
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.heart_rate));
        // The label text and every later parse depend on this pattern, so it must be applied
        // before the first format call below.
        dateFormat.applyPattern("yyyy-MM-dd HH:mm");

        tvHeartRateDatetime.setText(dateFormat.format(new Date()));
        tietHeartRate.setText("70");
    }

    private void addEventListener() {
        // Tapping the title navigates back, the same as the back button.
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


        reDatetime.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                showDateTimeDialog();
            }
        });

        // 记录是否保存成功
        mViewModel.OpStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any nonzero status ends the wait, and only 2 also pops the screen. For example,
                // status 1 dismisses the loader but stays here, while 0 leaves the popup showing.
                if (integer != 0) {
                    waitLoading.dismiss();
                }
                if (integer == 2) {
                    requireActivity().onBackPressed();
                }
            }
        });

        // 提交保存数据
        btnConfirm.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                Date dateTime = new Date();
                // Both checks run before the loader is shown, so an empty field leaves no popup to
                // dismiss.
                if (TextUtils.isEmpty(tvHeartRateDatetime.getText())) {
                    showToast("请选择时间");
                    return;
                }

                if (TextUtils.isEmpty(tietHeartRate.getText())) {
                    showToast("请输入心率");
                    return;
                }
                waitLoading.show();

                try {
                    // The label was written by the same dateFormat, so parsing recovers the picked
                    // minute. The new Date() above is only replaced here.
                    dateTime = dateFormat.parse(tvHeartRateDatetime.getText().toString());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

                // bpm is the field's whole text as an int, for example the default 70.
                int bpm = Integer.parseInt(tietHeartRate.getText().toString());
                // save receives epoch milliseconds. Its outcome comes back through OpStatus, not a
                // return value.
                mViewModel.save(WatchApplication.getAppViewModel().getUid(), dateTime.getTime(), bpm);
            }
        });
    }

    private void showDateTimeDialog() {
        Date date = new Date();
        // When the label holds a time the dialog opens on it; otherwise it opens on now.
        if (!TextUtils.isEmpty(tvHeartRateDatetime.getText())) {
            try {
                date = dateFormat.parse(tvHeartRateDatetime.getText().toString());
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Calendar.MONTH is zero-based, so the dialog gets a 1-based month; March arrives as 3.
        ChooseDateTimeDialog dialog = new ChooseDateTimeDialog(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                new ChooseDateTimeDialog.OnDateSelected() {
                    @Override
                    public void onSelected(int year, int month, int day, int hour, int minute) {
                        // The Date constructor takes years since 1900 and a zero-based month,
                        // which undoes the dialog's values. Year y and month 3 become y - 1900 and
                        // 2, that is March of y, in the default time zone.
                        Date date = new Date(year - 1900, month - 1, day, hour, minute);
                        tvHeartRateDatetime.setText(dateFormat.format(date));
                    }
                });

        // The dialog is shown on the child fragment manager, so it is nested under this fragment.
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }
}
