/*
 * Asks the server to send a password-reset mail to the typed address, then shows a note that it
 * was sent. The address is trimmed and checked by CommonUtils.isAccountValid with no password.
 */
package xfkj.fitpro.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import xfkj.fitpro.R;
import xfkj.fitpro.api.BaseObserver;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.view.XEditText;

/**
 * Forgotten password: the server sends a reset mail to the address.
 */
public class ForgetPsdActivity extends NewBaseActivity {
    XEditText mEdtEmailAddr;
    Button mBtnSendPwd;
    TextView mTvAlreadySendPsd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.forget_pwd);
    }

    public void onViewClicked() {
        String email = mEdtEmailAddr.getText().toString().trim();
        // A null password means only the address is checked here.
        if (!CommonUtils.isAccountValid(email, null)) {
            return;
        }
        HttpHelper.getInstance().forgetPassword(email, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The sent note appears only from onSuccess, so a failed request leaves it hidden.
                mTvAlreadySendPsd.setVisibility(View.VISIBLE);
            }
        });
    }
}
