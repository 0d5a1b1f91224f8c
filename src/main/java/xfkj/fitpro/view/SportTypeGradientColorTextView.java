/*
 * Paints the text with a gradient shader from orange at the left edge to red at the right edge of
 * the view. The shader is rebuilt on each size change, so it always spans the current width, and
 * while it is set it takes the place of the text colour.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that draws its text in a horizontal orange-to-red gradient.
 */
public class SportTypeGradientColorTextView extends AppCompatTextView {

    private static final int START_COLOR = 0xFFFF9800;
    private static final int END_COLOR = 0xFFF44336;

    public SportTypeGradientColorTextView(Context context) {
        super(context);
    }

    public SportTypeGradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A width of 0 is skipped because it gives the gradient no span.
        if (w > 0) {
            // The gradient runs across the whole view, not the text, so short text in a wide view
            // shows mostly the orange end; CLAMP holds the end colours beyond the edges.
            getPaint().setShader(new LinearGradient(0, 0, w, 0, START_COLOR, END_COLOR,
                    Shader.TileMode.CLAMP));
        }
    }
}
