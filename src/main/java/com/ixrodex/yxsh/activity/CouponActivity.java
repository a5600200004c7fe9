/*
 * Shows the user's vouchers in a paged list and, through the confirm button, hands the checked
 * voucher back to the activity that started it. initView reads the prepaid id and the preselected
 * coupon ids from the launch extras and builds the adapter. initData, updateData, onRefresh and
 * onLoadMore all call ApiRequests.getCouponList with prepaid_id and the shared page offset.
 * onSuccess reads that same page value to decide whether the reply replaces the list or extends
 * it. A loading dialog opens before each request and closes in onSuccess.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.CouponAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.CouponInfo;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Offset sent with each list request: 0 for a fresh load, 20 higher after each load more, so
     * the third batch is asked for with 40. onSuccess reads it to choose between replacing and
     * appending.
     */
    int page = 0;
    @BindView(R.id.btOk)
    Button btOk;
    private CouponAdapter adapter;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    /**
     * Sent as the prepaid id with every list request; stays "0" unless initView finds a non-empty
     * extra.
     */
    private String prepaid_id = "0";
    public static String PREPAIDID = "prepaid_id";

    //isselect 是否为选择优惠券 true:选择   false:查看
    public static String IS_SELECT = "isselect";
    private String coupon_id;
    private String pay_coupon_id;

    /**
     * Result code handed to setResult when a voucher is confirmed, used in place of RESULT_OK.
     */
    public static final int CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar, title and empty-state views are used right after this call, so they must
        // already be bound when super.onCreate returns.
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
        btOk.setVisibility(View.VISIBLE);
        // A null or empty extra gives "0", since TextUtils.isEmpty treats both alike, so every
        // request carries a prepaid id.
        prepaid_id = TextUtils.isEmpty(getStringExtra(PREPAIDID)) ? "0" : getStringExtra(PREPAIDID);
        coupon_id = getStringExtra("coupon_id");//选择优惠券
        pay_coupon_id = getStringExtra("pay_coupon_id");//支付优惠券
        ArrayList<String> stringArrayList = getBundle().getStringArrayList("pay_coupon_id_List");
        // The adapter starts with an empty list and gets the select/view flag plus the preselected
        // coupon ids; the rows arrive only in onSuccess.
        adapter = new CouponAdapter(this, new ArrayList<>(), getBooleanExtra(IS_SELECT), coupon_id, pay_coupon_id, stringArrayList);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        List<CouponInfo.ListBean> data = adapter.getData();
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CouponInfo.ListBean> data = adapter.getData();
                String coupon_id = null;
                String money = null;
                String maxMoney = null;
                // Every row is scanned and each checked one overwrites the earlier values, so with
                // several checked the last in list order wins; with none checked, all three extras
                // are null.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck) {
                        coupon_id = data.get(i).getCoupon_id();
                        money = data.get(i).getK_money();
                        maxMoney = data.get(i).getMax_money();
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("coupon_id", coupon_id);
                intent.putExtra("coupon_money", money);
                intent.putExtra("max_money", maxMoney);
                // The result is set before finish so the caller receives the chosen id, amount and
                // maximum amount under CODE.
                setResult(CODE, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getCouponList(this, prepaid_id, page);
    }

    /**
     * Asks for the first batch and resets page, so onSuccess replaces the list.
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
                // Page 0 means a first load or refresh, so the reply replaces the adapter's data;
                // any other offset appends, e.g. a load more at 20 adds the second batch below the
                // first.
                if (page == 0)
                    adapter.setNewData(couponInfo.getList());
                else {
                    adapter.addData(couponInfo.getList());
                }
                // The empty panel and the refresh layout are switched against each other by the
                // list size after merging, so an empty later page still leaves earlier rows
                // showing.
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
        // Runs for every tag, not only the list reply, so the dialog opened before the request is
        // always closed here.
        dismissDialog();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 before initData makes onSuccess replace the list instead of appending to
        // it.
        page = 0;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Moves the offset on by one batch of 20 before asking, so onSuccess appends the reply.
        page += 20;
        initData();
    }
}
