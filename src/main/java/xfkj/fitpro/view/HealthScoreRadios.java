/*
 * Reuses MySportView's ring with the target fixed at 100 and a green arc, then draws the score
 * number centred over it. A score of 75 sweeps 270 degrees; a score above 100 fills the ring while
 * the text still shows the real value.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Ring showing a health score out of 100 with the score number in its centre.
 */
public class HealthScoreRadios extends MySportView {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mScore;

    public HealthScoreRadios(Context context) {
        this(context, null);
    }

    public HealthScoreRadios(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setColor(0xFF4CAF50);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF4CAF50);
        // Text size is not set here because onDraw sizes it from the view on each draw.
        mTextPaint.setFakeBoldText(true);
    }

    public void setScore(int score) {
        mScore = score;
        setProgress(score, 100);
    }

    public int getScore() {
        return mScore;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setTextSize(Math.min(getWidth(), getHeight()) * 0.3f);
        // Since ascent is negative, (height - ascent - descent) / 2 centres the glyphs vertically;
        // with height 200, ascent -45 and descent 12 the baseline is at 116.5.
        canvas.drawText(String.valueOf(mScore), getWidth() / 2f, (getHeight() - mTextPaint.ascent() - mTextPaint.descent()) / 2f, mTextPaint);
    }
}
