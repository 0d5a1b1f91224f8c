/*
 * Confirms a registration for the address carried in the intent, offers to resend the mail, and
 * returns to login with that address filled in.
 */
package xfkj.fitpro.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.api.BaseObserver;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;

/**
 * After registering: names the address the mail went to, sends it again, or goes on to log in.
 */
public class RegisterFinishActivity extends NewBaseActivity {
    TextView mTvContent;
    private String mEmail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_finish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.register);
        // Set by RegisterActivity under LoginActivity's key; used both for the message and for
        // resending.
        mEmail = getIntent().getStringExtra(LoginActivity.EXTRA_EMAIL);
        mTvContent.setText(getString(R.string.register_finish_content, mEmail));
    }

    public void onViewResend() {
        HttpHelper.getInstance().resendMail(mEmail, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort(R.string.mail_sent);
            }
        });
    }

    public void onBtnStart() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra(LoginActivity.EXTRA_EMAIL, mEmail);
        // CLEAR_TOP returns to a LoginActivity already in the task and drops the screens above it,
        // instead of stacking a second login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
