/*
 * Drives the account screens end to end against the test server from TestBase, whose outbox
 * records sent mails and whose users map holds accounts. Each test opens activities, types and
 * clicks, waits for asynchronous results, then checks toasts, the next screen, the MySPUtils login
 * flag and the server's state. Flows covered are registration with resend, refused input, wrong
 * password, each platform login, skipping, automatic entry when already logged in, and password
 * reset.
 */
package xfkj.fitpro;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import org.junit.Test;
import xfkj.fitpro.activity.login.*;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.utils.*;

import static org.junit.Assert.*;

public class AccountTest extends TestBase {

    @Test
    public void registerThenResendThenStartLogsIn() throws Exception {
        // Arguments are the address, the password and its confirmation.
        Activity activity = register("bob@example.com", "pw1", "pw1");
        waitFor(activity::isFinishing);
        Activity finish = next();
        assertTrue(text(finish, R.id.tv_email_register_finish).contains("bob@example.com"));
        click(finish, R.id.tv_resend);
        // Registration sends one mail and resend a second, so the outbox reaching two proves
        // resend mailed again.
        waitFor(() -> server.outbox.size() == 2);
        click(finish, R.id.btn_start);
        Activity login = next();
        // The login screen opens with the registered address already filled in.
        assertEquals("bob@example.com", text(login, R.id.edt_email_addr));
        type(login, R.id.edt_pwd, "pw1");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertTrue(nextName().endsWith("MainActivity"));
        assertTrue(MySPUtils.isLogin());
        assertEquals("bob@example.com", DBHelper.getUserInfo().getEmail());
    }

    @Test
    public void registerRefusesBadInputAndTakenAddress() throws Exception {
        // Mismatched passwords, a malformed address and an empty password are each refused with
        // their own toast.
        register("bob@example.com", "pw1", "pw2");
        assertEquals(app.getString(R.string.pwd_not_same), toast());
        register("bob", "pw1", "pw1");
        assertEquals(app.getString(R.string.email_error), toast());
        register("bob@example.com", "", "");
        assertEquals(app.getString(R.string.pwd_empty), toast());
        // The first valid registration finishes; the second with the same address stays open and
        // shows the server's message.
        waitFor(register("bob@example.com", "pw1", "pw1")::isFinishing);
        Activity again = register("bob@example.com", "pw1", "pw1");
        waitFor(() -> "This e-mail is already registered".equals(toast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void loginRefusesWrongPasswordAndEmptyInput() throws Exception {
        login();
        // login() leaves the flag set, so it is cleared here or LoginActivity would finish at
        // once.
        MySPUtils.setLogin(false);
        Activity login = start(LoginActivity.class);
        // With both fields empty the address is checked first, so the e-mail error appears, as in
        // CommonUtils.isAccountValid.
        click(login, R.id.btn_login);
        assertEquals(app.getString(R.string.email_error), toast());
        type(login, R.id.edt_email_addr, "amy@example.com");
        type(login, R.id.edt_pwd, "wrong");
        click(login, R.id.btn_login);
        waitFor(() -> "Wrong e-mail or password".equals(toast()));
        assertFalse(MySPUtils.isLogin());
    }

    @Test
    public void eachPlatformLogsIn() throws Exception {
        // Five platform buttons; each login makes one server user, giving five in all, with the
        // Twitter one keyed by a "twitter:" prefix.
        int[] buttons = {R.id.img_btn_login_wechat, R.id.img_btn_login_qq, R.id.img_btn_login_sina, R.id.img_btn_login_fb, R.id.img_btn_login_tw};
        for (int button : buttons) {
            // The flag is reset each round, else LoginActivity would finish before the button is
            // clicked.
            MySPUtils.setLogin(false);
            Activity login = start(LoginActivity.class);
            click(login, button);
            waitFor(login::isFinishing);
            assertTrue(MySPUtils.isLogin());
        }
        assertEquals(5, server.users.size());
        assertTrue(server.users.keySet().toString().contains("twitter:"));
    }

    @Test
    public void skipReachesMainWithoutAccount() {
        Activity login = start(LoginActivity.class);
        click(login, R.id.tv_skip);
        assertTrue(login.isFinishing());
        // Skipping opens the main screen with four tabs in the order Home, Sport, Device, Mine.
        TabLayout tabs = next().findViewById(R.id.main_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Home Sport Device Mine", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());
        // With no login, isLoginTips returns false and shows the login_tips toast.
        assertFalse(CommonUtils.isLoginTips());
        assertEquals(app.getString(R.string.login_tips), toast());
    }

    @Test
    public void loggedInUserGoesStraightToMain() throws Exception {
        login();
        assertTrue(start(LoginActivity.class).isFinishing());
    }

    @Test
    public void forgottenPasswordSendsResetMail() throws Exception {
        login();
        Activity forget = start(ForgetPsdActivity.class);
        type(forget, R.id.edt_email_addr, "amy@example.com");
        click(forget, R.id.btn_send_pwd);
        waitFor(() -> shown(forget, R.id.tv_already_send_psd));
        // Outbox entries read "address: subject", and the newest one is the reset mail.
        assertEquals("amy@example.com: Reset your password", server.outbox.get(server.outbox.size() - 1));
    }
}
