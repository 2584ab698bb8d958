/*
 * TextView that can mask its amount: setHide swaps the shown text for a fixed mask and back, and
 * the setText override diverts any text set while masked into realText so it appears on unhide.
 * Every setText(CharSequence) variant of TextView ends in the overridden method.
 */
package com.solmevik.asiaLink.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 金额显示，可隐藏。
 * While hidden the view shows a mask; text set meanwhile is kept and shown when unhidden.
 */
public class MoneyTextView extends AppCompatTextView {

    private static final String MASK = "****";

    private boolean isHide;
    private CharSequence realText;
    private BufferType realType = BufferType.NORMAL;

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHide(boolean hide) {
        // Returning on an unchanged flag keeps a second hide from saving the mask as the real
        // text.
        if (isHide == hide) {
            return;
        }
        if (hide) {
            realText = getText();
            isHide = true;
            super.setText(MASK, BufferType.NORMAL);
        } else {
            isHide = false;
            super.setText(realText, realType);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (isHide) {
            realText = text;
            realType = type;
            return;
        }
        super.setText(text, type);
    }
}
