package com.quavovik.electronic.ui.sports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.model.SportsHistoryViewModel;
import com.quavovik.electronic.ui.sports.adapter.SportsRecordAdapter;
import com.quavovik.electronic.utils.OnViewFastClickListener;

/**
 * Lists sports records for the type passed under "type"; both the back icon and the title return
 * to the previous screen.
 */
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
        initUI();
        addEventListener();
    }

    private void initUI() {
        getActivity().getIntent();
        // Without arguments type stays 0 and the title keeps its layout text.
        if (getArguments() != null) type = getArguments().getInt("type");
        String[] sportsType = getResources().getStringArray(R.array.sports_type_list);
        // type is 1-based: 1 picks sportsType[0]; values below 1 or above the array length leave
        // the title unchanged.
        if (type <= sportsType.length && type > 0)
            tvTitle.setText(sportsType[type - 1]);

        recordAdapter = new SportsRecordAdapter();
        rvSportRecord.setAdapter(recordAdapter);
        rvSportRecord.setLayoutManager(new LinearLayoutManager(requireContext()));
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
        });

        // With the state view enabled, the adapter shows the empty_sports_record layout while it
        // holds no records.
        recordAdapter.setStateViewEnable(true);
        LayoutInflater.from(requireContext()).inflate(R.layout.empty_sports_record, null);
        recordAdapter.setStateViewLayout(requireContext(), R.layout.empty_sports_record);

    }

    private void addEventListener() {
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // The title acts as a second back button.
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
    }

}
