/*
 * Builds a tabbed sports screen. One tab view for each entry of the sports_type_list string array
 * goes into a DslTabLayout, and a ViewPager2 shows one SportsTabItemFragment for each tab. The two
 * are synced both ways: page scroll and selection callbacks are forwarded to the tab layout, and a
 * tab index change sets the pager's current item. init gets a WatchViewModel from an
 * application-wide store, then builds the UI and wires the tab listener, in that order.
 */
package com.quavovik.electronic.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.angcyo.tablayout.DslTabLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.model.WatchViewModel;
import com.quavovik.electronic.ui.sports.SportsTabItemFragment;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class SportsFragment extends BaseFragment {
    private static String TAG = SportsFragment.class.getSimpleName();

    /**
     * Filled by SportsFragment_ViewBinding from the inflated layout and set back to null by its
     * unbind.
     */
    @BindView(R.id.tl_sport)
    DslTabLayout mDslTabLayout;
    @BindView(R.id.vp2_sports)
    ViewPager2 mVp2Sports;

    private WatchViewModel mViewModel;

    public static SportsFragment newInstance() {
        return new SportsFragment();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // The store owner is the Application, so this WatchViewModel is shared with every screen
        // that uses the same owner and outlives this fragment.
        mViewModel = new ViewModelProvider(
                (ViewModelStoreOwner) WatchApplication.getAppViewModel()
                        .getApplication()).get(WatchViewModel.class);

        initUI();
        // Must follow initUI: the tab handler moves mVp2Sports, which only has an adapter once
        // initUI has run.
        addEventListener();

        Log.i("LoadFragment", "load " + TAG);
        Log.i("LoadFragment", HealthUtil.sHA1(requireContext()));
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {
        // Cleared first so that running initUI again does not stack a second set of tabs.
        mDslTabLayout.removeAllViews();

        List<Item> tabIds = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.sports_type_list)) {
            // Each view id is the name's hashCode, so equal names share an id; tab order follows
            // the array order, which is also the page order.
            tabIds.add(new Item(name.hashCode(), name));
        }

        for (int i = 0; i < tabIds.size(); i++) {
            FontTextView item = (FontTextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.view_tab_item, null);
            item.setId(tabIds.get(i).resId);
            item.setText(tabIds.get(i).name);
            item.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            item.setGravity(Gravity.CENTER);
            // Padding of 10dp on each side is converted to pixels; the text size unit is px
            // because getDimension already returns pixels.
            item.setPadding(DisplayUtils.dip2px(getContext(), 10), 0, DisplayUtils.dip2px(getContext(), 10), 0);
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_normalSize));
            mDslTabLayout.addView(item);
        }


        // Built on this fragment's child fragment manager and view lifecycle, so pages are
        // kept with this fragment's view.
        FragmentStateAdapter adapter = new FragmentStateAdapter(getChildFragmentManager(),
                getViewLifecycleOwner().getLifecycle()) {
            @Override
            public int getItemCount() {
                // The page count equals the tab count, so index i in both refers to the same
                // sport.
                return tabIds.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Bundle arg = new Bundle();
                // Types are numbered from 1: position 0 passes RUNNING_TYPE 1, and position 2
                // passes 3.
                arg.putInt("RUNNING_TYPE", position + 1);
                Fragment fragment = SportsTabItemFragment.newInstance();
                fragment.setArguments(arg);
                return fragment;
            }
        };

        mVp2Sports.setAdapter(adapter);

        mVp2Sports.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Pager to tabs: raw scroll progress is passed on so the tab indicator
                        // follows a swipe.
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

    }

    @SuppressLint("LogConditional")
    private void addEventListener() {
        mDslTabLayout.configTabLayoutConfig(
                dslTabLayoutConfig -> {
                    // Only the index-change handler acts; the item and view handlers return false
                    // and null.
                    dslTabLayoutConfig.setOnSelectItemView(
                            (itemView, index, select, fromUser) -> {
                                return false;
                            }
                    );
                    dslTabLayoutConfig.setOnSelectViewChange(
                            (fromView, selectViewList, reselect, fromUser) -> {
                                return null;
                            }
                    );
                    dslTabLayoutConfig.setOnSelectIndexChange(
                            (fromIndex, selectIndexList, reselect, fromUser) -> {
                                // Uses the first selected index: tapping the third tab gives [2]
                                // and shows page 2, the one built with RUNNING_TYPE 3, whose
                                // onPageSelected then reports back to the tab layout.
                                mVp2Sports.setCurrentItem(selectIndexList.get(0));
                                return null;
                            }
                    );
                    return null;
                }
        );
    }


    private TextView createTabItem(String text, Fragment obj) {
        TextView item = new TextView(requireContext());
        item.setId(text.hashCode());
        item.setText(text);
        item.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        item.setTag(obj);
        return item;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pairs a tab label with the view id built from it; resId holds the label's hashCode.
     */
    private class Item {
        public int resId;
        public String name;

        public Item(int id, String name) {
            this.resId = id;
            this.name = name;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tl_sport and vp2_sports, because the binding requires both.
        return R.layout.fragment_sports;
    }
}
