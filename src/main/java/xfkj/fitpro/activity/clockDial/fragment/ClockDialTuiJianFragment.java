/*
 * Shows a three-column grid of watch themes and, on a tap, passes the tapped theme's id with the
 * flag true to ClockDialListActivity.loadDetailsData. mRecyclerView is set by
 * ClockDialTuiJianFragment_ViewBinding and must exist before initData runs. initListener and
 * setData both use mAdapter, so they rely on initData having created it first.
 */
package xfkj.fitpro.activity.clockDial.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.clockDial.ClockDialListActivity;
import xfkj.fitpro.adapter.ClockDialListAdapter;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;
import xfkj.fitpro.view.SpaceItemDecoration;

public class ClockDialTuiJianFragment extends NewBaseFragment {

    RecyclerView mRecyclerView;

    ClockDialListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clock_dial_tui_jian;
    }

    public static NewBaseFragment newInstance() {
        return new ClockDialTuiJianFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new ClockDialListAdapter(new ArrayList<>());
        // The grid has three items per row, spaced by one unit on every side.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(1, 1, 1, 1));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void initListener() {
        // Both casts are unchecked: a host other than ClockDialListActivity, or an item that is
        // not a WatchThemeResponse, throws ClassCastException.
        mAdapter.setOnItemClickListener((view, position, data, type) -> {
            ((ClockDialListActivity) getActivity()).loadDetailsData(((WatchThemeResponse) data).getId(), true);
        });
    }

    @Override
    public void setData(Object data) {

        // Non-null data replaces the whole list rather than appending to it. Null leaves the
        // current items in place and only makes the grid visible.
        if (data != null) {
            mAdapter.getInfos().clear();
            mAdapter.getInfos().addAll((List<WatchThemeResponse>) data);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so the grid redraws even when the list is unchanged.
        mAdapter.notifyDataSetChanged();
    }


}
