/*
 * Reuses a simple message dialog as a number-entry form by hiding the message text and showing an
 * input box.
 */
package com.ixrodex.yxsh.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;

/**
 * 输入挂卖数量的对话框，cancelView / submitView 的点击由调用方设置
 */
public class AssetsDialog extends SimpleMessageDialog {
    public TextView submitView;
    private EditText etNumber;

    public AssetsDialog(Context context, int themeResId) {
        super(context, themeResId, "挂卖数量", "");
        findViewById(R.id.tv_simple_message).setVisibility(View.GONE);
        etNumber = findViewById(R.id.et_simple_number);
        etNumber.setVisibility(View.VISIBLE);
        // Alias of the inherited okView, so a listener set on either one lands on the same view.
        submitView = okView;
    }

    public String getNumber() {
        // Returns the trimmed text without validation, so blank input gives an empty string.
        return etNumber.getText().toString().trim();
    }
}
