/*
 * Lets the user record a weighing: a time shown as "yyyy-MM-dd HH:mm" text and a whole-number
 * weight, prefilled with the current minute and 70. The time row opens ChooseDateTimeDialog on the
 * shown time and writes the picked time back in the same pattern. Because of that, dateFormat must
 * be given its pattern in initUI before either the dialog or confirm parses the text. Confirm
 * shows a loading popup, checks both fields, and calls WeightViewModel.save with the signed-in
 * uid, epoch milliseconds and weight. The OpStatus observer then closes the popup and may leave
 * the page.
 */
package com.quavovik.electronic.ui.home.weight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.data.vo.weight.WeightDayVo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ChooseDateTimeDialog;
import com.quavovik.electronic.ui.home.WeightViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WeightAddFragment extends BaseFragment {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.tv_weight_datetime)
    TextView tvWeightDatetime;
    @BindView(R.id.tiet_weight)
    TextInputEditText tietWeight;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.re_datetime)
    RelativeLayout reDatetime;
    /**
     * Built around a fresh WeightDayVo; its OpStatus drives both the popup and the exit after a
     * save.
     */
    private WeightViewModel mViewModel;
    LoadingPopupView waitLoading;
    /**
     * Starts with the locale's default pattern; initUI replaces it so that format and parse agree.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat();
    public static WeightAddFragment newInstance() {
        return new WeightAddFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weight_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The order matters: the model and the popup must exist before addEventListener observes
        // the model and confirm shows the popup.
        mViewModel = new ViewModelProvider(this, new WeightViewModel.Factory(new WeightDayVo())).get(WeightViewModel.class);
        waitLoading = new XPopup.Builder(requireContext()).asLoading();
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.weight));
        // Must run before any parse, since confirm and showDateTimeDialog both parse
        // tvWeightDatetime with this same object.
        dateFormat.applyPattern("yyyy-MM-dd HH:mm");
        tvWeightDatetime.setText(dateFormat.format(new Date()));

        // Default weight; confirm reads it back as a whole number.
        tietWeight.setText("70");
    }

    private void addEventListener() {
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
        // Any nonzero status ends the loading that confirm showed, and status 2 also goes back as
        // if Back were pressed; status 0 leaves the popup up.
        mViewModel.OpStatus.observe(this, i -> {
            if (i != 0) {
                waitLoading.dismiss();
            }
            if (i == 2) {
                requireActivity().onBackPressed();
            }
        });
        btnConfirm.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Shown before the checks, so each early return below has to dismiss it itself.
                waitLoading.show();
                Date date = new Date();

                if (TextUtils.isEmpty(tvWeightDatetime.getText())) {
                    waitLoading.dismiss();
                    showToast("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(tietWeight.getText())) {
                    waitLoading.dismiss();
                    showToast("请输入心率");
                    return;
                }

                // The text always comes from dateFormat.format, so parse turns it back into the
                // same minute; a ParseException is rethrown unchecked.
                try {
                    date = dateFormat.parse(tvWeightDatetime.getText().toString());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // Read as an int, so "70" gives 70; it is saved together with the epoch
                // milliseconds of the parsed minute.
                int num = Integer.parseInt(tietWeight.getText().toString());
                mViewModel.save(WatchApplication.getAppViewModel().getUid(), date.getTime(), num);

            }
        });
    }

    private void showDateTimeDialog() {
        // Falls back to now only when the text is empty; otherwise the dialog opens on the time
        // already shown.
        Date date = new Date();
        if (!TextUtils.isEmpty(tvWeightDatetime.getText())) {
            try {
                date = dateFormat.parse(tvWeightDatetime.getText().toString());
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months count from 0, so +1 hands the dialog months 1 to 12, and onSelected
        // receives them back in that form.
        ChooseDateTimeDialog dialog = new ChooseDateTimeDialog(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), new ChooseDateTimeDialog.OnDateSelected() {
            @Override
            public void onSelected(int year, int month, int day, int hour, int minute) {
                // The deprecated Date constructor counts years from 1900 and months from 0, which
                // undoes the dialog's 1-based month; the result is in the default time zone, like
                // dateFormat.
                Date date = new Date(year - 1900, month - 1, day, hour, minute);
                tvWeightDatetime.setText(dateFormat.format(date));
            }
        });
        // The child fragment manager ties the dialog to this fragment, and the class name serves
        // as its tag.
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }


}
