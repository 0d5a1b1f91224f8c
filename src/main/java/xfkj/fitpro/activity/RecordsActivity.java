/*
 * Shows lines of text under a title, both carried in the intent that start builds. Any screen can
 * open it with lines it has already formatted. initData reads the two extras and binds the lines
 * to a plain one-line list item.
 */
package xfkj.fitpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;

/**
 * A titled list of lines: stored readings, sport records or a ranking, in the order given.
 */
public class RecordsActivity extends NewBaseActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_LINES = "lines";

    /**
     * Builds the intent against the application context, so a caller needs no Activity of its own
     * to open the list.
     */
    public static void start(String title, ArrayList<String> lines) {
        Intent intent = new Intent(Utils.getApp(), RecordsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putStringArrayListExtra(EXTRA_LINES, lines);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_records;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        ArrayList<String> lines = getIntent().getStringArrayListExtra(EXTRA_LINES);
        ListView list = findViewById(R.id.lv_records);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        // An empty list shows the empty-state text instead of a blank screen.
        findViewById(R.id.tv_empty).setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
