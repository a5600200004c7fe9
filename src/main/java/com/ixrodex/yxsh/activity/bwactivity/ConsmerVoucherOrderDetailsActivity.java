/*
 * Shows the details of one asset record order, chosen by the "id" and "type" intent extras.
 * initView reads both extras and switches between the sale section (type "4" or "5") and the buy
 * section (type "2"). initData requests the record, and onSuccess parses the reply into a bean
 * that setData writes into the views. The type string ties these steps together: the request, the
 * visible section and the fields that get filled all follow it.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.ConsmerVoucherOrderDetailsBean;
import com.peldevia.retrofit.util.JsonUtils;

public class ConsmerVoucherOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvTotlePrice)
    TextView tvTotlePrice;
    @BindView(R.id.tvCouponNumber)
    TextView tvCouponNumber;
    @BindView(R.id.tvCouponPrice)
    TextView tvCouponPrice;
    @BindView(R.id.llsaleOrder)
    LinearLayout llsaleOrder;
    @BindView(R.id.tvCouponName)
    TextView tvCouponName;
    @BindView(R.id.tvBuyNumber)
    TextView tvBuyNumber;
    @BindView(R.id.llbuyOrder)
    LinearLayout llbuyOrder;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPayTypeText)
    TextView tvPayTypeText;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.lineName)
    View lineName;

    /**
     * Record id sent to the server; read from the "id" extra in initView.
     */
    private String order_id;
    /**
     * Order kind from the "type" extra. Only "2", "4" and "5" change the layout or the filled
     * fields; any other value leaves both sections as the layout declares them and fills only the
     * shared fields.
     */
    private String type;

    @Override
    protected void initView() {
        tvTitle.setText("订单明细");
        order_id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Type "4" shows the sale section and hides the buy section; setData fills the matching
        // fields.
        if (type.equals("4")) {
            llsaleOrder.setVisibility(View.VISIBLE);
            llbuyOrder.setVisibility(View.GONE);
            tvPayTypeText.setText("现金支付金额");
        } else if (type.equals("2")) {
            llsaleOrder.setVisibility(View.GONE);
            llbuyOrder.setVisibility(View.VISIBLE);
            tvPayTypeText.setText("支付金额");
        } else if (type.equals("5")) {
            llsaleOrder.setVisibility(View.VISIBLE);
            llbuyOrder.setVisibility(View.GONE);
            tvPayTypeText.setText("现金支付金额");
            lineName.setVisibility(View.VISIBLE);
            llName.setVisibility(View.VISIBLE);
            tvPayTypeText.setText("支付金额");
        }
    }

    @Override
    public void initData() {
        // The dialog is closed in onSuccess.
        showLoadingDialog();
        // Passes this activity as the callback, so the reply arrives in onSuccess.
        ApiRequests.getAssetRecordDetails(this, type, order_id);
    }

    @Override
    public void onSuccess(int code, String resp) {
        super.onSuccess(code, resp);
        dismissDialog();
        // Only code 257 is parsed; other codes go to the base class alone.
        if (code == 257) {
            ConsmerVoucherOrderDetailsBean bean = JsonUtils.fromJson(resp, ConsmerVoucherOrderDetailsBean.class);
            setData(bean);
        }
    }

    /**
     * Picks fields by the same type values initView used, so data lands only in the section that
     * was made visible. For example, type "2" fills coupon name, price and buy count, and leaves
     * total, coupon number and coupon price unset.
     */
    private void setData(ConsmerVoucherOrderDetailsBean bean) {
        tvOrderNumber.setText(bean.getOrder_no());
        tvShopName.setText(bean.getShop_name());
        if (type.equals("4") || type.equals("5")) {
            tvTotlePrice.setText(bean.getTotal_money());
            tvCouponNumber.setText(bean.getAsset_number());
            tvCouponPrice.setText(bean.getAsset_money());
            tvPrice.setText(bean.getMoney_pay());
        }
        if (type.equals("2")) {
            tvCouponName.setText(bean.getAsset());
            tvPrice.setText(bean.getMoney_pay());
            tvBuyNumber.setText(bean.getAsset_number());
        }
        // Payment type, time and phone are filled for every type.
        tvPayType.setText(bean.getPay_type());
        tvPayTime.setText(bean.getPay_time());
        tvPhone.setText(bean.getPhone());
        if (type.equals("5")) {
            tvName.setText(bean.getNickname());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_consumervoucherorderdetails;
    }

}
