/*
 * Drives the device tab of the main screen against a WatchStub that records every command the app
 * sends. Each test gets a fresh watch and MainActivity from openDeviceTab; tests that need a link
 * call bindWatch first, and the rest check that commands are refused while unbound. Assertions
 * read both the screen texts and the watch's recorded state (switches, rings, alarm, contacts,
 * time fields), and idle() is called where a result arrives through the main looper.
 */
package xfkj.fitpro;

import android.app.*;
import android.provider.ContactsContract;
import android.os.Looper;
import org.junit.*;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import java.time.Duration;
import java.util.Arrays;
import watch.WatchStub;
import xfkj.fitpro.activity.MainActivity;
import xfkj.fitpro.activity.debug.WatchTimeCheckActivity;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.utils.MySPUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DeviceTest extends TestBase {
    /**
     * Records what reached the watch; tests assert on its counters and fields after each action.
     */
    private WatchStub watch;
    private Activity main;

    @Before
    public void openDeviceTab() {
        watch = new WatchStub();
        main = start(MainActivity.class);
    }

    @Test
    public void bindShowsStateAndVersionThenUnbind() {
        // Before binding the status reads unbound and the bind card is visible; once bound the
        // card hides.
        assertEquals(app.getString(R.string.unbound), text(main, R.id.tv_status));
        assertTrue(shown(main, R.id.card_bind));
        bindWatch(main);
        assertEquals(app.getString(R.string.connected), text(main, R.id.tv_status));
        assertEquals(app.getString(R.string.device_version, WatchStub.VERSION), text(main, R.id.tv_device_version));
        assertFalse(shown(main, R.id.card_bind));
        watch.disconnect();
        // The disconnect is delivered on the main looper, so it must be run before the status
        // changes.
        idle();
        assertEquals(app.getString(R.string.disconnected), text(main, R.id.tv_status));
        click(main, R.id.tv_unbind_device);
        assertEquals(app.getString(R.string.unbound), text(main, R.id.tv_status));
        // Unbinding also clears the stored device address.
        assertNull(MySPUtils.getString(MySPUtils.DEVICE_ADDRESS));
    }

    @Test
    public void commandsNeedTheWatch() {
        click(main, R.id.tv_hand_light);
        // Without a link the switch shows the unconnected toast and neither the stored setting nor
        // the watch changes.
        assertEquals(app.getString(R.string.unconnected), toast());
        assertFalse(MySPUtils.isOn(MySPUtils.HAND_LIGHT));
        click(main, R.id.card_find);
        assertEquals(0, watch.rings);
        assertTrue(watch.received.isEmpty());
    }

    @Test
    public void switchesAndActionsReachTheWatch() {
        bindWatch(main);
        // Views and keys are paired by index; each switch is clicked on, checked on the watch and
        // in its label, then clicked off.
        int[] views = {R.id.tv_hand_light, R.id.tv_disturb, R.id.tv_long_sit, R.id.tv_msg_push};
        byte[] keys = {SendData.KEY_HAND_LIGHT, SendData.KEY_DISTURB, SendData.KEY_LONG_SIT, SendData.KEY_MSG_PUSH};
        for (int i = 0; i < views.length; i++) {
            click(main, views[i]);
            assertTrue(watch.switches.get(keys[i]));
            assertTrue(text(main, views[i]).endsWith(app.getString(R.string.on)));
            click(main, views[i]);
            assertFalse(watch.switches.get(keys[i]));
        }
        click(main, R.id.tv_alarms);
        // The alarms row opens a TimePickerDialog; setting 6:45 and pressing OK sends the alarm,
        // which idle() then lets reach the watch.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 45);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(6, watch.alarmHour);
        assertEquals(45, watch.alarmMinute);
        click(main, R.id.card_find);
        click(main, R.id.card_remote_camera);
        // Reset asks for confirmation; only pressing the dialog's positive button counts it.
        click(main, R.id.tv_reset_device);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, watch.rings);
        assertTrue(watch.cameraMode);
        assertEquals(1, watch.resets);
    }

    @Test
    public void contactsSyncToTheWatch() {
        // The RoboCursor answers the phone contacts query with two name and number rows.
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER));
        contacts.setResults(new Object[][]{{"Ann", "13800000001"}, {"Ben", "13800000002"}});
        shadowOf(app.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        bindWatch(main);
        click(main, R.id.tv_sync_contracts);
        // Each contact reaches the watch as name and number joined by a newline, and the row label
        // reports the count of 2.
        assertEquals(Arrays.asList("Ann\n13800000001", "Ben\n13800000002"), watch.contacts);
        assertEquals(app.getString(R.string.contacts_synced, 2), text(main, R.id.tv_sync_contracts));
    }

    @Test
    public void opensDialsAndTimeCheck() {
        click(main, R.id.tv_clock_dial_settings);
        assertTrue(nextName().endsWith("ClockDialListActivity"));
        click(main, R.id.tv_other);
        assertTrue(nextName().endsWith("WatchTimeCheckActivity"));
    }

    @Test
    public void timeCheckStepsTimeAndWeather() {
        bindWatch(main);
        Activity check = start(WatchTimeCheckActivity.class);
        // One press makes the watch hour 1; two seconds of looper time make it 2, so stepping
        // continues on a timer after the press.
        click(check, R.id.btn_h);
        assertEquals(1, watch.hour);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, watch.hour);
        click(check, R.id.btn_s);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After btn_s and another two seconds the watch reads hour 0 and second 3.
        assertEquals(0, watch.hour);
        assertEquals(3, watch.second);
        click(check, R.id.btn_weather);
        click(check, R.id.btn_weather);
        // Two presses of the weather button leave weather type 1 on the watch.
        assertEquals(1, watch.weatherType);
    }
}
