/*
 * Sets up Robolectric tests of the app against a FitServer on this machine and gives them helpers
 * to drive its screens. Before each test, reflection clears the EventBus default instance and the
 * SPUtils instance cache, two permissions are granted, and the server's URL becomes the app's
 * server URL; after each test the server is stopped. The UI helpers run the main looper after
 * acting, and waitFor keeps running it while the server thread answers.
 */
package xfkj.fitpro;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import server.FitServer;
import xfkj.fitpro.activity.login.RegisterActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.utils.MySPUtils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test in a new app, with a new server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
    protected FitServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // Dropping the static default bus means EventBus.getDefault() builds a new one, so
        // subscribers registered during an earlier test no longer receive events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // SPUtils keeps its instances in this static map; emptying it makes the next lookups build
        // new instances for this test's application.
        Field settings = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        settings.setAccessible(true);
        ((Map<?, ?>) settings.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        // Port 0 lets the system pick a free port, and getUrl reports the chosen one, so the URL
        // can only be read after construction.
        server = new FitServer(0);
        MySPUtils.setServerUrl(server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the condition holds, as answers of the server come in. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Sleeps 20 ms and idles between checks, failing on the 250th miss, which is about 5
        // seconds of sleeping, so the server thread has time to answer.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 250);
            Thread.sleep(20);
            idle();
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        // The view must be a TextView or a subclass such as EditText or Button, or the cast
        // throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        // Null when no toast has been shown in this test; otherwise it reads the message view of
        // the latest toast, which must have the standard android.R.id.message TextView.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.setupActivity(activity);
    }

    /** The next activity the app starts, opened. */
    protected Activity next() {
        Intent intent = nextIntent();
        try {
            // The intent is passed on so its extras reach the activity, which is then created,
            // started and resumed.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected String nextName() {
        // Like next, this takes the intent off the queue, so calling nextName and then next looks
        // at two different started activities.
        return nextIntent().getComponent().getShortClassName();
    }

    /** Waits for the next activity started, past the permission requests. */
    private Intent nextIntent() {
        Intent[] next = new Intent[1];
        try {
            // getNextStartedActivity removes each intent it returns, so intents without a
            // component are dropped while waiting. The one-element array lets the lambda hand back
            // the intent it took.
            waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return next[0];
    }

    /** Registers a user with the server and logs the app in as that user. */
    protected QueryDataReponse login() throws InterruptedException {
        // register runs once, here, and isFinishing is then polled on the activity it returned
        // until the register screen closes.
        waitFor(register("amy@example.com", "secret", "secret")::isFinishing);
        // Converting the server's user map to JSON and back turns it into the app's model; the
        // e-mail must match the one registered just above.
        QueryDataReponse user = new Gson().fromJson(new Gson().toJson(server.users.get("amy@example.com")), QueryDataReponse.class);
        DBHelper.saveUserInfo(user);
        MySPUtils.setLogin(true);
        // Clears the activities the register flow started, so a later next() sees only what the
        // test itself starts.
        shadowOf(app).clearNextStartedActivities();
        return user;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Fills in the register screen and taps register. */
    protected static Activity register(String email, String pwd, String again) {
        Activity activity = start(RegisterActivity.class);
        type(activity, R.id.edt_email_addr, email);
        type(activity, R.id.edt_pwd, pwd);
        type(activity, R.id.edt_pwd_agin, again);
        click(activity, R.id.btn_register);
        return activity;
    }

    /** Binds the paired watch from the device tab of the main screen. */
    protected static void bindWatch(Activity main) {
        click(main, R.id.btn_go_bind);
        // The latest dialog must be an AlertDialog with a list, or the cast or the click fails;
        // the first item is chosen.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        idle();
    }

    protected static boolean shown(Activity activity, int id) {
        // INVISIBLE and GONE both give false, and the visibility of parents is not checked.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
