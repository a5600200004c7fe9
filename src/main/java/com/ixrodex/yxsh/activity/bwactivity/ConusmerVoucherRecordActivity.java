/*
 * Shows a paged, pull-to-refresh list of usage records for one consumer voucher, whose id comes
 * from the launching Intent's "id" extra. initData loads page 0 behind a loading dialog, and
 * onRefresh and onLoadMore request either page 0 or the next page. Replies arrive in onSuccess
 * under code 256, which replaces the list for page 0 and appends otherwise. Tapping a child view
 * in a row opens the order details screen for that record.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.bwadapter.ConusmerVoucherRecordAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.ConusmervoucherRecordBean;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ConusmerVoucherRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private ConusmerVoucherRecordAdapter recordAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_mineconusmervoucher;
    }

    @Override
    protected void initView() {
        tvTitle.setText("使用明细");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter starts with an empty list; rows only arrive through onSuccess.
        recordAdapter = new ConusmerVoucherRecordAdapter(this, R.layout.adapter_conusmervoucherrecord, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(recordAdapter);
        recordAdapter.bindToRecyclerView(mRecyclerView);
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's order id and type go to the details screen as the "id" and "type"
                // extras.
                ConusmervoucherRecordBean.ListBean listBean= (ConusmervoucherRecordBean.ListBean) adapter.getItem(position);
                intent =new Intent(ConusmerVoucherRecordActivity.this, ConsmerVoucherOrderDetailsActivity.class);
                intent.putExtra("id",listBean.getOrder_id());
                intent.putExtra("type",listBean.getType());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        consumerVoucher_id=getIntent().getStringExtra("id");
        showLoadingDialog();
        ApiRequests.getAssetCouponRecord(this, consumerVoucher_id, page);

    }

    /**
     * page is the last page whose data was applied, and requestPage is the page most recently
     * asked for; requestPage is copied into page only when a reply succeeds. Example: with page at
     * 2, load-more sets requestPage to 3, and a successful reply then sets page to 3 and appends.
     */
    int page = 0;
    private int requestPage = 0;
    private String consumerVoucher_id;
    private Intent intent;

    @Override
    public void onSuccess(int code, String javaBean) {
        super.onSuccess(code, javaBean);
        dismissDialog();
        switch (code) {
            case 256:
                ConusmervoucherRecordBean conusmervoucherRecordBean = JsonUtils.fromJson(javaBean, ConusmervoucherRecordBean.class);
                // Because page takes requestPage here, a load-more reply lands in the addData
                // branch, while a refresh or the first load (requestPage 0) replaces the list.
                page = requestPage;
                if (page == 0) {
                    recordAdapter.setNewData(conusmervoucherRecordBean.getList());
                } else {
                    recordAdapter.addData(conusmervoucherRecordBean.getList());
                }

                // The empty view is set again after every successful reply, and the adapter shows
                // it only while its list has no items.
                recordAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order,"没有消费券！"));
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Both counters are reset, so the next success takes the replace branch and the next
        // load-more asks for page 1.
        page = 0;
        requestPage = 0;
        ApiRequests.getAssetCouponRecord(this, consumerVoucher_id, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Asks for the next page; page advances in onSuccess, so its response falls into the append branch.
        requestPage = page + 1;
        ApiRequests.getAssetCouponRecord(this, consumerVoucher_id, requestPage);
    }
}
