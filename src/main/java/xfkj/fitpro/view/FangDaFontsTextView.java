/*
 * Adds nothing of its own to AppCompatTextView; both constructors only call super, so layouts can
 * name it as a distinct view type.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView for the big step count.
 */
public class FangDaFontsTextView extends AppCompatTextView {

    public FangDaFontsTextView(Context context) {
        super(context);
    }

    public FangDaFontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
