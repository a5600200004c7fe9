/*
 * Lists the user's vouchers page by page and lets a tap on an unused voucher open GoodsActivity
 * for it. initView takes the prepaid id from the launch extras and wires up the adapter and its
 * click listener. Every list request, whether from initData, updateData, onRefresh or onLoadMore,
 * passes prepaid_id and the shared page offset to ApiRequests.getCouponList. onSuccess clears or
 * extends the adapter's own data list according to page, then shows either the list or the empty
 * panel.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.MyCouponAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.CouponInfo;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class CouponManagerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Offset for list requests: 0 at first and after a refresh, 20 more on each load more (0, 20,
     * 40 …).
     */
    int page = 0;
    private   MyCouponAdapter adapter;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    /**
     * Prepaid id sent with each list request; "0" unless a non-empty extra is supplied.
     */
    private   String prepaid_id = "0";

    public static String PREPAIDID = "prepaid_id";
  //isselect 是否为选择优惠券  true:选择   false:查看

    public static String IS_SELECT = "isselect";

    public static final int CODE=1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The toolbar, title and empty-state views are used right after this call, so they must be
        // bound by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("代金券");

        tvMessage.setText(getText(R.string.label_you_dont_have_a_voucher_yet));
        ivEmpty.setBackground(getResources().getDrawable(R.mipmap.icon_mmy_empty_coupon));
    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_couponmanager;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {

        // A null or empty extra falls back to "0", so the request never goes out without a prepaid
        // id.
        prepaid_id = TextUtils.isEmpty(getStringExtra(PREPAIDID))?"0":getStringExtra(PREPAIDID);

        // Only the select/view flag is passed here; no preselected coupon ids are given to this
        // adapter.
        adapter=new MyCouponAdapter(this,new ArrayList<>(),getBooleanExtra(IS_SELECT));
        adapter.bindToRecyclerView(mRecyclerView);
       mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

               // The row is read through the activity's adapter field rather than the listener's
               // parameter; only rows whose usable value equals "0" open GoodsActivity, and taps
               // on any other row do nothing.
               if(CouponManagerActivity.this.adapter.getData().get( position).getUsable().equals("0"))
               {//0未使用
                 Bundle bundle=new Bundle();
               // The coupon id travels to GoodsActivity in a Bundle under the key "coupon_id".
               bundle.putString("coupon_id", CouponManagerActivity.this.adapter.getData().get(position).getCoupon_id());
                   ActivityUtils.startActivity(bundle,GoodsActivity.class);
               }

           }
       });

    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getCouponList(this, prepaid_id, page);
    }

    /**
     * Always asks for the first batch and resets page to 0. onSuccess still decides from page
     * whether to clear.
     */
    public void updateData() {
        page = 0;
        showLoadingDialog();
        ApiRequests.getCouponList(this, prepaid_id, 0);
    }

    @Override
    public void onSuccess(int tag, String response) {
        super.onSuccess(tag, response);
        switch (tag) {
            case 123:
                CouponInfo couponInfo = JsonUtils.fromJson(response, CouponInfo.class);
                // With page 0 the current rows are removed first, so a refresh replaces the list;
                // otherwise the new batch lands after the existing rows.
                if ( page==0){
                    adapter.getData().clear();
                }
                adapter.getData().addAll(couponInfo.getList());
                // The adapter's data list was changed in place, so this call is what makes the
                // RecyclerView redraw; without it stale rows would stay on screen.
                adapter.notifyDataSetChanged();
                // The empty panel is shown only when the merged list has no rows; otherwise the
                // refresh layout is shown.
                if (adapter.getData().size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    mSmartRefreshLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Closes the loading dialog for every tag, not only the list reply.
        dismissDialog();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Back to offset 0 so that onSuccess clears the list before adding the reply.
        page = 0;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // One batch of 20 further; onSuccess then keeps the old rows and appends.
        page += 20;
        initData();
    }
}
