/*
 * Shows a paged list of chain purchase records, filtered by the prepaid_id and group_buy_id
 * extras. getData requests the current page. onSuccess replaces the list when page is 0, appends
 * otherwise, and then advances page; pull-to-refresh resets page to 0, while load-more reuses the
 * counter. Tapping ship on an unshipped record opens NowDeliverGoodsActivity with request code
 * 112, and a RESULT_OK return reloads from the first page.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ChainRecordBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.List;

/*
    链购记录
*/
public class ChainPurchaseHistoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    private RecyclerView recyclerview;
    private BaseQuickAdapter<ChainRecordBean.ListDTO, BaseViewHolder> adapter;
    private RequestOptions options;
    /**
     * Next page to request; 0 means the next reply replaces the list rather than appending to it.
     */
    private int page=0;
    private String prepaid_id = "";
    private String group_buy_id = "";
    @Override
    public int getLayout() {
        return R.layout.activity_chain_purchase_history;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("链购记录");

    }
    @Override
    protected void initView() {
        // Shared Glide options for avatars: the default head image while loading and on error, and
        // no animation.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.yic_head_default)
                .error(R.mipmap.yic_head_default)
                .dontAnimate();
        Intent i = getIntent();
        prepaid_id = i.getStringExtra("prepaid_id");
        group_buy_id = i.getStringExtra("group_buy_id");
        recyclerview = findViewById(R.id.recyclerview);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ChainRecordBean.ListDTO, BaseViewHolder>(R.layout.adapter_chain_purchase_history) {

            @Override
            protected void convert(BaseViewHolder helper, ChainRecordBean.ListDTO item) {
                bindItem(helper, item);
            }

            // Rows are recycled, so every view one branch toggles is set again in the other.
            // tv_get_money is hidden first and only shown again for a lucky unshipped record.
            protected void bindItem(BaseViewHolder helper, ChainRecordBean.ListDTO item) {

                helper.setText(R.id.tv_time, "时间：" + item.getCtime());
                helper.setText(R.id.tv_nickname, item.getUsername());
                helper.setText(R.id.tv_lable, "已获奖励：" + item.getGet_asset_num());
                helper.setGone(R.id.tv_get_money,false);
                if ("0".equals(item.getStatus())){
                    helper.setText(R.id.tv_ship,"立即发货");
                }else {
                    helper.setText(R.id.tv_ship,"已发货");
                }
                // For BaseViewHolder.setGone the boolean means visible. For example, isLucky "1"
                // with status "0" shows the success label, the ship button and tv_get_money, while
                // status "1" shows the shipped text and hides tv_get_money.
                if ("1".equals(item.getIsLucky())) {
                    helper.setGone(R.id.tv_lable, false);
                    helper.setGone(R.id.tv_lable_success, true);
                    if ("0".equals(item.getStatus())) {
                        helper.setGone(R.id.tv_ship, true);
                    } else {
                        helper.setVisible(R.id.tv_ship, true);
                    }

                    helper.setGone(R.id.tv_get_money, "0".equals(item.getStatus()));
                }else {
                    // Records that are not lucky show only the reward label and no ship button.
                    helper.setGone(R.id.tv_lable, true);
                    helper.setGone(R.id.tv_lable_success, false);
                    helper.setGone(R.id.tv_ship, false);

                }
                RoundedImageView user_icon_img = helper.getView(R.id.img_icon);
                Glide.with(ChainPurchaseHistoryActivity.this)
                        .load(item.getPic())
                        .apply(options)
                        .into(user_icon_img);
                // Registering child clicks routes taps on these two views to onItemChildClick.
                helper.addOnClickListener(R.id.tv_ship);
                helper.addOnClickListener(R.id.tv_get_money);
            }




        };
        recyclerview.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_common_blue, "暂无数据", 0xFF999999));
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {

        getData();
    }

    private void getData() {
        showLoadingDialog();
        ApiRequests.getChainRecord(this, page,prepaid_id,group_buy_id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is not changed here, because onSuccess already advanced it after the previous
        // reply.
        super.onLoadMore(refreshLayout);
        getData();
    }

    @Override
    public void onSuccess(int method, String result) {
        super.onSuccess(method, result);
        dismissDialog();
        ChainRecordBean model = JsonUtils.fromJson(result, ChainRecordBean.class);
        List<ChainRecordBean.ListDTO> list = model.getList();
        // page is checked before the increment below, so a refresh reply at page 0 replaces stale
        // rows and the next load-more asks for page 1.
        if (page == 0) {
            adapter.setNewData(list);
        }else {
            adapter.addData(list);
        }
        page ++;
    }

    @Override
    public boolean onFailure(int method, String result) {
        dismissDialog();

        return super.onFailure(method, result);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChainRecordBean.ListDTO item = (ChainRecordBean.ListDTO) adapter.getItem(position);
        if (view.getId() == R.id.tv_ship) {
            // Only records with status "0" open the delivery screen; taps on a shipped button do
            // nothing.
            if ("0".equals(item.getStatus())){
                Intent i = new Intent(this, NowDeliverGoodsActivity.class);
                i.putExtra("order_id",item.getOrder_id());
                i.putExtra("goods_id",item.getGoods_id());
                startActivityForResult(i,112);
            }
        }else if (view.getId() == R.id.tv_get_money){
            showToast("敬请期待");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful delivery, the list reloads from page 0 so the row's status and button
        // text are refreshed.
        if (resultCode == RESULT_OK && requestCode == 112){
            page = 0;
            getData();
        }
    }
}
