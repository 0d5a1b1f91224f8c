/*
 * Draws a progress ring. setProgress turns steps and target into sweep degrees, and onDraw paints
 * a grey full circle with an orange arc on top that starts at twelve o'clock and runs clockwise.
 * Subclasses recolour the protected mArcPaint.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing the day's steps as a share of the step target.
 */
public class MySportView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mSweep;

    public MySportView(Context context) {
        this(context, null);
    }

    public MySportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setColor(0xFFE0E0E0);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xFFFF9800);
    }

    public void setProgress(int steps, int target) {
        // Zero when either value is 0 or less, capped at a full turn; 6000 of 8000 gives 270
        // degrees, and float math keeps fractions, so 1 of 3 gives 120.
        mSweep = target <= 0 || steps <= 0 ? 0 : Math.min(360f, 360f * steps / target);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size * 0.08f;
        // The oval is inset by half the stroke so the thick line stays inside the view; a 200 by
        // 200 view has a 16 px stroke and an oval from 8 to 192.
        float left = (getWidth() - size + stroke) / 2f;
        float top = (getHeight() - size + stroke) / 2f;
        mOval.set(left, top, left + size - stroke, top + size - stroke);
        mTrackPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeWidth(stroke);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        // The progress arc is drawn only when there is progress; the grey track is always drawn.
        if (mSweep > 0) {
            canvas.drawArc(mOval, -90, mSweep, false, mArcPaint);
        }
    }
}
