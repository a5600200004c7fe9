/*
 * Shows one project option's details fetched from the server and lets the user go on to buy it.
 * initView reads project_id and option_id from the launching intent and sizes the status-bar
 * strip. initData sends the two ids to ApiRequests.getProjectInfo, and onSuccess parses the reply
 * into projectDetailsInfo and fills the views. Scrolling switches between a floating back icon and
 * a solid title bar. The buy button sends a user whose id is "0" to log in; otherwise it passes
 * the option's fields to BuyProjectActivity, or to ProjectExplain when the option carries a URL.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ProjectDetailsInfo;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.SuctionScrollView;
import com.peldevia.retrofit.util.JsonUtils;

/**
 * 项目详情
 */
public class ProjectDetailsActivity extends BaseActivity implements SuctionScrollView.OnScrollChangedListener {
    @BindView(R.id.iv_project_pic)
    ImageView ivProjectPic;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_fenhong_profit)
    TextView tvFenhongProfit;
    @BindView(R.id.tv_sale_profit)
    TextView tvSaleProfit;
    @BindView(R.id.tv_other_profit)
    TextView tvOtherProfit;
    @BindView(R.id.tv_other_explain)
    TextView tvOtherExplain;
    @BindView(R.id.scutionscrollview)
    SuctionScrollView scutionscrollview;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    @BindView(R.id.line_operation)
    View lineOperation;
    @BindView(R.id.iv_project_back)
    ImageView ivProjectBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.project_titlebar)
    RelativeLayout projectTitlebar;
    @BindView(R.id.line_toolbar)
    RelativeLayout lineToolbar;
    @BindView(R.id.btn_buy)
    TextView btnBuy;


    @Override
    public int getLayout() {
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_projectdetails;
    }

    /**
     * Parsed reply from the details request. It stays null until onSuccess runs, which is why the
     * buy handler checks it before reading any option data.
     */
    private ProjectDetailsInfo projectDetailsInfo;

    @Override
    protected void initView() {
        initState();
        // Registers this activity so onScrollChanged can toggle the title bar as the page scrolls.
        scutionscrollview.setScrollViewListener(this);
        tvTitle.setText("项目详情");
        // Both ids come from the launching intent, for example the bundle built by
        // ProjectExplain's "project" alert command. initData reads them, so they must be set here
        // first.
        project_id = getStringExtra("project_id");
        option_id = getStringExtra("option_id");
    }

    private String project_id;
    private String option_id;

    @Override
    public void initData() {
        ApiRequests.getProjectInfo(this, project_id, option_id, "2");
    }

    @Override
    public void onSuccess(int what, String response) {
        super.onSuccess(what, response);
        // Only a reply whose what value is 162 is parsed here; any other value is left to the base
        // implementation called above.
        if (what == 162) {
            projectDetailsInfo = JsonUtils.fromJson(response, ProjectDetailsInfo.class);
            setData(projectDetailsInfo);
        }
    }

    private void setData(ProjectDetailsInfo projectDetailsInfo) {
        // The same loading picture is shown while the image downloads and if the download fails.
        // The image may be kept in memory, and its decoded resource is cached on disk.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic);
        Glide.with(mInstances).load(projectDetailsInfo.getProject().getPic()).apply(options).into(ivProjectPic);
        // Name and price come from the option, while the picture and benefit texts come from the
        // project. The price is shown after a yuan sign, so "99" displays as "¥99".
        tvProjectName.setText(projectDetailsInfo.getOption().getName());
        tvProjectMoney.setText("¥" + projectDetailsInfo.getOption().getPrice());


        // Each benefit field shows "无" when the server sends null or an empty string, since
        // TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(projectDetailsInfo.getProject().getProfit_benefit())) {
            tvFenhongProfit.setText(projectDetailsInfo.getProject().getProfit_benefit());
        } else {
            tvFenhongProfit.setText("无");
        }
        if (!TextUtils.isEmpty(projectDetailsInfo.getProject().getConsumption_benefit())) {
            tvSaleProfit.setText(projectDetailsInfo.getProject().getConsumption_benefit());
        } else {
            tvSaleProfit.setText("无");
        }
        if (!TextUtils.isEmpty(projectDetailsInfo.getProject().getOther_benefit())) {
            tvOtherProfit.setText(projectDetailsInfo.getProject().getOther_benefit());
        } else {
            tvOtherProfit.setText("无");
        }
        if (!TextUtils.isEmpty(projectDetailsInfo.getProject().getOther_explain())) {
            tvOtherExplain.setText(projectDetailsInfo.getProject().getOther_explain());
        } else {
            tvOtherExplain.setText("无");
        }


    }

    @Override
    public void onScrollChanged(SuctionScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (ivProjectPic != null) {
            // The bar appears once the scroll offset passes the picture height minus both bar
            // heights. For example, a 600px picture, a 120px title bar and a 60px status strip
            // give a threshold of 420, so y = 421 shows the bar with dark status-bar mode and y =
            // 420 hides it again.
            if (y > ivProjectPic.getHeight() - projectTitlebar.getHeight() - lineToolbar.getHeight()) {
                StatusBarUtils2.setStatusBarDarkMode(true, this);
                projectTitlebar.setVisibility(View.VISIBLE);
                lineToolbar.setVisibility(View.VISIBLE);
                ivProjectBack.setVisibility(View.GONE);
            } else {
                StatusBarUtils2.setStatusBarDarkMode(false, this);
                projectTitlebar.setVisibility(View.GONE);
                lineToolbar.setVisibility(View.GONE);
                ivProjectBack.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initState() {
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        // The cast requires lineToolbar's parent to be a RelativeLayout. Setting its height to the
        // status bar height makes the strip cover exactly the status bar area.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lineToolbar.getLayoutParams();
        lp.height = statusBarHeight;
        lineToolbar.setLayoutParams(lp);

    }

    @OnClick({R.id.iv_back, R.id.iv_project_back, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_project_back:
                finish();
                break;
            case R.id.btn_buy:
                // A user id of "0" is treated as logged out. The dialog's confirm button only
                // opens LoginActivity, and the purchase does not continue.
                if (UserPrefs.getUserId().equals("0")) {
                    new OrderDialog(ProjectDetailsActivity.this, "是否确定登录").setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ProjectDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }).show();
                } else {
                    // Ignores taps that come before the details reply has arrived.
                    if (projectDetailsInfo == null) {
                        return;
                    }

                    // These are the keys ProjectExplain reads back from its intent when its own
                    // buy button forwards to BuyProjectActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", projectDetailsInfo.getOption().getProject_id());
                    bundle.putString("option_id", projectDetailsInfo.getOption().getOption_id());
                    bundle.putString("project_name", projectDetailsInfo.getOption().getName());
                    bundle.putString("project_money", projectDetailsInfo.getOption().getPrice());
                    bundle.putString("coupon_isuse", projectDetailsInfo.getCoupon());

                    // With no URL the purchase page opens directly; otherwise the explanation page
                    // is shown first, with the URL added to the same bundle.
                    if (TextUtils.isEmpty(projectDetailsInfo.getOption().getUrl())) {
                        ActivityUtils.startActivity(bundle, BuyProjectActivity.class);
                    } else {
                        bundle.putString("url", projectDetailsInfo.getOption().getUrl());
                        ActivityUtils.startActivity(bundle, ProjectExplain.class);
                    }
                }
                break;

        }
    }


}
