/*
 * Hosts the step-count screen: a header with back and help actions, a tab strip, a ViewPager2 of
 * day, week and month pages, and a pull-to-refresh wrapper. init builds the header text, then
 * addEventListener wires every view. The tab strip and pager drive each other. Pager page events
 * move the tab indicator, and a tab selection sets the pager's current item. On pull-to-refresh
 * the current page is looked up in the child fragment manager by its adapter tag. Only a day page
 * is asked to reload.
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
import com.quavovik.electronic.ui.home.steps.StepsDayFragment;
import com.quavovik.electronic.ui.home.steps.StepsMonthFragment;
import com.quavovik.electronic.ui.home.steps.StepsWeekFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.main.NoteFragment;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class StepsFragment extends BaseFragment {
    private static String TAG = "StepsFragment";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.iv_common_question)
    ImageView ivQuestion;
    @BindView(R.id.dtl_tabs)
    DslTabLayout mDslTabLayout;
    @BindView(R.id.vp2_container)
    ViewPager2 mVp2Container;
    @BindView(R.id.srl_refresh_data)
    SmartRefreshLayout mSrlRefreshData;

    /**
     * Tied to the main looper, so any work posted through it runs on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Needs no arguments, so it takes no bundle.
     */
    public static StepsFragment newInstance() {
        return new StepsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_steps;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initUI();
        addEventListener();
    }

    /**
     * Only the title text and the help icon's visibility are set here; the subtitle view is left
     * as the layout defines it.
     */
    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.step_number));
        ivQuestion.setVisibility(View.VISIBLE);
    }

    private void addEventListener() {
        // The title and the back arrow both go through the activity's back handling, so tapping
        // the title also leaves the screen.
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
        ivQuestion.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The bundle carries NOTE_TYPE_STEP under NoteFragment.NOTE_TYPE_KEY and goes to
                // ContentActivity together with the NoteFragment class it is to open.
                Bundle bundle = new Bundle();
                bundle.putInt(NoteFragment.NOTE_TYPE_KEY, NoteFragment.NOTE_TYPE_STEP);
                ContentActivity.startContentActivity(requireContext(), NoteFragment.class, bundle);
            }
        });
        // The adapter is built on this fragment's child fragment manager, so its pages live there.
        // The refresh lookup below depends on that.
        mVp2Container.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {
            @Override
            public int getItemCount() {
                // The page count follows the tab strip's visibility when the adapter asks for it.
                // With the tabs GONE only position 0 (the day page) exists; otherwise positions 0
                // to 2 exist.
                return mDslTabLayout.getVisibility() == View.GONE ? 1 : 3;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment;
                // Positions 1 and 2 give week and month; position 0, and any other value, falls to
                // the day page.
                switch (position) {
                    case 1:
                        fragment = StepsWeekFragment.newInstance();
                        break;
                    case 2:
                        fragment = StepsMonthFragment.newInstance();
                        break;
                    default:
                        fragment = StepsDayFragment.newInstance();
                        break;
                }
                return fragment;
            }
        });
        // Forwarding all three pager events lets the tab indicator follow a swipe as it happens,
        // not just after the page settles.
        mVp2Container.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mDslTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mDslTabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mDslTabLayout.onPageScrollStateChanged(state);
            }
        });
        mDslTabLayout.configTabLayoutConfig(config -> {
            // The item-view and view-change callbacks are no-ops; only the index callback below
            // acts.
            config.setOnSelectItemView((dslTabLayout, index, select, fromUser) -> false);
            config.setOnSelectViewChange((fromView, selectViewList, select1, fromUser1) -> null);
            // Only the first selected index is read. Tab indices equal pager positions, so tab 2
            // shows the month page.
            config.setOnSelectIndexChange(((fromIndex2, selectIndexList, select2, fromUser2) -> {
                mVp2Container.setCurrentItem(selectIndexList.get(0)); //切换VP2页面
                return null;
            }));
            return null;
        });
        mSrlRefreshData.setOnRefreshListener(refreshLayout -> {
            // getItemId is not overridden, so each page's id equals its position and the tag is
            // built straight from it; on the week page position 1 gives "f1".
            int position = mVp2Container.getCurrentItem();
            // FragmentStateAdapter tags its pages "f" + item id
            Fragment activeFragment = getChildFragmentManager()
                    .findFragmentByTag("f" + position);
            // A week or month page, or a page not yet created (null lookup), is skipped, so
            // refresh reloads only the day page.
            if (activeFragment != null && activeFragment instanceof StepsDayFragment) {
                ((StepsDayFragment) activeFragment).loadData();
            }
            // The indicator is closed right after the call on every page, so it does not stay open
            // on pages that load nothing.
            mSrlRefreshData.finishRefresh();
        });
    }
}
