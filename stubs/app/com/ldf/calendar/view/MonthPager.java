package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import java.util.Calendar;
import java.util.HashMap;

/** Stand-in for ldf calendar's MonthPager: this month's days in a grid, tappable and marked. */
public class MonthPager extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = getResources().getDisplayMetrics().density;
    private HashMap<String, String> mMarkData = new HashMap<>();
    private OnSelectDateListener mListener;
    private CalendarDate mSelectedDate;
    private int mDownCell;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * mDensity);
        mPaint.setStrokeWidth(2 * mDensity);
    }

    public void setMarkData(HashMap<String, String> markData) {
        mMarkData = markData;
        invalidate();
    }

    public void setOnSelectDateListener(OnSelectDateListener listener) {
        mListener = listener;
    }

    public CalendarDate getSelectedDate() {
        return mSelectedDate;
    }

    private float cellSize(int width) {
        return Math.min(width / 7f, 48 * mDensity);
    }

    private static Calendar thisMonth() {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize((int) (cellSize(width) * 6), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the current month is drawn and it cannot be swiped to another, so
        // onSelectOtherMonth is never called; the library's MonthPager is a ViewPager of months.
        Calendar first = thisMonth();
        String monthKey = first.get(Calendar.YEAR) + "-" + (first.get(Calendar.MONTH) + 1) + "-";
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        int selectedDay = mSelectedDate == null ? 0 : mSelectedDate.getDay();
        float cell = cellSize(getWidth());
        float left = (getWidth() - cell * 7) / 2;
        for (int day = 1; day <= first.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            float cx = left + ((offset + day - 1) % 7 + 0.5f) * cell;
            float cy = ((offset + day - 1) / 7 + 0.5f) * cell;
            if (day == selectedDay) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(0xFF2196F3);
                canvas.drawCircle(cx, cy, cell * 0.45f, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            boolean marked = mMarkData.containsKey(monthKey + day);
            if (marked) {
                mPaint.setColor(0xFFFF9800);
                canvas.drawCircle(cx, cy, cell * 0.4f, mPaint);
            }
            mPaint.setColor(marked ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = cellSize(getWidth());
        int column = (int) Math.floor((event.getX() - (getWidth() - cell * 7) / 2) / cell);
        int row = (int) Math.floor(event.getY() / cell);
        int slot = column < 0 || column >= 7 ? -1 : row * 7 + column;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownCell = slot;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && slot == mDownCell) {
            Calendar first = thisMonth();
            int day = slot - first.get(Calendar.DAY_OF_WEEK) + 2;
            if (day >= 1 && day <= first.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                mSelectedDate = new CalendarDate(first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1, day);
                invalidate();
                if (mListener != null) {
                    mListener.onSelectDate(mSelectedDate);
                }
            }
        }
        return true;
    }
}
