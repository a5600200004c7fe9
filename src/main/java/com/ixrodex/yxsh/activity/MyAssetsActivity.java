/*
 * Shows a paged list of asset records for the store whose id arrives in the "id" intent extra, and
 * opens a detail screen when certain records are tapped. initData requests page 0 through
 * ApiRequests.getStoreAsset. onRefresh resets the page to 0 and onLoadMore moves it forward before
 * asking again. Responses arrive in onSuccess, which parses a JSON array and checks the shared
 * page field: page 0 replaces the adapter's list and any later page is appended. initState sizes a
 * placeholder bar to the status bar height.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.MyAssetsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.MyAssetsBean;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAssetsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created with an empty list in initView; rows are added only from onSuccess.
     */
    MyAssetsAdapter myAssetsAdapter;
    /**
     * Read once in initData and reused by every later page request from onLoadMore and onRefresh.
     */
    private String shpId;

    @Override
    public int getLayout() {
        StatusBarUtils2.setStatusBarStyle(this ,false,false);
        return R.layout.activity_my_assets;
    }
    /**
     * Zero-based page index shared by the request methods and onSuccess. onSuccess reads it to
     * choose between replacing and appending, so it must be changed before each request is sent.
     * After two onLoadMore calls it is 2, and that page's rows are appended to the first two
     * pages.
     */
    int page=0;
    @Override
    protected void initView() {
        // Runs first so the status bar placeholder has its height before the list is set up.
        initState();
        tvTitle.setText("我的数值");
        myAssetsAdapter = new MyAssetsAdapter(R.layout.item_my_assets, new ArrayList<MyAssetsBean>(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(myAssetsAdapter);
        myAssetsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds the rows of every
                // page loaded so far.
                MyAssetsBean item =(MyAssetsBean) adapter.getData().get(position);
               // Only three source type values open a screen. A tap on a row with any other value
               // does nothing.
               if (item.getSource_type().equals("3")){
                   if (item.getIs_fahuo().equals("1")){//有实体物流查询详情
                       // The record's source id is passed under the key "orderid".
                       ActivityUtils.startActivity(new Intent(MyAssetsActivity.this, OrderDetailsActivity.class).putExtra("orderid",item.getSource_id()));
                   }else{//虚拟物品
                       ActivityUtils.startActivity(new Intent(MyAssetsActivity.this, VirtualGoodsOrderDetailsActivity.class).putExtra("orderid",item.getSource_id()));
                   }
               }else if (item.getSource_type().equals("23")){
                   // This branch and the next both open OfflineOrderDetailsActivity with the
                   // source id under "id". They differ only in the "type" value, "2" here and "4"
                   // below.
                   Bundle bundle = new Bundle();
                   bundle.putString("id",item.getSource_id());
                   bundle.putString("type","2");
                   ActivityUtils.startActivity(bundle,OfflineOrderDetailsActivity.class);

               }else if (item.getSource_type().equals("28")){
                   Bundle bundle = new Bundle();
                   bundle.putString("id",item.getSource_id());
                   bundle.putString("type","4");
                   ActivityUtils.startActivity(bundle,OfflineOrderDetailsActivity.class);
               }
            }
        });

    }

    @Override
    public void initData() {
        // The store id is taken from the intent here rather than in initView, before the first
        // request.
        shpId=getStringExtra("id");
        ApiRequests.getStoreAsset(this,shpId,page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request, so the response sees a non-zero page and its rows are
        // appended.
        page++;
        ApiRequests.getStoreAsset(this,shpId,page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset to 0 so the next response replaces the list instead of adding to it.
        page=0;
        ApiRequests.getStoreAsset(this,shpId,page);
    }

    @Override
    public void onSuccess(int method, String result) {
        super.onSuccess(method, result);
        try {
            dismissDialog();
            // Only responses tagged 204 are handled here. Any other tag goes only to the base
            // class.
            if (method == 204) {
                List<MyAssetsBean> myAssetsBean = JsonUtils.fromJsonArray(result, MyAssetsBean.class);
                if (page == 0) {
                    myAssetsAdapter.setNewData(myAssetsBean);
                }else{
                    myAssetsAdapter.addData(myAssetsBean);
                }
                // Set after every handled response and attached to the RecyclerView's parent, so
                // the adapter can show it in place of the list when the data is empty.
                myAssetsAdapter.setEmptyView(R.layout.include_empty_view,(ViewGroup) mRecyclerView.getParent());
            }
        } catch (Exception ex) {

        }
    }

    /**
     * 设置状态栏占位高度
     **/
    private void initState() {
        // The bar is made visible and given the status bar's height, so the title and content
        // below start under the status bar. The cast requires llBar to sit inside a LinearLayout.
        llBar.setVisibility(View.VISIBLE);
        int height = StatusBarUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = height;
        llBar.setLayoutParams(layoutParams);
    }
}
