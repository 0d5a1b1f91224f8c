package xfkj.fitpro.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;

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

    /** The picture a picker handed back; null, with a tip, when it can't be read. */
    public static Bitmap readPicture(Intent data) {
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(data.getData())) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture != null) {
                return picture;
            }
        } catch (IOException | RuntimeException e) {
            // told below
        }
        ToastUtils.showShort(R.string.picture_error);
        return null;
    }
}
