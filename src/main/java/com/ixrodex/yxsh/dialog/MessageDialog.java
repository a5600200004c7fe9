/*
 * Extends the simple title and message dialog by revealing the remind checkbox in its layout and
 * copying the box's state into the public checked field, which callers read when a button is
 * clicked.
 */
package com.ixrodex.yxsh.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixrodex.cloudcity.R;

/**
 * 带“不再提示”勾选的提示对话框，勾选状态在 checked 里，由调用方决定是否记住
 */
public class MessageDialog extends SimpleMessageDialog {
    /**
     * Starts false and changes only when the user toggles the box; nothing here resets it if the
     * dialog is shown again.
     */
    public boolean checked;

    public MessageDialog(Context context, int themeResId, String title, String message) {
        super(context, themeResId, title, message);
        CheckBox cbRemind = findViewById(R.id.cb_simple_remind);
        cbRemind.setVisibility(View.VISIBLE);
        cbRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
            }
        });
    }
}
