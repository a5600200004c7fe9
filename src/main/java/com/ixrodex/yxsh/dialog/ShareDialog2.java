package com.ixrodex.yxsh.dialog;

import android.content.Context;

/**
 * 与 ShareDialog 相同的分享框，构造时即已 build，可直接设置监听后 show()。
 */
public class ShareDialog2 extends ShareDialog {

    public ShareDialog2(Context context) {
        super(context);
        build();
    }
}
