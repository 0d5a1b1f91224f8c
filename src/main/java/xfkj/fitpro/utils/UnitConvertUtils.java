package xfkj.fitpro.utils;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

import xfkj.fitpro.R;

/**
 * Values are kept metric (cm, kg, km, °C) and shown in the units chosen in the profile.
 */
public class UnitConvertUtils {

    /** cm as "170cm", or as feet and inches "5'7\"". */
    public static String getConvertHeight(int cm) {
        if (!MySPUtils.isOn(MySPUtils.UNIT_FT)) {
            return cm + "cm";
        }
        int inches = (int) Math.round(cm / 2.54);
        return inches / 12 + "'" + inches % 12 + "\"";
    }

    /** kg as "70kg", or as pounds "154lb". */
    public static String getConvertWeight(int kg) {
        if (!MySPUtils.isOn(MySPUtils.UNIT_LB)) {
            return kg + "kg";
        }
        return Math.round(kg * 2.20462) + "lb";
    }

    /** km in the distance unit, two decimals. */
    public static String getDistance(double km) {
        return String.format(Locale.US, "%.2f", MySPUtils.isOn(MySPUtils.UNIT_MILE) ? km / 1.609344 : km);
    }

    public static String getDistanceUnit() {
        return Utils.getApp().getString(MySPUtils.isOn(MySPUtils.UNIT_MILE) ? R.string.unit_mile : R.string.unit_km);
    }

    /** °C in the temperature unit with its sign, one decimal. */
    public static String getTemp(double celsius) {
        return MySPUtils.isOn(MySPUtils.UNIT_FAHRENHEIT)
                ? String.format(Locale.US, "%.1f°F", celsius * 9 / 5 + 32)
                : String.format(Locale.US, "%.1f°C", celsius);
    }
}
