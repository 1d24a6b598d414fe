/*
 * Shows the sleep screen: a ViewPager2 of day, week and month pages under a pull-to-refresh
 * layout, kept in step with a DslTabLayout. init sets the title, then wires the two back actions,
 * the pager's adapter, the forwarding from pager to tabs and from tabs to pager, and the refresh
 * handler. While the tab layout is GONE, the pager offers only the day page. A pull-to-refresh
 * reloads data only when the current page is the day page, and always finishes the refresh at
 * once.
 */
package com.quavovik.electronic.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.home.sleep.SleepDayFragment;
import com.quavovik.electronic.ui.home.sleep.SleepMonthFragment;
import com.quavovik.electronic.ui.home.sleep.SleepWeekFragment;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class SleepFragment extends BaseFragment {

    private static String TAG = SleepFragment.class.getSimpleName();

    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.vp2_container)
    ViewPager2 mVp2Container;

    @BindView(R.id.dtl_tabs)
    DslTabLayout mDslTabLayout;

    @BindView(R.id.srl_refresh_data)
    SmartRefreshLayout mSrlRefreshData;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static SleepFragment newInstance() {
        return new SleepFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initUI();
        addEventListener();
    }

    private void initUI(){
        tvTitle.setText(getResources().getString(R.string.sleep));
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

        // The adapter is tied to this fragment, so the pages live in its child fragment
        // manager. The refresh handler looks them up there.
        mVp2Container.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 1 is the week page and 2 the month page; any other position, 0
                // included, gets the day page.
                switch (position){
                    case 1:
                        return SleepWeekFragment.newInstance();
                    case 2:
                        return SleepMonthFragment.newInstance();
                    default:
                        return  SleepDayFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                // The tab bar's visibility is checked whenever the pager asks for the count: GONE
                // gives the day page only, otherwise there are three pages.
                return mDslTabLayout.getVisibility() == View.GONE ? 1 : 3;
            }
        });
        // Forwards the pager's scroll and selection to the tabs, so the indicator follows a swipe.
        mVp2Container.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                mDslTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mDslTabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                mDslTabLayout.onPageScrollStateChanged(state);
            }
        });

        mDslTabLayout.configTabLayoutConfig(config -> {
            config.setOnSelectItemView((view, position, select, end) -> {
                return false;
            });
            config.setOnSelectViewChange((viewPair, positionList, fromIndexList, trigger) -> {
                return null;
            });

            // A tab selection moves the pager to the first selected index, which closes the loop
            // with the callback above.
            config.setOnSelectIndexChange((position, positionList, fromIndexList, reselect) -> {
                mVp2Container.setCurrentItem(positionList.get(0));
                return null;
            });
            return null;

        });


       mSrlRefreshData.setOnRefreshListener(refreshlayout -> {
           int currentItem = mVp2Container.getCurrentItem();
           // FragmentStateAdapter tags each page "f" plus its item id. getItemId is not
           // overridden, so that id is the position.
           Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + currentItem);
           if(fragment != null){
               // Only the day page reloads. The week and month pages, or a page not yet created,
               // get nothing.
               if(fragment instanceof SleepDayFragment){
                   ((SleepDayFragment) fragment).loadData();
               }
           }
           // The refresh indicator is closed at once, without waiting on anything loadData starts.
           mSrlRefreshData.finishRefresh();
       });

    }
}
