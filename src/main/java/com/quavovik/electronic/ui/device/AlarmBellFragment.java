/*
 * Hosts the ringtone picker: a single default-ringtone page inside a ViewPager2, with swiping
 * disabled and its only tab hidden. The starting index from the arguments is handed to that page
 * before the pager creates it. The check icon in the title bar reads the picked index back and
 * returns it to the opener.
 */
package com.quavovik.electronic.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quavovik.electronic.R;

/**
 * Picks an alarm's ringtone. Opened with the current index under KEY_BELL_INDEX; the check icon
 * returns the picked index under the same key as the activity result.
 */
public class AlarmBellFragment extends AlarmBaseFragment {
    static final String KEY_BELL_INDEX = "bell_index";

    @BindView(R.id.vp2_device)
    ViewPager2 vp2Device;
    @BindView(R.id.tl_device)
    TabLayout tlDevice;

    private final AlarmDefaultBellFragment mDefaultBellFragment = new AlarmDefaultBellFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alarm_bell;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing argument or key starts the picker at index 0.
        mDefaultBellFragment.setInitIndex(getArguments() == null ? 0 : requireArguments().getInt(KEY_BELL_INDEX));
        initTitleBar(R.string.bell, R.drawable.ic_check,
                v -> finishWithResult(new Intent().putExtra(KEY_BELL_INDEX, currentBellFragment().getBellIndex())));
        tlDevice.addTab(tlDevice.newTab().setText(R.string.alarm_default_bell), true);
        tlDevice.setVisibility(View.GONE);
        vp2Device.setUserInputEnabled(false);
        vp2Device.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The same prepared instance is returned for the only position, so the initial
                // index set above reaches the page.
                return mDefaultBellFragment;
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
    }

    private AlarmDefaultBellFragment currentBellFragment() {
        // FragmentStateAdapter tags the page for item id 0 as "f0". After the activity is
        // recreated, the restored page holds the user's pick and the field is a new instance, so
        // the tagged fragment comes first and the field is only the fallback.
        Fragment f = getChildFragmentManager().findFragmentByTag("f0");
        return f instanceof AlarmDefaultBellFragment ? (AlarmDefaultBellFragment) f : mDefaultBellFragment;
    }
}
