/*
 * Builds the main screen as four tab fragments in a pager, with tab titles taken from a string
 * array. It then asks for fine location; when the answer comes back, it starts location updates
 * through LocationHelper.
 */
package xfkj.fitpro.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.Arrays;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.BaseFragmentAdapter;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.fragment.DeviceFragmentNew;
import xfkj.fitpro.fragment.HomeFragmentNew;
import xfkj.fitpro.fragment.MineFragment;
import xfkj.fitpro.fragment.SportFragment;
import xfkj.fitpro.utils.LocationHelper;

/**
 * The main screen: the home, sport, device and mine tabs.
 */
public class MainActivity extends NewBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<Fragment> fragments = Arrays.asList(new HomeFragmentNew(), new SportFragment(), new DeviceFragmentNew(), new MineFragment());
        ViewPager pager = findViewById(R.id.main_pager);
        // The limit equals the page count, so every page stays alive and switching tabs never
        // tears down and rebuilds a fragment's view.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
        TabLayout tabs = findViewById(R.id.main_tab);
        // The tabs exist only after this call, and it sets their text from the adapter, so the
        // titles below must be set after it.
        tabs.setupWithViewPager(pager);
        String[] titles = getResources().getStringArray(R.array.main_tab_titles);
        // Titles are applied by index, so the array order must match the fragment list above:
        // home, sport, device, mine.
        for (int i = 0; i < titles.length; i++) {
            tabs.getTabAt(i).setText(titles[i]);
        }
        // The answer arrives in onRequestPermissionsResult below, which starts location.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
    }

    /** Weather and sports need the phone's position. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationHelper.getInstance().startLocation();
    }
}
