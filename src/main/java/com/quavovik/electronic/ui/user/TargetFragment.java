/*
 * Lets a logged-in user set a daily step target and a target weight with two ruler widgets. init
 * gets a TargetViewModel and sets the weight ruler's range in the unit chosen by
 * BaseUnitConverter. It then wires the listeners and asks the view model for the profile and the
 * stored target. Every ruler movement builds a fresh TargetData holding only the changed field and
 * hands it to setTarget. The userTargetLiveData observer writes values back into the labels, and
 * only its first non-null emission moves the rulers.
 */
package com.quavovik.electronic.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.ui.bean.TargetData;
import com.quavovik.electronic.ui.model.TargetViewModel;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.unit.Converter;
import com.quavovik.electronic.unit.KGUnitConverter;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.RulerView;

public class TargetFragment extends BaseFragment {
    private static String TAG = "TargetFragment";

    public static TargetFragment newInstance() {
        return new TargetFragment();
    }

    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.scale_view_step)
    RulerView scaleViewStep;
    @BindView(R.id.tv_target_step_value)
    TextView tvTargetStepValue;
    @BindView(R.id.tv_consume)
    TextView tvConsume;

    @BindView(R.id.scale_view_weight)
    RulerView scaleViewWeight;
    @BindView(R.id.tv_target_weight_value)
    TextView tvTargetWeightValue;
    @BindView(R.id.tv_target_weight_unit)
    TextView tvTargetWeightUnit;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    private TargetViewModel mViewModel;
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void init(Bundle savedInstanceState) {
        // Scoped to this fragment, not the activity or application, so the target state is owned
        // by this screen's own view model store.
        mViewModel = new ViewModelProvider(this).get(TargetViewModel.class);

        initUI();
        addEventListener();
        // Both requests are issued before the login check. refreshTargetStepUI later reads the
        // profile from getUserLiveData and changes nothing until that profile is set.
        mViewModel.requestProfile();
        mViewModel.loadTarget();

        // When no one is logged in, the screen closes itself through the activity's back handling
        // right after setup.
        if (!mViewModel.isLogin()) {
            this.requireActivity().onBackPressed();
        }
    }

    private void initUI() {
        tvTitle.setText(R.string.target);

        KGUnitConverter kgUnitConverter = new KGUnitConverter(requireContext());
        Converter kgConverter = kgUnitConverter.getConverter(BaseUnitConverter.getType());
        // Both bounds are 10 and 250 kg converted into the display unit. The ruler works in tenths
        // of that unit.
        double minWeight = kgConverter.value(10.0);
        double maxWeight = kgConverter.value(250.0);
        // The cast applies before the multiply, so any fraction of a unit is dropped first. In
        // kilogram mode this gives a ruler range of 100 to 2500.
        scaleViewWeight.setMinValueAndMaxValue((int) minWeight * 10, (int) maxWeight * 10);

        tvTargetWeightUnit.setText(kgConverter.unit());
        // Shown as a placeholder until the observer receives a stored weight.
        tvTargetWeightValue.setText(Integer.toString((int) minWeight));
    }

    /**
     * True until the first non-null userTargetLiveData emission has been handled. Only that
     * emission moves the rulers; later emissions update labels and the consume text and leave the
     * ruler positions to the user.
     */
    private boolean isFirstLoaded = true;

    private void addEventListener() {
        // The converter is captured by the weight listeners and the observer, so the unit type is
        // read once when the listeners are wired. A unit change takes effect only when this
        // fragment is set up again.
        KGUnitConverter kgUnitConverter = new KGUnitConverter(requireContext());
        Converter kgConverter = kgUnitConverter.getConverter(BaseUnitConverter.getType());

        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                TargetFragment.this.requireActivity().onBackPressed();
            }
        });

        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                TargetFragment.this.requireActivity().onBackPressed();
            }
        });

        // Intercepts system back while enabled. It disables itself first, so the re-dispatched
        // onBackPressed skips it and reaches the activity's default handling instead of calling
        // this callback again.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setEnabled(false);
                requireActivity().onBackPressed();
            }
        };
        // Passing this fragment as lifecycle owner makes the dispatcher drop the callback when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // The step ruler reports tenths of a step, and integer division truncates, so a ruler
        // value of 80005 becomes 8000 steps. All three callbacks send the same update.
        scaleViewStep.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onChange(int value) {
                final TargetData targetData = new TargetData();
                targetData.setSteps(value / 10);
                mViewModel.setTarget(targetData);
            }

            @Override
            public void onActionUp(int value) {
                final TargetData targetData = new TargetData();
                targetData.setSteps(value / 10);
                mViewModel.setTarget(targetData);
            }

            @Override
            public void onFling(int value, boolean isEndOfScroll) {
                final TargetData targetData = new TargetData();
                targetData.setSteps(value / 10);
                mViewModel.setTarget(targetData);
            }

            @Override
            public void onCanNotSlide() {
            }
        });
        // Same pattern as the step ruler: a ruler value of 655 becomes 65.5 in the display unit
        // before origin converts it to kilograms. All three callbacks send the same update.
        scaleViewWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onChange(int value) {
                final TargetData targetData = new TargetData();
                CalendarUtil.formatString("%.1f", kgConverter.origin(value / 10.0f));
                // The ruler value is tenths of the displayed unit. It is converted back to
                // kilograms and only whole kilograms are kept.
                targetData.setWeight((int) kgConverter.origin(value / 10.0f));
                mViewModel.setTarget(targetData);
            }

            @Override
            public void onActionUp(int value) {
                final TargetData targetData = new TargetData();
                CalendarUtil.formatString("%.1f", kgConverter.origin(value / 10.0f));
                targetData.setWeight((int) kgConverter.origin(value / 10.0f));
                mViewModel.setTarget(targetData);
            }

            @Override
            public void onFling(int value, boolean isEndOfScroll) {
                final TargetData targetData = new TargetData();
                CalendarUtil.formatString("%.1f", kgConverter.origin(value / 10.0f));
                targetData.setWeight((int) kgConverter.origin(value / 10.0f));
                mViewModel.setTarget(targetData);
            }

            @Override
            public void onCanNotSlide() {
            }
        });

        // A null emission returns before isFirstLoaded is cleared, so the next non-null value
        // still positions the rulers.
        mViewModel.userTargetLiveData.observe(this, targetData -> {
            Log.i(TAG, String.valueOf(targetData));
            if (targetData == null) {
                return;
            }

            tvTargetStepValue.setText(String.valueOf(targetData.getSteps()));

            // A positive target also refreshes the consume text. Zero or a negative value leaves
            // that text alone and, on first load, parks the ruler at 20000, which the listener
            // reads back as 2000 steps.
            if (targetData.getSteps() > 0) {
                if (isFirstLoaded) {
                    scaleViewStep.setCurrentPosition(targetData.getSteps() * 10);
                }
                refreshTargetStepUI(targetData.getSteps());
            } else {
                if (isFirstLoaded) {
                    scaleViewStep.setCurrentPosition(20000);
                }
            }

            if (targetData.getWeight() > 0) {
                // The stored weight is in kilograms; value converts it to the display unit, and
                // the result is then clamped to that unit's ruler range.
                double w = kgConverter.value(targetData.getWeight());
                Log.i(TAG, "w=" + w);
                // type 0 is kilograms, otherwise pounds
                if (BaseUnitConverter.getType() == 0) {
                    w = formatKg(w);
                } else {
                    w = formatPound(w);
                }
                Log.i(TAG, "w2=" + w);

                tvTargetWeightValue.setText(CalendarUtil.formatString("%.1f", w));
                if (isFirstLoaded) {
                    // The cast truncates before scaling, so a label of 65.7 places the ruler at
                    // 650.
                    scaleViewWeight.setCurrentPosition((int) w * 10);
                }
            }
            // Cleared after any non-null emission, whether or not it carried a step or a weight.
            isFirstLoaded = false;
        });
    }

    /**
     * Estimates the consume figure from the cached profile, using 170 and 60 when height or weight
     * is zero. targetStep / 90 is integer division. With the defaults and 9000 steps: 73.1 + 34.2
     * + 23.4 + 92 - 108.44 = 114.26, shown as 114. Without a profile the text is left unchanged.
     */
    private void refreshTargetStepUI(int targetStep) {
        User user = mViewModel.getUserLiveData().getValue();
        if (user == null) {
            return;
        }

        double height = user.getHeight() == 0 ? 170.0d : user.getHeight();
        double weight = user.getWeight() == 0.0d ? 60.0d : user.getWeight();

        double fat = 0.43 * height + 0.57 * weight + 0.26 * (90) + 0.92 * (targetStep / 90) - 108.44;
        tvConsume.setText(getString(R.string.target_consume, (int) fat));
    }

    /**
     * Clamps to the kilogram ruler range, 10 to 250.
     */
    private double formatKg(double weight) {
        return Math.min(Math.max(10, weight), 250);
    }

    /**
     * Clamps to 22 to 551, the bounds used whenever the unit type is not 0.
     */
    private double formatPound(double weight) {
        return Math.min(Math.max(22, weight), 551);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_target;
    }
}
