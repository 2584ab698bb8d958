/*
 * Edits the watched amount after each change: a dot right after the optional sign gets a zero, and
 * digits past the allowed decimals are cut, with setDigits returning the watcher for chaining.
 */
package com.solmevik.asiaLink.common.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：小数位数不超过 digits，以 "." 开头时补 "0"，保留前导 "-"。
 */
public class MoneyTextWatcher implements TextWatcher {

    private final EditText editText;
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int sign = text.startsWith("-") ? 1 : 0;
        // ".5" -> "0.5", "-.5" -> "-0.5"
        if (text.startsWith(".", sign)) {
            s.insert(sign, "0");
            // The insert notifies watchers again, so this call stops and the nested call does the
            // decimal check.
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > digits) {
            // E.g. digits 2 turns "12.345" into "12.34"; digits 0 also drops the dot, so "12.3"
            // becomes "12".
            int end = digits > 0 ? dot + digits + 1 : dot;
            s.delete(end, text.length());
            editText.setSelection(editText.length());
        }
    }
}
