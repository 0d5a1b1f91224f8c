package com.jdqm.tapelibrary;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Stand-in for the TapeView library's TapeView: a ruler that picks a value by dragging. */
public class TapeView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = getResources().getDisplayMetrics().density;
    private float mValue, mMin, mMax = 100, mPer = 1, mDownX, mDownValue;
    private int mPerCount = 10;
    private OnValueChangeListener mListener;

    public TapeView(Context context) {
        this(context, null);
    }

    public TapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * mDensity);
    }

    public void setValue(float value, float minValue, float maxValue, float per, int perCount) {
        mMin = minValue;
        mMax = maxValue;
        mPer = per;
        mPerCount = perCount;
        mValue = snap(value);
        invalidate();
    }

    public float getValue() {
        return mValue;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private float snap(float value) {
        value = Math.max(mMin, Math.min(mMax, value));
        return Math.min(mMax, mMin + Math.round((value - mMin) / mPer) * mPer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(0, 0, getWidth(), 0, mPaint);
        for (int i = 0; i <= Math.round((mMax - mMin) / mPer); i++) {
            float x = centerX + (i - (mValue - mMin) / mPer) * 10 * mDensity;
            boolean isLong = i % mPerCount == 0;
            canvas.drawLine(x, 0, x, getHeight() * (isLong ? 0.45f : 0.25f), mPaint);
            if (isLong) {
                mPaint.setColor(Color.DKGRAY);
                canvas.drawText(String.valueOf(Math.round(mMin + i * mPer)), x,
                        getHeight() * 0.45f - mPaint.ascent() + 4 * mDensity, mPaint);
                mPaint.setColor(Color.GRAY);
            }
        }
        mPaint.setColor(0xFF4CAF50);
        mPaint.setStrokeWidth(3 * mDensity);
        canvas.drawLine(centerX, 0, centerX, getHeight() * 0.6f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownValue = mValue;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float next = snap(mDownValue + Math.round((mDownX - event.getX()) / (10 * mDensity)) * mPer);
            if (next != mValue) {
                mValue = next;
                invalidate();
                if (mListener != null) {
                    mListener.onChange(next);
                }
            }
        }
        return true;
    }

    public interface OnValueChangeListener {
        void onChange(float value);
    }
}
