package xfkj.fitpro.utils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import xfkj.fitpro.R;

public class CommonUtils {

    /**
     * True when a user is logged in; else a tip to log in first and false.
     */
    public static boolean isLoginTips() {
        if (MySPUtils.isLogin()) {
            return true;
        }
        ToastUtils.showShort(R.string.login_tips);
        return false;
    }

    /** The name of sport type 1 walk, 2 run, 3 bike. */
    public static String getSportName(int sportType) {
        int[] names = {R.string.walk, R.string.run, R.string.bike};
        return Utils.getApp().getString(names[sportType - 1]);
    }

    /** True for a valid e-mail and, where one is asked, a password; else says what is wrong. */
    public static boolean isAccountValid(String email, String pwd) {
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(R.string.email_error);
            return false;
        }
        if (pwd != null && pwd.isEmpty()) {
            ToastUtils.showShort(R.string.pwd_empty);
            return false;
        }
        return true;
    }
}
