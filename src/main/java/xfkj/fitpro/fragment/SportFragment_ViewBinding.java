/*
 * Connects SportFragment's tab layout, pager and two labels to its fields, and routes the start
 * and settings buttons to the fragment's click methods. Both buttons are kept in fields so that
 * unbind can remove their listeners. unbind nulls the fragment's fields and may run only once.
 */
package xfkj.fitpro.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.SportTypeGradientColorTextView;

public class SportFragment_ViewBinding implements Unbinder {
    private SportFragment target;

    /**
     * Held only so unbind can detach the click listeners, because neither button is assigned to a
     * field on the fragment.
     */
    private View btnStartSportView;
    private View btnSettingsView;

    public SportFragment_ViewBinding(final SportFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // change breaks binding at once rather than at first use.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTvTotalSportLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_sport_label, "field 'mTvTotalSportLabel'", TextView.class);
        target.mStartSport = Utils.findRequiredViewAsType(source, R.id.start_sport, "field 'mStartSport'", SportTypeGradientColorTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_start_sport, "method 'onMBtnStartSportClicked'");
        btnStartSportView = view;
        // The debouncing listener keeps a quick double tap from starting the sport activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnStartSportClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings, "method 'onMBtnSettingsClicked'");
        btnSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnSettingsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SportFragment target = this.target;
        // A second unbind throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvTotalSportLabel = null;
        target.mStartSport = null;

        // Removing the listeners drops the fragment reference captured by each anonymous listener.
        btnStartSportView.setOnClickListener(null);
        btnStartSportView = null;
        btnSettingsView.setOnClickListener(null);
        btnSettingsView = null;
    }
}
