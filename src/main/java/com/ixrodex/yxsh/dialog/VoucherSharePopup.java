/*
 * The same full-screen poster popup as PosterSharePopup; it only overrides setSaveListener so that
 * chained calls keep the VoucherSharePopup type.
 */
package com.ixrodex.yxsh.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * 消费券分享海报，与商品海报相同（PosterSharePopup）
 */
public class VoucherSharePopup extends PosterSharePopup {

    public VoucherSharePopup(Context context, Bitmap poster) {
        super(context, poster);
    }

    @Override
    public VoucherSharePopup setSaveListener(View.OnClickListener listener) {
        super.setSaveListener(listener);
        return this;
    }
}
