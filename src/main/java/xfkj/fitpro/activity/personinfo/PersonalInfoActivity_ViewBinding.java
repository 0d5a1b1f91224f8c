/*
 * Connects the views of the personal-info layout to fields of PersonalInfoActivity, routes their
 * clicks to its handler methods, and undoes both on unbind. The constructor finds each view by id
 * under a root view, casts it to the field's type and stores it on the activity. Each clickable
 * view also gets a debouncing listener that calls one activity method, and is kept in this
 * object's own field. That includes rows that have no field on the activity, so unbind can still
 * reach them and remove their listeners. unbind may run only once, and afterwards the activity's
 * bound fields are null.
 */
package xfkj.fitpro.activity.personinfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

/**
 * Implements Unbinder so the owner can release the bindings when its views go away; the instance
 * holds the activity only until unbind.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already released.
   */
  private PersonalInfoActivity target;

  /**
   * These view fields exist only so unbind can detach each listener after the constructor has
   * returned.
   */
  private View viewCircleHeader;

  private View viewBtnRecmt;

  private View viewLlNickname;

  private View viewLlTargetSteps;

  private View viewLlDisUnit;

  private View viewLlWeightUnit;

  private View viewLlHeightUnit;

  private View viewLlTempUnit;

  /**
   * From here down, the views get a click handler but no activity field, so this object's
   * reference is the only way unbind reaches them.
   */
  private View viewLlALineSign;

  private View viewLlPhoneNum;

  private View viewLlTagetSleep;

  private View viewLlNoMoveWarn;

  private View viewLlSex;

  private View viewLlBirthday;

  private View viewLlHeight;

  private View viewLlWeight;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set; otherwise the required lookups find nothing and throw.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls back into it.
   * Each Utils helper throws when the id is absent or the view has the wrong type, and its error
   * message quotes the string passed here. A layout mismatch therefore fails at bind time rather
   * than as a later null pointer.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
    // When a view is both a field and a click target, it is found once, cast for the field, kept
    // for unbind and then given its listener, all in that order.
    view = Utils.findRequiredView(source, R.id.circle_header, "field 'mCircleHeader' and method 'onEnterPictureSelector'");
    target.mCircleHeader = Utils.castView(view, R.id.circle_header, "field 'mCircleHeader'", CircleImageView.class);
    viewCircleHeader = view;
    // The debouncing base filters rapid repeat clicks before doClick runs, so a fast double tap
    // does not normally start the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterPictureSelector();
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvALineSign = Utils.findRequiredViewAsType(source, R.id.tv_a_line_sign, "field 'mTvALineSign'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvTargetSteps = Utils.findRequiredViewAsType(source, R.id.tv_target_steps, "field 'mTvTargetSteps'", TextView.class);
    target.mTvTargetSleep = Utils.findRequiredViewAsType(source, R.id.tv_target_sleep, "field 'mTvTargetSleep'", TextView.class);
    target.mTvNoMoveWarn = Utils.findRequiredViewAsType(source, R.id.tv_no_move_warn, "field 'mTvNoMoveWarn'", TextView.class);
    target.mTvDisUnit = Utils.findRequiredViewAsType(source, R.id.tv_dis_unit, "field 'mTvDisUnit'", TextView.class);
    target.mTvWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mTvWeightUnit'", TextView.class);
    target.mTvHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_unit, "field 'mTvHeightUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recmt, "field 'mBtnRecmt' and method 'onViewClicked'");
    target.mBtnRecmt = Utils.castView(view, R.id.btn_recmt, "field 'mBtnRecmt'", Button.class);
    viewBtnRecmt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname' and method 'onMLlNicknameClicked'");
    target.mLlNickname = Utils.castView(view, R.id.ll_nickname, "field 'mLlNickname'", LinearLayout.class);
    viewLlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlNicknameClicked();
      }
    });
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_target_steps, "field 'mLlTargetSteps' and method 'onMLlTargetStepsClicked'");
    target.mLlTargetSteps = Utils.castView(view, R.id.ll_target_steps, "field 'mLlTargetSteps'", LinearLayout.class);
    viewLlTargetSteps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler, and those for sex, birthday, height and weight further down, receive the
        // clicked view; the other handlers take no argument.
        target.onMLlTargetStepsClicked(p0);
      }
    });
    // mSpace is bound as a plain View, so no type cast is checked for it.
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
    view = Utils.findRequiredView(source, R.id.ll_dis_unit, "field 'mLlDisUnit' and method 'onMLlDisUnitClicked'");
    target.mLlDisUnit = Utils.castView(view, R.id.ll_dis_unit, "field 'mLlDisUnit'", LinearLayout.class);
    viewLlDisUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlDisUnitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight_unit, "field 'mLlWeightUnit' and method 'onMLlWeightUnitClicked'");
    target.mLlWeightUnit = Utils.castView(view, R.id.ll_weight_unit, "field 'mLlWeightUnit'", LinearLayout.class);
    viewLlWeightUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlWeightUnitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height_unit, "field 'mLlHeightUnit' and method 'onMLlHeightUnitClicked'");
    target.mLlHeightUnit = Utils.castView(view, R.id.ll_height_unit, "field 'mLlHeightUnit'", LinearLayout.class);
    viewLlHeightUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlHeightUnitClicked();
      }
    });
    target.mTvTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'mTvTempUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_temp_unit, "field 'mLlTempUnit' and method 'onMLlTempUnitClicked'");
    target.mLlTempUnit = Utils.castView(view, R.id.ll_temp_unit, "field 'mLlTempUnit'", LinearLayout.class);
    viewLlTempUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlTempUnitClicked();
      }
    });
    // This row binds a click method only, so the description string names just the method, and
    // that string is what the error reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_a_line_sign, "method 'onMLlALineSignClicked'");
    viewLlALineSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlALineSignClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "method 'onMLlPhoneNumClicked'");
    viewLlPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlPhoneNumClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taget_sleep, "method 'onMLlTagetSleepClicked'");
    viewLlTagetSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlTagetSleepClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_move_warn, "method 'onMLlNoMoveWarnClicked'");
    viewLlNoMoveWarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlNoMoveWarnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onMLlSexClicked'");
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlSexClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onMLlBirthdayClicked'");
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlBirthdayClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'onMLlHeightClicked'");
    viewLlHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlHeightClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onMLlWeightClicked'");
    viewLlWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlWeightClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Reads and clears target first and throws if it was already null, so a second unbind fails
    // loudly instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity, so the activity no longer refers to
    // views of a discarded layout.
    target.mToolbarTitle = null;
    target.mBtnRight = null;
    target.mCircleHeader = null;
    target.mTvNickname = null;
    target.mTvALineSign = null;
    target.mTvPhoneNum = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvHeight = null;
    target.mTvWeight = null;
    target.mTvTargetSteps = null;
    target.mTvTargetSleep = null;
    target.mTvNoMoveWarn = null;
    target.mTvDisUnit = null;
    target.mTvWeightUnit = null;
    target.mTvHeightUnit = null;
    target.mBtnRecmt = null;
    target.mLlNickname = null;
    target.mLlHeader = null;
    target.mLlTargetSteps = null;
    target.mSpace = null;
    target.mLlDisUnit = null;
    target.mLlWeightUnit = null;
    target.mLlHeightUnit = null;
    target.mTvTempUnit = null;
    target.mLlTempUnit = null;

    // Each stored clickable view drops its listener, because that listener holds the activity, and
    // then its reference is cleared. These calls assume the constructor completed, since it set
    // every one of these fields.
    viewCircleHeader.setOnClickListener(null);
    viewCircleHeader = null;
    viewBtnRecmt.setOnClickListener(null);
    viewBtnRecmt = null;
    viewLlNickname.setOnClickListener(null);
    viewLlNickname = null;
    viewLlTargetSteps.setOnClickListener(null);
    viewLlTargetSteps = null;
    viewLlDisUnit.setOnClickListener(null);
    viewLlDisUnit = null;
    viewLlWeightUnit.setOnClickListener(null);
    viewLlWeightUnit = null;
    viewLlHeightUnit.setOnClickListener(null);
    viewLlHeightUnit = null;
    viewLlTempUnit.setOnClickListener(null);
    viewLlTempUnit = null;
    viewLlALineSign.setOnClickListener(null);
    viewLlALineSign = null;
    viewLlPhoneNum.setOnClickListener(null);
    viewLlPhoneNum = null;
    viewLlTagetSleep.setOnClickListener(null);
    viewLlTagetSleep = null;
    viewLlNoMoveWarn.setOnClickListener(null);
    viewLlNoMoveWarn = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
    viewLlHeight.setOnClickListener(null);
    viewLlHeight = null;
    viewLlWeight.setOnClickListener(null);
    viewLlWeight = null;
  }
}
