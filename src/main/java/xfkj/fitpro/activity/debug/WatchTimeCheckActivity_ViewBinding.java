/*
 * Wires the activity's hour, minute, second and weather buttons to their click handlers and stores
 * the three time Buttons in the activity's fields. The found views are kept so unbind can detach
 * each listener. A binding can be unbound once; a second call throws IllegalStateException.
 */
package xfkj.fitpro.activity.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class WatchTimeCheckActivity_ViewBinding implements Unbinder {
    private WatchTimeCheckActivity target;

    private View hBtnView;
    private View mBtnView;
    private View sBtnView;
    private View weatherBtnView;

    @UiThread
    public WatchTimeCheckActivity_ViewBinding(WatchTimeCheckActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchTimeCheckActivity_ViewBinding(final WatchTimeCheckActivity target, View source) {
        this.target = target;

        View view;
        // Throws if btn_h is missing; the quoted text names both the field and the handler in that
        // error.
        view = Utils.findRequiredView(source, R.id.btn_h, "field 'mBtnH' and method 'onMBtnHClicked'");
        target.mBtnH = Utils.castView(view, R.id.btn_h, "field 'mBtnH'", Button.class);
        hBtnView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been processed on the main thread, so a double tap cannot start a sweep twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnHClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_m, "field 'mBtnM' and method 'onMBtnMClicked'");
        target.mBtnM = Utils.castView(view, R.id.btn_m, "field 'mBtnM'", Button.class);
        mBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnMClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_s, "field 'mBtnS' and method 'onMBtnSClicked'");
        target.mBtnS = Utils.castView(view, R.id.btn_s, "field 'mBtnS'", Button.class);
        sBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnSClicked();
            }
        });
        // The weather button has no field in the activity; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.btn_weather, "method 'onMBtnWeatherClicked'");
        weatherBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnWeatherClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchTimeCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a later unbind fail fast.
        this.target = null;

        target.mBtnH = null;
        target.mBtnM = null;
        target.mBtnS = null;

        // Removing each listener stops the views from keeping a reference to the activity through
        // the anonymous listeners after unbinding.
        hBtnView.setOnClickListener(null);
        hBtnView = null;
        mBtnView.setOnClickListener(null);
        mBtnView = null;
        sBtnView.setOnClickListener(null);
        sBtnView = null;
        weatherBtnView.setOnClickListener(null);
        weatherBtnView = null;
    }
}
