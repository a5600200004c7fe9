/*
 * Wraps a bottom-anchored Dialog that holds an AddressPickerView. The constructor only reads the
 * default display. build() inflates the layout, binds the picker and creates the dialog, so
 * setOnAddressSure and show must come after build() or they hit null fields. The methods chain by
 * returning this.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.addresspickerlib.AddressPickerView;

public class AddressDialog {

    private Context context;
    private Dialog dialog;
    private Display display;

    @BindView(R.id.apvAddress)
    AddressPickerView apvAddress;

    public AddressDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept so that build() can stretch the content to the full screen width.
        display = windowManager.getDefaultDisplay();
    }

    public AddressDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_address, null);
        // Fills apvAddress through AddressDialog_ViewBinding; until this runs, the field is null.
        ButterKnife.bind(this, view);
        //设置dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        //获取样式为底部弹出的dialog
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        //获取对话框当前的参数值
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        window.setAttributes(lp);
        return this;
    }

    public AddressDialog setOnAddressSure(final AddressPickerView.OnAddressPickerSureListener listener) {
        // The wrapper forwards the four picked strings to the caller first and dismisses the
        // dialog only after that listener returns.
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSure(String s, String s1, String s2, String s3) {
                listener.onSure(s, s1, s2, s3);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
