/*
 * Shows one card-package item of three kinds chosen by the "type" extra: "1" stored-value card,
 * "2" coupon, "3" write-off card. initView reads the id, type and shop id extras and reveals the
 * matching section. initData then requests the card details. onSuccess takes response type 208,
 * parses it with the bean class for the activity's type, and passes it to initStored, initCoupon
 * or initWrite to fill the views. Clicks open the offline payment screen for the shop, the usage
 * detail screen, or a preview of the QR code that initWrite stored.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.ActivityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.ShopCategoryAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.CouponDetailBean;
import com.ixrodex.yxsh.bean.StoredDetailBean;
import com.ixrodex.yxsh.bean.WriteDetailBean;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.FileLogger;
import com.peldevia.retrofit.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardPackageDetailActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.llStored)
    LinearLayout llStored;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.ivShopLog)
    RoundedImageView ivShopLog;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tvShopMember)
    TextView tvShopMember;
    @BindView(R.id.tvShopMoney)
    TextView tvShopMoney;
    @BindView(R.id.tvShopBalance)
    TextView tvShopBalance;
    @BindView(R.id.tvShopProcessTime)
    TextView tvShopProcessTime;
    @BindView(R.id.tvShopUseNotice)
    TextView tvShopUseNotice;
    @BindView(R.id.tvShopUseDetail)
    TextView tvShopUseDetail;
    @BindView(R.id.tvIntoStore)
    TextView tvIntoStore;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.rlStoredBackGround)
    RelativeLayout rlStoredBackGround;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.tvCouponTitle)
    TextView tvCouponTitle;
    @BindView(R.id.tvBeUsable)
    TextView tvBeUsable;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvShopCouponUseNotice)
    TextView tvShopCouponUseNotice;
    @BindView(R.id.rlBg)
    RelativeLayout rlBg;
    @BindView(R.id.tvHintCoupon)
    TextView tvHintCoupon;
    @BindView(R.id.llWrite)
    LinearLayout llWrite;
    @BindView(R.id.ivErCode)
    ImageView ivErCode;
    @BindView(R.id.tvWriteShopName)
    TextView tvWriteShopName;
    @BindView(R.id.tvWriteShopTips)
    TextView tvWriteShopTips;
    @BindView(R.id.tvShopWriteUseNotice)
    TextView tvShopWriteUseNotice;
    @BindView(R.id.tvShopImage)
    TextView tvShopImage;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.mRecyclerViewCategory)
    RecyclerView mRecyclerViewCategory;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ivHeadBackGround)
    ImageView ivHeadBackGround;
    @BindView(R.id.riv_brand_img)
    RoundedImageView rivBrandImg;
    @BindView(R.id.tvContentType)
    TextView tvContentType;
    @BindView(R.id.tvContentTime)
    TextView tvContentTime;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvLabelAddress)
    TextView tvLabelAddress;
    @BindView(R.id.llContentBg)
    RelativeLayout llContentBg;
    /**
     * Both come from the intent and are reused later: card_id by initData and the usage-detail
     * click, and type to choose both the visible section and the parser in onSuccess.
     */
    private String card_id, type;
    /**
     * Forwarded as the "id" extra to PayOffLineActivity when the confirm button is tapped.
     */
    private String shopId;
    /**
     * Set only by initStored, so it stays null for coupons and write-off cards when passed to
     * UseDetailsActivity.
     */
    private String shopName;
    private ShopCategoryAdapter adapter;
    /**
     * Set only by initWrite and passed to the QR preview; it stays null until a write-off card has
     * loaded.
     */
    String qrCode;

    @Override
    protected void initView() {
        card_id = getStringExtra("id");
        type = getStringExtra("type");
        shopId = getStringExtra("shop_id");
        // A type other than "1", "2" or "3" reveals no section here, but onSuccess still parses
        // its response as a write-off card.
        if (type.equals("1")) {
            tvTitle.setText("储值卡");
            llStored.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {
            tvTitle.setText("优惠券");
            llCoupon.setVisibility(View.VISIBLE);
        } else if (type.equals("3")) {
            tvTitle.setText("核销卡详情");
            llWrite.setVisibility(View.VISIBLE);
            // Write-off cards hide the confirm button and drop the scroll view's bottom margin to
            // 0.
            tvConfirm.setVisibility(View.GONE);
            // The cast requires the scroll view's parent to be a RelativeLayout; another parent
            // type would throw ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mNestedScrollView.getLayoutParams();
            params.bottomMargin = 0;
            mNestedScrollView.setLayoutParams(params);

        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CardPackageDetailActivity.this, PayOffLineActivity.class);
                intent.putExtra("id", shopId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

        // The result returns through onSuccess as type 208. No loading dialog is opened here,
        // although onSuccess dismisses one.
        ApiRequests.getCardDetails(this, card_id, type);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_card_package_detail;
    }

    @Override
    public void onSuccess(int type, String result) {
        super.onSuccess(type, result);
        // Any parse or binding error, including an empty coupon card list, is logged and shown to
        // the user. The screen keeps whatever was filled before the error.
        try {
            dismissDialog();
            // Here type is the response code parameter, which shadows the field; this.type below
            // is the card kind read from the intent.
            if (type == 208) {
                if (this.type.equals("1")) {
                    StoredDetailBean bean = JsonUtils.fromJson(result, StoredDetailBean.class);
                    initStored(bean.getCard());
                } else if (this.type.equals("2")) {
                    CouponDetailBean bean = JsonUtils.fromJson(result, CouponDetailBean.class);
                    // Only the first element of the returned card list is shown.
                    initCoupon(bean.getCard().get(0));
                } else {
                    WriteDetailBean bean = JsonUtils.fromJson(result, WriteDetailBean.class);
                    initWrite(bean.getCard());
                }

            }
        } catch (Exception e) {
            FileLogger.debug(e.toString());
            showToast("加载失败");
        }

    }

    private void initWrite(WriteDetailBean.CardBean card) {

        // With no write-off picture, the text header is shown instead of the image header;
        // otherwise the picture is loaded into the image header.
        if (TextUtils.isEmpty(card.getWrite_off_pic())) {
            ivHeadBackGround.setVisibility(View.GONE);
            llContentBg.setVisibility(View.VISIBLE);
        } else {
            ivHeadBackGround.setVisibility(View.VISIBLE);
            llContentBg.setVisibility(View.GONE);
            Glide.with(this).load(card.getWrite_off_pic()).into(ivHeadBackGround);
        }
        Glide.with(this).load(card.getDefault_img()).into(rivBrandImg);
        tvContentTitle.setText(card.getShop_name());
        tvWriteShopName.setText(card.getShop_name());
        tvContentTime.setText("有效期:" + card.getStart_time() + "-" + card.getEnd_time());
        // Kept so the QR click can pass the raw code to the preview; the bitmap shown here is
        // generated from the same code at 182 by 182.
        qrCode = card.getCode();
        ivErCode.setImageBitmap(BitmapUtil.createQrCode(card.getCode(), 182, 182));
        tvWriteShopTips.setText(card.getCode());
        tvLabelAddress.setText(card.getShop_address());
        tvPhone.setText(card.getWrite_off_phone());
        tvShopWriteUseNotice.setText(card.getExplain());
        // A null or empty image list hides both the image label and the list.
        if (card.getWrite_off_iamges() != null && card.getWrite_off_iamges().size() > 0) {
            adapter = new ShopCategoryAdapter(this, card.getWrite_off_iamges());
            adapter.bindToRecyclerView(mRecyclerViewCategory);
            adapter.setEmptyView(R.layout.y_layout_list_empty);
            tvShopImage.setVisibility(View.VISIBLE);
            mRecyclerViewCategory.setVisibility(View.VISIBLE);
        } else {
            tvShopImage.setVisibility(View.GONE);
            mRecyclerViewCategory.setVisibility(View.GONE);
        }
    }

    private void initCoupon(CouponDetailBean.CardBean bean) {
        // Example: discount_type "1" with over_money 100 and dec_money 20 gives the title 满100减20.
        // Any other value is treated as a discount coupon, titled 线下买单 plus the discount plus 折.
        if (bean.getDiscount_type().equals("1")) {//满减券
            rlBg.setBackground(getResources().getDrawable(R.mipmap.ic_full_coupon));
            tvHintCoupon.setText("优惠券");
            tvCouponTitle.setText("满" + bean.getOver_money() + "减" + bean.getDec_money());
            tvHintCoupon.setTextColor(getResources().getColor(R.color.color_E50E3A));
            tvTime.setTextColor(getResources().getColor(R.color.color_FFDEE4));
            tvBeUsable.setTextColor(getResources().getColor(R.color.color_E50E3A));
        } else {
            rlBg.setBackground(getResources().getDrawable(R.mipmap.ic_coupon));
            tvHintCoupon.setText("打折券");
            tvCouponTitle.setText("线下买单" + bean.getDiscount() + "折");
            tvHintCoupon.setTextColor(getResources().getColor(R.color.color_0E64E5));
            tvTime.setTextColor(getResources().getColor(R.color.color_E5F2FF));
            tvBeUsable.setTextColor(getResources().getColor(R.color.color_0E64E5));
        }
        tvTime.setText("有效期：" + bean.getStart_time() + "-" + bean.getEnd_time());
        tvShopCouponUseNotice.setText("使用须知：" + bean.getExplain());
    }

    private void initStored(StoredDetailBean.CardBean bean) {
        shopName = bean.getShop_name();
        Glide.with(this).load(bean.getShop_logo()).into(ivShopLog);
        tvShopName.setText(bean.getShop_name());
        // The same k_money is shown twice: after a yuan sign and two spaces in the money label,
        // and plain as the balance.
        tvShopMoney.setText("¥  " + bean.getK_money());
        tvShopBalance.setText(bean.getK_money());
        tvShopProcessTime.setText(bean.getCtime());
        tvShopUseNotice.setText("使用须知:" + bean.getExplain());
        // Card type "1", "2" and "3" each pick a background and text colours. Any other value
        // leaves the layout defaults and never sets the member name.
        switch (bean.getType()) {
            case "1":
                rlStoredBackGround.setBackground(getResources().getDrawable(R.mipmap.ic_package_detail_black));
                tvShopMember.setText(bean.getName());
                tvShopMoney.setTextColor(getResources().getColor(R.color.color_F3BA83));
                tvShopName.setTextColor(getResources().getColor(R.color.color_DFD4BC));
                break;
            case "2":
                rlStoredBackGround.setBackground(getResources().getDrawable(R.mipmap.ic_package_detail_gold));
                tvShopMember.setText(bean.getName());
                tvShopMoney.setTextColor(getResources().getColor(R.color.color_C29435));
                tvShopName.setTextColor(getResources().getColor(R.color.color_B38630));
                break;
            case "3":
                rlStoredBackGround.setBackground(getResources().getDrawable(R.mipmap.ic_package_detail_gray));
                tvShopMember.setText(bean.getName());
                tvShopMoney.setTextColor(getResources().getColor(R.color.color_7C83A1));
                tvShopName.setTextColor(getResources().getColor(R.color.color_7C83A1));
                break;
        }
    }

    @OnClick({R.id.tvShopUseDetail, R.id.ivErCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the card id, shop name and card kind; the shop name is null unless a
            // stored-value card has loaded.
            case R.id.tvShopUseDetail:
                ActivityUtils.startActivity(new Intent(this, UseDetailsActivity.class)
                        .putExtra("id", card_id)
                        .putExtra("shop_name", shopName)
                        .putExtra("type", type));
                break;
            case R.id.ivErCode:
                // An empty URL list is sent, so the preview receives only the QR code text and
                // position 0.
                List<String> url = new ArrayList<>();
                ActivityUtils.startActivity(new Intent(this, ShopImagePreviewActivity.class)
                        .putExtra("imageurl", (Serializable) url)
                        .putExtra("qrCode", qrCode)
                        .putExtra("position", 0));
                break;
        }
    }
}
