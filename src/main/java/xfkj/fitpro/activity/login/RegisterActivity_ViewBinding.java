/*
 * Binds the registration screen's three EditText fields (email, password and its repeat) into the
 * activity and routes debounced taps on the register button to onMBtnRegisterClicked. unbind
 * clears the fields and the listener. Construct once after the layout is set, and unbind once.
 */
package xfkj.fitpro.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewBtnRegister;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Relies on the decor view, so the content layout must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtEmailAddr = Utils.findRequiredViewAsType(source, R.id.edt_email_addr, "field 'mEdtEmailAddr'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    target.mEdtPwdAgin = Utils.findRequiredViewAsType(source, R.id.edt_pwd_agin, "field 'mEdtPwdAgin'", EditText.class);
    // The register button is bound only for its click, so this binding keeps the sole reference
    // that unbind needs to detach it.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onMBtnRegisterClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtEmailAddr = null;
    target.mEdtPwd = null;
    target.mEdtPwdAgin = null;

    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
