/*
 * Entry screen for signing in. A stored login flag skips straight to MainActivity; otherwise the
 * address field is filled from the intent. E-mail login and every third-party button feed the same
 * observer, which stores the returned user, sets the login flag and opens the main screen. Skip
 * opens the main screen without logging in.
 */
package xfkj.fitpro.activity.login;

import android.os.Bundle;
import android.widget.ImageButton;

import com.blankj.utilcode.util.ActivityUtils;

import signin.SignIn;
import xfkj.fitpro.R;
import xfkj.fitpro.activity.MainActivity;
import xfkj.fitpro.api.BaseObserver;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.view.PasswordEditText;
import xfkj.fitpro.view.XEditText;

/**
 * The launcher: log in with e-mail and password or a third-party account, register, or skip. A
 * logged-in user goes straight on to the main screen.
 */
public class LoginActivity extends NewBaseActivity {
    /**
     * Intent key for a prefilled address; RegisterActivity and RegisterFinishActivity send it
     * here.
     */
    public static final String EXTRA_EMAIL = "email";
    XEditText mEdtEmailAddr;
    PasswordEditText mEdtPwd;
    ImageButton mImgBtnLoginWechat;

    /**
     * Shared by e-mail and third-party login, so both leave the same stored user and flag.
     */
    private final BaseObserver<QueryDataReponse> mLoginObserver = new BaseObserver<QueryDataReponse>() {
        @Override
        public void onSuccess(QueryDataReponse user) {
            DBHelper.saveUserInfo(user);
            MySPUtils.setLogin(true);
            toMain();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A saved login goes straight on; within this class, only the observer above sets the
        // flag.
        if (MySPUtils.isLogin()) {
            toMain();
            return;
        }
        mEdtEmailAddr.setTextEx(getIntent().getStringExtra(EXTRA_EMAIL));
    }

    public void onMBtnLoginClicked() {
        String email = mEdtEmailAddr.getText().toString().trim();
        // The password is not trimmed, so spaces count as part of it; only the address is trimmed.
        String pwd = mEdtPwd.getText().toString();
        if (!CommonUtils.isAccountValid(email, pwd)) {
            return;
        }
        HttpHelper.getInstance().login(email, pwd, mLoginObserver);
    }

    public void onMTvForgetPwdClicked() {
        ActivityUtils.startActivity(ForgetPsdActivity.class);
    }

    public void onMTvRegisterClicked() {
        ActivityUtils.startActivity(RegisterActivity.class);
    }

    public void onMTvSkipClicked() {
        toMain();
    }

    public void onMImgBtnLoginWechatClicked() {
        loginThird(SignIn.WECHAT);
    }

    public void onMImgBtnLoginQqClicked() {
        loginThird(SignIn.QQ);
    }

    public void onMImgBtnLoginSinaClicked() {
        loginThird(SignIn.SINA);
    }

    public void onMImgBtnLoginFbClicked() {
        loginThird(SignIn.FACEBOOK);
    }

    public void onMImgBtnLoginTwClicked() {
        loginThird(SignIn.TWITTER);
    }

    private void loginThird(String platform) {
        // The platform authorizes first. Its open id and the platform name then go to the server,
        // whose reply goes to mLoginObserver.
        SignIn.authorize(this, platform, openId -> HttpHelper.getInstance().loginThird(platform, openId, mLoginObserver));
    }

    private void toMain() {
        ActivityUtils.startActivity(MainActivity.class);
        // Finishing removes the login screen, so pressing back on the main screen does not return
        // to it.
        finish();
    }
}
