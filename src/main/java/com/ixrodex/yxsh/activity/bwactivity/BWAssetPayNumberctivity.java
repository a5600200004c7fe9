/*
 * Confirms a shop payment: shows the shop and the amount passed from BWAssetPayActivity, lets the
 * user pick a value source, and submits the purchase. Tapping the asset name opens
 * BWPayAssetsListActivity for a result. onActivityResult stores the chosen id in bi_id and shows
 * its name and number. Pay is blocked with a toast until bi_id is set, and the purchase callback
 * closes the amount screen and shows a success dialog.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;

public class BWAssetPayNumberctivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.rivShopLogo)
    RoundedImageView rivShopLogo;
    @BindView(R.id.tvAssetsName)
    TextView tvAssetsName;
    @BindView(R.id.tvAssetsNumber)
    TextView tvAssetsNumber;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    private String shop_id;
    private String shop_name;
    private String shop_logo;
    private String money;
    /**
     * Set only by an OK result from the picker under request 1001. It stays null until then, and
     * the pay branch checks for that.
     */
    private String bi_id;

    @Override
    protected void initView() {
        tvTitle.setText("数值");
        shop_id = getStringExtra("id");
        shop_name = getStringExtra("shop_name");
        shop_logo = getStringExtra("pic");
        money = getStringExtra("money");
        // The amount is the trimmed string typed on the previous screen, so "12.50" shows as
        // "¥12.50".
        tvMoney.setText("¥"+money);
        if (!TextUtils.isEmpty(shop_name)){
            tvShopName.setText(shop_name);
        }
        if (!TextUtils.isEmpty(shop_logo)){
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_brandimg)
                    .error(R.mipmap.default_brandimg)
                    .dontAnimate();
            Glide.with(mInstances).load(shop_logo).apply(requestOptions).into( rivShopLogo);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bwassetpaynumber;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvAssetsName, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAssetsName:
                // Passes shop_id and money to the picker; request code 1001 is the value
                // onActivityResult matches.
                Intent intent = new Intent(this, BWPayAssetsListActivity.class);
                intent.putExtra("shop_id", shop_id);
                intent.putExtra("money", money);
                startActivityForResult(intent, 1001);
                break;
            case R.id.btn_pay:
                if (TextUtils.isEmpty(bi_id)) {
                    showToast("请选择数值支付");
                } else {
                    // Sends the shop id, the amount and the chosen bi_id; the reply is expected
                    // through onSuccess.
                    ApiRequests.biShopBuy(BWAssetPayNumberctivity.this, shop_id, money, bi_id);
                }
                break;
        }
    }


    @Override
    public void onSuccess(int callBackId, String result) {
        // The base handling runs first for every callback id; only 241 triggers the extra steps
        // below.
        super.onSuccess(callBackId, result);
        // callback id of the shop purchase request
        if (241 == callBackId) {

            // Closes the amount-entry screen still on the stack, so leaving this screen after
            // paying does not return to it.
            ActivityUtils.finishActivity(BWAssetPayActivity.class);

            showSuccessDialog("支付成功", true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves bi_id and the labels unchanged, so an earlier choice survives.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                bi_id = data.getStringExtra("id");
                String number = data.getStringExtra("number");
                String name = data.getStringExtra("name");
                tvAssetsNumber.setText(number);
                // The label becomes the chosen name followed by the same word used in this
                // screen's title.
                tvAssetsName.setText(name + "数值");
            }
        }
    }
}
