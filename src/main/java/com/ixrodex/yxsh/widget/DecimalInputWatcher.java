/*
 * Trims digits typed past the allowed number of decimals in an EditText and turns a leading dot
 * into "0.". The three setters all set the same limit and return this for chaining. Only
 * afterTextChanged does any work.
 */
package com.ixrodex.yxsh.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：小数点后最多 decimalDigits 位（默认 2），以 "." 开头时补成 "0."
 */
public class DecimalInputWatcher implements TextWatcher {
    private final EditText editText;
    private int decimalDigits = 2;

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }

    public DecimalInputWatcher setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        return this;
    }

    public DecimalInputWatcher setDecimalPlaces(int decimalPlaces) {
        return setDecimalDigits(decimalPlaces);
    }

    public DecimalInputWatcher setDecimalLimit(int decimalLimit) {
        return setDecimalDigits(decimalLimit);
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
        if (text.startsWith(".")) {
            // Editing the Editable here fires afterTextChanged again, and that second call handles
            // the decimals: ".123" becomes "0.123" and then "0.12".
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        // Counts digits after the first dot: "12.345" has its dot at index 2, and 6 − 2 − 1 = 3 is
        // more than 2.
        if (dot >= 0 && text.length() - dot - 1 > decimalDigits) {
            // Deletes from dot + decimalDigits + 1 to the end, so "12.345" becomes "12.34". The
            // deletion fires this method once more, and that call finds nothing to trim.
            s.delete(dot + decimalDigits + 1, text.length());
            // Puts the cursor back at the end, after the cut.
            editText.setSelection(s.length());
        }
    }
}
