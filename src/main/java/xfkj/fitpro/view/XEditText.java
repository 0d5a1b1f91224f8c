package xfkj.fitpro.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText that can set its text and put the cursor at the end in one call.
 */
public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextEx(String text) {
        String value = text == null ? "" : text;
        setText(value);
        setSelection(getText() == null ? 0 : getText().length());
    }
}
