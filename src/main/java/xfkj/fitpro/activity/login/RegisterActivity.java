/*
 * Registers an account. It checks the trimmed address and password, requires the second entry to
 * equal the first exactly, asks the server to register, and then moves on to
 * RegisterFinishActivity with the address.
 */
package xfkj.fitpro.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.api.BaseObserver;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.utils.CommonUtils;

/**
 * Registers an e-mail address with a password given twice.
 */
public class RegisterActivity extends NewBaseActivity {
    EditText mEdtEmailAddr;
    EditText mEdtPwd;
    EditText mEdtPwdAgin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.register);
    }

    public void onMBtnRegisterClicked() {
        String email = mEdtEmailAddr.getText().toString().trim();
        String pwd = mEdtPwd.getText().toString();
        if (!CommonUtils.isAccountValid(email, pwd)) {
            return;
        }
        // Compared untrimmed, as typed, so a trailing space in only one entry makes them differ.
        if (!pwd.equals(mEdtPwdAgin.getText().toString())) {
            ToastUtils.showShort(R.string.pwd_not_same);
            return;
        }
        HttpHelper.getInstance().register(email, pwd, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                Intent intent = new Intent(mContext, RegisterFinishActivity.class);
                // Passes the address on so the finish screen can name it and resend the mail.
                intent.putExtra(LoginActivity.EXTRA_EMAIL, email);
                startActivity(intent);
                // Closes the form so back does not return to a registration already submitted.
                finish();
            }
        });
    }
}
