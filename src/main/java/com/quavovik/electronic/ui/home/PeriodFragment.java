/*
 * Runs the period screen: one list made of a calendar header, three setting rows and a tips
 * footer, and writes what the user picks back to storage. init creates the ViewModel, builds the
 * list, wires the listeners, sets the date pattern, asks the ViewModel for the stored PeriodModel
 * and then fills the rows. Each value posted to periodModelMtLiveData updates the date on the
 * third row and redraws the calendar marks. Days tapped in the calendar and dates chosen in the
 * last-start dialog are saved through savePeriodModel, which posts the saved model and so drives
 * that same observer. onResume reads the store again.
 */
package com.quavovik.electronic.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.base.PeriodItemDecoration;
import com.quavovik.electronic.dialog.ChooseDateDialog;
import com.quavovik.electronic.ui.bean.PeriodModel;
import com.quavovik.electronic.ui.home.adapter.PeriodAdapter;
import com.quavovik.electronic.ui.home.adapter.PeriodHeaderAdapter;
import com.quavovik.electronic.ui.home.adapter.PeriodItem;
import com.quavovik.electronic.ui.home.adapter.PeriodTipsAdapter;
import com.quavovik.electronic.ui.home.period.FemaleExplainFragment;
import com.quavovik.electronic.ui.home.period.FemaleMenstruationFragment;
import com.quavovik.electronic.ui.home.period.FemaleReminderFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeriodFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener {

    private static String TAG = PeriodFragment.class.getSimpleName();

    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The three adapters are joined by QuickAdapterHelper into one ConcatAdapter: the header
     * first, then the setting rows, then the tips.
     */
    private PeriodHeaderAdapter mHeaderAdapter;
    private PeriodAdapter mPeriodAdapter;
    private PeriodTipsAdapter mPeriodTipsAdapter;
    /**
     * Created in init; both readPeriodModel and savePeriodModel post to its periodModelMtLiveData,
     * which this fragment observes.
     */
    private PeriodViewModel mViewModel;

    /**
     * The pattern is only applied in init (yyyy-MM-dd). The observer writes the row hint with it
     * and showLastDaysDialog parses the hint back, so both sides depend on this one pattern.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat();
    public static PeriodFragment newInstance() {
        return new PeriodFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_period;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The factory ignores the requested class and builds a PeriodViewModel; it is scoped to
        // this fragment, so it lives as long as the fragment does.
        mViewModel = new ViewModelProvider(this, new PeriodViewModel.Factory()).get(PeriodViewModel.class);
        initUI();
        // Has to run after initUI, because it attaches listeners to mHeaderAdapter and
        // mPeriodAdapter, which only exist once initUI has run.
        addEventListener();
        dateFormat.applyPattern("yyyy-MM-dd");
        // readPeriodModel posts its value, so the observer runs only after init returns. By then
        // initData has filled the rows the observer reads.
        mViewModel.readPeriodModel();
        initData();
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.period));
        mHeaderAdapter = new PeriodHeaderAdapter();
        mPeriodAdapter = new PeriodAdapter();
        mPeriodTipsAdapter = new PeriodTipsAdapter();
        // Isolated view types keep each child adapter's view type ids apart, so equal ids from the
        // header, rows and tips adapters cannot clash.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        QuickAdapterHelper helper = new QuickAdapterHelper.Builder(mPeriodAdapter).setConfig(config).build();
        mPeriodTipsAdapter.setItem("");
        helper.addBeforeAdapter(mHeaderAdapter);
        helper.addAfterAdapter(mPeriodTipsAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, notifyItemChanged(2) redraws the row at once, with no change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new PeriodItemDecoration(getResources().getDimension(R.dimen.blankSize)));
        recyclerView.setAdapter(helper.getAdapter());
        // Taps on the header's calendar arrive in onCalendarSelect below.
        mHeaderAdapter.setOnCalendarSelectListener(this);
    }

    private void addEventListener() {
        // The title and the back arrow both leave the screen through the activity's back handling.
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

        // Only taps on the header's rl_mark child are handled here; they pass
        // FemaleExplainFragment to ContentActivity.startContentActivity.
        mHeaderAdapter.addOnItemChildClickListener(R.id.rl_mark, new BaseQuickAdapter.OnItemChildClickListener<Object>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<Object, ?> adapter, @NonNull View view, int position) {
                ContentActivity.startContentActivity(requireContext(), FemaleExplainFragment.class);
            }
        });
        mPeriodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<PeriodItem>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<PeriodItem, ?> adapter, @NonNull View view, int position) {
                PeriodItem item = adapter.getItem(position);
                // The types are the ones set in initData: 2 and 3 hand a settings fragment to
                // ContentActivity, and 4 opens the date dialog. Any other type does nothing.
                switch (item.getType()){
                    case 2:
                        ContentActivity.startContentActivity(requireContext(), FemaleReminderFragment.class);
                        break;
                    case 3:
                        ContentActivity.startContentActivity(requireContext(), FemaleMenstruationFragment.class);
                        break;
                    case 4:
                        showLastDaysDialog(item);
                        break;
                }
            }
        });

        mViewModel.periodModelMtLiveData.observe(this, periodModel -> {
            // Position 2 is the type-4 row from initData, the one that shows the last start date.
            PeriodItem item = mPeriodAdapter.getItem(2);
            Date date = new Date();
            // A stored time of 0 or less leaves the row on today's date. Stored times are in
            // seconds, so 1700000000 becomes 1700000000000 ms.
            if(periodModel.getLastPeriodTime() > 0 ){
                date.setTime(periodModel.getLastPeriodTime() * 1000);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The hint is the yyyy-MM-dd text that showLastDaysDialog later parses to preset its
            // picker.
            item.setHnit(dateFormat.format(date));
            mPeriodAdapter.notifyItemChanged(2);
            showMarks(periodModel);
        });



    }

    protected void initData() {
        List<PeriodItem> list = new ArrayList<>();
        // These type numbers are the cases handled by the row click switch, and their order puts
        // type 4 at position 2.
        PeriodItem item = new PeriodItem(2);
        item.setName("通知提醒");
        list.add(item);
        PeriodItem item1 = new PeriodItem(3);
        item1.setName("调整生理周期");
        list.add(item1);
        PeriodItem item2 = new PeriodItem(4);
        item2.setName("最后一次经期开始日");
        list.add(item2);
        mPeriodAdapter.submitList(list);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * A day tapped on the calendar is marked as the day a period started (the last start moves
     * there) or ended.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Only user clicks count; a selection with isClick false opens no dialog.
        if (!isClick) {
            return;
        }
        // The order matters: the handler treats list position 0 as a start and any other position
        // as an end.
        String[] marks = {getString(R.string.female_set_menstruationstart), getString(R.string.female_set_menstruationsend)};
        new XPopup.Builder(requireContext()).asCenterList(getString(R.string.female_set_menstruationtime), marks,
                (position, text) -> markDay(calendar.getTimeInMillis() / 1000, position == 0)).show();
    }

    /**
     * Saves the day (seconds) as the last start, or as the period's last day: the period length is
     * then the days from the last start through it, refused outside the period screen's 2 to 15.
     */
    private void markDay(long day, boolean started) {
        PeriodModel periodModel = new PeriodModel();
        // When a model is already held, it is edited in place. Otherwise a new model is used, with
        // all fields except the one set below left as PeriodModel's constructor leaves them.
        if (mViewModel.periodModelMtLiveData.getValue() != null) {
            periodModel = mViewModel.periodModelMtLiveData.getValue();
        }
        if (started) {
            periodModel.setLastPeriodTime(day);
        } else {
            // Example: an end tapped 4 days after the start gives 4 × 86400 / 86400 = 4, then + 1
            // = 5 days. Rounding absorbs an hour's difference, since 3.958 rounds to 4.
            long days = Math.round((day - periodModel.getLastPeriodTime()) / 86400.0) + 1;
            // A start of 0 or less means none is recorded. An end tapped on or before the start
            // gives a count of 1 or less, so that is refused too.
            if (periodModel.getLastPeriodTime() <= 0 || days < 2 || days > 15) {
                showToast(getResources().getString(R.string.female_period_end_out_of_range));
                return;
            }
            periodModel.setPeriodDays((int) days);
        }
        // savePeriodModel returns false only when something in its try block threw. On success it
        // posts the model, so the observer also redraws the calendar marks.
        showToast(getResources().getString(mViewModel.savePeriodModel(periodModel) ? R.string.sync_time_success : R.string.save_failed));
    }

    /** The calendar's marks: the period, the predicted periods, ovulation and fertile days, a year ahead. */
    private void showMarks(PeriodModel periodModel) {
        // Indexed by the mark value, MARK_PERIOD (1) to MARK_OVULATION (4). markedDays never
        // yields 0, so index 0 is never read.
        int[] colors = {0, R.color.period_mark, R.color.period_predicted_mark, R.color.period_fertile_mark, R.color.period_ovulation_mark};
        Calendar until = Calendar.getInstance();
        // Marks are computed up to one year from now.
        until.add(Calendar.YEAR, 1);
        Map<String, com.haibin.calendarview.Calendar> schemes = new HashMap<>();
        for (Map.Entry<String, Integer> mark : PeriodViewModel.markedDays(periodModel, until.getTimeInMillis()).entrySet()) {
            // Keys are yyyy-MM-dd with ASCII digits, which split into year, 1-based month and day.
            String[] day = mark.getKey().split("-");
            com.haibin.calendarview.Calendar scheme = getSchemeCalendar(Integer.parseInt(day[0]), Integer.parseInt(day[1]), Integer.parseInt(day[2]),
                    ContextCompat.getColor(requireContext(), colors[mark.getValue()]), "");
            // Entries are keyed by the scheme's own toString(). Because markedDays keys are
            // unique, each day gives one entry.
            schemes.put(scheme.toString(), scheme);
        }
        // The whole set of marks is handed to the header on every call, whether periodModel had a
        // start or not.
        mHeaderAdapter.setSchemeDate(schemes);
    }

    @Override
    public void onResume() {
        super.onResume();
        // what the screens opened from here saved
        mViewModel.readPeriodModel();
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onClick(View v) {

    }

    private void showLastDaysDialog(PeriodItem model){
        Date date = new Date();
        // With an empty hint, the picker starts on today's date.
        if(!TextUtils.isEmpty(model.getHnit())){
            try {
                date = dateFormat.parse(model.getHnit().toString());
            } catch (ParseException e) {
                // A hint that does not match yyyy-MM-dd ends in a RuntimeException.
                throw new RuntimeException(e);
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is 0-based and the dialog takes a 1-based month, hence the + 1.
        ChooseDateDialog chooseDateDialog = new ChooseDateDialog(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), new ChooseDateDialog.OnDateSelected() {
            @Override
            public void onSelected(int year, int month, int day) {
               // The deprecated Date constructor counts years from 1900 and months from 0, which
               // gives local midnight of the chosen day.
               Date date = new Date(year - 1900, month - 1, day);
               model.setHnit(dateFormat.format(date));
               PeriodModel periodModel = new PeriodModel();
               if(mViewModel.periodModelMtLiveData.getValue() != null){
                   periodModel = mViewModel.periodModelMtLiveData.getValue();
               }
               // Stored in seconds, like the value that markDay sets.
               periodModel.setLastPeriodTime(date.getTime() / 1000);
                if( mViewModel.savePeriodModel(periodModel)){
                    showToast(getResources().getString(R.string.sync_time_success));
                    // The row is refreshed here on success; the posted model also makes the
                    // observer rewrite the same hint.
                    mPeriodAdapter.set(2, model);
                    mPeriodAdapter.notifyItemChanged(2);
                }else{
                    showToast(getResources().getString(R.string.save_failed));
                }

            }
        });
        chooseDateDialog.setTitle(R.string.female_last_menstruationtime);
        chooseDateDialog.show(getChildFragmentManager(), chooseDateDialog.getClass().getCanonicalName());
    }

    /**
     * Builds a calendar entry for a single day, with a color and text, used as one mark in the map
     * that showMarks hands to the header.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
}
