/*
 * Covers the mine tab and the profile: what shows before and after login, account actions sent to
 * the server, editing each profile field through its sub-screen, and unit switches. edit
 * reproduces the profile's request and answer cycle so that every field passes through
 * PersonalInfoSubActivity and back; the updated values are then checked on screen, on the
 * connected watch and, after submit, on the server.
 */
package xfkj.fitpro;

import android.app.*;
import android.content.Intent;
import android.widget.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;
import watch.WatchStub;
import xfkj.fitpro.activity.MainActivity;
import xfkj.fitpro.activity.personinfo.*;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.utils.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends TestBase {

    /**
     * The newest dialog shown, cast to AlertDialog, is the one each action just opened.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void mineShowsTheUserAndTheWeek() throws Exception {
        // A step record saved before login feeds the week and best figures shown later.
        DBHelper.saveRecord(DBHelper.STEPS, System.currentTimeMillis(), 4000, 3.0, 100);
        Activity main = start(MainActivity.class);
        click(main, R.id.tv_personal_info);
        assertEquals(app.getString(R.string.login_tips), toast());
        long id = login().getId();
        // MainActivity is started again after login so it shows the user.
        main = start(MainActivity.class);
        assertEquals("amy", text(main, R.id.tv_user_name));
        assertEquals("ID " + id, text(main, R.id.tv_user_id));
        assertEquals(app.getString(R.string.week_steps, 4000), text(main, R.id.tv_week_steps));
        assertEquals("3.00", text(main, R.id.week_km));
        assertEquals(app.getString(R.string.best_steps, 4000), text(main, R.id.tv_best_steps));
        click(main, R.id.circle_imageView);
        assertTrue(nextName().endsWith("PersonalInfoActivity"));
    }

    @Test
    public void accountActionsOfTheMineTab() throws Exception {
        long id = login().getId();
        MySPUtils.setHeight(182);
        MySPUtils.setGender(0);
        Activity main = start(MainActivity.class);
        click(main, R.id.tv_modify_pwd);
        waitFor(() -> server.outbox.contains("amy@example.com: Reset your password"));
        click(main, R.id.tv_feedback);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Sending empty feedback is refused with a toast.
        assertEquals(app.getString(R.string.feedback_empty), toast());
        click(main, R.id.tv_feedback);
        ((EditText) shadowOf(dialog()).getView()).setText("More dials please");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.feedback.size() == 1);
        assertTrue(server.feedback.get(0).endsWith("More dials please"));
        click(main, R.id.tv_wechat);
        waitFor(() -> text(main, R.id.tv_wechat).equals(app.getString(R.string.wechat_linked)));
        // Linking WeChat stores a key starting with "wechat-" on the server user.
        assertTrue(server.users.get("amy@example.com").get("wechat").toString().startsWith("wechat-"));
        click(main, R.id.tv_about);
        assertEquals(app.getString(R.string.about_version, "1.0"), shadowOf(dialog()).getMessage().toString());
        click(main, R.id.btn_logout);
        assertFalse(MySPUtils.isLogin());
        click(next(), R.id.img_btn_login_wechat);
        waitFor(MySPUtils::isLogin);
        // Logging out and signing in with WeChat restores the same user id.
        assertEquals(id, DBHelper.getUserInfo().getId());
        Activity profile = start(PersonalInfoActivity.class);
        // After the new login the height set earlier shows blank, and gender 0 reads as male.
        assertEquals("", text(profile, R.id.tv_height));
        assertEquals(app.getString(R.string.male), text(profile, R.id.tv_sex));
    }

    /** Opens the editor of a field as the profile does, edits it, and hands its answer back. */
    private static void edit(Activity profile, int row, Editor editor) {
        // The row starts the sub-screen for a result; the request is taken from the shadow and a
        // sub activity is built with its intent.
        click(profile, row);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        PersonalInfoSubActivity sub = Robolectric.buildActivity(PersonalInfoSubActivity.class, request.intent).setup().get();
        editor.edit(sub);
        idle();
        // The sub's result code and intent are fed back to the profile as its answer, after idle()
        // lets the sub finish.
        shadowOf(profile).receiveResult(request.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    /**
     * One editing step, run on the sub activity before its result is passed back.
     */
    interface Editor {
        void edit(Activity sub);
    }

    @Test
    public void profileTakesEachFieldBackAndSendsIt() throws Exception {
        login();
        WatchStub watch = new WatchStub();
        // The watch is connected so profile changes are also sent to it.
        Constant.mService.connect(WatchStub.ADDRESS);
        idle();
        Activity profile = start(PersonalInfoActivity.class);
        edit(profile, R.id.ll_nickname, sub -> {
            click(sub, R.id.tv_finish);
            // An empty nickname is refused with a toast before the name is typed.
            assertEquals(app.getString(R.string.nickname_not_empty), toast());
            ((TextView) sub.findViewById(R.id.tv_nickname)).setText("Amy Lee");
            click(sub, R.id.tv_finish);
        });
        edit(profile, R.id.ll_a_line_sign, sub -> {
            ((TextView) sub.findViewById(R.id.edt_sign)).setText("Keep going");
            click(sub, R.id.btn_right);
        });
        edit(profile, R.id.ll_phone_num, sub -> {
            ((TextView) sub.findViewById(R.id.edt_phone)).setText("123");
            click(sub, R.id.btn_right);
            // A phone number of 123 is refused with error 8.
            assertEquals(app.getString(R.string.http_errror_8), toast());
            ((TextView) sub.findViewById(R.id.edt_phone)).setText("13912345678");
            click(sub, R.id.btn_right);
        });
        edit(profile, R.id.ll_sex, sub -> {
            click(sub, R.id.radiobtn_wman);
            click(sub, R.id.btn_sex_ok);
        });
        // Height, weight and birthday are confirmed with their preset values: 164cm, 90kg and an
        // age of 6.
        edit(profile, R.id.ll_height, sub -> click(sub, R.id.btn_height_ok));
        edit(profile, R.id.ll_weight, sub -> click(sub, R.id.btn_weight_ok));
        edit(profile, R.id.ll_birthday, sub -> click(sub, R.id.btn_birthday_ok));
        assertEquals("Amy Lee", text(profile, R.id.tv_nickname));
        assertEquals("Keep going", text(profile, R.id.tv_a_line_sign));
        assertEquals("13912345678", text(profile, R.id.tv_phone_num));
        assertEquals(app.getString(R.string.female), text(profile, R.id.tv_sex));
        assertEquals("164cm", text(profile, R.id.tv_height));
        assertEquals("90kg", text(profile, R.id.tv_weight));
        assertEquals("6", text(profile, R.id.tv_birthday));
        // The watch receives sex 0 for the female choice.
        assertEquals(0, watch.sex);
        assertEquals(6, watch.age);
        assertEquals(164, watch.height);
        assertEquals(90, watch.weight);
        click(profile, R.id.ll_target_steps);
        // Item 4 of the step target list sets 10000 on the watch.
        shadowOf(dialog()).clickOnItem(4);
        assertEquals(10000, watch.targetSteps);
        click(profile, R.id.btn_recmt);
        // btn_recmt submits the profile; the server stores height as the string "164".
        waitFor(() -> "Keep going".equals(server.users.get("amy@example.com").get("sign")));
        assertEquals("164", server.users.get("amy@example.com").get("height"));
        assertEquals("Amy Lee", DBHelper.getUserInfo().getNickname());
    }

    @Test
    public void unitsFlipEverywhere() throws Exception {
        login();
        MySPUtils.setHeight(182);
        MySPUtils.setWeight(70);
        Activity profile = start(PersonalInfoActivity.class);
        for (int row : new int[]{R.id.ll_dis_unit, R.id.ll_weight_unit, R.id.ll_height_unit, R.id.ll_temp_unit}) {
            click(profile, row);
        }
        // 182cm shows as 6'0" and 70kg as 154lb once each unit row has been toggled.
        assertEquals("6'0\"", text(profile, R.id.tv_height));
        assertEquals("154lb", text(profile, R.id.tv_weight));
        assertEquals("mi", text(profile, R.id.tv_dis_unit));
        assertEquals("°F", text(profile, R.id.tv_temp_unit));
        click(profile, R.id.ll_no_move_warn);
        // The no-move warning needs the watch, so unconnected it only shows a toast.
        assertEquals(app.getString(R.string.unconnected), toast());
        // Opening the sub-screen with extra 4 shows height in the same feet format.
        Intent height = new Intent(app, PersonalInfoSubActivity.class).putExtra("EXTAL_PERSONAL", 4);
        assertEquals("6'0\"", text(Robolectric.buildActivity(PersonalInfoSubActivity.class, height).setup().get(), R.id.tvHeight));
    }
}
