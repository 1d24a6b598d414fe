/*
 * Heart-rate screen: it sets the title, wires back navigation, and hosts day, week and month pages
 * in a ViewPager2 that stays in step with a DslTabLayout in both directions. A page-change
 * callback forwards swipes to the tab layout, and tab selections move the pager, so either control
 * drives the other. Pull-to-refresh finds the current page by its adapter tag and reloads it only
 * when it is the day page. The question icon opens an attached popup whose two entries open the
 * record list or the manual-entry page in ContentActivity. Every step in init dereferences the
 * bound views, so they must be bound before init is called.
 */
package com.quavovik.electronic.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.angcyo.tablayout.DslTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.home.heartrate.HeartRateAddFragment;
import com.quavovik.electronic.ui.home.heartrate.HeartRateDayFragment;
import com.quavovik.electronic.ui.home.heartrate.HeartRateListFragment;
import com.quavovik.electronic.ui.home.heartrate.HeartRateMonthFragment;
import com.quavovik.electronic.ui.home.heartrate.HeartRateWeekFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.utils.OnViewFastClickListener;

/**
 * 心率
 */
public class HeartRateFragment extends BaseFragment{
    private static String TAG = HeartRateFragment.class.getSimpleName();

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.iv_common_question)
    ImageView ivQuestion;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @BindView(R.id.dtl_tabs)
    DslTabLayout mDslTabLayout;

    @BindView(R.id.vp2_container)
    ViewPager2 mVp2Container;

    @BindView(R.id.srl_refresh_data)
    SmartRefreshLayout mSrlRefreshData;

    /**
     * 新实例化该Fragment
     * @return  该Fragment实例
     */
    public static HeartRateFragment newInstance() {
        return new HeartRateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_rate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initUI();
        addEventListener();

    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.heart_rate));
    }

    private void addEventListener() {
        // The title works as a second back control, doing the same as btnBack below.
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

        // The adapter is built with this fragment, so its pages live in its child fragment
        // manager. The refresh lookup below searches that same manager. getItemId is not
        // overridden, so each page's tag follows its position.
        mVp2Container.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // Three pages (day, week, month) normally, but only the day page at position 0
                // while the tab strip is GONE. The visibility is read each time the adapter asks
                // for the count, so the adapter has to be notified if it changes later.
                int count = 3;
                if(mDslTabLayout.getVisibility() == View.GONE)
                    count = 1;
                return count;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment;
                // Tab selection passes its index straight to setCurrentItem, so the tab order must
                // match these positions: 0 day, 1 week, 2 month. Position 0 and any other value
                // produce the day page.
                switch (position) {
                    case 1:
                        fragment = HeartRateWeekFragment.newInstance();
                        break;
                    case 2:
                        fragment = HeartRateMonthFragment.newInstance();
                        break;
                    case 0:
                    default:
                        fragment = HeartRateDayFragment.newInstance();
                        break;
                }
                return fragment;
            }
        });

        // Forwarding all three callbacks lets the tab indicator follow a swipe while it moves, not
        // only after the page settles.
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

        mDslTabLayout.configTabLayoutConfig((tabLayoutConfig) -> {
            tabLayoutConfig.setOnSelectItemView((itemView, index, selected, select) -> false);
            tabLayoutConfig.setOnSelectViewChange((itemViewList, selectList, select, reselect) -> null);
            tabLayoutConfig.setOnSelectIndexChange((itemViewList, selectList, select, reselect) -> {

                // The first entry of selectList is used as the page position. setCurrentItem then
                // fires onPageSelected when the page changes, which feeds the same index back to
                // the tab layout.
                Integer tabIndex = selectList.get(0);
                mVp2Container.setCurrentItem(tabIndex);
                return null;
            });
            return null;
        });

        mSrlRefreshData.setOnRefreshListener(refreshLayout -> {
            // Only a day page is reloaded. On the week or month page, or if no fragment with that
            // tag exists yet, nothing loads. finishRefresh runs right after in every case, as soon
            // as loadData returns.
            int currentItem = mVp2Container.getCurrentItem();

            // ViewPager2 的 FragmentStateAdapter 以 "f" + 位置 作为 Fragment 的 tag
            String tag = "f" + currentItem;
            Fragment f = getChildFragmentManager().findFragmentByTag(tag);
            if (f != null && f instanceof HeartRateDayFragment) {
                HeartRateDayFragment fragment = (HeartRateDayFragment) f;
                fragment.loadData();
            }

            mSrlRefreshData.finishRefresh();
        });

        ivQuestion.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The popup anchors to the tapped icon. Entry 0 opens the record list and any
                // other entry opens the manual-add form, both hosted by ContentActivity.
                new XPopup.Builder(getContext())
                        .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .isLightStatusBar(true)
                        .hasShadowBg(false)
                        .asAttachList(new String[]{"数据记录", "手动添加"},
                                new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        if(position == 0){
                                            ContentActivity.startContentActivity(requireContext(), HeartRateListFragment.class);
                                        } else {
                                            ContentActivity.startContentActivity(requireContext(), HeartRateAddFragment.class);
                                        }
                                    }
                                })
                        .show();
            }
        });
    }

}
