/*
 * Holds three Butter Knife-bound text views, for cancel, download and info, and has no behaviour
 * of its own.
 */
package com.ixrodex.yxsh.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;

public class DownloadDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_info)
    TextView tvInfo;
}
