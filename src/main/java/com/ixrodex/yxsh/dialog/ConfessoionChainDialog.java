/*
 * Centered confirm dialog built entirely in its constructor. The constructor inflates the layout,
 * binds four text views, fills in the title and content, makes the cancel text dismiss the dialog,
 * and installs the view as the AlertDialog's content. The commit text does nothing until
 * setOnCommitClickListener wraps the caller's listener so that the dialog closes after it runs.
 */
package com.ixrodex.yxsh.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixrodex.cloudcity.R;

public class ConfessoionChainDialog extends AlertDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_title)
    TextView tv_title;


    public ConfessoionChainDialog(Context context,String title,String content) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_commit, null);
        // Binding has to come before the setText calls below, which would otherwise hit null
        // fields.
        ButterKnife.bind(this, view);
        // Using the full screen width as the minimum width makes the content span the screen
        // horizontally.
        view.setMinimumWidth(ScreenUtils.getScreenWidth());
        tv_title.setText(title);
        tvContent.setText(content);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
        setView(view);
        Window dialogWindow = getWindow();
        //设置Dialog位置
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Zero offsets keep the window exactly at the centre that the gravity picks.
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns this for chaining; calling it again replaces the earlier commit handler.
     */
    public ConfessoionChainDialog setOnCommitClickListener(final View.OnClickListener listener) {
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs before dismiss, so an exception it throws leaves the
                // dialog showing.
                listener.onClick(view);
                dismiss();
            }
        });
        return this;
    }

}
