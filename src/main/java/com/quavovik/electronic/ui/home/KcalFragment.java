/*
 * Calorie screen: it sets the title, makes the title and back arrow go back through the activity,
 * and puts a day, week or month fragment into R.id.fl_container according to the selected tab.
 * There is no pager here. Each selection calls replaceFragment with the child fragment's canonical
 * class name.
 */
package com.quavovik.electronic.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.angcyo.tablayout.DslTabLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.home.kcal.KcalDayFragment;
import com.quavovik.electronic.ui.home.kcal.KcalMonthFragment;
import com.quavovik.electronic.ui.home.kcal.KcalWeekFragment;
import com.quavovik.electronic.utils.OnViewFastClickListener;

/**
 * 卡路里
 */
public class KcalFragment extends BaseFragment {
    private static String TAG = KcalFragment.class.getSimpleName();

    /**
     * Bound from the layout by KcalFragment_ViewBinding and nulled on unbind.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.dtl_tabs)
    DslTabLayout mDslTabLayout;

    /**
     * 新实例化该Fragment
     * @return  该Fragment实例
     */
    public static KcalFragment newInstance() {
        return new KcalFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kcal;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.calories_kcal));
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

        mDslTabLayout.configTabLayoutConfig((tabLayoutConfig) -> {
            tabLayoutConfig.setOnSelectItemView((itemView, index, selected, select) -> false);
            tabLayoutConfig.setOnSelectViewChange((itemViewList, selectList, select, reselect) -> null);
            tabLayoutConfig.setOnSelectIndexChange((itemViewList, selectList, select, reselect) -> {

                Integer tabIndex = selectList.get(0);
                // Only the first entry of selectList is read. Index 0 maps to day, 1 to week and 2
                // to month, and any other index leaves the container unchanged.
                switch (tabIndex) {
                    case 1:
                        // The fragment is named by its canonical class name and given no arguments
                        // (null).
                        replaceFragment(R.id.fl_container, KcalWeekFragment.class.getCanonicalName(), null);
                        break;
                    case 2:
                        replaceFragment(R.id.fl_container, KcalMonthFragment.class.getCanonicalName(), null);
                        break;
                    case 0:
                        replaceFragment(R.id.fl_container, KcalDayFragment.class.getCanonicalName(), null);
                        break;
                }
                return null;
            });
            return null;
        });
    }
}
