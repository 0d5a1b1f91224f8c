/*
 * Binds a ClockDialDetailsActivity's view fields to the views with matching ids in its layout, and
 * sends clicks on the switch-background and upgrade buttons to the activity's handler methods. The
 * constructor does every lookup and attaches both listeners. unbind undoes this by nulling the
 * activity's fields and removing the two listeners. unbind works only once, because it clears
 * target, which is what it checks first.
 */
package xfkj.fitpro.activity.clockDial;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public class ClockDialDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ClockDialDetailsActivity target;

  /**
   * The button's view is kept here so unbind can remove its listener after the activity's own
   * field has been nulled.
   */
  private View viewBtnSwitchBg;

  private View viewBtnUpgrade;

  public ClockDialDetailsActivity_ViewBinding(ClockDialDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ClockDialDetailsActivity_ViewBinding(final ClockDialDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, with the quoted description in its message, when the id is missing from the layout
    // or the view has another type.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", RxRunTextView.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
    target.mImgBtnRight = Utils.findRequiredViewAsType(source, R.id.img_btn_right, "field 'mImgBtnRight'", ImageButton.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImgCurClockDial1 = Utils.findRequiredViewAsType(source, R.id.img_cur_clock_dial_1, "field 'mImgCurClockDial1'", ImageView.class);
    target.mImgCurClockDial2 = Utils.findRequiredViewAsType(source, R.id.img_cur_clock_dial_2, "field 'mImgCurClockDial2'", ImageView.class);
    // The view is looked up once and then used twice: it is cast into the field and it also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_switch_bg, "field 'mBtnSwitchBg' and method 'onMBtnSwitchBgClicked'");
    target.mBtnSwitchBg = Utils.castView(view, R.id.btn_switch_bg, "field 'mBtnSwitchBg'", AppCompatButton.class);
    viewBtnSwitchBg = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled, so the handler does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnSwitchBgClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'mBtnUpgrade' and method 'onMBtnUpgradeClicked'");
    target.mBtnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'mBtnUpgrade'", Button.class);
    viewBtnUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnUpgradeClicked();
      }
    });
    target.mLlCustomPic = Utils.findRequiredViewAsType(source, R.id.ll_custom_pic, "field 'mLlCustomPic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClockDialDetailsActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mBtnRight = null;
    target.mImgBtnRight = null;
    target.mTvFinish = null;
    target.mToolbar = null;
    target.mImgCurClockDial1 = null;
    target.mImgCurClockDial2 = null;
    target.mBtnSwitchBg = null;
    target.mRecyclerView = null;
    target.mBtnUpgrade = null;
    target.mLlCustomPic = null;

    // The saved views are used here because the activity's button fields were nulled above.
    viewBtnSwitchBg.setOnClickListener(null);
    viewBtnSwitchBg = null;
    viewBtnUpgrade.setOnClickListener(null);
    viewBtnUpgrade = null;
  }
}
