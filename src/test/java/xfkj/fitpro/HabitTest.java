/*
 * Exercises the health-habit screen: refused while logged out, then daily sign-in, make-up for a
 * past day picked on the calendar, and the ranking. pick converts a day of the current month into
 * a touch point on the calendar view, so the later steps depend on the calendar's grid layout.
 * Server replies arrive asynchronously, so the test waits on the day counters.
 */
package xfkj.fitpro;

import android.app.Activity;
import android.os.SystemClock;
import android.view.*;
import android.widget.ListView;
import org.junit.Test;
import java.util.Calendar;
import xfkj.fitpro.activity.habbit.HealthHabbitDetailsActivity;

import static org.junit.Assert.*;

public class HabitTest extends TestBase {

    /** Taps a day of this month on the calendar. */
    private static void pick(Activity habit, int day) {
        View calendar = habit.findViewById(R.id.calendar_view);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Grid slot counted from the first cell: Sunday is 1, so a month starting Wednesday (4)
        // puts day 10 in slot 3 + 9 = 12, column 5 of row 1.
        int slot = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // A cell is a seventh of the width but at most 48dp, and the grid is centred horizontally.
        float cell = Math.min(calendar.getWidth() / 7f, 48 * habit.getResources().getDisplayMetrics().density);
        float x = (calendar.getWidth() - cell * 7) / 2 + (slot % 7 + 0.5f) * cell;
        float y = (slot / 7 + 0.5f) * cell;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point make a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void loggedOutTheHabitAsksToLogIn() {
        Activity habit = start(HealthHabbitDetailsActivity.class);
        assertEquals(app.getString(R.string.login_tips), toast());
        // Logged out, the sign button stays disabled.
        assertFalse(habit.findViewById(R.id.btn_sgn).isEnabled());
    }

    @Test
    public void signInMakeUpAndRank() throws Exception {
        login();
        Activity habit = start(HealthHabbitDetailsActivity.class);
        waitFor(() -> habit.findViewById(R.id.btn_sgn).isEnabled());
        click(habit, R.id.btn_sgn);
        waitFor(() -> text(habit, R.id.tv_continue_days).equals("1"));
        assertEquals(app.getString(R.string.signed_today), text(habit, R.id.tv_sign_status));
        assertEquals(app.getString(R.string.signed_num, 1), text(habit, R.id.tv_signed_num));
        ((HealthHabbitDetailsActivity) habit).onMBtnSgnClicked();
        assertEquals(app.getString(R.string.already_signed), toast());
        click(habit, R.id.btn_recard);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        pick(habit, today);
        ((HealthHabbitDetailsActivity) habit).onMBtnRecardClicked();
        assertEquals(app.getString(R.string.recard_past_only), toast());
        // On the 1st no earlier day exists in the month, so the make-up button stays disabled
        // instead.
        if (today > 1) {
            pick(habit, today - 1);
            click(habit, R.id.btn_recard);
            waitFor(() -> text(habit, R.id.tv_continue_days).equals("2"));
            assertEquals("2", text(habit, R.id.tv_total_days));
            ((HealthHabbitDetailsActivity) habit).onMBtnRecardClicked();
            assertEquals(app.getString(R.string.already_signed), toast());
        } else {
            assertFalse(habit.findViewById(R.id.btn_recard).isEnabled());
        }
        click(habit, R.id.ll_habbit_rank);
        String line = (String) ((ListView) next().findViewById(R.id.lv_records)).getItemAtPosition(0);
        // The ranking counts 2 days when a make-up happened, else 1.
        assertEquals("1. amy " + app.getString(R.string.days_value, today > 1 ? 2 : 1), line);
    }
}
