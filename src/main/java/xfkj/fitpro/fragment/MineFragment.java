/*
 * Shows the user, this week's step totals and the account actions on the mine tab. It redraws on
 * each resume and on any byte[] event from the watch. The user comes from DBHelper.getUserInfo and
 * the login state from MySPUtils. The week's figures are summed from the stored daily step
 * records. Actions that need an account first pass CommonUtils.isLoginTips, then call HttpHelper
 * with the stored user's id or email. Logout clears the login flag, the stored user and the
 * profile before opening the login screen.
 */
package xfkj.fitpro.fragment;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;

import de.hdodenhof.circleimageview.CircleImageView;
import signin.SignIn;
import xfkj.fitpro.R;
import xfkj.fitpro.activity.login.LoginActivity;
import xfkj.fitpro.activity.personinfo.PersonalInfoActivity;
import xfkj.fitpro.api.BaseObserver;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.UnitConvertUtils;
import xfkj.fitpro.view.RxRunTextView;

/**
 * Mine tab: the user, this week's steps, and the account's actions.
 */
public class MineFragment extends NewBaseFragment {
    CircleImageView mCircleImageView;
    RxRunTextView mTvUserName;
    TextView mTvUserId;
    TextView mTvModifyPwd;
    Button mBtnLogout;
    TextView mTvWeekSteps;
    TextView mTvWeekKm;
    TextView mTvBestSteps;
    View spaceMPsd;
    TextView mTvKm;
    View mDividerWechat;
    TextView mTvWechat;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        showData();
    }

    /** Today's data came from the watch. */
    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof byte[]) {
            showData();
        }
    }

    private void showData() {
        // With no stored user, getUserInfo parses an empty JSON object. So user is a new object
        // with unset fields, not null.
        QueryDataReponse user = DBHelper.getUserInfo();
        boolean login = MySPUtils.isLogin();
        mTvUserName.setText(login ? user.getNickname() : getString(R.string.login_tips));
        mTvUserId.setText(login ? getString(R.string.user_id, user.getId()) : "");
        // The WeChat label depends only on the stored user's wechat field, whether or not the user
        // is logged in.
        mTvWechat.setText(user.getWechat() != null ? R.string.wechat_linked : R.string.wechat_link);
        String avatar = MySPUtils.getString(MySPUtils.AVATAR);
        // The avatar file is decoded only when logged in. Otherwise the default image is shown.
        if (login && avatar != null) {
            mCircleImageView.setImageBitmap(BitmapFactory.decodeFile(avatar));
        } else {
            mCircleImageView.setImageResource(R.drawable.ic_avatar);
        }
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(HomeFragmentNew.today());
        // Moving DAY_OF_WEEK to the locale's first day keeps midnight and goes back to the week's
        // start. With Sunday first, a Wednesday gives Sunday 00:00.
        week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());
        int steps = 0;
        int best = 0;
        double km = 0;
        // Every step record from the week's start on is summed, including any dated later. best
        // keeps the highest single day.
        for (DBHelper.Record day : DBHelper.getRecords(DBHelper.STEPS, week.getTimeInMillis(), Long.MAX_VALUE)) {
            steps += day.v1;
            best = Math.max(best, (int) day.v1);
            km += day.v2;
        }
        mTvWeekSteps.setText(getString(R.string.week_steps, steps));
        mTvWeekKm.setText(UnitConvertUtils.getDistance(km));
        mTvKm.setText(UnitConvertUtils.getDistanceUnit());
        mTvBestSteps.setText(getString(R.string.best_steps, best));
    }

    public void onMTvPersonalInfoClicked() {
        if (CommonUtils.isLoginTips()) {
            ActivityUtils.startActivity(PersonalInfoActivity.class);
        }
    }

    public void onMTvModifyPwdClicked() {
        if (!CommonUtils.isLoginTips()) {
            return;
        }
        // The reset mail goes to the stored email. With no email, only a toast shows.
        String email = DBHelper.getUserInfo().getEmail();
        if (email == null) {
            ToastUtils.showShort(R.string.no_email);
            return;
        }
        HttpHelper.getInstance().forgetPassword(email, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort(R.string.mail_sent);
            }
        });
    }

    public void onMBtnLogoutClicked() {
        // The login flag and the stored user are cleared before the login screen opens. The host
        // activity is finished so back does not return here.
        MySPUtils.setLogin(false);
        DBHelper.saveUserInfo(null);
        MySPUtils.clearProfile();
        ActivityUtils.startActivity(LoginActivity.class);
        getActivity().finish();
    }

    public void onMTvWechatClicked() {
        if (!CommonUtils.isLoginTips()) {
            return;
        }
        // authorize yields a WeChat open id, which is bound to the stored user's id. The returned
        // user replaces the stored one, so the next redraw still shows the account as linked.
        SignIn.authorize(getActivity(), SignIn.WECHAT, openId ->
                HttpHelper.getInstance().bindWechat(DBHelper.getUserInfo().getId(), openId, new BaseObserver<QueryDataReponse>() {
                    @Override
                    public void onSuccess(QueryDataReponse user) {
                        DBHelper.saveUserInfo(user);
                        mTvWechat.setText(R.string.wechat_linked);
                    }
                }));
    }

    public void onMTvAboutClicked() {
        new AlertDialog.Builder(mContext).setTitle(R.string.app_name)
                .setMessage(getString(R.string.about_version, AppUtils.getAppVersionName())).setPositiveButton(android.R.string.ok, null).show();
    }

    public void onMTvFeedBackClicked() {
        if (!CommonUtils.isLoginTips()) {
            return;
        }
        EditText text = new EditText(mContext);
        text.setHint(R.string.feedback_hint);
        new AlertDialog.Builder(mContext).setTitle(R.string.feedback).setView(text).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Blank or whitespace-only text is rejected with a toast, and nothing is sent.
                    String content = text.getText().toString().trim();
                    if (content.isEmpty()) {
                        ToastUtils.showShort(R.string.feedback_empty);
                        return;
                    }
                    HttpHelper.getInstance().feedback(DBHelper.getUserInfo().getId(), content, new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtils.showShort(R.string.feedback_sent);
                        }
                    });
                }).show();
    }
}
