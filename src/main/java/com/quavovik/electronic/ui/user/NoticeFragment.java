/*
 * Shows a scrollable list of notices fetched through NoticeViewModel, with pull-to-refresh and a
 * waiting dialog. init gets the view model, builds the list in initUI, wires listeners and
 * observers in addEventListener, and then makes the first readNotice(1, 10) request;
 * pull-to-refresh repeats that same call. The view model feeds two LiveData streams. The request
 * state shows or hides the dialog and ends the refresh animation, and the notice list replaces the
 * adapter's items. Tapping a row turns that Notice into JSON and opens NoticeContentFragment
 * inside ContentActivity.
 */
package com.quavovik.electronic.ui.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.http.bean.Notice;
import com.quavovik.electronic.ui.bean.RequestState;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.NoticeViewModel;
import com.quavovik.electronic.ui.user.adapter.NoticeAdapter;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.List;

/**
 * 公告信息
 */
public class NoticeFragment extends BaseFragment {

    private static String TAG = "NoticeFragment";

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    private NoticeViewModel mViewModel;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.rv_notice_list)
    RecyclerView rvNoticeList;
    @BindView(R.id.srl_refresh_notice)
    SmartRefreshLayout smartRefreshLayout;

    //适配器
    NoticeAdapter mNoticeAdapter;
    private WaitingDialog mWaitingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    /**
     * initUI must run before addEventListener, because addEventListener attaches the row click
     * listener to the adapter that initUI creates. The first load is requested last, after both
     * observers are registered.
     */
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        initUI();
        addEventListener();

        mViewModel.readNotice(1, 10);
    }

    private void initUI(){
        tvTitle.setText(R.string.notice);


        mNoticeAdapter = new NoticeAdapter();
        // Turns on the adapter's state view and registers item_empty as its layout.
        mNoticeAdapter.setStateViewEnable(true);
        mNoticeAdapter.setStateViewLayout(requireContext(), R.layout.item_empty);
        rvNoticeList.setAdapter(mNoticeAdapter);
        rvNoticeList.setLayoutManager(new LinearLayoutManager(requireContext()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_gray_1dp));
        rvNoticeList.addItemDecoration(itemDecoration);
        // With no item animator, the full refresh done by notifyDataSetChanged redraws the rows
        // without change animations.
        rvNoticeList.setItemAnimator(null);
    }

    private void addEventListener(){
        // The title text and the back icon both navigate back through the activity.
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

        mNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<Notice>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<Notice, ?> baseQuickAdapter, @NonNull View view, int i) {
                Notice notice = baseQuickAdapter.getItem(i);
                Bundle bundle = new Bundle();
                // The whole Notice goes as a JSON string under NoticeContentFragment.DATA_KEY, so
                // the receiving fragment must parse it back into the same field layout.
                String content = new GsonBuilder().create().toJson(notice);
                bundle.putString(NoticeContentFragment.DATA_KEY, content);
                ContentActivity.startContentActivity(getContext(), NoticeContentFragment.class, bundle);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Repeats the first request with the same arguments. The list observer calls
                // setItems, so the result replaces the shown rows rather than being added to them.
                mViewModel.readNotice(1, 10);
            }
        });

        mViewModel.mRequestStateMtLiveData.observe(this, new Observer<RequestState>() {
            @Override
            public void onChanged(RequestState state) {
                // State 1 means a request is in progress. Every other state counts as finished: it
                // hides the dialog and stops the pull-to-refresh animation, so a failed request
                // also ends the spinner.
                if(state.getState() == 1){ //正在请求中
                    showWaitingDialog();
                }else{ //请求完成
                    dismissWaitingDialog();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });

        mViewModel.mNoticeListMtLiveData.observe(this, new Observer<List<Notice>>() {
            @Override
            public void onChanged(List<Notice> notices) {
                // A null list is ignored, and the rows already shown stay in place.
                if(notices != null){
                    Log.i(TAG, "size=" + notices.size());
                    mNoticeAdapter.setItems(notices);
                    mNoticeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showWaitingDialog(){
        // Does nothing while isFragmentValid() is false. The dialog is created lazily and shown
        // only when it is not already showing, so repeated in-progress states show it once.
        if (!isFragmentValid()) {
            return;
        }

        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    private void dismissWaitingDialog(){
        if (!isFragmentValid()) {
            return;
        }

        // The reference is dropped after dismissal, so the next showWaitingDialog builds a new
        // WaitingDialog instead of reusing the dismissed one.
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }
}
