/*
 * Reuses the three-wheel picker but hides the area wheel, and reports only the province and city
 * names through its own listener type, with empty strings for area and street.
 */
package com.ixrodex.yxsh.addresspickerlib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只选到城市的省 / 市两级选择。回调 (省, 市, "", "")。
 */
public class AddressPickerCityView extends AddressPickerView {
    /**
     * Separate from the parent's listener; because onSureClick is overridden here, a listener set
     * through the parent's setter is never called.
     */
    private AddressPickerCityListener cityListener;

    public AddressPickerCityView(Context context) {
        this(context, null);
    }

    public AddressPickerCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The parent still fills the area wheel and this only hides it, so onSureClick still
        // receives an area, which is ignored.
        npArea.setVisibility(GONE);
    }

    public void setOnAddressPickerSure(AddressPickerCityListener listener) {
        this.cityListener = listener;
    }

    @Override
    protected void onSureClick(Region province, Region city, Region area) {
        if (cityListener != null) {
            cityListener.onSure(province.name, city.name, "", "");
        }
    }

    public interface AddressPickerCityListener {
        void onSure(String province, String city, String area, String street);
    }
}
