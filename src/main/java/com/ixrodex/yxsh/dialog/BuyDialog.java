/*
 * Declares ButterKnife view fields for a purchase panel, from a close icon and an image to a buy
 * button. The class holds no logic, so the fields stay null until an instance is bound to a view.
 */
package com.ixrodex.yxsh.dialog;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodex.cloudcity.R;

/**
 * 购买
 */
public class BuyDialog {
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.btn_jian)
    ImageView btnJian;
    @BindView(R.id.edit_num)
    TextView editNum;
    @BindView(R.id.btn_add)
    ImageView btnAdd;
    @BindView(R.id.btn_buy)
    Button btnBuy;
}
