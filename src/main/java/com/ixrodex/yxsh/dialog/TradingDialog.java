/*
 * Declares seven ButterKnife-bound view fields, for the title, message, explanation, close,
 * cancel, ok and query controls, and has no methods.
 */
package com.ixrodex.yxsh.dialog;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;

public class TradingDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_query)
    ImageView btnQuery;


}
