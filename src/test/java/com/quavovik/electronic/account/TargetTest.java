package com.quavovik.electronic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;


import com.quavovik.electronic.R;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.user.TargetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * TargetFragment (its Settings row is hidden by the code, so it is opened as that row would): the
 * step target starts at the account's 8000, dragging the ruler by ten marks gives 9000, and the
 * screen opened again shows the kept 9000; dragging the weight ruler sets a weight target.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class TargetTest {

    @Test
    public void stepAndWeightTargets() throws Exception {
        AppStart start = AccountFlow.startOnMineTab("target", AccountFlow.newPhone());
        ContentActivity.startContentActivity(start.current(), TargetFragment.class);
        start.settle();
        assertEquals("8000", start.text(R.id.tv_target_step_value));
        float mark = 10 * start.current().getResources().getDisplayMetrics().density;
        start.drag(start.find(R.id.scale_view_step), -10 * mark);
        assertEquals("9000", start.text(R.id.tv_target_step_value));
        String weight = start.text(R.id.tv_target_weight_value);
        start.drag(start.find(R.id.scale_view_weight), -5 * mark);
        assertNotEquals(weight, start.text(R.id.tv_target_weight_value));
        start.capture("TargetFragment");

        start.tap(start.find(R.id.btn_back));
        ContentActivity.startContentActivity(start.current(), TargetFragment.class);
        start.settle();
        assertEquals("9000", start.text(R.id.tv_target_step_value));
    }
}
