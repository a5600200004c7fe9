/*
 * Loads one project order by the "orderId" extra and shows it on screen. initData shows a loading
 * dialog and starts the details request with this activity as the callback. When onSuccess
 * receives the matching code, it dismisses the dialog, parses the JSON body into
 * ProjectOrderDetailsInfo and passes it to setdata, which fills every view from the order and
 * project parts. The shop text opens WebDetailActivity only when the project has a non-empty
 * target.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ProjectOrderDetailsInfo;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.peldevia.retrofit.util.JsonUtils;

public class ProjectOrderDetails extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_shop_flag)
    TextView tvShopFlag;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_project_order_money)
    TextView tvProjectOrderMoney;
    @BindView(R.id.iv_project_pic)
    RoundedImageView ivProjectPic;

    @Override
    protected void initView() {
        tvTitle.setText("订单详情");
    }

    @Override
    public void initData() {
        showLoadingDialog();
// The id comes from the extra that ProjectOrderListActivity puts under the same "orderId" key. The
// answer arrives through onSuccess.
ApiRequests.getProjectOrderDetails(this,getStringExtra("orderId"));
    }

    @Override
    public void onSuccess(int code, String msg) {
        // super runs for every code. The dialog is dismissed only for code 172, so this method
        // leaves it open for any other code.
        super.onSuccess(code, msg);
        // 172: response of the project order details request
        if (code == 172) {
            dismissDialog();
            ProjectOrderDetailsInfo info = JsonUtils.fromJson(msg, ProjectOrderDetailsInfo.class);
            setdata(info);
        }
    }

    private void setdata(ProjectOrderDetailsInfo info) {
        // Both parts come from the same list object. The order part supplies the amounts, order
        // number, times and payment type; the project part supplies the name, picture, tags and
        // link.
        ProjectOrderDetailsInfo.ListBean.OrderBean order = info.getList().getOrder();
        ProjectOrderDetailsInfo.ListBean.ProjectBean project = info.getList().getProject();
        tvShopName.setText(project.getName());
        // Memory caching stays on and the disk cache keeps the decoded resource. The same loading
        // image is shown while loading and when the load fails.
        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.bg_loading_pic).error(R.mipmap.bg_loading_pic);
        Glide.with(mInstances).load(project.getPic())
                .apply(options)
                .into(ivProjectPic);
        tvProjectName.setText(project.getOption_name());
        // The three project fields are joined with slashes, so city "A", category "B" and industry
        // "C" show as "A/B/C".
        tvShopFlag.setText(project.getCity_name() + "/" + project.getCategory() + "/" + project.getIndustry());
        tvProjectMoney.setText("¥" + MoneyUtils.formatScale2(order.getTotal_money()));
        // The coupon amount is shown as a deduction, with a minus sign before the currency symbol.
        tvCouponPrice.setText("-¥" + MoneyUtils.formatScale2(order.getCoupon_money()));
        tvOrdernumber.setText(order.getOrder_no());
        tvCreatetime.setText(TimeUtil.formatDateTime(order.getCtime()) + "");
        // Pay type codes "1", "2" and "3" each map to a fixed label, and any other value shows the
        // fallback label.
        if (order.getPay_type().equals("1")) {
            tvPaytype.setText("余额");
        } else if (order.getPay_type().equals("2")) {
            tvPaytype.setText("微信");

        } else if (order.getPay_type().equals("3")) {
            tvPaytype.setText("支付宝");
        } else {
            tvPaytype.setText("未知");
        }
        tvPaytime.setText(TimeUtil.formatDateTime(order.getPay_time()) + "");
        tvProjectOrderMoney.setText("¥" + MoneyUtils.formatScale2(order.getReal_money()));
        // Each call to setdata sets a new listener, which replaces the earlier one. The listener
        // captures this response's project.
        tvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // A null or empty target makes the click do nothing.
                if (!TextUtils.isEmpty(project.getTarget())) {
                    bundle.putString("url", project.getTarget());
                    // Passes the target as url, the fixed type "NO", and the project name as the
                    // title.
                    bundle.putString("type", "NO");
                    bundle.putString("title", project.getName());
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_projectorderdetails;
    }
}
