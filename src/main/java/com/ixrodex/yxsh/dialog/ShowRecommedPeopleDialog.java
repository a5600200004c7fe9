/*
 * Shows a centered AlertDialog with a given title and message and two buttons whose actions the
 * caller supplies. The constructor inflates and binds the layout, fills the texts, blocks
 * cancelling by an outside touch and places the window. setOnConfirmListener and
 * setOnCancelListener each return the dialog, so they can be chained before show().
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

public class ShowRecommedPeopleDialog extends AlertDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_commit)
    TextView tv_commit;


    public ShowRecommedPeopleDialog(Context context, String title,String content) {
        super(context,R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_recommed_pepple, null);
        ButterKnife.bind(this, view);
        // The minimum width is the full screen width, so the content is never narrower than the
        // screen.
        view.setMinimumWidth(ScreenUtils.getScreenWidth());
        tv_title.setText(title);
        tvContent.setText(content);
        setCanceledOnTouchOutside(false);

        setView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // 将属性设置给窗口
        dialogWindow.setAttributes(lp);
    }

    public ShowRecommedPeopleDialog setOnConfirmListener(View.OnClickListener listener) {
        // The caller's listener runs first, then the dialog dismisses. Until this method is
        // called, no click listener is set here for the button.
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dismiss();
            }
        });
        return this;
    }

    public ShowRecommedPeopleDialog setOnCancelListener(View.OnClickListener listener) {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dismiss();
            }
        });
        return this;
    }
}
