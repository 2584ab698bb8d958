package com.solmevik.asiaLink.common.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

/**
 * PIN码部分位输入框。
 * pinPos lists the requested PIN positions, e.g. "5,2,8". The user types one character per
 * position in ascending position order (LoginActivity.doOrderData reorders them), so the length is
 * limited to the number of positions and the hint shows the positions in that order.
 */
public class PasswordInputView extends AppCompatEditText {

    public PasswordInputView(Context context) {
        super(context);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPivInitValue(String pinPos) {
        setText("");
        if (pinPos == null || pinPos.trim().length() == 0) {
            setFilters(new InputFilter[0]);
            return;
        }
        String[] posList = pinPos.split(",");
        int[] positions = new int[posList.length];
        for (int i = 0; i < posList.length; i++) {
            positions[i] = Integer.parseInt(posList[i].trim());
        }
        Arrays.sort(positions);
        StringBuilder hint = new StringBuilder();
        for (int i = 0; i < positions.length; i++) {
            if (i > 0) {
                hint.append(" ");
            }
            hint.append(positions[i]);
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(positions.length)});
        setHint(hint.toString());
    }
}
