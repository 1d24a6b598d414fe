/*
 * Hosts the weight screen: a header, a tab strip whose selection swaps a day, week or month
 * fragment into a container, and a menu button. init sets the header, then addEventListener wires
 * the clicks and the tab callback. Tab changes go through the base class's replaceFragment with
 * the chosen class name. The menu button opens a popup list anchored at the tapped view, and its
 * two entries each open a screen in ContentActivity.
 */
package com.quavovik.electronic.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.angcyo.tablayout.DslTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.home.weight.WeightAddFragment;
import com.quavovik.electronic.ui.home.weight.WeightDayFragment;
import com.quavovik.electronic.ui.home.weight.WeightListFragment;
import com.quavovik.electronic.ui.home.weight.WeightMonthFragment;
import com.quavovik.electronic.ui.home.weight.WeightWeekFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * 体重页面
 */
public class WeightFragment extends BaseFragment {
    private static String TAG = "WeightFragment";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.iv_common_question)
    ImageView ivQuestion;
    /**
     * Bound to the dtl_steps id in this screen's layout.
     */
    @BindView(R.id.dtl_steps)
    DslTabLayout mDslTabLayout;

    public static WeightFragment newInstance() {
        return new WeightFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weight;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.weight));
        // The help slot shows a "more" icon here, and its click opens a menu rather than a help
        // note.
        ivQuestion.setImageResource(R.drawable.ic_more);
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
        mDslTabLayout.configTabLayoutConfig(dslTabLayoutConfig -> {
            // The item-view and view-change callbacks do nothing; only the index callback acts.
            dslTabLayoutConfig.setOnSelectItemView(new Function4<View, Integer, Boolean, Boolean, Boolean>() {
                @Override
                public Boolean invoke(View view, Integer integer, Boolean aBoolean, Boolean aBoolean2) {
                    return false;
                }
            });
            dslTabLayoutConfig.setOnSelectViewChange(new Function4<View, List<? extends View>, Boolean, Boolean, Unit>() {
                @Override
                public Unit invoke(View view, List<? extends View> list, Boolean aBoolean, Boolean aBoolean2) {
                    return null;
                }
            });
            dslTabLayoutConfig.setOnSelectIndexChange(new Function4<Integer, List<Integer>, Boolean, Boolean, Unit>() {
                @Override
                public Unit invoke(Integer integer, List<Integer> list, Boolean aBoolean, Boolean aBoolean2) {
                    // Only the first selected index is used. Index 0 shows the day fragment, 1 the
                    // week and 2 the month, each put into fl_container by canonical class name
                    // with no arguments; selecting tab 2 shows WeightMonthFragment. Any other
                    // index leaves the container unchanged.
                    switch (list.get(0)) {
                        case 1:
                            replaceFragment(R.id.fl_container,
                                    WeightWeekFragment.class.getCanonicalName(), null);
                            break;
                        case 2:
                            replaceFragment(R.id.fl_container,
                                    WeightMonthFragment.class.getCanonicalName(), null);
                            break;
                        case 0:
                            replaceFragment(R.id.fl_container,
                                    WeightDayFragment.class.getCanonicalName(), null);
                            break;
                    }
                    return null;
                }
            });
            return null;
        });
        ivQuestion.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The popup is attached to the tapped icon, keeps a light status bar and does not
                // dim the background.
                XPopup.Builder builder = new XPopup.Builder(getContext())
                        .atView(v)
                        .isLightStatusBar(true)
                        .hasShadowBg(false);
                // The text and icon arrays pair up by index, so both hold two entries, and both
                // entries use the launcher icon.
                builder.asAttachList(new String[]{"数据记录", "手动添加"},
                        new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher},
                        new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Position 0, the first entry, opens the weight list; every other position
                        // opens the add screen.
                        if (position == 0) {
                            ContentActivity.startContentActivity(requireContext(), WeightListFragment.class);
                        } else {
                            ContentActivity.startContentActivity(requireContext(), WeightAddFragment.class);
                        }
                    }
                }).show();
            }
        });
    }
}
