/*
 * Shows the result of one payment. initData requests it with the intent's "id", and a reply with
 * code 203 fills in the shop name, the paid amount and the order number from BuyHomeBean. The OK
 * button only closes the screen.
 */
package com.ixrodex.yxsh.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.BuyHomeBean;
import com.ixrodex.yxsh.utils.FileLogger;
import com.peldevia.retrofit.util.JsonUtils;

public class BuySuccessActivity extends BaseActivity {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public int getLayout() {
        return R.layout.activity_buy_success;
    }

    @Override
    protected void initView() {
        tvTitle.setText("付款信息");
    }

    private BuyHomeBean buyHomeBean;

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getBuyHome(this,getStringExtra("id"));
    }

    @OnClick(R.id.tvOk)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(int code, String json) {
        super.onSuccess(code, json);
        // The loading dialog is dismissed for any reply code, not only 203.
        dismissDialog();
        if(code==203){
            try {
                buyHomeBean = JsonUtils.fromJson(json, BuyHomeBean.class);
                tvShopName.setText("付款给-"+buyHomeBean.getShop_name());
                tvMoney.setText(buyHomeBean.getReal_money());
                tvOrderCode.setText("转账单号        "+buyHomeBean.getOrder_no());
            }catch (Exception e){
                FileLogger.debug("---"+e.toString());
            }

        }
    }
}
