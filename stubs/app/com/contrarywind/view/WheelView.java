package com.contrarywind.view;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/** Stand-in for Android-PickerView's WheelView: a vertical wheel of items, the current one in the middle. */
public class WheelView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize = 18 * getResources().getDisplayMetrics().density;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic;
    private int mCenterColor = Color.BLACK, mCurrentItem, mDownItem;
    private float mDownY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return normalize(mCurrentItem);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setTextColorCenter(int color) {
        mCenterColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int normalize(int index) {
        int n = mAdapter == null ? 0 : mAdapter.getItemsCount();
        return n == 0 ? index : mCyclic ? (index % n + n) % n : Math.max(0, Math.min(n - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = -2; mAdapter != null && i <= 2; i++) {
            int index = mCyclic ? normalize(mCurrentItem + i) : normalize(mCurrentItem) + i;
            if (index >= 0 && index < mAdapter.getItemsCount()) {
                mPaint.setColor(i == 0 ? mCenterColor : Color.GRAY);
                mPaint.setTextSize(i == 0 ? mTextSize * 1.2f : mTextSize);
                float y = getHeight() / 2f + i * mTextSize * 2.2f - (mPaint.ascent() + mPaint.descent()) / 2;
                canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, y, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownItem = normalize(mCurrentItem);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging jumps by whole items with no offset in between, unlike the library's
                // smooth scrolling.
                mCurrentItem = normalize(mDownItem + (int) ((mDownY - event.getY()) / (mTextSize * 2.2f)));
                invalidate();
                break;
            // Lifting the finger reports the item at once and the wheel stays where it was
            // dragged; the library lets a fling run on and reports only once the wheel has
            // settled.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onItemSelected(normalize(mCurrentItem));
                }
        }
        return true;
    }
}
