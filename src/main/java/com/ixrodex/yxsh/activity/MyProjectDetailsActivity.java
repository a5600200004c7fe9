/*
 * Shows one project's details for the id passed as "project_id": the picture, name, total, benefit
 * texts and a list of announcements. initData shows a loading dialog and requests the project
 * info. onSuccess handles the 162 response by parsing it into ProjectDetailsInfo and passing that
 * to setData, which fills the views and builds the announcement list. While the page scrolls,
 * onScrollChanged switches between a floating back button over the picture and a solid title bar.
 * initState sizes lineToolbar to the status bar height, so it acts as the status bar spacer.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.ProjectAnnounceAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ProjectDetailsInfo;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.widget.SuctionScrollView;
import com.peldevia.retrofit.util.JsonUtils;

public class MyProjectDetailsActivity extends BaseActivity implements SuctionScrollView.OnScrollChangedListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_toolbar)
    RelativeLayout lineToolbar;
    @BindView(R.id.iv_project_pic)
    ImageView ivProjectPic;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    @BindView(R.id.tv_lookmore)
    TextView tvLookmore;
    @BindView(R.id.tv_fenhong_profit)
    TextView tvFenhongProfit;
    @BindView(R.id.tv_sale_profit)
    TextView tvSaleProfit;
    @BindView(R.id.tv_other_profit)
    TextView tvOtherProfit;
    @BindView(R.id.tv_other_explain)
    TextView tvOtherExplain;
    @BindView(R.id.line_operation)
    View lineOperation;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.project_titlebar)
    RelativeLayout projectTitlebar;
    @BindView(R.id.iv_project_back)
    ImageView ivProjectBack;
    @BindView(R.id.scutionscrollview)
    SuctionScrollView scutionscrollview;

    /**
     * Read from the intent in initView, then passed to the info request and to ProfitListActivity
     * from the "look more" click.
     */
    private String project_id;

    @Override
    public int getLayout() {
        int Height = StatusBarUtils2.getStatusBarHeight(this);
        // The status bar style is applied before the layout id is returned.
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_myprojectdetails;
    }

    @Override
    protected void initView() {
        initState();
        // This activity receives the scroll callbacks that switch the title bar.
        scutionscrollview.setScrollViewListener(this);
        tvTitle.setText("项目详情");
        project_id = getStringExtra("project_id");
        tvLookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("project_id",project_id);
                // Opens the profit list for the same project id.
                ActivityUtils.startActivity(bundle,ProfitListActivity.class);
            }
        });
        ivProjectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floating back button shown over the picture closes the screen.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The dialog is dismissed in onSuccess after the 162 response has filled the views.
        showLoadingDialog();
        ApiRequests.getProjectInfo(this,project_id,null,"1");

    }

    @Override
    public void onSuccess(int method, String msg) {
        super.onSuccess(method, msg);
        // Only the 162 response is handled here, and others pass only to the base class.
        if (method== 162){
            setData(JsonUtils.fromJson(msg,ProjectDetailsInfo.class));
            dismissDialog();
        }
    }
    private void setData(ProjectDetailsInfo info){
        // Keeps the memory cache and disk-caches the final resource. The same loading image is
        // shown while loading and on error.
        RequestOptions newRequestOption = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic);
        Glide.with(mInstances)
                .load(info.getProject().getPic())
                .apply(newRequestOption)
                .into(ivProjectPic);
        tvProjectName.setText(info.getProject().getName());
        // The sum is appended as returned after a currency sign, with no formatting.
        tvProjectMoney.setText("本项目合计收益：¥"+info.getProject().getSum());

        // Each of the four benefit texts shows the same fallback text when its value is null or
        // "", since TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(info.getProject().getProfit_benefit())){
            tvFenhongProfit.setText(info.getProject().getProfit_benefit());
        }else {
            tvFenhongProfit.setText("无");
        }
        if (!TextUtils.isEmpty(info.getProject().getConsumption_benefit())){
            tvSaleProfit.setText(info.getProject().getConsumption_benefit());
        }else {
            tvSaleProfit.setText("无");
        }
        if (!TextUtils.isEmpty(info.getProject().getOther_benefit())){
            tvOtherProfit.setText(info.getProject().getOther_benefit());
        }else {
            tvOtherProfit.setText("无");
        }
        if (!TextUtils.isEmpty(info.getProject().getOther_explain())){
            tvOtherExplain.setText(info.getProject().getOther_explain());
        }else {
            tvOtherExplain.setText("无");
        }

        // A new layout manager and adapter are built on every setData call, so a later response
        // replaces the announcement list instead of adding to it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ProjectAnnounceAdapter announceAdapter = new ProjectAnnounceAdapter(MyProjectDetailsActivity.this,info.getAnnounce());
        mRecyclerView.setAdapter(announceAdapter);
        announceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped announcement's url and title are passed to WebDetailActivity, with
                // type "NO".
                bundle.putString("url", announceAdapter.getData().get(position).getUrl());
                bundle.putString("title", announceAdapter.getData().get(position).getTitle());
                bundle.putString("type", "NO");
                ActivityUtils.startActivity(bundle, WebDetailActivity.class);
            }
        });
    }

    @Override
    public void onScrollChanged(SuctionScrollView scrollView, int x, int y, int oldx, int oldy) {

        // No switching happens while ivProjectPic is null.
        if (ivProjectPic != null) {
            // The threshold is the picture height minus the title bar and spacer heights. With a
            // 600 px picture, a 120 px bar and a 60 px spacer, the threshold is 420: at y = 421
            // the title bar shows, and at y = 420 or below the floating back button shows.
            if (y > (ivProjectPic.getHeight() - projectTitlebar.getHeight() - lineToolbar.getHeight())) {
                // Past the threshold the status bar goes into dark mode, the title bar and spacer
                // appear and the floating back button hides.
                StatusBarUtils2.setStatusBarDarkMode(true, this);
                projectTitlebar.setVisibility(View.VISIBLE);
                lineToolbar.setVisibility(View.VISIBLE);
                ivProjectBack.setVisibility(View.GONE);
            } else {
                // Back above the threshold, each of those three steps is reversed.
                StatusBarUtils2.setStatusBarDarkMode(false, this);
                projectTitlebar.setVisibility(View.GONE);
                lineToolbar.setVisibility(View.GONE);
                ivProjectBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置状态栏占位高度
     */
    private void initState() {
        int height = StatusBarUtils2.getStatusBarHeight(this);
        // The cast requires lineToolbar to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineToolbar.getLayoutParams();
        layoutParams.height = height;
        lineToolbar.setLayoutParams(layoutParams);
    }
}
