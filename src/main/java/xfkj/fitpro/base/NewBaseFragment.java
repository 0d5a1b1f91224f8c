/*
 * Base fragment that inflates getLayoutId, binds its views with ButterKnife, then registers for
 * EventBus and runs initData and initListener once the view exists. Registration and binding are
 * both undone in onDestroyView, so events reach onMessageEvent, on the main thread, only while the
 * view exists.
 */
package xfkj.fitpro.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates the layout, binds it with ButterKnife, calls initData and
 * initListener, and receives EventBus events in onMessageEvent while its view exists.
 */
public abstract class NewBaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before initData means events posted while a subclass sets up are already
        // delivered; each view creation is paired with the unregister in onDestroyView, so a
        // recreated view does not register twice.
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
        initListener();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbinding so no event handler runs against views ButterKnife has just
        // released.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void setData(Object data) {
    }

    /**
     * A subscriber on the main thread whose Object parameter matches any posted event, so
     * subclasses override it and check the event's type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }
}
