/*
 * Lists the sport records of one sport type and shows a header with their totals. The type comes
 * from the "type" argument, or 0 without arguments; it picks the title from sports_type_list and
 * is passed to the view model's loadRecords. Each emission of the records LiveData replaces the
 * adapter's list and recomputes the header from that same list. The back button and the title both
 * go back.
 */
package com.quavovik.electronic.ui.sports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.entity.SportEntity;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.databinding.ItemSportsHeaderBinding;
import com.quavovik.electronic.ui.model.SportsHistoryViewModel;
import com.quavovik.electronic.ui.sports.adapter.SportsRecordAdapter;
import com.quavovik.electronic.ui.sports.adapter.SportsRecordAndLocation;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.unit.Converter;
import com.quavovik.electronic.unit.KMUnitConverter;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SportsHistoryFragment extends BaseFragment {
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.rv_sport_record)
    RecyclerView rvSportRecord;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    private SportsHistoryViewModel mViewModel;
    SportsRecordAdapter recordAdapter;
    /**
     * Sport type taken from the arguments. If no arguments are given it stays 0, and then no title
     * is taken from the array.
     */
    int type = 0;

    public static SportsHistoryFragment newInstance() {
        return new SportsHistoryFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sports_history;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initUI runs before loadRecords because it reads type from the arguments; that is also
        // why the observer is attached before the load.
        mViewModel = new ViewModelProvider(this).get(SportsHistoryViewModel.class);
        initUI();
        addEventListener();
        mViewModel.loadRecords(type);
    }

    private void initUI() {
        getActivity().getIntent();
        if (getArguments() != null) type = getArguments().getInt("type");
        String[] sportsType = getResources().getStringArray(R.array.sports_type_list);
        // The type is 1-based: 1 shows the array's first entry. Zero, negative values and values
        // past the array length leave the title unchanged.
        if (type <= sportsType.length && type > 0)
            tvTitle.setText(sportsType[type - 1]);

        recordAdapter = new SportsRecordAdapter();
        rvSportRecord.setAdapter(recordAdapter);
        rvSportRecord.setLayoutManager(new LinearLayoutManager(requireContext()));
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
        });

        // The state view is enabled so that the adapter can show the empty_sports_record layout in
        // place of rows when the list is empty.
        recordAdapter.setStateViewEnable(true);
        LayoutInflater.from(requireContext()).inflate(R.layout.empty_sports_record, null);
        recordAdapter.setStateViewLayout(requireContext(), R.layout.empty_sports_record);

    }

    /** The header: the records' distance, time and kcal summed, and the number of days they fall on. */
    private void showTotals(List<SportsRecordAndLocation> records) {
        // The header is bound again on each call from rootView, so rootView must already hold the
        // inflated layout when the first records arrive.
        ItemSportsHeaderBinding header = ItemSportsHeaderBinding.bind(rootView.findViewById(R.id.layout_sport_header));
        // Sums are kept as long. For an empty list all three stay 0 and the day count is 0.
        long metres = 0, seconds = 0, kcal = 0;
        // Days are counted as distinct yyyyMMdd strings, so records starting at 08:00 and 19:00 on
        // the same date count as one day.
        Set<String> days = new HashSet<>();
        SimpleDateFormat day = CustomTimeFormatUtil.dateFormat("yyyyMMdd");
        for (SportsRecordAndLocation row : records) {
            SportEntity record = row.getSportRecord();
            metres += record.getDistance();
            seconds += record.getDuration();
            kcal += record.getKcal();
            days.add(day.format(record.getStartTime()));
        }
        Converter converter = new KMUnitConverter(requireContext()).getConverter(BaseUnitConverter.getType());
        // The summed distance is divided by 1000f before the unit converter, e.g. 12345 becomes
        // 12.345, and the converted value is printed with two decimals.
        header.tvMileSum.setText(CalendarUtil.formatString("%.2f", converter.value(metres / 1000f)));
        header.tvDuration.setText(CalendarUtil.formatSeconds2(seconds));
        header.tvCalories.setText(String.valueOf(kcal));
        header.tvDay.setText(String.valueOf(days.size()));
    }

    private void addEventListener() {
        mViewModel.recordsMutableLiveData.observe(this, records -> {
            // The list and the header totals come from the same emission, so the totals match the
            // rows submitted.
            recordAdapter.submitList(records);
            showTotals(records);
        });
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // The title acts as a second back control, doing the same as btnBack.
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
    }

}
