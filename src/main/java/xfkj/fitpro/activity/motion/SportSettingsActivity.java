/*
 * Chooses which map screen a sport session uses. The radio group shows the stored choice, and each
 * change writes it back at once.
 */
package xfkj.fitpro.activity.motion;

import android.os.Bundle;
import android.widget.RadioGroup;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.utils.MySPUtils;

/**
 * Sport settings: which map screen a sport session uses.
 */
public class SportSettingsActivity extends NewBaseActivity {
    private RadioGroup mRgMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.sport_settings);
        mRgMap = findViewById(R.id.rg_map);
        // Unless the Google map choice is stored, the other map is checked.
        mRgMap.check(MySPUtils.isGoogleMap() ? R.id.rb_gmap : R.id.rb_amap);
    }

    @Override
    public void initListener() {
        // Stores true only when the Google map option is the one checked.
        mRgMap.setOnCheckedChangeListener((group, checkedId) -> MySPUtils.setGoogleMap(checkedId == R.id.rb_gmap));
    }
}
