/*
 * Runs one sport session: a clock that ticks every second, a distance summed from each GPS fix
 * posted on the EventBus, and a stop button that stores the record and closes the screen. The
 * start is taken twice: wall-clock time for the record and elapsed realtime for the duration. The
 * screen registers on the bus before starting location, and onDestroy stops the tick and
 * unregisters.
 */
package xfkj.fitpro.activity.motion;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.Gps;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.LocationHelper;
import xfkj.fitpro.utils.UnitConvertUtils;

/**
 * One sport session of the int extra "sport_type" (1 walk, 2 run, 3 bike): the time running, the
 * distance added up from the phone's positions, and stop, which stores the record. The map
 * provider's screen; the map itself, a renderer, is not drawn.
 */
public class SportAMapActivity extends NewBaseActivity {
    private final Handler mHandler = new Handler();
    private TextView mTvTime;
    private TextView mTvDistance;
    private int mSportType;
    /**
     * Wall-clock start, stored with the record.
     */
    private long mStartTime;
    /**
     * Elapsed realtime at the start. The duration is measured from this, so changes to the wall
     * clock do not shift it.
     */
    private long mStartClock;
    /**
     * Running total, always kept in km; showDistance converts it for display.
     */
    private double mKm;
    /**
     * The previous fix; null until the first one, which only sets the starting point.
     */
    private Gps mLastGps;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mTvTime.setText(DateUtils.formatElapsedTime(getSeconds()));
            // Reposts itself every second until onDestroy removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to 1 when the extra is absent.
        mSportType = getIntent().getIntExtra("sport_type", 1);
        setTitle(CommonUtils.getSportName(mSportType));
        ((TextView) findViewById(R.id.tv_sport_type)).setText(CommonUtils.getSportName(mSportType));
        mTvTime = findViewById(R.id.tv_time);
        mTvDistance = findViewById(R.id.tv_distance);
        mStartTime = System.currentTimeMillis();
        mStartClock = SystemClock.elapsedRealtime();
        showDistance();
        // Runs once now so the time shows at once; after that it reschedules itself.
        mTick.run();
        EventBus.getDefault().register(this);
        LocationHelper.getInstance().startLocation();
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_stop).setOnClickListener(v -> {
            // The record key combines DBHelper.SPORT with the sport type, and the record stores
            // the start time, the elapsed seconds and the km.
            DBHelper.saveRecord(DBHelper.SPORT + mSportType, mStartTime, getSeconds(), mKm, 0);
            ToastUtils.showShort(R.string.sport_saved);
            finish();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGps(Gps gps) {
        if (mLastGps != null) {
            // Adds the straight-line distance between successive fixes; two fixes 250 m apart add
            // 0.25 km.
            mKm += distanceKm(mLastGps, gps);
        }
        mLastGps = gps;
        showDistance();
    }

    /**
     * Location.distanceBetween writes the metres into the first slot of the array; dividing by
     * 1000 gives km.
     */
    static double distanceKm(Gps from, Gps to) {
        float[] meters = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), meters);
        return meters[0] / 1000.0;
    }

    private long getSeconds() {
        // Whole seconds, rounded down by integer division; 2999 ms gives 2.
        return (SystemClock.elapsedRealtime() - mStartClock) / 1000;
    }

    private void showDistance() {
        mTvDistance.setText(getString(R.string.value_unit, UnitConvertUtils.getDistance(mKm), UnitConvertUtils.getDistanceUnit()));
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mTick);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
