/*
 * Wraps a plain Dialog, anchored to the bottom of the screen, that holds an address picker. The
 * constructor only keeps the default Display. buildDialog inflates the layout, binds apvAddress,
 * stretches the layout to the screen width and creates the dialog. setAddressPickerListener and
 * show both use what buildDialog created, so buildDialog must be called first. When the picker
 * confirms, the caller's listener receives the four values and the dialog closes.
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
import com.ixrodex.yxsh.addresspickerlib.AddressPickerCityView;

public class CityDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Kept so buildDialog can read the screen width when it sizes the layout.
     */
    private Display display;
    @BindView(R.id.apvAddress)
    AddressPickerCityView apvAddress;


    public CityDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕宽高
        display = windowManager.getDefaultDisplay();
    }

    public CityDialog buildDialog() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_city, null);
        // Fills apvAddress; setAddressPickerListener dereferences it, so it only works after this
        // binding.
        ButterKnife.bind(this, layout);
        //设置Dialog最小宽度为屏幕宽度
        layout.setMinimumWidth(display.getWidth());

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        //设置Dialog位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the window flush against the bottom edge chosen by the gravity.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Replaces any earlier confirm handler on the picker and returns this, so it can be chained
     * after buildDialog.
     */
    public CityDialog setAddressPickerListener(final AddressPickerCityView.AddressPickerCityListener listener) {
        apvAddress.setOnAddressPickerSure(new AddressPickerCityView.AddressPickerCityListener() {
            @Override
            public void onSure(String city, String province, String area, String street) {
                // The caller's listener runs first; if it throws, dismiss is never reached and the
                // dialog stays open.
                listener.onSure(city, province, area, street);
                dialog.dismiss();
            }
        });
        return this;
    }


    public void show() {
        dialog.show();
    }
}
