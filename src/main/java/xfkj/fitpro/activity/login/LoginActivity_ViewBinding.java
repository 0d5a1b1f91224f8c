/*
 * Binds the login screen. The email and password inputs and the WeChat image button are stored in
 * activity fields. Nine views (the WeChat button plus eight looked up only for their clicks) each
 * get a debounced listener that calls one activity handler. This binding holds every listener
 * view, and unbind uses those references to detach listeners after clearing the three fields.
 * Construct once after the layout is set, and unbind once.
 */
package xfkj.fitpro.activity.login;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.PasswordEditText;
import xfkj.fitpro.view.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These fields are the only references kept to the click views. Without them unbind could not
   * reach the eight views that have no activity field.
   */
  private View viewImgBtnLoginWechat;

  private View viewTvForgetPwd;

  private View viewBtnLogin;

  private View viewImgBtnLoginQq;

  private View viewImgBtnLoginSina;

  private View viewImgBtnLoginFb;

  private View viewImgBtnLoginTw;

  private View viewTvRegister;

  private View viewTvSkip;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if its id is absent, with the quoted description in
   * the message. The two edit-text casts also require the layout to use those exact view classes.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtEmailAddr = Utils.findRequiredViewAsType(source, R.id.edt_email_addr, "field 'mEdtEmailAddr'", XEditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.img_btn_login_wechat, "field 'mImgBtnLoginWechat' and method 'onMImgBtnLoginWechatClicked'");
    target.mImgBtnLoginWechat = Utils.castView(view, R.id.img_btn_login_wechat, "field 'mImgBtnLoginWechat'", ImageButton.class);
    viewImgBtnLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgBtnLoginWechatClicked();
      }
    });
    // A method-only binding: the view is needed just to attach the listener, so it is not cast and
    // any View with this id works.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onMTvForgetPwdClicked'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvForgetPwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onMBtnLoginClicked'");
    viewBtnLogin = view;
    // All nine listeners share the library's single debounce flag. A tap on one login option
    // blocks taps on the others until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_login_qq, "method 'onMImgBtnLoginQqClicked'");
    viewImgBtnLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgBtnLoginQqClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_login_sina, "method 'onMImgBtnLoginSinaClicked'");
    viewImgBtnLoginSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgBtnLoginSinaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_login_fb, "method 'onMImgBtnLoginFbClicked'");
    viewImgBtnLoginFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgBtnLoginFbClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_login_tw, "method 'onMImgBtnLoginTwClicked'");
    viewImgBtnLoginTw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgBtnLoginTwClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onMTvRegisterClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onMTvSkipClicked'");
    viewTvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtEmailAddr = null;
    target.mEdtPwd = null;
    target.mImgBtnLoginWechat = null;

    // Listeners are detached through the stored references, which releases the activity captured
    // by each anonymous listener.
    viewImgBtnLoginWechat.setOnClickListener(null);
    viewImgBtnLoginWechat = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewImgBtnLoginQq.setOnClickListener(null);
    viewImgBtnLoginQq = null;
    viewImgBtnLoginSina.setOnClickListener(null);
    viewImgBtnLoginSina = null;
    viewImgBtnLoginFb.setOnClickListener(null);
    viewImgBtnLoginFb = null;
    viewImgBtnLoginTw.setOnClickListener(null);
    viewImgBtnLoginTw = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
  }
}
