/*
 * Fills the home tab from today's records in DBHelper, refilling it on each resume and after each
 * data answer from the watch. The refresh button asks the watch for data. onMessageEvent turns
 * each answer into records of one kind, replaces that kind's records from today's start on,
 * uploads the step total when logged in, and redraws. Each card reads the range [today(), today()
 * + DAY). The cards open RecordsActivity with one formatted line per stored record, and the rank
 * header shows the server's step ranking for today.
 */
package xfkj.fitpro.fragment;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.RecordsActivity;
import xfkj.fitpro.activity.habbit.HealthHabbitDetailsActivity;
import xfkj.fitpro.api.BaseObserver;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.RankResponse;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.UnitConvertUtils;
import xfkj.fitpro.view.FangDaFontsTextView;
import xfkj.fitpro.view.HealthScoreRadios;
import xfkj.fitpro.view.MySportView;

/**
 * Home tab: today's data from the watch (steps, distance, calories, health score, heart rate,
 * sleep, temperature), refreshed from the watch, and the ways to their details.
 */
public class HomeFragmentNew extends NewBaseFragment {
    /**
     * One day in milliseconds, 86,400,000. It is added to a day's start to bound that day's
     * records.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    ImageButton mImgbtnRefresh;
    RelativeLayout mRlTop;
    MySportView mSprotView;
    TextView mTvTarget;
    TextView mTvDistanceTitle;
    TextView mTvDistance;
    TextView mTvConsumeTitle;
    TextView mTvConsume;
    TextView mTvTargetTitle;
    TextView mTvTarget2;
    View mSpace;
    HealthScoreRadios mHealthScore;
    TextView mTvHealthGrade;
    TextView mTvHeartTitle;
    TextView mTvHeart;
    LineChart mLineChart;
    TextView mTvSleepHour;
    TextView mTvSleepMin;
    LinearLayout mLlSleepTime;
    CardView mCardviewHealth;
    CardView mCardviewHeart;
    CardView mCardviewTemp;
    CardView mCardviewSleep;
    CardView mCardviewHealthHabit;
    TextView mGrade;
    TextView mTvHeartMax;
    TextView mTvHeartMin;
    TextView mTvSleepDeep;
    TextView mTvSleepSomeone;
    TextView mTvSleepAwake;
    TextView mMDeepSleepBgview;
    TextView mMSomnolenceSleepBgview;
    TextView mMSoberSleepBgview;
    ImageView mImgCup;
    TextView mTvKm;
    TextView mTvTempTitle;
    TextView mTvTempMax;
    TextView mTvTempMin;
    TextView mTvTemp;
    TextView mTvTempLabel;
    LineChart mTemplineChart;
    TextView mHomeCardSleepTitle;
    FangDaFontsTextView mTvSteps;
    TextView mTvSleepStatus;
    TextView mTvDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        showData();
    }

    /** The start of today, local time. */
    static long today() {
        // Uses the default time zone, so the result is local midnight. At 15:42 it returns
        // 00:00:00.000 of the same date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The health score, 0 to 100: half of it is today's steps against the step target, half the
     * night's sleep against the sleep target, each counted up to its target.
     */
    public static int getHealthScore(int steps, int sleepMinutes) {
        // Each part is capped at 1 before weighting. With a target of 8000 steps, 6000 steps give
        // 0.75. With a target of 8 hours, 420 minutes of sleep give 420/480 = 0.875. The score is
        // 37.5 + 43.75 = 81.25, which rounds to 81.
        double stepsPart = Math.min(1, steps / (double) MySPUtils.getTargetSteps());
        double sleepPart = Math.min(1, sleepMinutes / (MySPUtils.getTargetSleep() * 60.0));
        return (int) Math.round(50 * stepsPart + 50 * sleepPart);
    }

    /** The grade of a score: 80 and over excellent, 60 good, 40 fair, below poor. */
    static int getGrade(int score) {
        // The thresholds are checked from the top: 81 gives excellent, 79 gives good and 39 gives
        // poor.
        return score >= 80 ? R.string.grade_excellent : score >= 60 ? R.string.grade_good : score >= 40 ? R.string.grade_fair : R.string.grade_poor;
    }

    /**
     * Reads only stored records. Nothing is requested from the watch here.
     */
    private void showData() {
        long today = today();
        List<DBHelper.Record> stepRecords = DBHelper.getRecords(DBHelper.STEPS, today, today + DAY);
        // Records come newest first, so index 0 is today's latest step record. With none, steps,
        // distance and calories all show 0.
        DBHelper.Record steps = stepRecords.isEmpty() ? null : stepRecords.get(0);
        List<DBHelper.Record> sleepRecords = DBHelper.getRecords(DBHelper.SLEEP, today, today + DAY);
        DBHelper.Record sleep = sleepRecords.isEmpty() ? null : sleepRecords.get(0);
        int stepCount = steps == null ? 0 : (int) steps.v1;
        int target = MySPUtils.getTargetSteps();
        mTvDate.setText(date(today));
        mTvSteps.setText(String.valueOf(stepCount));
        mTvTarget.setText(getString(R.string.target_steps_value, target));
        // The percent uses integer division and is capped at 100. With a target of 8000, 6000
        // steps give 75, and 9000 give 100 rather than 112.
        mTvTarget2.setText(getString(R.string.percent, Math.min(100, stepCount * 100 / target)));
        mSprotView.setProgress(stepCount, target);
        mTvDistance.setText(UnitConvertUtils.getDistance(steps == null ? 0 : steps.v2));
        mTvKm.setText(UnitConvertUtils.getDistanceUnit());
        mTvConsume.setText(getString(R.string.kcal, steps == null ? 0 : (int) steps.v3));

        // With no sleep record, all three minute counts are zero, and the score, the texts and the
        // bar weights below all accept that.
        int[] minutes = sleep == null ? new int[3] : new int[]{(int) sleep.v1, (int) sleep.v2, (int) sleep.v3};
        // Sleep time is deep plus light minutes. Awake minutes are shown but not counted.
        int sleepTotal = minutes[0] + minutes[1];
        int score = getHealthScore(stepCount, sleepTotal);
        mHealthScore.setScore(score);
        mGrade.setText(String.valueOf(score));
        mTvHealthGrade.setText(getGrade(score));

        mTvSleepHour.setText(getString(R.string.hours, sleepTotal / 60));
        mTvSleepMin.setText(getString(R.string.minutes, sleepTotal % 60));
        // The status is blank without a record. It reads enough when the total reaches the target
        // hours times 60.
        mTvSleepStatus.setText(sleep == null ? "" : getString(sleepTotal >= MySPUtils.getTargetSleep() * 60 ? R.string.sleep_enough : R.string.sleep_short));
        mTvSleepDeep.setText(getString(R.string.sleep_deep, duration(minutes[0])));
        mTvSleepSomeone.setText(getString(R.string.sleep_light, duration(minutes[1])));
        mTvSleepAwake.setText(getString(R.string.sleep_awake, duration(minutes[2])));
        TextView[] bars = {mMDeepSleepBgview, mMSomnolenceSleepBgview, mMSoberSleepBgview};
        // Each bar's layout weight is its minutes, so the bars share the row in proportion: 120,
        // 300 and 30 minutes give shares of 120/450, 300/450 and 30/450.
        for (int i = 0; i < bars.length; i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bars[i].getLayoutParams();
            params.weight = minutes[i];
            bars[i].setLayoutParams(params);
        }

        List<DBHelper.Record> heart = DBHelper.getRecords(DBHelper.HEART, today, today + DAY);
        double[] heartStats = stats(heart);
        // The heart texts are blanked when there are no readings, because stats then returns
        // placeholder extremes.
        mTvHeart.setText(heart.isEmpty() ? "" : getString(R.string.bpm, (int) heartStats[0]));
        mTvHeartMax.setText(heart.isEmpty() ? "" : getString(R.string.max_value, getString(R.string.bpm, (int) heartStats[1])));
        mTvHeartMin.setText(heart.isEmpty() ? "" : getString(R.string.min_value, getString(R.string.bpm, (int) heartStats[2])));
        showChart(mLineChart, heart, today, Color.RED);

        List<DBHelper.Record> temp = DBHelper.getRecords(DBHelper.TEMP, today, today + DAY);
        double[] tempStats = stats(temp);
        mTvTemp.setText(temp.isEmpty() ? "" : UnitConvertUtils.getTemp(tempStats[0]));
        mTvTempMax.setText(temp.isEmpty() ? "" : getString(R.string.max_value, UnitConvertUtils.getTemp(tempStats[1])));
        mTvTempMin.setText(temp.isEmpty() ? "" : getString(R.string.min_value, UnitConvertUtils.getTemp(tempStats[2])));
        showChart(mTemplineChart, temp, today, Color.rgb(255, 152, 0));
    }

    /** Latest, max and min of readings given newest first. */
    private static double[] stats(List<DBHelper.Record> readings) {
        // Max starts at the lowest double and min at the highest, so the first reading sets both.
        double[] stats = {0, -Double.MAX_VALUE, Double.MAX_VALUE};
        for (DBHelper.Record reading : readings) {
            stats[1] = Math.max(stats[1], reading.v1);
            stats[2] = Math.min(stats[2], reading.v1);
        }
        // Latest is index 0 because getRecords sorts newest first. An empty list returns 0 and the
        // untouched extremes.
        stats[0] = readings.isEmpty() ? 0 : readings.get(0).v1;
        return stats;
    }

    /** The day's readings over its minutes. */
    private static void showChart(LineChart chart, List<DBHelper.Record> readings, long day, int color) {
        List<Entry> entries = new ArrayList<>();
        // Walks the list backwards, so entries run oldest first. The x value is minutes since the
        // day's start: a reading at 08:30 gives 510.
        for (int i = readings.size() - 1; i >= 0; i--) {
            entries.add(new Entry((readings.get(i).time - day) / 60000f, (float) readings.get(i).v1));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(color);
        chart.setData(new LineData(dataSet));
    }

    private String duration(int minutes) {
        return getString(R.string.duration, minutes / 60, minutes % 60);
    }

    public void onMImgbtnRefreshClicked(View view) {
        // This only sends the request. The readings arrive later as byte[] events, which
        // onMessageEvent handles.
        SDKCmdMannager.send(SendData.CMD_DATA, SendData.KEY_REQUEST, new byte[0], "同步数据");
    }

    /** The watch's answers to the data request: today's readings replace the stored ones. */
    @Override
    public void onMessageEvent(Object event) {
        // Only data answers are handled. Byte 1 is the command and byte 2 is the key that names
        // the kind.
        if (!(event instanceof byte[]) || ((byte[]) event)[1] != SendData.CMD_DATA) {
            return;
        }
        byte key = ((byte[]) event)[2];
        byte[] v = SendData.getValue((byte[]) event);
        long today = today();
        // Any key other than steps, heart or temperature is stored as sleep.
        int kind = key == SendData.KEY_STEPS ? DBHelper.STEPS : key == SendData.KEY_HEART ? DBHelper.HEART : key == SendData.KEY_TEMP ? DBHelper.TEMP : DBHelper.SLEEP;
        // Today's records of that kind are deleted first, so an answer sent again replaces them
        // rather than doubling them.
        DBHelper.deleteRecords(kind, today);
        if (kind == DBHelper.STEPS) {
            int steps = SendData.getInt(v, 0, 4);
            // Reads three 4-byte fields at offsets 0, 4 and 8: steps, distance and calories.
            // Distance is divided by 1000 into km, so 2350 becomes 2.35. The record is dated at
            // today's start.
            DBHelper.saveRecord(kind, today, steps, SendData.getInt(v, 4, 4) / 1000.0, SendData.getInt(v, 8, 4));
            uploadSteps(steps);
        } else if (kind == DBHelper.SLEEP) {
            // Sleep is three 2-byte fields: deep, light and awake minutes. The record is dated at
            // today's start.
            DBHelper.saveRecord(kind, today, SendData.getInt(v, 0, 2), SendData.getInt(v, 2, 2), SendData.getInt(v, 4, 2));
        } else {
            // Heart and temperature come as repeated entries. Each holds 2 bytes of minutes since
            // midnight, then a value: 1 byte for heart, or 2 bytes of tenths of a degree for
            // temperature.
            int size = kind == DBHelper.HEART ? 3 : 4;
            // Trailing bytes shorter than one entry are ignored.
            for (int i = 0; i + size <= v.length; i += size) {
                int value = SendData.getInt(v, i + 2, size - 2);
                // A temperature entry with minute 510 and value 365 is stored at 08:30 today as
                // 36.5.
                DBHelper.saveRecord(kind, today + SendData.getInt(v, i, 2) * 60000L, kind == DBHelper.HEART ? value : value / 10.0, 0, 0);
            }
        }
        showData();
    }

    /** Today's steps go to the server for the ranking. */
    private void uploadSteps(int steps) {
        // Only logged-in users upload. The id comes from the stored user JSON and the day is sent
        // as yyyy-MM-dd. The result is ignored.
        if (MySPUtils.isLogin()) {
            HttpHelper.getInstance().uploadSteps(DBHelper.getUserInfo().getId(), date(today()), steps, new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object data) {
                }
            });
        }
    }

    public void onMCardviewSportClicked() {
        showRecords(DBHelper.STEPS, R.string.steps, r -> getString(R.string.steps_record_line, date(r.time), (int) r.v1,
                UnitConvertUtils.getDistance(r.v2), UnitConvertUtils.getDistanceUnit(), (int) r.v3));
    }

    /** The score of each day with steps, with that day's sleep. */
    public void onMCardviewHealthClicked() {
        showRecords(DBHelper.STEPS, R.string.health_score, r -> {
            // Each day with a step record looks up that day's sleep in [r.time, r.time + DAY), one
            // query per day. A day without sleep scores from steps alone, so at most 50.
            List<DBHelper.Record> sleep = DBHelper.getRecords(DBHelper.SLEEP, r.time, r.time + DAY);
            int score = getHealthScore((int) r.v1, sleep.isEmpty() ? 0 : (int) (sleep.get(0).v1 + sleep.get(0).v2));
            return getString(R.string.score_record_line, date(r.time), score, getString(getGrade(score)));
        });
    }

    public void onMCardviewHeartClicked() {
        showRecords(DBHelper.HEART, R.string.heart_rate, r -> getString(R.string.reading_line, time(r.time), getString(R.string.bpm, (int) r.v1)));
    }

    /** The temperature card and its chart. */
    public void onViewClicked(View view) {
        showRecords(DBHelper.TEMP, R.string.temperature, r -> getString(R.string.reading_line, time(r.time), UnitConvertUtils.getTemp(r.v1)));
    }

    public void onMCardviewSleepClicked() {
        showRecords(DBHelper.SLEEP, R.string.sleep, r -> getString(R.string.sleep_record_line, date(r.time),
                duration((int) (r.v1 + r.v2)), duration((int) r.v1), duration((int) r.v2), duration((int) r.v3)));
    }

    /** All stored records of a kind, newest first, on the records screen. */
    private void showRecords(int kind, int title, Function<DBHelper.Record, String> line) {
        ArrayList<String> lines = new ArrayList<>();
        // The range 0 to Long.MAX_VALUE covers every stored record of the kind.
        for (DBHelper.Record record : DBHelper.getRecords(kind, 0, Long.MAX_VALUE)) {
            lines.add(line.apply(record));
        }
        RecordsActivity.start(getString(title), lines);
    }

    public void onMRlRankHeaderClicked() {
        // The ranking is asked for by today's date, as yyyy-MM-dd.
        HttpHelper.getInstance().getStepRank(date(today()), new BaseObserver<List<RankResponse>>() {
            @Override
            public void onSuccess(List<RankResponse> rank) {
                RecordsActivity.start(getString(R.string.step_rank), rankLines(rank, R.string.steps_value));
            }
        });
    }

    /** "1. name  value" per line of a ranking; valueFormat has one %d. */
    public static ArrayList<String> rankLines(List<RankResponse> rank, int valueFormat) {
        ArrayList<String> lines = new ArrayList<>();
        // Ranks are 1-based in list order, so the server's order decides them. Utils.getApp()
        // supplies the strings, which lets this static method run without a fragment.
        for (int i = 0; i < rank.size(); i++) {
            lines.add(Utils.getApp().getString(R.string.rank_line, i + 1, rank.get(i).getName(),
                    Utils.getApp().getString(valueFormat, rank.get(i).getValue())));
        }
        return lines;
    }

    public void onMCardviewHealthHabitClicked() {
        ActivityUtils.startActivity(HealthHabbitDetailsActivity.class);
    }

    private static String date(long time) {
        // Both formats use the default time zone, matching today().
        return TimeUtils.millis2String(time, "yyyy-MM-dd");
    }

    private static String time(long time) {
        return TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm");
    }
}
