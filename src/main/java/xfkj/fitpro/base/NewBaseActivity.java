package xfkj.fitpro.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import xfkj.fitpro.R;

/**
 * Base of every screen: sets the layout, binds it with ButterKnife, then calls initData and
 * initListener. A screen that includes the shared toolbar gets its title there and a back button.
 */
public abstract class NewBaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        View back = findViewById(R.id.toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        initData(savedInstanceState);
        initListener();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
