/*
 * Checks the home tab against a watch loaded with a day of readings: what refresh shows, the
 * health score formula, the detail lists and the step ranking. watchWithReadings must run before
 * MainActivity starts; refresh then asks the bound watch, stores the readings, updates the cards
 * and uploads steps to the server, which the ranking later reads.
 */
package xfkj.fitpro;

import android.app.Activity;
import android.widget.*;
import com.github.mikephil.charting.charts.LineChart;
import org.junit.Test;
import watch.WatchStub;
import xfkj.fitpro.activity.*;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.fragment.HomeFragmentNew;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.view.HealthScoreRadios;

import static org.junit.Assert.*;

public class HomeTest extends TestBase {

    /**
     * Temperatures are in tenths (372 shows as 37.2°C), distance in metres (4200 shows as 4.20),
     * and sleep in minutes: deep 120 plus light 240 is 360, shown as 6 hours.
     */
    private WatchStub watchWithReadings() {
        WatchStub watch = new WatchStub();
        watch.steps = 6000;
        watch.distance = 4200;
        watch.calories = 180;
        watch.heart.add(new int[]{480, 64});
        watch.heart.add(new int[]{600, 120});
        watch.heart.add(new int[]{720, 75});
        watch.temperature.add(new int[]{600, 365});
        watch.temperature.add(new int[]{700, 372});
        watch.deepSleep = 120;
        watch.lightSleep = 240;
        watch.awake = 30;
        return watch;
    }

    @Test
    public void refreshAsksTheWatchAndShowsToday() throws Exception {
        login();
        watchWithReadings();
        Activity main = start(MainActivity.class);
        click(main, R.id.imgbtn_refresh);
        // Refresh before binding is refused with the unconnected toast.
        assertEquals(app.getString(R.string.unconnected), toast());
        bindWatch(main);
        click(main, R.id.imgbtn_refresh);
        idle();
        assertEquals("6000", text(main, R.id.tv_steps));
        assertEquals("4.20", text(main, R.id.tv_distance));
        assertEquals(app.getString(R.string.kcal, 180), text(main, R.id.tv_consume));
        // The heart card shows the last of the three readings, 75, and the maximum, 120.
        assertEquals(app.getString(R.string.bpm, 75), text(main, R.id.tv_heart));
        assertTrue(text(main, R.id.tv_heart_max).contains("120"));
        assertEquals("37.2°C", text(main, R.id.tv_temp));
        assertEquals(app.getString(R.string.hours, 6), text(main, R.id.tv_sleep_hour));
        assertEquals(3, ((LineChart) main.findViewById(R.id.lineChart)).getData().getDataSet().getValues().size());
        // 6000 of 8000 steps and 6 of 8 hours of sleep: 37.5 + 37.5
        assertEquals(75, ((HealthScoreRadios) main.findViewById(R.id.health_score)).getScore());
        assertEquals(app.getString(R.string.grade_good), text(main, R.id.tv_health_grade));
        // The light sleep bar gets the light sleep minutes, 240, as its layout weight.
        assertEquals(240f, ((LinearLayout.LayoutParams) main.findViewById(R.id.m_somnolence_sleep_bgview).getLayoutParams()).weight, 0);
        waitFor(() -> !server.steps.isEmpty());
        assertEquals(6000, (int) server.steps.values().iterator().next().values().iterator().next());
        click(main, R.id.imgbtn_refresh);
        idle();
        // A second refresh still leaves three heart records, so the same readings are not stored
        // twice.
        assertEquals(3, DBHelper.getRecords(DBHelper.HEART, 0, Long.MAX_VALUE).size());
    }

    @Test
    public void healthScoreCountsEachPartUpToItsTarget() {
        MySPUtils.setTargetSteps(10000);
        MySPUtils.setTargetSleep(8);
        assertEquals(0, HomeFragmentNew.getHealthScore(0, 0));
        // Each half is capped at 50: 30000 of 10000 steps gives 50, 5000 steps gives 25 and 480
        // minutes of an 8-hour target gives 50, for 75.
        assertEquals(50, HomeFragmentNew.getHealthScore(30000, 0));
        assertEquals(75, HomeFragmentNew.getHealthScore(5000, 480));
        assertEquals(100, HomeFragmentNew.getHealthScore(10000, 600));
    }

    @Test
    public void detailsListTheStoredReadingsAndTheRanking() throws Exception {
        login();
        watchWithReadings();
        Activity main = start(MainActivity.class);
        bindWatch(main);
        click(main, R.id.imgbtn_refresh);
        idle();
        int[] cards = {R.id.cardview_heart, R.id.cardview_temp, R.id.cardview_sleep, R.id.cardview_sport, R.id.cardview_health};
        // Expected rows per detail screen, by index: three heart and two temperature readings, one
        // entry for each of the rest.
        int[] counts = {3, 2, 1, 1, 1};
        for (int i = 0; i < cards.length; i++) {
            click(main, cards[i]);
            Activity records = next();
            assertEquals(counts[i], ((ListView) records.findViewById(R.id.lv_records)).getAdapter().getCount());
        }
        // The ranking is built from steps the server received, so the upload has to land first.
        waitFor(() -> !server.steps.isEmpty());
        click(main, R.id.img_cup);
        Activity rank = next();
        assertEquals("1. amy 6000 steps", ((ListView) rank.findViewById(R.id.lv_records)).getAdapter().getItem(0));
        click(main, R.id.cardview_health_habit);
        assertTrue(nextName().endsWith("HealthHabbitDetailsActivity"));
    }
}
