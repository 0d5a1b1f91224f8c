/*
 * Run page of the sport tab: the shared sport preview, bound to sport type 2.
 */
package xfkj.fitpro.fragment.sport.preview;

public class RunFragment extends SportPreviewFragment {

    public static RunFragment newInstance() {
        return new RunFragment();
    }

    @Override
    protected int getSportType() {
        return 2;
    }
}
