/*
 * Shows the daily sign-in screen and lets the user sign in once a day. initData loads the status;
 * the response for code 140 is parsed into signInfo and drawn by setData, which also decides
 * whether the sign-in button is enabled. A sign-in (code 141) broadcasts a user-info update and
 * requests the status again, so the same 140 path redraws the count, points and button. The
 * loading dialog shown for the sign-in stays up until that second response closes it. signInfo is
 * the only state shared between the response handler and the goods click.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.SignInfo;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.peldevia.retrofit.util.JsonUtils;

/**
 * 每日签到：连续签到天数（三位数字）、积分、今日状态，以及签到推荐的一件商品。
 */
public class SigninActivity extends BaseActivity {
    @BindView(R.id.tv_sign_number1)
    TextView tvSignNumber1;
    @BindView(R.id.tv_sign_number2)
    TextView tvSignNumber2;
    @BindView(R.id.tv_sign_number3)
    TextView tvSignNumber3;
    @BindView(R.id.sign_number)
    LinearLayout signNumber;
    @BindView(R.id.tv_sign_inter)
    TextView tvSignInter;
    @BindView(R.id.cv_head_container)
    CardView cvHeadContainer;
    @BindView(R.id.sign_submit)
    TextView signSubmit;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_intr)
    TextView tv_intr;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.ivGoodsPic)
    RatioImageView ivGoodsPic;
    @BindView(R.id.ivGoodsName)
    TextView ivGoodsName;
    @BindView(R.id.ivGoodsData)
    TextView ivGoodsData;
    @BindView(R.id.ivGoodsMoney)
    TextView ivGoodsMoney;
    @BindView(R.id.ivGoodsOfferMoney)
    TextView ivGoodsOfferMoney;
    @BindView(R.id.tvDailyLike)
    TextView tvDailyLike;
    @BindView(R.id.rlGoods)
    RelativeLayout rlGoods;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;

    private SignInfo signInfo;

    @Override
    public int getLayout() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initView() {
        // The status bar is made translucent, so the empty ll_bar is given the status bar's height
        // to push the custom title bar below it.
        StatusBarUtils2.setTranslucentStatus(this);
        llBar.getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(this);
        tvTitle.setText("每日签到");
        // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
        // strike-through used for the original price.
        ivGoodsOfferMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getSignStatus(this);
    }

    @OnClick({R.id.sign_submit, R.id.btn_back, R.id.tv_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_submit:
                showLoadingDialog();
                ApiRequests.signIn(this);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_goods:
                // tv_goods is a second way into the goods detail and shares the null checks of the
                // no-argument handler.
                onViewClicked();
                break;
        }
    }

    /**
     * 推荐商品 → 商品详情
     */
    @OnClick(R.id.rlGoods)
    public void onViewClicked() {
        // Nothing happens until a status response has arrived and included goods. The detail is
        // opened with signInfo's prepaid_id, not a field of the goods object.
        if (signInfo == null || signInfo.getGoods() == null) {
            return;
        }
        ActivityUtils.startActivity(new Intent(this, GoodsDetailActivity.class)
                .putExtra("id", String.valueOf(signInfo.getPrepaid_id())));
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        switch (what) {
            case 140://签到状态
                dismissDialog();
                signInfo = JsonUtils.fromJson(result, SignInfo.class);
                setData(signInfo);
                break;
            case 141://签到成功，刷新状态和积分
                showToast("签到成功");
                AppBroadcasts.sendUpdateUserInfoBroadcast();
                // No dismissDialog here: the dialog from the sign-in click closes when this reload
                // answers with code 140.
                ApiRequests.getSignStatus(this);
                break;
        }
    }

    private void setData(SignInfo info) {
        // 连续签到天数补足三位，如 7 显示为 0 0 7
        String day = "000" + (TextUtils.isEmpty(info.getDay()) ? "0" : info.getDay());
        // Worked: an empty day gives "0000" and then "000"; "123" gives "000123" and then "123". A
        // value longer than three digits keeps only its last three, so "1234" shows 2 3 4.
        day = day.substring(day.length() - 3);
        tvSignNumber1.setText(day.substring(0, 1));
        tvSignNumber2.setText(day.substring(1, 2));
        tvSignNumber3.setText(day.substring(2, 3));
        tvSignInter.setText(info.getSum());
        tv_today.setText(info.getNum());
        tv_intr.setText(info.getStr());
        tv_content.setText(info.getBottom_str());
        // status 1：今天已签到
        if (info.getStatus() == 1) {
            signSubmit.setText("已签到");
            signSubmit.setEnabled(false);
        } else {
            signSubmit.setText("立即签到");
            signSubmit.setEnabled(true);
        }
        SignInfo.GoodsBean goods = info.getGoods();
        // One visibility value shows or hides the title, the daily label and the goods card
        // together, so a response without goods leaves no empty card.
        int visibility = goods == null ? View.GONE : View.VISIBLE;
        tvLike.setVisibility(visibility);
        tvDailyLike.setVisibility(visibility);
        rlGoods.setVisibility(visibility);
        if (goods != null) {
            Glide.with(this).load(goods.getThumbnail()).into(ivGoodsPic);
            ivGoodsName.setText(goods.getPrepaid_name());
            ivGoodsData.setText(goods.getJianjie());
            ivGoodsMoney.setText("¥" + goods.getPrepaid_money());
            ivGoodsOfferMoney.setText("¥" + goods.getOriginal_price());
        }
    }
}
