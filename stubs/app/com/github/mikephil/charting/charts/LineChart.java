package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/** Stand-in for MPAndroidChart's LineChart: one data set as a polyline with a dot per point. */
public class LineChart extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = getResources().getDisplayMetrics().density;
    private LineData mData;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(2 * mDensity);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn, while the library shows its no-data text.
        if (mData == null) {
            return;
        }
        // Only this one set is drawn, without the axes, legend or description label the library
        // draws by default.
        List<Entry> values = mData.getDataSet().getValues();
        float minX = Float.MAX_VALUE, maxX = -minX, minY = minX, maxY = maxX;
        for (Entry entry : values) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        if (maxY == minY) {
            minY--;
            maxY++;
        }
        float pad = 8 * mDensity;
        float scaleX = (getWidth() - 2 * pad) / (maxX - minX);
        float scaleY = (getHeight() - 2 * pad) / (maxY - minY);
        float lastX = 0, lastY = 0;
        mPaint.setColor(mData.getDataSet().getColor());
        for (int i = 0; i < values.size(); i++) {
            float x = maxX == minX ? getWidth() / 2f : pad + (values.get(i).getX() - minX) * scaleX;
            float y = getHeight() - pad - (values.get(i).getY() - minY) * scaleY;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, mPaint);
            }
            canvas.drawCircle(x, y, 3 * mDensity, mPaint);
            lastX = x;
            lastY = y;
        }
    }
}
