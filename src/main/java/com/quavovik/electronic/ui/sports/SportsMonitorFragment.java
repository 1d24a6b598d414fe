/*
 * Runs the live sport screen for one sport session. init reads the sport type from the arguments
 * and builds a SportsViewModel for that type, plus a WatchViewModel scoped to the application. It
 * then sets up the UI and listeners and starts the sport through the view model. One list row
 * shows real-time data and is replaced in place on each update. Sport status updates switch the
 * control view between its running and paused states. A status of 0, or a lost watch connection,
 * finishes the activity. The back key is blocked with a toast, so a session can only be left
 * through the stop control.
 */
package com.quavovik.electronic.ui.sports;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jieli.component.utils.HandlerManager;
import com.lxj.xpopup.XPopup;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.sports.model.RunningRealData;
import com.quavovik.electronic.api.sports.model.SportsInfo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.model.SportsViewModel;
import com.quavovik.electronic.ui.model.WatchViewModel;
import com.quavovik.electronic.ui.sports.adapter.RunningRealDataAdapter;
import com.quavovik.electronic.ui.sports.adapter.RunningRealDataItem;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.SlideView;
import com.quavovik.electronic.widget.SportControlView;

import java.util.ArrayList;
import java.util.List;

public class SportsMonitorFragment extends BaseFragment {

    private static String TAG = "SportsMonitorFragment";

    /**
     * Same key under which the summary screens pass the sport type to the countdown screen.
     */
    public final static String KEY_RUNNING_TYPE = "RUNNING_TYPE";

    private SportsViewModel mViewModel;
    private WatchViewModel mWatchViewModel;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ib_lock)
    ImageButton ibLock;
    @BindView(R.id.layout_slider)
    RelativeLayout layoutSlider;
    @BindView(R.id.sv_slider)
    SlideView slideView;
    @BindView(R.id.cl_sport_control)
    SportControlView clSportControl;
    @BindView(R.id.iv_run_map)
    ImageView ivRunMap;

    private RunningRealDataAdapter mRunningRealDataAdapter;
    /**
     * Main-looper handler that runs the delayed finish after the sport status reaches 0.
     */
    private final Handler uiHanlder = new Handler(Looper.getMainLooper());

    /***
     * 运动类型
     * */
    int sportsType;


    public static SportsMonitorFragment newInstance() {
        return new SportsMonitorFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sports_monitor;
    }

    /**
     * The callback is enabled from the start. addEventListener registers it with this fragment as
     * the lifecycle owner. While it is active, Back only shows a toast saying to pause first and
     * then end the sport.
     */
    private OnBackPressedCallback onBackPressedListener = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showToast("退出请点击暂停按钮，再结束运动");
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // The value 1 applies only when there are no arguments. With arguments but no
        // KEY_RUNNING_TYPE the type becomes -1, which leaves the title empty.
        sportsType = 1;
        if (getArguments() != null) {
            sportsType = getArguments().getInt(KEY_RUNNING_TYPE, -1);
        }
        Log.i(TAG, "sport type=" + (sportsType));
        // The factory receives the sport type from the arguments, so the session data follows the
        // sport the previous screen chose.
        mViewModel = new ViewModelProvider(this,
                new SportsViewModel.SportsViewModelFactory(WatchApplication.getAppViewModel().getApplication(), Integer.valueOf(sportsType))).get(SportsViewModel.class);

        // Using the application as the store owner means this WatchViewModel lives outside this
        // fragment. The cast requires the application to implement ViewModelStoreOwner.
        mWatchViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(WatchViewModel.class);
        initUI();
        addEventListener();
        // The sport is started only after the initial row and all observers are in place.
        mViewModel.start();

    }

    @Override
    public void onStart() {
        super.onStart();
        // initUI runs here only when init has not built the adapter yet, so a return from the
        // background keeps the displayed data and the existing observers.
        if (mRunningRealDataAdapter == null) {
            initUI();
        }
    }

    private void initUI() {
        String title = "";
        tvTitle.setText(title);
        btnBack.setVisibility(View.INVISIBLE);
        String[] listTitle = getResources().getStringArray(R.array.sports_type_list);
        // The sport type is 1-based against the title array, so type 2 shows the second entry. A
        // type of 0, a negative type or one past the array's length keeps the empty title.
        if (sportsType <= listTitle.length && sportsType > 0) {
            title = listTitle[sportsType - 1];
            tvTitle.setText(title);
        }
        Integer styleType = mViewModel.getStyleType();
        mRunningRealDataAdapter = new RunningRealDataAdapter(new ArrayList<RunningRealDataItem>());
        rvData.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(mRunningRealDataAdapter);
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvData.getLayoutManager();
        layoutManager.removeAllViews();
        // A placeholder row with an empty RunningRealData lets the list show one row before the
        // first real-time update. The realDataLiveData observer later replaces this row.
        RunningRealDataItem runningRealDataItem = new RunningRealDataItem();
        runningRealDataItem.setType(styleType);
        runningRealDataItem.setRunningRealData(new RunningRealData());
        List<RunningRealDataItem> runningRealDataList = new ArrayList<>();
        runningRealDataList.add(runningRealDataItem);
        mRunningRealDataAdapter.submitList(runningRealDataList);
        // A connection status of 0 finishes the whole activity while this fragment is observing.
        mWatchViewModel.mConnectionDataMLD.observe(this, (deviceConnectionData -> {
            if (deviceConnectionData.getStatus() == 0) {
                requireActivity().finish();
            }
        }));

        Intent intent = requireActivity().getIntent();
        IntentFilter intentFilter = new IntentFilter();
    }

    private void addEventListener() {
        LiveData<RunningRealData> realDataLiveData = mViewModel.getRealDataLiveData();
        ibLock.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The lock button shows the slider overlay. Completing the slide hides it again
                // and resets the slider for its next use.
                layoutSlider.setVisibility(View.VISIBLE);
            }
        });

        slideView.setSlideListener(new SlideView.SlideListener() {
            @Override
            public void onDone() {
                layoutSlider.setVisibility(View.GONE);
                slideView.unlock();
            }
        });
        // Registered with the fragment as the owner, so the callback is active only while the
        // fragment is at least started.
        requireActivity().getOnBackPressedDispatcher().addCallback(SportsMonitorFragment.this, onBackPressedListener);
        ivRunMap.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The map icon only reads the current sport info and logs it.
                mViewModel.readSportInfo(new RequestCallBack<SportsInfo>() {
                    @Override
                    public void onResponse(SportsInfo sportsInfo) {
                        Log.i(TAG, "sport type=" + sportsInfo);
                    }
                });

            }
        });
        clSportControl.setOnEventListener(new SportControlView.OnEventListener() {
            @Override
            public void onResume() {
                // Resume and pause go straight to the view model. Stop goes through stop(), which
                // checks the status first.
                mViewModel.resume();
            }

            @Override
            public void onStop() {
                stop();
            }

            @Override
            public void onPause() {
                mViewModel.pause();
            }

            @Override
            public void onLock(boolean isLock) {

            }

            @Override
            public void onMap() {

            }
        });

        // This observer keeps the control view in step with the watch. Status 3 switches it to
        // running, status 2 switches it to paused, and other values leave it as it is. The map
        // button follows useMap.
        mViewModel.getSportInfoLiveData().observe(this, sportsInfo -> {
            clSportControl.showMapBtn(sportsInfo.useMap);
            if (sportsInfo.status == 3) {
                clSportControl.resume();
            } else if (sportsInfo.status == 2) {
                clSportControl.pause();
            }
        });

        realDataLiveData.observe(this, runningRealData -> {
            Log.i(TAG, "running realtime data>>>>" + runningRealData);
            RunningRealDataItem item = new RunningRealDataItem();
            item.setType(mViewModel.getStyleType());
            item.setRunningRealData(runningRealData);
            // Row 0 is always the only real-time row. It is replaced when present, and added only
            // if the list is empty.
            if (mRunningRealDataAdapter.getItemCount() > 0) {
                mRunningRealDataAdapter.set(0, item);
            } else {
                mRunningRealDataAdapter.add(0, item);
            }
        });
        mViewModel.getSportInfoLiveData().observe(this, sportsInfo -> {
            Log.i(TAG, "sportsInfo=" + sportsInfo);
            // Status 0 finishes the activity after 1000 ms. The validity check covers the case
            // where the fragment is gone by the time the delay ends.
            if (sportsInfo.status == 0) {
                uiHanlder.postDelayed(() -> {
                    if (!isFragmentValid()) return;
                    requireActivity().finish();
                }, 1000);
            }
        });
        mViewModel.getRequestRecordLiveData().observe(this, requestRecordState -> {
            if (requestRecordState.status == 2) {
                Bundle bundle = new Bundle();
                HandlerManager.getInstance().getMainHandler().postDelayed(() -> {
                }, 1000);

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The back callback is dropped together with the view, so Back stops being blocked once
        // this screen's view is gone.
        onBackPressedListener.remove();
    }

    /**
     * The current status is read first. While a sport runs or is paused (1 to 3) the view model's
     * stop is called; with none (0), or a null reply, the activity just finishes if the fragment
     * is still valid.
     */
    private void stop() {
        mViewModel.readSportInfo(sportsInfo -> {
            if (sportsInfo != null) {
                if (sportsInfo.status != 0) {
                    mViewModel.stop();
                } else {
                    if (!isFragmentValid()) return;
                    requireActivity().finish();
                }
            } else {
                if (!isFragmentValid()) return;
                requireActivity().finish();
            }
        });
    }

    /**
     * A confirm dialog with the short-run message. Its confirm button, labelled terminate, calls
     * stop(), and its cancel button, labelled keep moving, resumes the sport. isDestroyOnDismiss
     * releases the popup once it is closed.
     */
    private void showStopRequestDialog() {
        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asConfirm(null, getString(R.string.running_too_short), getString(R.string.keep_moving), getString(R.string.terminate_sport), () -> {
                    stop();
                }, () -> {
                    mViewModel.resume();
                }, false)
                .show();
    }

    private void resetData() {
    }


}
