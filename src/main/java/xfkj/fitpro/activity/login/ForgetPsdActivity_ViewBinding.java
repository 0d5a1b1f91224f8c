/*
 * Binds the password-reset screen's email field, send button and confirmation text from a root
 * view into the activity. Debounced taps on the send button are routed to onViewClicked. unbind
 * undoes both; bind once after the layout is set, and unbind once.
 */
package xfkj.fitpro.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.XEditText;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  private ForgetPsdActivity target;

  private View viewBtnSendPwd;

  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtEmailAddr = Utils.findRequiredViewAsType(source, R.id.edt_email_addr, "field 'mEdtEmailAddr'", XEditText.class);
    // The send button is both a field and the click target. The view is also kept in
    // viewBtnSendPwd so unbind can detach its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_send_pwd, "field 'mBtnSendPwd' and method 'onViewClicked'");
    target.mBtnSendPwd = Utils.castView(view, R.id.btn_send_pwd, "field 'mBtnSendPwd'", Button.class);
    viewBtnSendPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvAlreadySendPsd = Utils.findRequiredViewAsType(source, R.id.tv_already_send_psd, "field 'mTvAlreadySendPsd'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPsdActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtEmailAddr = null;
    target.mBtnSendPwd = null;
    target.mTvAlreadySendPsd = null;

    viewBtnSendPwd.setOnClickListener(null);
    viewBtnSendPwd = null;
  }
}
