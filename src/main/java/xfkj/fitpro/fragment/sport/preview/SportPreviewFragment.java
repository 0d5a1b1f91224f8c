/*
 * Shows one sport's name, the summed distance of all its stored records, and the current weather;
 * subclasses supply only the sport type. initData fills the title and the weather, onResume
 * refreshes the distance total, and a tap on the total opens RecordsActivity with one text line
 * per record. setData may be called before the views are bound: it keeps the weather in mWeather
 * and draws it only once the views exist.
 */
package xfkj.fitpro.fragment.sport.preview;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.RecordsActivity;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.UnitConvertUtils;

/**
 * A sport's page on the sport tab: its name, the total distance of its records, and the weather.
 */
public abstract class SportPreviewFragment extends NewBaseFragment {
    /**
     * Indexed by WeatherResponse.getType(), so the order must stay sunny, cloudy, rain, snow to
     * match types 0 to 3.
     */
    private static final int[] WEATHER_ICONS = {R.drawable.weather_sunny, R.drawable.weather_cloudy, R.drawable.weather_rain, R.drawable.weather_snow};
    TextView mTvTotalKm;
    TextView mTvSportTitle;
    ImageView mImgWeather;
    TextView mTemp;
    LinearLayout mRlWeather;
    private WeatherResponse mWeather;

    /** 1 walk, 2 run, 3 bike. */
    protected abstract int getSportType();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvSportTitle.setText(CommonUtils.getSportName(getSportType()));
        // Weather handed over through setData before the views existed is preferred; otherwise the
        // stored weather is used.
        setData(mWeather != null ? mWeather : DBHelper.getWeather());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so a record added on another screen shows when the user
        // comes back. Example: records with v2 of 1.5 and 2.25 give "3.75" km, or "2.33" when
        // miles are chosen.
        double km = 0;
        for (DBHelper.Record record : getRecords()) {
            km += record.v2;
        }
        mTvTotalKm.setText(getString(R.string.value_unit, UnitConvertUtils.getDistance(km), UnitConvertUtils.getDistanceUnit()));
    }

    @Override
    public void setData(Object data) {
        mWeather = (WeatherResponse) data;
        // mTemp is still null before the views are bound; the weather is kept and drawn later from
        // initData.
        if (mTemp != null && mWeather != null) {
            mImgWeather.setImageResource(WEATHER_ICONS[mWeather.getType()]);
            mTemp.setText(getString(R.string.weather_text, mWeather.getPlace(), UnitConvertUtils.getTemp(mWeather.getTemperature())));
        }
    }

    public void onMTvTotalKmClicked() {
        ArrayList<String> lines = new ArrayList<>();
        for (DBHelper.Record record : getRecords()) {
            // Each line holds start time, distance with unit, and duration; v1 is formatted as
            // elapsed seconds, so 3725 becomes "1:02:05".
            lines.add(getString(R.string.sport_record_line, TimeUtils.millis2String(record.time, "yyyy-MM-dd HH:mm"),
                    UnitConvertUtils.getDistance(record.v2), UnitConvertUtils.getDistanceUnit(), DateUtils.formatElapsedTime((long) record.v1)));
        }
        RecordsActivity.start(getString(R.string.total_sport_title, CommonUtils.getSportName(getSportType())), lines);
    }

    private List<DBHelper.Record> getRecords() {
        // The range 0 to Long.MAX_VALUE covers every time, so all records stored under this
        // sport's key are read.
        return DBHelper.getRecords(DBHelper.SPORT + getSportType(), 0, Long.MAX_VALUE);
    }
}
