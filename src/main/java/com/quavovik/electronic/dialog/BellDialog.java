/*
 * Shows a bottom-anchored bell picker whose pages are fragments stored as the tags of TabLayout
 * tabs. The ViewPager2 adapter reads its count, fragments and item IDs straight from those tabs,
 * so pages change only when refreshView rebuilds the tabs and notifies the adapter. Pager and tabs
 * keep each other in step through pageChangeCallback and onTabSelected. Each emission of the view
 * model's SD card list rebuilds the tabs; refreshView adds one default bell tab whatever the list
 * holds. The confirm button reports the current page's bell index through OnBellSelected.
 */
package com.quavovik.electronic.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.base.BaseDialogFragment;
import com.quavovik.electronic.databinding.DialogBellBinding;
import com.quavovik.electronic.ui.device.AlarmDefaultBellFragment;
import com.quavovik.electronic.ui.model.BellViewModel;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.Calendar;
import java.util.List;

public class BellDialog extends BaseDialogFragment implements TabLayout.OnTabSelectedListener {
    private DialogBellBinding binding;
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int day = Calendar.getInstance().get(Calendar.DATE);
    private int title = R.string.date_of_birth;
    private BellViewModel mViewModel;
    private final OnBellSelected onBellSelected;
    /**
     * Holds the index that each newly built default-bell fragment starts on. It is updated on
     * confirm, so tabs rebuilt later open at the last confirmed bell.
     */
    private int bellIndex;

    /**
     * start is the bell preselected in the first default tab. onBellSelected may be null, and both
     * click handlers check it before calling.
     */
    public BellDialog(int start, OnBellSelected onBellSelected) {
        bellIndex = start;
        this.onBellSelected = onBellSelected;
    }

    /**
     * The no-argument form, used if the framework recreates the fragment, has no callback and
     * starts at bell 0.
     */
    public BellDialog() {
        this(0, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested before the content view is created.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The dialog height is the screen height minus 56 dp in pixels. For example, a 2000 px
            // screen where 56 dp is 168 px gives a height of 1832.
            lp.height = Math.round(getScreenHeight() - DisplayUtils.dip2px(requireContext(), 56));
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            // A transparent window background lets the layout's own background show within the
            // bottom-anchored area.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init();
        View root = inflater.inflate(R.layout.dialog_bell, container, false);
        binding = DialogBellBinding.bind(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(BellViewModel.class);
        // Saved page state is not restored, so pages come only from the tabs that refreshView
        // builds.
        binding.vp2Device.setSaveEnabled(false);
        binding.vp2Device.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Log.i(TAG, "create fra" + binding.tlDevice.getTabAt(position).getTag().getClass());
                return (Fragment) binding.tlDevice.getTabAt(position).getTag();
            }

            @Override
            public int getItemCount() {
                return binding.tlDevice.getTabCount();
            }

            @Override
            public long getItemId(int position) {
                // Item IDs come from the identity of the fragment object. A rebuilt tab holds a
                // new fragment and therefore a new ID, so after notifyDataSetChanged the adapter
                // creates fresh pages instead of reusing stale ones.
                return System.identityHashCode(binding.tlDevice.getTabAt(position).getTag());
            }

            @Override
            public boolean containsItem(long itemId) {
                // This scan must agree with getItemId, or the adapter would discard or keep the
                // wrong pages.
                for (int i = 0; i < binding.tlDevice.getTabCount(); i++) {
                    if (getItemId(i) == itemId) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Pager scrolls move the tab indicator, and tab taps move the pager, so both stay on the
        // same position.
        binding.vp2Device.registerOnPageChangeCallback(pageChangeCallback);
        binding.tlDevice.addOnTabSelectedListener(this);
        // Observing with the fragment as lifecycle owner runs refreshView on each new list while
        // the fragment is active.
        mViewModel.SDCardsMutableLiveData
                .observe(this, this::refreshView);
        binding.btnChoseCancel.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                if (onBellSelected != null) {
                    onBellSelected.onCancel();
                }
            }
        });
        binding.btnChoseSure.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                int index = binding.vp2Device.getCurrentItem();
                // The fragment is read from the tab at the pager's current page. Only a
                // default-bell page yields a selection; any other page makes confirm do nothing.
                // The dialog is not dismissed here.
                Fragment fragment = (Fragment) binding.tlDevice.getTabAt(binding.vp2Device.getCurrentItem()).getTag();
                if (fragment instanceof AlarmDefaultBellFragment) {
                    int val = ((AlarmDefaultBellFragment) fragment).getBellIndex();
                    bellIndex = val;
                    Log.i(TAG, "index=" + val);
                    if (onBellSelected != null) {
                        onBellSelected.onSelected(val);
                    }
                }
            }
        });
    }

    public void setTitle(int title) {
        this.title = title;
    }


    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // Passing true as the third argument also updates the selected tab once the drag
            // passes 70%. For example, at offset 0.75 the next tab is already marked selected.
            binding.tlDevice.setScrollPosition(position, positionOffset, positionOffset > 0.7d);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // Once scrolling settles, the tab for the page now shown is selected. This calls
                // onTabSelected with that same position, so the pager does not move.
                binding.tlDevice.selectTab(binding.tlDevice.getTabAt(binding.vp2Device.getCurrentItem()));

            }
        }
    };

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passing false makes a tab tap jump straight to the page without smooth scrolling.
        binding.vp2Device.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * A null list leaves the existing tabs and pages as they are.
     */
    private void refreshView(List<SDCardBean> list) {
        if(list == null) {
            return;
        }
        binding.tlDevice.removeAllTabs();
        Log.i(TAG, "list=" + list.size());
        ScheduleEntity alarmBean = getScheduleBean();
        Log.i(TAG, "alarmBean=" + (alarmBean == null));

        // Passing true as the second argument selects the new tab, which triggers onTabSelected
        // and moves the pager to it.
        binding.tlDevice.addTab(createDefaultTab(), true);
        // With a single tab, swiping is turned off and the tab strip is hidden. Both come back
        // only when more than one tab exists.
        binding.vp2Device.setUserInputEnabled(binding.tlDevice.getTabCount() > 1);
        binding.tlDevice.setVisibility(binding.tlDevice.getTabCount() > 1 ? View.VISIBLE : View.GONE);
        if (binding.vp2Device.getAdapter() != null) {
            binding.vp2Device.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ImmersionBar settings tied to this fragment when its view is torn down.
        ImmersionBar.destroy(this);
    }


    private TabLayout.Tab createDefaultTab() {
        TabLayout.Tab tab = binding.tlDevice.newTab();
        AlarmDefaultBellFragment alarmDefaultBellFragment = new AlarmDefaultBellFragment();
        // The new fragment starts at the current bellIndex, so rebuilding the tabs keeps the last
        // confirmed bell selected.
        alarmDefaultBellFragment.setInitIndex(bellIndex);
        tab.setTag(alarmDefaultBellFragment);
        tab.setText(getString(R.string.alarm_default_bell));
        return tab;
    }


    private ScheduleEntity getScheduleBean() {
        if (getArguments() == null) {
            return null;
        }
        String scheduleJson = requireArguments().getString("alarm");
        // The arguments must hold a ScheduleEntity serialized as JSON under the key "alarm".
        return new Gson().fromJson(scheduleJson, ScheduleEntity.class);
    }

    /**
     * onCancel is called from the cancel button, and onSelected receives the index read from the
     * default-bell page on confirm.
     */
    public interface OnBellSelected {
        void onCancel();

        void onSelected(int index);
    }
}
