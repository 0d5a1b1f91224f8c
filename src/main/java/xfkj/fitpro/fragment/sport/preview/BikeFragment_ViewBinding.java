/*
 * Finds views in the inflated layout, stores five of them in the BikeFragment's fields, and sends
 * clicks on three of them to the fragment's single onMTvTotalKmClicked handler. The constructor
 * does all lookups at once and throws if any required id is missing, so it needs a fully inflated
 * view. unbind reverses the work by clearing the fields and detaching the three listeners, and it
 * can run only once per binding.
 */
package xfkj.fitpro.fragment.sport.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class BikeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to tell whether the bindings were already cleared.
   */
  private BikeFragment target;

  /**
   * Only views that got a click listener are kept here, so unbind can detach them; the weather
   * views get no listener and need no field.
   */
  private View viewTvTotalKm;

  private View viewTvSportTitle;

  private View viewRlContainer;

  public BikeFragment_ViewBinding(final BikeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts this description in the message, so a
    // layout change fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_total_km, "field 'mTvTotalKm' and method 'onMTvTotalKmClicked'");
    target.mTvTotalKm = Utils.castView(view, R.id.tv_total_km, "field 'mTvTotalKm'", TextView.class);
    viewTvTotalKm = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so fast double taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvTotalKmClicked();
      }
    });
    // The title shares the distance text's handler, so tapping either one does the same thing.
    view = Utils.findRequiredView(source, R.id.tv_sport_title, "field 'mTvSportTitle' and method 'onMTvTotalKmClicked'");
    target.mTvSportTitle = Utils.castView(view, R.id.tv_sport_title, "field 'mTvSportTitle'", TextView.class);
    viewTvSportTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvTotalKmClicked();
      }
    });
    target.mImgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'mImgWeather'", ImageView.class);
    target.mTemp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'mTemp'", TextView.class);
    target.mRlWeather = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'mRlWeather'", LinearLayout.class);
    // The container is looked up only to attach the click; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.rl_container, "method 'onMTvTotalKmClicked'");
    viewRlContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvTotalKmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BikeFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalKm = null;
    target.mTvSportTitle = null;
    target.mImgWeather = null;
    target.mTemp = null;
    target.mRlWeather = null;

    viewTvTotalKm.setOnClickListener(null);
    viewTvTotalKm = null;
    viewTvSportTitle.setOnClickListener(null);
    viewTvSportTitle = null;
    viewRlContainer.setOnClickListener(null);
    viewRlContainer = null;
  }
}
