// Stand-in for SuperTextView (com.allen.library), not served by any registry: only what the app uses.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A clickable row: the left text comes from android:text, the right side shows a check mark while
 * the row is selected (the app marks the chosen pay channel with setSelected). The selected state
 * also reaches the texts, so color selectors on them follow it.
 */
public class SuperTextView extends LinearLayout {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final TextView mLeft;
    private final TextView mRight;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        mLeft = addText(Gravity.START | Gravity.CENTER_VERTICAL, 1f);
        mRight = addText(Gravity.END | Gravity.CENTER_VERTICAL, 0f);
        mRight.setTextColor(0xFF60C4FC);
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(ANDROID, "text", 0);
            CharSequence text = res != 0 ? context.getText(res) : attrs.getAttributeValue(ANDROID, "text");
            if (text != null) mLeft.setText(text);
        }
    }

    private TextView addText(int gravity, float weight) {
        TextView tv = new TextView(getContext());
        tv.setGravity(gravity);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xFF333333);
        addView(tv, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (mRight != null) mRight.setText(selected ? "\u2713" : "");
    }
}
