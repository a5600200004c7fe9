/*
 * Shows a shop's name and address from intent extras. Tapping navigate opens a dialog whose two
 * options start navigation in Amap or Baidu Maps. Both options get the same coordinates and shop
 * name, kept as the strings they arrived as.
 */
package com.ixrodex.yxsh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.dialog.AmapNaviDialog;
import com.ixrodex.yxsh.utils.MapLauncher;

/**
 * 商家位置：显示店名和地址，导航交给高德或百度地图（extras lng、lat、shop_name、address）
 */
public class AmapActivity extends BaseActivity {
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Read once in initView and kept for the click handlers; each is null if its extra was absent.
     */
    private String lng, lat, shopName;

    @Override
    public int getLayout() {
        return R.layout.activity_amap;
    }

    @Override
    protected void initView() {
        setToolBar("商家位置", null);
        lng = getStringExtra("lng");
        lat = getStringExtra("lat");
        shopName = getStringExtra("shop_name");
        tvShopName.setText(shopName);
        // The address is only displayed and not kept, since navigation uses just the coordinates
        // and the name.
        tvAddress.setText(getStringExtra("address"));
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_navi)
    public void onViewClicked(View view) {
        // Despite the setter names, the first listener starts Amap navigation and the second
        // starts Baidu navigation.
        new AmapNaviDialog(this).build()
                .setCanceledOnTouchOutside(true)
                .setWxchatClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapLauncher.navigateAmap(AmapActivity.this, lng, lat, shopName);
                    }
                })
                .setPosterClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapLauncher.navigateBaidu(AmapActivity.this, lng, lat, shopName);
                    }
                }).show();
    }
}
