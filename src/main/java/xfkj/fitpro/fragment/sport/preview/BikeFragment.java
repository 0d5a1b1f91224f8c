/*
 * Bike page of the sport tab: the shared sport preview, bound to sport type 3.
 */
package xfkj.fitpro.fragment.sport.preview;

public class BikeFragment extends SportPreviewFragment {

    public static BikeFragment newInstance() {
        return new BikeFragment();
    }

    @Override
    protected int getSportType() {
        return 3;
    }
}
