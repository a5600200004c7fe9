/*
 * Three linked NumberPicker wheels for province, city and area, filled from a region tree read
 * from the region.json asset. The constructor loads the tree, then fills each wheel from the
 * current choice on the wheel above. Whenever an upper wheel changes, the lower wheels are
 * refilled and reset to their first entry. The sure button passes the three chosen Region objects
 * to onSureClick, which subclasses may override; the default joins the names and sends the codes
 * to the listener.
 */
package com.ixrodex.yxsh.addresspickerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.utils.FileLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省 / 市 / 区三级滚轮选择，数据来自 assets/region.json（name、code、children）。
 * 点确定回调 "省 市 区" 和三级编码。
 */
public class AddressPickerView extends LinearLayout {
    protected final NumberPicker npProvince;
    protected final NumberPicker npCity;
    protected final NumberPicker npArea;
    /**
     * Top level of the region tree; an empty list when the asset cannot be read or parsed.
     */
    private final List<Region> provinces;
    private OnAddressPickerSureListener listener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_address_picker, this, true);
        npProvince = findViewById(R.id.np_province);
        npCity = findViewById(R.id.np_city);
        npArea = findViewById(R.id.np_area);
        // Loaded before the fills below, which read from it.
        provinces = loadRegions(context);

        // Each fill sets its wheel to 0 before the next line reads it, so every level starts on
        // its first entry.
        fill(npProvince, provinces);
        fill(npCity, selected(npProvince, provinces).children);
        fill(npArea, selected(npCity, selected(npProvince, provinces).children).children);
        npProvince.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Refilling the city wheel resets it to 0, so getCity in the next line already
                // returns the new province's first city.
                fill(npCity, getProvince().children);
                fill(npArea, getCity().children);
            }
        });
        npCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(npArea, getCity().children);
            }
        });
        findViewById(R.id.tv_picker_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureClick(getProvince(), getCity(), selected(npArea, getCity().children));
            }
        });
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    protected void onSureClick(Region province, Region city, Region area) {
        if (listener != null) {
            // Example: province "A", city "B", area "C" give "A B C"; if a level has no entries,
            // its placeholder name is empty and the address becomes "A B " with a trailing space.
            listener.onSure(province.name + " " + city.name + " " + area.name, province.code, city.code, area.code);
        }
    }

    private Region getProvince() {
        return selected(npProvince, provinces);
    }

    private Region getCity() {
        return selected(npCity, getProvince().children);
    }

    /**
     * For an empty list this returns a placeholder with empty name, code and children, so callers
     * can always read .name and .children; min clamps a wheel value that is past the end of the
     * list.
     */
    private static Region selected(NumberPicker picker, List<Region> regions) {
        if (regions.isEmpty()) {
            return new Region("", "", new ArrayList<Region>());
        }
        return regions.get(Math.min(picker.getValue(), regions.size() - 1));
    }

    private static void fill(NumberPicker picker, List<Region> regions) {
        // An empty list still gets one blank entry: max becomes 0 and the wheel shows a single
        // empty row, because a maximum of -1 would be rejected.
        String[] names = regions.isEmpty() ? new String[]{""} : new String[regions.size()];
        for (int i = 0; i < regions.size(); i++) {
            names[i] = regions.get(i).name;
        }
        // 先清掉旧的显示值再改范围，否则新范围比旧数组大时会越界
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Every fill jumps back to the first entry and turns off wrapping, so the wheel stops at
        // both ends.
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private static List<Region> loadRegions(Context context) {
        // try-with-resources closes the asset stream even when reading or parsing throws.
        try (InputStream in = context.getAssets().open("region.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole file is read into memory and decoded as UTF-8 before parsing.
            return parse(new JSONArray(out.toString("UTF-8")));
        } catch (Exception e) {
            FileLogger.error("AddressPickerView", "读取地区数据失败：" + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Recursive: each object must have name and code, since getString throws when either is
     * missing, while an absent children array becomes an empty list, which marks a leaf.
     */
    private static List<Region> parse(JSONArray array) throws Exception {
        List<Region> regions = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            JSONArray children = object.optJSONArray("children");
            regions.add(new Region(object.getString("name"), object.getString("code"),
                    children == null ? new ArrayList<Region>() : parse(children)));
        }
        return regions;
    }

    /**
     * Node of the region tree with final fields; children is never null for nodes built by parse
     * or selected.
     */
    protected static class Region {
        final String name;
        final String code;
        final List<Region> children;

        Region(String name, String code, List<Region> children) {
            this.name = name;
            this.code = code;
            this.children = children;
        }
    }

    public interface OnAddressPickerSureListener {
        void onSure(String address, String provinceCode, String cityCode, String districtCode);
    }
}
