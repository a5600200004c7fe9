/*
 * Full-screen focusable popup that shows a supplied poster bitmap over a translucent dark
 * background. The close button dismisses, and the save button's click is handed to the caller.
 * Views are bound by ButterKnife right after the content view is inflated, so the fields can be
 * used from the next constructor line onwards.
 */
package com.ixrodex.yxsh.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrodex.cloudcity.R;

/**
 * 海报预览：整屏显示生成的海报图，下方“保存图片”交给调用方保存，点关闭或外部收起。
 */
public class PosterSharePopup extends PopupWindow {

    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_close)
    TextView tvClose;

    public PosterSharePopup(Context context, Bitmap poster) {
        // The trailing true makes the popup focusable, so it takes key and touch input while it is
        // shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_poster_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ButterKnife.bind(this, getContentView());
        ivPoster.setImageBitmap(poster);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 0x99000000 is black with alpha 0x99, which is 153 of 255, so the page behind stays
        // faintly visible.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setOutsideTouchable(true);
    }

    public PosterSharePopup setSaveListener(View.OnClickListener listener) {
        tvSave.setOnClickListener(listener);
        return this;
    }

    public PosterSharePopup setOnSaveClickListener(View.OnClickListener listener) {
        return setSaveListener(listener);
    }

    /**
     * 以页面的根视图为锚点居中显示
     */
    public void showAtAnchor(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void show(View anchor) {
        showAtAnchor(anchor);
    }
}
