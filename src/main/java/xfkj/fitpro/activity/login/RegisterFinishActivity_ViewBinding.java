/*
 * Binds the registration-finished screen's message text into the activity. It attaches debounced
 * click listeners to the start button and the resend text, which call onBtnStart and onViewResend.
 * unbind clears the field and both listeners; construct once after the layout exists, and unbind
 * only once.
 */
package xfkj.fitpro.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class RegisterFinishActivity_ViewBinding implements Unbinder {
  private RegisterFinishActivity target;

  private View viewBtnStart;

  private View viewTvResend;

  public RegisterFinishActivity_ViewBinding(RegisterFinishActivity target) {
    // The decor view is the root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterFinishActivity_ViewBinding(final RegisterFinishActivity target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_email_register_finish, "field 'mTvContent'", TextView.class);
    // Both click views are method-only, so they are found without a type cast and kept only in
    // this binding.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onBtnStart'");
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "method 'onViewResend'");
    viewTvResend = view;
    // The resend and start listeners share the library's debounce flag. Tapping both before the
    // posted reset runs triggers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewResend();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    // Removing the listeners drops the activity reference they captured; the stored views are the
    // only way to reach these buttons here.
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewTvResend.setOnClickListener(null);
    viewTvResend = null;
  }
}
