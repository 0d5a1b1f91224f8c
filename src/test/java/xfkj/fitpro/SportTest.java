/*
 * Exercises the sport tab: the sport label and weather follow the selected tab and the phone's
 * location, a run is timed, measured from GPS fixes and stored, and the map setting chooses the
 * run screen. feed pushes a GPS fix through the LocationManager shadow and idles; page finds a
 * preview fragment among the sport tab's child fragments so its totals can be refreshed.
 */
package xfkj.fitpro;

import android.app.Activity;
import android.location.*;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.*;
import android.widget.ListView;
import org.junit.Test;
import java.time.Duration;
import xfkj.fitpro.activity.MainActivity;
import xfkj.fitpro.activity.motion.SportSettingsActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.fragment.SportFragment;
import xfkj.fitpro.fragment.sport.preview.RunFragment;
import xfkj.fitpro.utils.MySPUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SportTest extends TestBase {

    /**
     * Each fix carries the current time and is delivered on the main looper, hence the idle().
     */
    private void feed(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }

    /**
     * Searches the child fragments of the sport tab for one of the given type; failing that it
     * throws with the type.
     */
    private static Fragment page(Activity main, Class<?> type) {
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab instanceof SportFragment ? tab.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (type.isInstance(page)) {
                    return page;
                }
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void labelsFollowTheTabAndWeatherTheNearestPlace() throws Exception {
        Activity main = start(MainActivity.class);
        assertEquals("Walk", text(main, R.id.start_sport));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        assertEquals("Run", text(main, R.id.start_sport));
        assertEquals("Total Run distance", text(main, R.id.tv_total_sport_label));
        feed(51.3, 0.4);
        // The weather shows the nearest place: a fix near London, then one near Oslo, and the last
        // place is stored.
        waitFor(() -> text(main, R.id.temp).equals("London 8.0°C"));
        feed(60.5, 11.0);
        waitFor(() -> text(main, R.id.temp).equals("Oslo -4.5°C"));
        assertEquals("Oslo", DBHelper.getWeather().getPlace());
    }

    @Test
    public void runIsTimedMeasuredAndStored() throws Exception {
        Activity main = start(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        click(main, R.id.btn_start_sport);
        // Starting a sport logged out is refused with the login toast.
        assertEquals(app.getString(R.string.login_tips), toast());
        login();
        click(main, R.id.btn_start_sport);
        Activity run = next();
        // Without the map setting the run opens the AMap screen.
        assertTrue(run.getClass().getSimpleName().equals("SportAMapActivity"));
        assertEquals("Run", text(run, R.id.tv_sport_type));
        feed(30.0, 120.0);
        feed(30.0, 120.01);
        feed(30.01, 120.01);
        float[] a = new float[1];
        float[] b = new float[1];
        Location.distanceBetween(30.0, 120.0, 30.0, 120.01, a);
        Location.distanceBetween(30.0, 120.01, 30.01, 120.01, b);
        // The expected distance is the sum of the two legs from Location.distanceBetween, in km to
        // two decimals.
        assertEquals(String.format(java.util.Locale.US, "%.2f km", (a[0] + b[0]) / 1000), text(run, R.id.tv_distance));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of looper time show as 00:03.
        assertEquals("00:03", text(run, R.id.tv_time));
        click(run, R.id.btn_stop);
        assertTrue(run.isFinishing());
        // Stopping finishes the screen and stores one record under DBHelper.SPORT + 2.
        assertEquals(1, DBHelper.getRecords(DBHelper.SPORT + 2, 0, Long.MAX_VALUE).size());
        Fragment page = page(main, RunFragment.class);
        // onResume is called directly so the run preview reloads its total, which must equal the
        // run's distance.
        page.onResume();
        assertEquals(text(run, R.id.tv_distance), ((android.widget.TextView) page.getView().findViewById(R.id.tv_total_km)).getText().toString());
        page.getView().findViewById(R.id.rl_container).performClick();
        assertEquals(1, ((ListView) next().findViewById(R.id.lv_records)).getCount());
    }

    @Test
    public void settingsPickTheMapScreen() throws Exception {
        login();
        Activity settings = start(SportSettingsActivity.class);
        // Choosing rb_gmap stores the preference, so the next start opens the GMap screen.
        click(settings, R.id.rb_gmap);
        assertTrue(MySPUtils.isGoogleMap());
        Activity main = start(MainActivity.class);
        click(main, R.id.btn_start_sport);
        assertTrue(nextName().endsWith("SportGMapActivity"));
    }
}
