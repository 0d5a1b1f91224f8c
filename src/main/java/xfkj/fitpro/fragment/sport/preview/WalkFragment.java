/*
 * Walk page of the sport tab: the shared sport preview, bound to sport type 1.
 */
package xfkj.fitpro.fragment.sport.preview;

public class WalkFragment extends SportPreviewFragment {

    public static WalkFragment newInstance() {
        return new WalkFragment();
    }

    @Override
    protected int getSportType() {
        return 1;
    }
}
