/*
 * Static access to the app's settings in SPUtils' default store. Each getter reads its key with a
 * default, so an unset or removed key reads as that default. Switches and units use the key
 * constants through isOn and setOn, and the string keys go through getString and putString.
 * clearProfile removes the profile keys, so age, height and weight read 0 again and gender reads
 * 1.
 */
package xfkj.fitpro.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import xfkj.fitpro.R;

/**
 * The app's settings, kept in utilcode's SPUtils.
 */
public class MySPUtils {
    /**
     * Keys for isOn and setOn; a key that was never set reads false, which means metric units and
     * the switch off.
     */
    public static final String HAND_LIGHT = "hand_light";
    public static final String DISTURB = "disturb";
    public static final String LONG_SIT = "long_sit";
    public static final String MSG_PUSH = "msg_push";
    public static final String UNIT_MILE = "unit_mile";
    public static final String UNIT_LB = "unit_lb";
    public static final String UNIT_FT = "unit_ft";
    public static final String UNIT_FAHRENHEIT = "unit_fahrenheit";
    /** Strings: the bound watch's address, the alarm "HH:mm", the profile picture's file. */
    public static final String DEVICE_ADDRESS = "device_address";
    public static final String ALARM = "alarm";
    public static final String AVATAR = "avatar";

    private static SPUtils sp() {
        return SPUtils.getInstance();
    }

    /** The server's base address; the app's setting, which a run may point elsewhere. */
    public static String getServerUrl() {
        // A stored address wins; until setServerUrl is called, the server_url string resource is
        // the address.
        return sp().getString("server_url", Utils.getApp().getString(R.string.server_url));
    }

    public static void setServerUrl(String url) {
        sp().put("server_url", url);
    }

    public static boolean isLogin() {
        // False until setLogin(true) is called, so a fresh install counts as logged out.
        return sp().getBoolean("is_login");
    }

    public static void setLogin(boolean login) {
        sp().put("is_login", login);
    }

    public static boolean isGoogleMap() {
        return sp().getBoolean("google_map");
    }

    public static void setGoogleMap(boolean googleMap) {
        sp().put("google_map", googleMap);
    }

    public static int getAge() {
        return sp().getInt("age", 0);
    }

    public static void setAge(int age) {
        sp().put("age", age);
    }

    /** 1 is male, 0 female. */
    public static int getGender() {
        // Default 1, so a profile that was never set or was cleared counts as male.
        return sp().getInt("gender", 1);
    }

    public static void setGender(int gender) {
        sp().put("gender", gender);
    }

    /** In cm. */
    public static int getHeight() {
        return sp().getInt("height", 0);
    }

    public static void setHeight(int height) {
        sp().put("height", height);
    }

    /** In kg. */
    public static int getWeight() {
        return sp().getInt("weight", 0);
    }

    public static void setWeight(int weight) {
        sp().put("weight", weight);
    }

    public static int getTargetSteps() {
        // 8000 steps when no target has been stored.
        return sp().getInt("target_steps", 8000);
    }

    public static void setTargetSteps(int steps) {
        sp().put("target_steps", steps);
    }

    /** In hours. */
    public static int getTargetSleep() {
        return sp().getInt("target_sleep", 8);
    }

    public static void setTargetSleep(int hours) {
        sp().put("target_sleep", hours);
    }

    /** A switch or unit kept under one of the keys above. */
    public static boolean isOn(String key) {
        return sp().getBoolean(key);
    }

    public static void setOn(String key, boolean on) {
        sp().put(key, on);
    }

    /** On log out: the profile falls back to its defaults. */
    public static void clearProfile() {
        // Keys are removed rather than set to defaults so the getters' defaults apply; the login
        // flag, targets, units and server address are kept.
        for (String key : new String[]{"age", "gender", "height", "weight", AVATAR}) {
            sp().remove(key);
        }
    }

    public static String getString(String key) {
        // Null when the key was never stored.
        return sp().getString(key, null);
    }

    public static void putString(String key, String value) {
        sp().put(key, value);
    }
}
