package com.quavovik.electronic.ui.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;

/**
 * Picks an alarm's ringtone. Opened with the current index under KEY_BELL_INDEX; the check icon
 * returns the picked index under the same key as the activity result.
 */
public class AlarmBellFragment extends BaseFragment {
    static final String KEY_BELL_INDEX = "bell_index";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.iv_common_question)
    ImageView ivQuestion;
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
        tvTitle.setText(R.string.bell);
        mDefaultBellFragment.setInitIndex(getArguments() == null ? 0 : requireArguments().getInt(KEY_BELL_INDEX));
        btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        ivQuestion.setVisibility(View.VISIBLE);
        ivQuestion.setImageResource(R.drawable.ic_check);
        ivQuestion.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(KEY_BELL_INDEX, mDefaultBellFragment.getBellIndex());
            requireActivity().setResult(Activity.RESULT_OK, data);
            requireActivity().finish();
        });
        tlDevice.addTab(tlDevice.newTab().setText(R.string.alarm_default_bell), true);
        tlDevice.setVisibility(View.GONE);
        vp2Device.setUserInputEnabled(false);
        vp2Device.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mDefaultBellFragment;
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
    }
}
