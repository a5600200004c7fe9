/*
 * Merchant management screen that shows the cash balance, the available T value and a paged list
 * of merchant records inside a pull-to-refresh layout. initData sends two requests: one for the
 * balance details and one for page 0 of the records. Responses come back through onSuccess, keyed
 * by response code 281 or 282. The page field is shared by refresh, load-more, the result handler
 * and onSuccess: page 0 replaces the list and any other page appends to it. Three tiles open
 * transfer and withdrawal screens with request code 10000, and an OK result reloads the balance
 * and page 0.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.MerchantRecordAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.MerReordListResponse;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家管理
 */
public class MerchantManageActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_record)
    ImageView iv_record;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView( R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_cash_balance)
    TextView tv_cash_balance;//现金余额
    @BindView(R.id.tv_available_t)
    TextView tv_available_t;//可用T
    @BindView(R.id.rl_cash_settlement)
    RelativeLayout rl_cash_settlement;//提现
    @BindView(R.id.rl_cash_t)
    RelativeLayout rl_cash_t;//现金转T
    @BindView(R.id.rl_t_cash)
    RelativeLayout rl_t_cash;//T转现
    @BindView(R.id.iv_bg)
    ImageView iv_bg;//背景
    /**
     * Zero-based index of the last record page requested. onSuccess reads it to choose between
     * replacing and appending, so it is set before each records request goes out.
     */
    int page = 0;
    private MerchantRecordAdapter merchantRecordAdapter;

    @Override
    public int getLayout() {
        // Window settings are applied here, alongside returning the layout id; the keyboard stays
        // hidden on entry and pans the window rather than resizing it.
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_merchant_manage;
    }

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(false, this);
        tvTitle.setText("商家管理");
        initState();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        merchantRecordAdapter = new MerchantRecordAdapter(R.layout.item_records_details, new ArrayList<>(), this);
        mRecyclerView.setAdapter(merchantRecordAdapter);
        merchantRecordAdapter.bindToRecyclerView(mRecyclerView);
        int icon = R.mipmap.icon_empty_common_blue;
        String title = "您还没有记录哦~";
        merchantRecordAdapter.setEmptyView(getEmptyView(icon, title, -6710887));

    }

    /**
     * Sizes llBar to the status bar height and makes iv_bg taller by the same amount plus
     * SizeUtils.dp2px(205). Example: with a 72px status bar, llBar is 72 and iv_bg is 72 + SizeUtils.dp2px(205). Both
     * casts assume a ConstraintLayout parent; any other parent throws ClassCastException.
     */
    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        llBar.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams layoutParams0 = (ConstraintLayout.LayoutParams) iv_bg.getLayoutParams();
        layoutParams0.height = statusBarHeight+SizeUtils.dp2px(205);
        iv_bg.setLayoutParams(layoutParams0);
    }

    @Override
    public void initData() {
        // Two requests are in flight, but both onSuccess and onFailure call dismissDialog, so the
        // dialog closes on whichever response arrives first.
        showLoadingDialog();
        ApiRequests.getBusinessDetails(this);//返回商家管理现金余额信息
        ApiRequests.getBusinessRecord(this,page,"0");

    }

    @OnClick({R.id.btn_back,R.id.iv_record,R.id.rl_cash_settlement,R.id.rl_cash_t,R.id.rl_t_cash})
    public void OnClick(View view){
        // Each case is one of the ids bound to this method; any other id does nothing.
        switch (view.getId()){
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.iv_record://明细记录
                ActivityUtils.startActivity(MerchantRecordDetailsActivity.class);
                break;
            case R.id.rl_cash_settlement://提现
                // All three money screens share request code 10000, so onActivityResult refreshes
                // the same way whichever of them returns OK.
                ActivityUtils.startActivityForResult(this,CashSettlementActivity.class, 10000);
                break;
            case R.id.rl_cash_t://现金转T
                Bundle bundle = new Bundle();
                // Both conversion tiles open ConversionTransactionActivity and differ only in this
                // extra: type 1 comes from the cash-to-T tile and type 2 from the T-to-cash tile.
                bundle.putInt("type",1);
                ActivityUtils.startActivityForResult(bundle,this,ConversionTransactionActivity.class, 10000);
                break;
            case R.id.rl_t_cash://T转提现
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type",2);
                ActivityUtils.startActivityForResult(bundle1,this,ConversionTransactionActivity.class, 10000);
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return or a different request code leaves the shown data untouched.
        if(resultCode==RESULT_OK && 10000==requestCode){
            ApiRequests.getBusinessDetails(this);//返回商家管理现金余额信息
            // Reset so that the 282 response replaces the list instead of appending to it.
            page = 0;
            ApiRequests.getBusinessRecord(this,page,"0");
        }
    }

    @Override
    public void onSuccess(int responseCode, String responseString) {
        super.onSuccess(responseCode, responseString);
        dismissDialog();
        JSONObject jsonObject;
        switch (responseCode) {
            // The 281 response carries the balance. cash and t_num are read with optString, so a
            // missing key shows an empty string instead of throwing. Only a malformed body reaches
            // the catch, and in that case the previous texts stay.
            case 281://商家详情
                try {
                    jsonObject = new JSONObject(responseString);
                    String cash = jsonObject.optString("cash");
                    String t_num = jsonObject.optString("t_num");
                    tv_cash_balance.setText(cash);
                    tv_available_t.setText("可用T值 "+t_num);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 282://商家记录列表
                // Example: after two load-mores page is 2, so the returned list is appended; after
                // a refresh page is 0 and the list is replaced wholesale.
                MerReordListResponse reordListResponse =  JsonUtils.fromJson(responseString,MerReordListResponse.class);
                if(page ==0){
                    merchantRecordAdapter.setNewData(reordListResponse.getList());
                }else{
                    merchantRecordAdapter.addData(reordListResponse.getList());
                }

                break;
        }
    }

    @Override
    public boolean onFailure(int responseCode, String msg) {
        dismissDialog();
        showToast(msg);
        return false;
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh reloads only the record list from page 0, not the balance.
        page = 0;
        ApiRequests.getBusinessRecord(this,page,"0");
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request, so the first load-more asks for page 1.
        page++;
        ApiRequests.getBusinessRecord(this,page,"0");
    }
}
