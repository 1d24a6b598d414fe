package com.quavovik.electronic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.user.NickNameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine header → personal information: sex, height, weight and birthday chosen in their dialogs reach
 * the server and the rows; the nickname is saved on NickNameFragment (no view of the code opens it, so
 * it is opened as a row would), an empty one is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class ProfileTest {

    @Test
    public void editProfile() throws Exception {
        AppStart start = AccountFlow.startOnMineTab("profile", AccountFlow.newPhone());
        // no game id bound: the header says so, as the code does
        assertEquals("未绑定游戏ID", ((TextView) start.find(R.id.text_name)).getText().toString());
        // NickNameFragment first: it closes on the shared "updated" state, which the dialogs below leave set
        ContentActivity.startContentActivity(start.current(), NickNameFragment.class);
        start.settle();
        start.type(R.id.tiet_nickname, "");
        start.tap(start.find(R.id.btn_save));
        assertEquals(start.current().getString(R.string.tip_nickname_null), ShadowToast.getTextOfLatestToast());
        start.type(R.id.tiet_nickname, "Walker");
        start.capture("NickNameFragment");
        start.tap(start.find(R.id.btn_save));
        start.runUntil(() -> start.current().isFinishing(), 5000);
        assertEquals("Walker", ServiceApiManager.getInstance().createUserApi().currentUser().blockingFirst().getUser().getNickName());
        start.tap(start.find(R.id.mine_header));
        Context c = start.current();

        start.tapText(c.getString(R.string.sex));
        start.captureTop("ChooseSexDialog");
        start.tap(start.find(R.id.tv_dialog_sex_woman));
        start.runUntil(() -> start.findText(c.getString(R.string.woman)) != null, 5000);
        assertNotNull(start.findText(c.getString(R.string.woman)));

        start.tapText(c.getString(R.string.stature));
        ((WheelView) start.find(R.id.wheelview_number_chose)).setCurrentItem(175 - 50);
        start.captureTop("ChooseNumberDialog-height");
        start.tap(start.find(R.id.btn_number_chose_sure));

        start.tapText(c.getString(R.string.weight));
        ((WheelView) start.find(R.id.wheelview_number_chose)).setCurrentItem(62 - 10);
        start.tap(start.find(R.id.btn_number_chose_sure));

        start.tapText(c.getString(R.string.date_of_birth));
        ((WheelView) start.find(R.id.wheelview_date_chose_year)).setCurrentItem(1990 - 1900);
        start.captureTop("ChooseDateDialog");
        start.tap(start.find(R.id.btn_number_chose_sure));
        start.runUntil(() -> false, 1500);
        start.capture("UserInfoFragment-edited");

        User user = ServiceApiManager.getInstance().createUserApi().currentUser().blockingFirst().getUser();
        assertEquals("1", user.getSex());
        assertEquals(175, (int) user.getHeight());
        assertEquals(62.0, user.getWeight(), 0.01);
        assertNotNull(user.getBirthday());

    }
}
