/*
 * Shows a sport screen with three tabs over a ViewPager (walk, run, bike), tracks the selected tab
 * in mSportType and launches a map-based sport activity for it. initData builds the pages and tabs
 * and starts location updates, and initListener keeps mSportType and the labels in step with tab
 * changes. The weather is fetched whenever a Gps event reaches onMessageEvent, and a successful
 * result is pushed into every page and stored. mSportType is a 0-based tab index, and both the
 * label switch and the start intent add 1 to it.
 */
package xfkj.fitpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.motion.SportAMapActivity;
import xfkj.fitpro.activity.motion.SportGMapActivity;
import xfkj.fitpro.activity.motion.SportSettingsActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.BaseFragmentAdapter;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.fragment.sport.preview.BikeFragment;
import xfkj.fitpro.fragment.sport.preview.RunFragment;
import xfkj.fitpro.fragment.sport.preview.WalkFragment;
import xfkj.fitpro.model.Gps;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.LocationHelper;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.view.SportTypeGradientColorTextView;

public class SportFragment extends NewBaseFragment  {
    /**
     * These view fields are assigned by SportFragment_ViewBinding and set to null again by its
     * unbind.
     */
    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView mTvTotalSportLabel;
    SportTypeGradientColorTextView mStartSport;
    /**
     * 0-based tab index matching the page order below: 0 walk, 1 run, 2 bike.
     */
    private int mSportType;
    private BaseFragmentAdapter mAdapterViewPager;
    private String[] mTitles;

    @Override
    public void initData(Bundle savedInstanceState) {

        // The page order must match the title order and the mSportType mapping used in
        // setSportTypeLabel and in the start intent.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(WalkFragment.newInstance());
        fragmentList.add(RunFragment.newInstance());
        fragmentList.add(BikeFragment.newInstance());

        mAdapterViewPager = new BaseFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(mAdapterViewPager);

        // The array must hold at least three titles, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        mTitles = getResources().getStringArray(R.array.sport_tab_titles);

        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[2]));

        // setupWithViewPager rebuilds the tab list from the adapter and replaces the tabs added
        // above, so the titles are set again on the rebuilt tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText(mTitles[0]);
        mTabLayout.getTabAt(1).setText(mTitles[1]);
        mTabLayout.getTabAt(2).setText(mTitles[2]);

        mTabLayout.setTabIndicatorFullWidth(false);
        // Reads the selection after setup so the first label matches the page shown.
        mSportType = mTabLayout.getSelectedTabPosition();

        LocationHelper.getInstance().startLocation();

        setSportTypeLabel();

    }


    /**
     * 获取天气
     */
    private void httpGetWeather() {
        // Only onNext acts; a failed response, a null body or an error is ignored, and the pages
        // keep whatever weather they already had.
        HttpHelper.getInstance().getWeather(new Observer<BaseResponse<WeatherResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<WeatherResponse> response) {
                if (response.isSuccess()) {
                    WeatherResponse data = response.getData();
                    if (data != null) {
                        // Each page is cast to NewBaseFragment, so every fragment placed in the
                        // adapter must extend it, or this loop throws ClassCastException.
                        for (int i = 0; i < mAdapterViewPager.getCount(); i++) {
                            ((NewBaseFragment) mAdapterViewPager.getItem(i)).setData(data);
                        }
                        // The weather is stored only after all pages have received it, and only
                        // when the response succeeded with data.
                        DBHelper.saveWeather(data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Kept current on every tab change so the label and the later start intent use the
                // tab now shown.
                mSportType = tab.getPosition();
                setSportTypeLabel();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabUnselected position:" + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabReselected position:" + tab.getPosition());
            }
        });
    }


    /**
     * 设置运动类型文字
     */
    private void setSportTypeLabel() {
        String typeName;
        String totalSportLabel;
        // Adding 1 gives 1-based codes, and any value other than 0 or 1 lands in default: tab 2
        // becomes 3, which shows the bike label.
        switch (mSportType + 1) {
            case 1:
                typeName = getString(R.string.walk);
                totalSportLabel = getString(R.string.total_sport_title, typeName);
                mStartSport.setText(typeName);
                break;
            case 2:
                typeName = getString(R.string.run);
                totalSportLabel = getString(R.string.total_sport_title, typeName);
                mStartSport.setText(typeName);
                break;
            default:
                typeName = getString(R.string.bike);
                totalSportLabel = getString(R.string.total_sport_title, typeName);
                mStartSport.setText(typeName);
                break;
        }
        mTvTotalSportLabel.setText(totalSportLabel);

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport;
    }


    @Override
    public void onMessageEvent(Object event) {
        // Every Gps event starts a new weather request, and no earlier request is cancelled.
        if (event instanceof Gps) {
            httpGetWeather();
        }
    }


    public void onMBtnStartSportClicked() {
        // 开始运动
        if (CommonUtils.isLoginTips()) {
            Intent intent;
            // The stored map preference picks between the Google map activity and the AMap
            // activity, and both get the same extra.
            if (MySPUtils.isGoogleMap()) {
                // 启动谷歌地图页面
                intent = new Intent(mContext, SportGMapActivity.class);
            } else {
                // 启动高德地图页面
                intent = new Intent(mContext, SportAMapActivity.class);
            }
            // The extra is 1-based: the run tab at index 1 sends 2.
            intent.putExtra("sport_type", mSportType + 1);
            startActivity(intent);
        }

    }

    public void onMBtnSettingsClicked() {
        // 跳转设置页面
        ActivityUtils.startActivity(SportSettingsActivity.class);
    }

}
