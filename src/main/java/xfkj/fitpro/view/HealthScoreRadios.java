package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a health score out of 100 with the score number in its centre.
 */
public class HealthScoreRadios extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mScore;

    public HealthScoreRadios(Context context) {
        this(context, null);
    }

    public HealthScoreRadios(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setColor(0xFFE0E0E0);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xFF4CAF50);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF4CAF50);
        mTextPaint.setFakeBoldText(true);
    }

    public void setScore(int score) {
        mScore = Math.max(0, Math.min(100, score));
        invalidate();
    }

    public int getScore() {
        return mScore;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(desired, widthMeasureSpec), resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float stroke = size * 0.08f;
        float left = getPaddingLeft() + (width - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (height - size) / 2f + stroke / 2f;
        mOval.set(left, top, left + size - stroke, top + size - stroke);
        mTrackPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeWidth(stroke);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        if (mScore > 0) {
            canvas.drawArc(mOval, -90, 360f * mScore / 100f, false, mArcPaint);
        }
        mTextPaint.setTextSize(size * 0.3f);
        float baseline = mOval.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        canvas.drawText(String.valueOf(mScore), mOval.centerX(), baseline, mTextPaint);
    }
}
