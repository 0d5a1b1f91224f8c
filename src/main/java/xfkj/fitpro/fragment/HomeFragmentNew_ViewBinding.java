/*
 * Wires the home screen's layout into a HomeFragmentNew instance. The constructor looks up each
 * required child view in the source view tree, stores it in a matching field on the fragment, and
 * attaches debounced click listeners that forward taps to the fragment's handler methods. The
 * binding keeps its own references to every view that got a listener, so unbind() can detach those
 * listeners later. unbind() also nulls every fragment field it set and may run only once per
 * binding.
 */
package xfkj.fitpro.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import xfkj.fitpro.R;
import xfkj.fitpro.view.FangDaFontsTextView;
import xfkj.fitpro.view.HealthScoreRadios;
import xfkj.fitpro.view.MySportView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release its views
 * through a single unbind() call.
 */
public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. It is set in the constructor and cleared by unbind(), so a null
   * value means the bindings have already been released.
   */
  private HomeFragmentNew target;

  /**
   * Each of these view fields keeps a view that received a click listener, so unbind() can remove
   * that listener. Views that only fill a fragment field get no entry here.
   */
  private View viewImgbtnRefresh;

  private View viewSprotView;

  private View viewCardviewHealth;

  private View viewCardviewHeart;

  private View viewCardviewTemp;

  private View viewCardviewSleep;

  private View viewCardviewHealthHabit;

  private View viewImgCup;

  private View viewTemplineChart;

  private View viewCardviewSport;

  /**
   * Does all lookups and listener setup at once. Any missing or wrongly typed view throws an
   * IllegalStateException, so the layout passed as source must contain every id used below. The
   * target's fields are assigned directly, so they cannot be private.
   */
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent, naming both
    // the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.imgbtn_refresh, "field 'mImgbtnRefresh' and method 'onMImgbtnRefreshClicked'");
    // castView checks the found view against ImageButton and fails with a descriptive
    // IllegalStateException instead of a bare ClassCastException.
    target.mImgbtnRefresh = Utils.castView(view, R.id.imgbtn_refresh, "field 'mImgbtnRefresh'", ImageButton.class);
    viewImgbtnRefresh = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgbtnRefreshClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that need a field
    // but no listener.
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    // The sport view and the cardview_sport container further down both route to
    // onMCardviewSportClicked. A tap on either opens the same action.
    view = Utils.findRequiredView(source, R.id.sprotView, "field 'mSprotView' and method 'onMCardviewSportClicked'");
    target.mSprotView = Utils.castView(view, R.id.sprotView, "field 'mSprotView'", MySportView.class);
    viewSprotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCardviewSportClicked();
      }
    });
    target.mTvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'mTvTarget'", TextView.class);
    target.mTvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_distance_title, "field 'mTvDistanceTitle'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvConsumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_consume_title, "field 'mTvConsumeTitle'", TextView.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mTvTargetTitle = Utils.findRequiredViewAsType(source, R.id.tv_target_title, "field 'mTvTargetTitle'", TextView.class);
    target.mTvTarget2 = Utils.findRequiredViewAsType(source, R.id.tv_target2, "field 'mTvTarget2'", TextView.class);
    // mSpace is bound as a plain View with no cast, so any widget type under that id is accepted.
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mHealthScore = Utils.findRequiredViewAsType(source, R.id.health_score, "field 'mHealthScore'", HealthScoreRadios.class);
    target.mTvHealthGrade = Utils.findRequiredViewAsType(source, R.id.tv_health_grade, "field 'mTvHealthGrade'", TextView.class);
    target.mTvHeartTitle = Utils.findRequiredViewAsType(source, R.id.tv_heart_title, "field 'mTvHeartTitle'", TextView.class);
    target.mTvHeart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'mTvHeart'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mTvSleepHour = Utils.findRequiredViewAsType(source, R.id.tv_sleep_hour, "field 'mTvSleepHour'", TextView.class);
    target.mTvSleepMin = Utils.findRequiredViewAsType(source, R.id.tv_sleep_min, "field 'mTvSleepMin'", TextView.class);
    target.mLlSleepTime = Utils.findRequiredViewAsType(source, R.id.ll_sleep_time, "field 'mLlSleepTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cardview_health, "field 'mCardviewHealth' and method 'onMCardviewHealthClicked'");
    target.mCardviewHealth = Utils.castView(view, R.id.cardview_health, "field 'mCardviewHealth'", CardView.class);
    viewCardviewHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCardviewHealthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_heart, "field 'mCardviewHeart' and method 'onMCardviewHeartClicked'");
    target.mCardviewHeart = Utils.castView(view, R.id.cardview_heart, "field 'mCardviewHeart'", CardView.class);
    viewCardviewHeart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCardviewHeartClicked();
      }
    });
    // onViewClicked receives the clicked view. It is shared with the temperature chart below, so
    // the handler can tell the two sources apart by checking v.
    view = Utils.findRequiredView(source, R.id.cardview_temp, "field 'mCardviewTemp' and method 'onViewClicked'");
    target.mCardviewTemp = Utils.castView(view, R.id.cardview_temp, "field 'mCardviewTemp'", CardView.class);
    viewCardviewTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_sleep, "field 'mCardviewSleep' and method 'onMCardviewSleepClicked'");
    target.mCardviewSleep = Utils.castView(view, R.id.cardview_sleep, "field 'mCardviewSleep'", CardView.class);
    viewCardviewSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCardviewSleepClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_health_habit, "field 'mCardviewHealthHabit' and method 'onMCardviewHealthHabitClicked'");
    target.mCardviewHealthHabit = Utils.castView(view, R.id.cardview_health_habit, "field 'mCardviewHealthHabit'", CardView.class);
    viewCardviewHealthHabit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCardviewHealthHabitClicked();
      }
    });
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'mGrade'", TextView.class);
    target.mTvHeartMax = Utils.findRequiredViewAsType(source, R.id.tv_heart_max, "field 'mTvHeartMax'", TextView.class);
    target.mTvHeartMin = Utils.findRequiredViewAsType(source, R.id.tv_heart_min, "field 'mTvHeartMin'", TextView.class);
    target.mTvSleepDeep = Utils.findRequiredViewAsType(source, R.id.tv_sleep_deep, "field 'mTvSleepDeep'", TextView.class);
    target.mTvSleepSomeone = Utils.findRequiredViewAsType(source, R.id.tv_sleep_someone, "field 'mTvSleepSomeone'", TextView.class);
    target.mTvSleepAwake = Utils.findRequiredViewAsType(source, R.id.tv_sleep_awake, "field 'mTvSleepAwake'", TextView.class);
    target.mMDeepSleepBgview = Utils.findRequiredViewAsType(source, R.id.m_deep_sleep_bgview, "field 'mMDeepSleepBgview'", TextView.class);
    target.mMSomnolenceSleepBgview = Utils.findRequiredViewAsType(source, R.id.m_somnolence_sleep_bgview, "field 'mMSomnolenceSleepBgview'", TextView.class);
    target.mMSoberSleepBgview = Utils.findRequiredViewAsType(source, R.id.m_sober_sleep_bgview, "field 'mMSoberSleepBgview'", TextView.class);
    // The cup image's handler takes no argument, so it cannot tell which view was clicked.
    view = Utils.findRequiredView(source, R.id.img_cup, "field 'mImgCup' and method 'onMRlRankHeaderClicked'");
    target.mImgCup = Utils.castView(view, R.id.img_cup, "field 'mImgCup'", ImageView.class);
    viewImgCup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMRlRankHeaderClicked();
      }
    });
    target.mTvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'mTvKm'", TextView.class);
    target.mTvTempTitle = Utils.findRequiredViewAsType(source, R.id.tv_temp_title, "field 'mTvTempTitle'", TextView.class);
    target.mTvTempMax = Utils.findRequiredViewAsType(source, R.id.tv_temp_max, "field 'mTvTempMax'", TextView.class);
    target.mTvTempMin = Utils.findRequiredViewAsType(source, R.id.tv_temp_min, "field 'mTvTempMin'", TextView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvTempLabel = Utils.findRequiredViewAsType(source, R.id.tv_temp_label, "field 'mTvTempLabel'", TextView.class);
    // The chart is a LineChart, but its click goes to the same onViewClicked as the temperature
    // card. A tap on the chart or on its card triggers the same handler.
    view = Utils.findRequiredView(source, R.id.templineChart, "field 'mTemplineChart' and method 'onViewClicked'");
    target.mTemplineChart = Utils.castView(view, R.id.templineChart, "field 'mTemplineChart'", LineChart.class);
    viewTemplineChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHomeCardSleepTitle = Utils.findRequiredViewAsType(source, R.id.home_card_sleep_title, "field 'mHomeCardSleepTitle'", TextView.class);
    target.mTvSteps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'mTvSteps'", FangDaFontsTextView.class);
    target.mTvSleepStatus = Utils.findRequiredViewAsType(source, R.id.tv_sleep_status, "field 'mTvSleepStatus'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // This lookup fills no fragment field. It exists only to attach the sport click handler, so
    // the view is kept solely in viewCardviewSport for later cleanup.
    view = Utils.findRequiredView(source, R.id.cardview_sport, "method 'onMCardviewSportClicked'");
    viewCardviewSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCardviewSportClicked();
      }
    });
  }

  /**
   * Must be called at most once, after the views are no longer needed. It drops every view
   * reference the fragment holds, so the fragment cannot keep a destroyed layout alive.
   */
  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    // A second call finds target already null and throws, instead of failing later on a listener
    // field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's link is cleared first, so even if a later step throws, a repeated unbind still
    // reports bindings already cleared.
    this.target = null;

    // After this block the fragment's view fields are all null. Code in the fragment that touches
    // them after unbind must check for null first.
    target.mImgbtnRefresh = null;
    target.mRlTop = null;
    target.mSprotView = null;
    target.mTvTarget = null;
    target.mTvDistanceTitle = null;
    target.mTvDistance = null;
    target.mTvConsumeTitle = null;
    target.mTvConsume = null;
    target.mTvTargetTitle = null;
    target.mTvTarget2 = null;
    target.mSpace = null;
    target.mHealthScore = null;
    target.mTvHealthGrade = null;
    target.mTvHeartTitle = null;
    target.mTvHeart = null;
    target.mLineChart = null;
    target.mTvSleepHour = null;
    target.mTvSleepMin = null;
    target.mLlSleepTime = null;
    target.mCardviewHealth = null;
    target.mCardviewHeart = null;
    target.mCardviewTemp = null;
    target.mCardviewSleep = null;
    target.mCardviewHealthHabit = null;
    target.mGrade = null;
    target.mTvHeartMax = null;
    target.mTvHeartMin = null;
    target.mTvSleepDeep = null;
    target.mTvSleepSomeone = null;
    target.mTvSleepAwake = null;
    target.mMDeepSleepBgview = null;
    target.mMSomnolenceSleepBgview = null;
    target.mMSoberSleepBgview = null;
    target.mImgCup = null;
    target.mTvKm = null;
    target.mTvTempTitle = null;
    target.mTvTempMax = null;
    target.mTvTempMin = null;
    target.mTvTemp = null;
    target.mTvTempLabel = null;
    target.mTemplineChart = null;
    target.mHomeCardSleepTitle = null;
    target.mTvSteps = null;
    target.mTvSleepStatus = null;
    target.mTvDate = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the fragment reachable from the view.
    viewImgbtnRefresh.setOnClickListener(null);
    viewImgbtnRefresh = null;
    viewSprotView.setOnClickListener(null);
    viewSprotView = null;
    viewCardviewHealth.setOnClickListener(null);
    viewCardviewHealth = null;
    viewCardviewHeart.setOnClickListener(null);
    viewCardviewHeart = null;
    viewCardviewTemp.setOnClickListener(null);
    viewCardviewTemp = null;
    viewCardviewSleep.setOnClickListener(null);
    viewCardviewSleep = null;
    viewCardviewHealthHabit.setOnClickListener(null);
    viewCardviewHealthHabit = null;
    viewImgCup.setOnClickListener(null);
    viewImgCup = null;
    viewTemplineChart.setOnClickListener(null);
    viewTemplineChart = null;
    viewCardviewSport.setOnClickListener(null);
    viewCardviewSport = null;
  }
}
