package xfkj.fitpro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;

/**
 * The app's stored data. Readings from the watch and sport records sit in one table, a row per
 * reading: its kind, its time and up to three values. The logged-in user and the latest weather
 * are kept as JSON in the settings.
 */
public class DBHelper {
    /** A day's totals: v1 steps, v2 distance in km, v3 calories; time is the day's start. */
    public static final int STEPS = 1;
    /** v1 beats per minute. */
    public static final int HEART = 2;
    /** v1 °C. */
    public static final int TEMP = 3;
    /** A night's sleep: v1 deep, v2 light, v3 awake, in minutes; time is the day's start. */
    public static final int SLEEP = 4;
    /** Sport records are kind SPORT + sport type (1 walk, 2 run, 3 bike): v1 seconds, v2 km. */
    public static final int SPORT = 10;

    private static final Gson GSON = new Gson();
    private static SQLiteDatabase sDb;

    public static void init(Context context) {
        sDb = new SQLiteOpenHelper(context, "fitpro.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE record (kind INTEGER, time INTEGER, v1 REAL, v2 REAL, v3 REAL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static void saveRecord(int kind, long time, double v1, double v2, double v3) {
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("time", time);
        values.put("v1", v1);
        values.put("v2", v2);
        values.put("v3", v3);
        sDb.insert("record", null, values);
    }

    /** Replaces the readings of one kind from a time on, as the watch sent them again. */
    public static void deleteRecords(int kind, long from) {
        sDb.delete("record", "kind = ? AND time >= ?", new String[]{String.valueOf(kind), String.valueOf(from)});
    }

    /** The records of a kind in [from, to), newest first. */
    public static List<Record> getRecords(int kind, long from, long to) {
        List<Record> records = new ArrayList<>();
        try (Cursor c = sDb.query("record", new String[]{"time", "v1", "v2", "v3"}, "kind = ? AND time >= ? AND time < ?",
                new String[]{String.valueOf(kind), String.valueOf(from), String.valueOf(to)}, null, null, "time DESC")) {
            while (c.moveToNext()) {
                records.add(new Record(c.getLong(0), c.getDouble(1), c.getDouble(2), c.getDouble(3)));
            }
        }
        return records;
    }

    public static QueryDataReponse getUserInfo() {
        return GSON.fromJson(SPUtils.getInstance().getString("user_info", "{}"), QueryDataReponse.class);
    }

    public static void saveUserInfo(QueryDataReponse user) {
        if (user == null) {
            SPUtils.getInstance().remove("user_info");
        } else {
            SPUtils.getInstance().put("user_info", GSON.toJson(user));
        }
    }

    public static WeatherResponse getWeather() {
        return GSON.fromJson(SPUtils.getInstance().getString("weather", null), WeatherResponse.class);
    }

    public static void saveWeather(WeatherResponse weather) {
        SPUtils.getInstance().put("weather", GSON.toJson(weather));
    }

    public static class Record {
        public final long time;
        public final double v1;
        public final double v2;
        public final double v3;

        Record(long time, double v1, double v2, double v3) {
            this.time = time;
            this.v1 = v1;
            this.v2 = v2;
            this.v3 = v3;
        }
    }
}
