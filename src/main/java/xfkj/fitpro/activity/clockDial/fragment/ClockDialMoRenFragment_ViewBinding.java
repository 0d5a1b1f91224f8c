/*
 * Fills the fragment's RecyclerView field from the inflated layout and clears it again on unbind.
 * A binding can be unbound once; a second call throws IllegalStateException.
 */
package xfkj.fitpro.activity.clockDial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class ClockDialMoRenFragment_ViewBinding implements Unbinder {
    private ClockDialMoRenFragment target;

    @UiThread
    public ClockDialMoRenFragment_ViewBinding(ClockDialMoRenFragment target, View source) {
        this.target = target;

        // Throws if the layout has no R.id.RecyclerView view or that view is not a RecyclerView;
        // the quoted text names the field in the error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockDialMoRenFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a later unbind fail fast.
        this.target = null;

        target.mRecyclerView = null;
    }
}
