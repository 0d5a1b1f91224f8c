/*
 * Connects MineFragment to its inflated layout: the constructor finds each view by id in source,
 * assigns typed views to the fragment's fields and attaches click listeners that call the
 * fragment's handler methods. Three views (the circle image, the personal info text and the enter
 * image) all call onMTvPersonalInfoClicked. Every clickable view is also kept in a private field
 * so that unbind can later detach its listener. unbind nulls the fragment's fields and listeners
 * and may run only once, so fragment code must not touch these fields after it.
 */
package xfkj.fitpro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private MineFragment target;

    /**
     * The click views are held only so unbind can remove their listeners; views bound to a method
     * alone, such as the about and feedback entries, have no other reference here.
     */
    private View circleImageClickView;
    private View modifyPwdClickView;
    private View logoutClickView;
    private View wechatClickView;
    private View personalInfoClickView;
    private View personEnterClickView;
    private View aboutClickView;
    private View feedbackClickView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error; the same view then serves both the field and
        // the click handler.
        view = Utils.findRequiredView(source, R.id.circle_imageView, "field 'mCircleImageView' and method 'onMTvPersonalInfoClicked'");
        // castView checks that the found view is a CircleImageView before it is assigned, so a
        // layout with another widget under this id fails here rather than at first use.
        target.mCircleImageView = Utils.castView(view, R.id.circle_imageView, "field 'mCircleImageView'", CircleImageView.class);
        circleImageClickView = view;
        // The debouncing listener drops a second tap that arrives while the first is still being
        // handled, so a quick double tap opens the target screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPersonalInfoClicked();
            }
        });
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", RxRunTextView.class);
        target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "field 'mTvModifyPwd' and method 'onMTvModifyPwdClicked'");
        target.mTvModifyPwd = Utils.castView(view, R.id.tv_modify_pwd, "field 'mTvModifyPwd'", TextView.class);
        modifyPwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvModifyPwdClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onMBtnLogoutClicked'");
        target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
        logoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnLogoutClicked();
            }
        });
        target.mTvWeekSteps = Utils.findRequiredViewAsType(source, R.id.tv_week_steps, "field 'mTvWeekSteps'", TextView.class);
        target.mTvWeekKm = Utils.findRequiredViewAsType(source, R.id.week_km, "field 'mTvWeekKm'", TextView.class);
        target.mTvBestSteps = Utils.findRequiredViewAsType(source, R.id.tv_best_steps, "field 'mTvBestSteps'", TextView.class);
        // spaceMPsd and mDividerWechat are typed as plain View, so no cast is needed and any
        // widget under these ids is accepted.
        target.spaceMPsd = Utils.findRequiredView(source, R.id.space_modify_psd, "field 'spaceMPsd'");
        target.mTvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'mTvKm'", TextView.class);
        target.mDividerWechat = Utils.findRequiredView(source, R.id.divider_wechat, "field 'mDividerWechat'");
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onMTvWechatClicked'");
        target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        wechatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvWechatClicked();
            }
        });
        // This view and the next bind only a method, not a field, which is why the fragment gets
        // no reference to them.
        view = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'onMTvPersonalInfoClicked'");
        personalInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPersonalInfoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_person_enter, "method 'onMTvPersonalInfoClicked'");
        personEnterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPersonalInfoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onMTvAboutClicked'");
        aboutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvAboutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onMTvFeedBackClicked'");
        feedbackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvFeedBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Calling unbind a second time fails here instead of causing a NullPointerException on the
        // click views further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a repeated call throws before any field work is
        // repeated.
        this.target = null;

        target.mCircleImageView = null;
        target.mTvUserName = null;
        target.mTvUserId = null;
        target.mTvModifyPwd = null;
        target.mBtnLogout = null;
        target.mTvWeekSteps = null;
        target.mTvWeekKm = null;
        target.mTvBestSteps = null;
        target.spaceMPsd = null;
        target.mTvKm = null;
        target.mDividerWechat = null;
        target.mTvWechat = null;

        // Each anonymous listener captures target, so a view that outlives unbind would keep the
        // fragment reachable unless its listener is removed here.
        circleImageClickView.setOnClickListener(null);
        circleImageClickView = null;
        modifyPwdClickView.setOnClickListener(null);
        modifyPwdClickView = null;
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
        wechatClickView.setOnClickListener(null);
        wechatClickView = null;
        personalInfoClickView.setOnClickListener(null);
        personalInfoClickView = null;
        personEnterClickView.setOnClickListener(null);
        personEnterClickView = null;
        aboutClickView.setOnClickListener(null);
        aboutClickView = null;
        feedbackClickView.setOnClickListener(null);
        feedbackClickView = null;
    }
}
