/*
 * Shows the server's clock dials in two tabs and opens the details of a chosen dial. initData
 * builds a pager over the two fragments and titles the tabs from a string array. Once the pager
 * has run its posted step, it asks the server for one dial list per tab and hands each answer to
 * that tab's fragment through setData. loadDetailsData fetches one dial and starts the details
 * screen with it.
 */
package xfkj.fitpro.activity.clockDial;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.Arrays;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.clockDial.fragment.ClockDialMoRenFragment;
import xfkj.fitpro.activity.clockDial.fragment.ClockDialTuiJianFragment;
import xfkj.fitpro.api.BaseObserver;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.BaseFragmentAdapter;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;

/**
 * The clock dials from the server: default and recommended, a tab each.
 */
public class ClockDialListActivity extends NewBaseActivity {
    /**
     * A fragment's position in this list is both its tab index and the type passed to getDialList,
     * so reordering the list changes which list each tab receives.
     */
    private final List<Fragment> mFragments = Arrays.asList(ClockDialMoRenFragment.newInstance(), ClockDialTuiJianFragment.newInstance());

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_dial_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.clock_dial);
        ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mFragments));
        TabLayout tabs = findViewById(R.id.tabLayout);
        tabs.setupWithViewPager(pager);
        String[] titles = getResources().getStringArray(R.array.clock_dial_tab_titles);
        for (int type = 0; type < mFragments.size(); type++) {
            // The titles array needs at least as many items as mFragments, or this throws
            // ArrayIndexOutOfBoundsException.
            tabs.getTabAt(type).setText(titles[type]);
        }
        // after the pager has made its pages
        pager.post(() -> {
            for (int type = 0; type < mFragments.size(); type++) {
                // Held in a per-iteration local so that each observer feeds its own tab, even when
                // answers arrive out of order.
                NewBaseFragment fragment = (NewBaseFragment) mFragments.get(type);
                HttpHelper.getInstance().getDialList(type, new BaseObserver<List<WatchThemeResponse>>() {
                    @Override
                    public void onSuccess(List<WatchThemeResponse> list) {
                        fragment.setData(list);
                    }
                });
            }
        });
    }

    /** Asks the server for the dial and opens it; recommended tells its list. */
    public void loadDetailsData(int id, boolean recommended) {
        // The flag is sent as 1 for recommended and 0 otherwise.
        HttpHelper.getInstance().getDialDetails(id, recommended ? 1 : 0, new BaseObserver<WatchThemeResponse>() {
            @Override
            public void onSuccess(WatchThemeResponse dial) {
                Intent intent = new Intent(mContext, ClockDialDetailsActivity.class);
                // WatchThemeResponse is Serializable, which lets the whole dial travel as an
                // Intent extra.
                intent.putExtra(ClockDialDetailsActivity.EXTRA_DIAL, dial);
                startActivity(intent);
            }
        });
    }
}
