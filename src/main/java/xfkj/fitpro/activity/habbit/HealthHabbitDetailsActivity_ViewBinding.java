/*
 * Looks up the habit details screen's views by resource id under a root view and stores them in
 * the activity's fields. It also attaches debounced click listeners to the recard button, the sign
 * button and the rank row, and each listener calls one activity handler. unbind reverses both
 * steps. The binding is meant to be built once after the content layout exists and unbound once; a
 * second unbind throws.
 */
package xfkj.fitpro.activity.habbit;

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

import com.ldf.calendar.view.MonthPager;

import xfkj.fitpro.R;

public class HealthHabbitDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is also what makes a second unbind
   * throw.
   */
  private HealthHabbitDetailsActivity target;

  /**
   * This view is kept here as well as in the activity field, so unbind can still detach its click
   * listener after it has nulled the activity's fields.
   */
  private View viewBtnRecard;

  private View viewBtnSgn;

  private View viewLlHabbitRank;

  /**
   * Uses the window's decor view as the root, so the activity's content layout must already be set
   * or the required lookups below fail.
   */
  public HealthHabbitDetailsActivity_ViewBinding(HealthHabbitDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws IllegalStateException whose message uses the
   * quoted description, and a view of another class fails in the cast. A layout change that drops
   * or retypes one of these views therefore breaks binding here rather than later.
   */
  public HealthHabbitDetailsActivity_ViewBinding(final HealthHabbitDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
    target.mImgBtnRight = Utils.findRequiredViewAsType(source, R.id.img_btn_right, "field 'mImgBtnRight'", ImageButton.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvContinueDaysLabel = Utils.findRequiredViewAsType(source, R.id.tv_continue_days_label, "field 'mTvContinueDaysLabel'", TextView.class);
    target.mTvContinueDays = Utils.findRequiredViewAsType(source, R.id.tv_continue_days, "field 'mTvContinueDays'", TextView.class);
    target.mTvTotalDaysLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_days_label, "field 'mTvTotalDaysLabel'", TextView.class);
    target.mTvTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTvTotalDays'", TextView.class);
    target.mImgRankMore = Utils.findRequiredViewAsType(source, R.id.img_rank_more, "field 'mImgRankMore'", ImageView.class);
    target.mTvSignedNum = Utils.findRequiredViewAsType(source, R.id.tv_signed_num, "field 'mTvSignedNum'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MonthPager.class);
    // The recard button is both a field and a click target, so it is found once, cast into the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_recard, "field 'mBtnRecard' and method 'onMBtnRecardClicked'");
    target.mBtnRecard = Utils.castView(view, R.id.btn_recard, "field 'mBtnRecard'", Button.class);
    viewBtnRecard = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all instances and re-enables it
    // by posting to the main thread. A second tap on any debounced view that arrives before that
    // post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so this view keeps the activity reachable until
        // unbind clears the listener.
        target.onMBtnRecardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sgn, "field 'mBtnSign' and method 'onMBtnSgnClicked'");
    target.mBtnSign = Utils.castView(view, R.id.btn_sgn, "field 'mBtnSign'", Button.class);
    viewBtnSgn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnSgnClicked();
      }
    });
    target.mTvCurrentTimes = Utils.findRequiredViewAsType(source, R.id.tv_current_times, "field 'mTvCurrentTimes'", TextView.class);
    target.mTvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'mTvSignStatus'", TextView.class);
    // The rank handler is attached to the whole row; mImgRankMore is bound only as a field and has
    // no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_habbit_rank, "field 'mLlHabbitRank' and method 'onMImgRankMoreClicked'");
    target.mLlHabbitRank = Utils.castView(view, R.id.ll_habbit_rank, "field 'mLlHabbitRank'", LinearLayout.class);
    viewLlHabbitRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgRankMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local and nulling the field first makes a repeated call fail fast instead of
    // touching released views.
    HealthHabbitDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the old view tree be collected even if the activity
    // object lives on.
    target.mImgBack = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mBtnRight = null;
    target.mImgBtnRight = null;
    target.mTvFinish = null;
    target.mToolbar = null;
    target.mTvContinueDaysLabel = null;
    target.mTvContinueDays = null;
    target.mTvTotalDaysLabel = null;
    target.mTvTotalDays = null;
    target.mImgRankMore = null;
    target.mTvSignedNum = null;
    target.mCalendarView = null;
    target.mBtnRecard = null;
    target.mBtnSign = null;
    target.mTvCurrentTimes = null;
    target.mTvSignStatus = null;
    target.mLlHabbitRank = null;

    // Listeners are removed through this binding's own view references because the activity fields
    // were nulled above. Clearing them also drops the activity reference each listener captured.
    viewBtnRecard.setOnClickListener(null);
    viewBtnRecard = null;
    viewBtnSgn.setOnClickListener(null);
    viewBtnSgn = null;
    viewLlHabbitRank.setOnClickListener(null);
    viewLlHabbitRank = null;
  }
}
