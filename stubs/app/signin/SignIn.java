package signin;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the sign-in services of WeChat, QQ, Sina, Facebook and Twitter: it does not reach
 * them, it answers each sign-in at once with this phone's account id for that platform (made up
 * on first use and kept), so that the app's code after a sign-in runs.
 */
public class SignIn {
    public static final String WECHAT = "wechat";
    public static final String QQ = "qq";
    public static final String SINA = "sina";
    public static final String FACEBOOK = "facebook";
    public static final String TWITTER = "twitter";

    public static void authorize(Activity activity, String platform, Listener listener) {
        SharedPreferences accounts = activity.getSharedPreferences("signin_stand_in", Activity.MODE_PRIVATE);
        String openId = accounts.getString(platform, null);
        if (openId == null) {
            openId = platform + "-" + UUID.randomUUID();
            accounts.edit().putString(platform, openId).apply();
        }
        listener.onComplete(openId);
    }

    public interface Listener {
        void onComplete(String openId);
    }
}
