/*
 * Shows the details of one pay-at-store order. initData reads the "id" and "type" extras and
 * requests the details, and the flag 219 reply is parsed into buyOrderDetailsBean and written to
 * the views by setData. Type "4" shows only the amount paid in the value type, while any other
 * type shows the discount, real payment, card balance and added number rows. Clicks copy the order
 * number or, once details are loaded, open the shop page.
 */
package com.ixrodex.yxsh.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.BuyOrderDetailsBean;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.peldevia.retrofit.util.JsonUtils;

public class OfflineOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.riv_brand_img)
    RoundedImageView rivBrandImg;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_intro)
    TextView tvBrandIntro;
    @BindView(R.id.iv_brand_arrow)
    ImageView ivBrandArrow;

    @BindView(R.id.rel_shop)
    RelativeLayout relShop;

    @BindView(R.id.rel_coupon_sale)
    RelativeLayout relCouponSale;
    @BindView(R.id.tv_coupon_sale)
    TextView tvCouponSale;
    @BindView(R.id.rel_sale)
    RelativeLayout relSale;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.rel_balance_sale)
    RelativeLayout relBalanceSale;
    @BindView(R.id.tv_balance_sale)
    TextView tvBalanceSale;
    @BindView(R.id.rel_assets_number)
    RelativeLayout relAssetsNumber;
    @BindView(R.id.tv_assets_number)
    TextView tvAssetsNumber;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.card_brand_img)
    CardView cardBrandImg;

    /**
     * Filled from the "id" and "type" extras in initData; type later selects the branch in
     * setData.
     */
    private String orderId;
    private String type;
    /**
     * Stays null until a flag 219 reply parses, so the shop click checks it before use.
     */
    private BuyOrderDetailsBean buyOrderDetailsBean;


    /**
     * Sets the status bar style as a side effect each time the layout id is asked for.
     */
    @Override
    public int getLayout() {
        // 沉浸式状态栏
        StatusBarUtils2.setStatusBarStyle(OfflineOrderDetailsActivity.this, false, true);
        return R.layout.activity_offlinedetails;
    }

    @Override
    protected void initView() {
        //初始化顶部导航栏
        initBar();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler stay unbound until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        orderId = getStringExtra("id");
        type = getStringExtra("type");
        //请求网络数据
        ApiRequests.getBuyOrderDetails(this, orderId, type);
    }

    @OnClick({R.id.rel_shop, R.id.tv_copy})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Copies the text of tvOrdernumber without the "订单编号：" prefix.
            case R.id.tv_copy:
                ClipData clip = ClipData.newPlainText("text", tvOrdernumber.getText().toString().replace("订单编号：", ""));
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(clip);
                showToast("复制成功");
                break;
            case R.id.rel_shop:
                // A shop click before the details arrive, or after a failed parse, does nothing.
                if (buyOrderDetailsBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The shop page reads its shop id from the "id" key of this bundle.
                bundle.putString("id", buyOrderDetailsBean.getShop_id());
                ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                break;

        }
    }

    @Override
    public void onSuccess(int flag, String result) {
        super.onSuccess(flag, result);
        switch (flag) {
            case 219:
                try {
                    // A parse or setData failure is swallowed with no message, leaving the
                    // layout's own texts on screen.
                    buyOrderDetailsBean = JsonUtils.fromJson(result, BuyOrderDetailsBean.class);//解析json
                    setData(buyOrderDetailsBean);
                } catch (Exception ignored) {

                }
                break;

        }
    }

    private void setData(BuyOrderDetailsBean detailsBean) {
        //加载店铺图标
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic);

        Glide.with(mInstances)
                .load(detailsBean.getShop_logo())
                .apply(requestOptions)
                .into(rivBrandImg);

        tvBrandName.setText(detailsBean.getShop_name());


        //数据填入
        tvOrderPrice.setText("¥" + detailsBean.getTotal_money());

        // In the type "4" branch the other rows are INVISIBLE rather than GONE, so they keep their
        // space in the layout.
        if (type.equals("4")) {
            tvCouponSale.setText(detailsBean.getBi_amount());
            tvText.setText("实际支付数值数");
            relCouponSale.setVisibility(View.VISIBLE);
            relSale.setVisibility(View.INVISIBLE);
            relBalanceSale.setVisibility(View.INVISIBLE);
            relAssetsNumber.setVisibility(View.INVISIBLE);
            tvPaytype.setText("支付方式：" + detailsBean.getBi_name() + "数值");
        } else {
            tvText.setText("优惠");
            tvCouponSale.setText("¥" + detailsBean.getDiscounts_money());
            tvSale.setText("¥" + detailsBean.getReal_money());
            tvBalanceSale.setText("¥" + detailsBean.getDeposit_card_money());
            tvAssetsNumber.setText(detailsBean.getAdd_number() + detailsBean.getBi_name());
            relCouponSale.setVisibility(View.VISIBLE);
            relSale.setVisibility(View.VISIBLE);
            relBalanceSale.setVisibility(View.VISIBLE);
            relAssetsNumber.setVisibility(View.VISIBLE);
            tvPaytype.setText("支付方式：" + detailsBean.getPay_type());
        }
        // The "订单编号：" prefix added here is the one the copy click strips before putting the number
        // on the clipboard.
        tvOrdernumber.setText("订单编号：" + detailsBean.getOrder_no());
        tvTime.setText("买单时间：" + detailsBean.getPay_time());
        tvPhone.setText("买单人手机号：" + detailsBean.getPhone());
        tvBrandIntro.setText(detailsBean.getTag());
    }

}
