/*
 * An AlertDialog subclass that declares four view fields for ButterKnife; they stay null until
 * BaseDialog_ViewBinding assigns them.
 */
package com.ixrodex.yxsh.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;

public class BaseDialog extends AlertDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_subimt)
    Button btnSubimt;
    @BindView(R.id.dialog_lay)
    LinearLayout dialogLay;

    /**
     * Protected, so only subclasses or classes in this package can create instances.
     */
    protected BaseDialog(Context context) {
        super(context);
    }

}
