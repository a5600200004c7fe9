/*
 * Lists the user's balance records for one day, filtered by a currency id, with paging, a totals
 * line and an empty state. Requests go out through ApiRequests and come back in onSuccess by
 * request code. The record page fills or extends the adapter, the currency list is stored for the
 * filter dialog, and a record's details open ProfitDetailActivity. page, querydate and bi_id are
 * shared state: picking a date or a currency, or refreshing, resets page to 0 so the next response
 * replaces the list. Loading more asks for the next offset and appends.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.BalanceDetailsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.BalanceDetails;
import com.ixrodex.yxsh.bean.BiInfo;
import com.ixrodex.yxsh.dialog.ShaixuanDialog;
import com.ixrodex.yxsh.dialog.datePicker.DatePickerDialog;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class WalletMingsiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.select_date)
    TextView selectDate;
    @BindView(R.id.shouyi_zhichu)
    TextView shouyiZhichu;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    /**
     * Number of record batches received since the last reset. Paging requests send page * 20 as
     * the offset, so after two loads the next offset is 40.
     */
    private int page = 0;
    private BalanceDetailsAdapter adapter;
    private DatePickerDialog dateDialog;
    /**
     * Date sent with every later record request and shown in selectDate; it starts as today in
     * initView.
     */
    private String querydate;
    /**
     * Currency list from request 103. It is null until that response arrives, and the filter menu
     * does nothing meanwhile.
     */
    private BiInfo info;
    /**
     * Currency filter sent with every record request; it stays "0" until selectBiDetail changes
     * it.
     */
    private String bi_id = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The view calls below use the bound fields, so they must stay after super.onCreate.
        super.onCreate(savedInstanceState);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tv_title.setText("余额明细");

        tvMessage.setText("您还没有收益哦～");
        ivEmpty.setBackground(getResources().getDrawable(R.mipmap.icon_null_balance));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.y_menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            if (info == null) {
                return true;
            }
            // The dialog receives the current bi_id; selectBiDetail is the method in this class
            // that applies a new one.
            new ShaixuanDialog(this, info.getList(), bi_id).build().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        querydate = TimeUtil.getTodayString();

    }

    @Override
    public void initData() {
        showLoadingDialog();
        // Asks for offset "0" on today's date; the currency list is requested alongside it and
        // arrives separately as 103.
        ApiRequests.getBalanceDetail(this, "" + page, TimeUtil.getTodayString(), bi_id);
        ApiRequests.getCurrencyList(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting page first makes the offset 0 and makes onSuccess clear the old rows before
        // adding the new ones.
        page = 0;
        ApiRequests.getBalanceDetail(this, String.valueOf(page * 20), querydate, bi_id);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Uses the batch count as the page index: with one batch loaded this asks for offset 20.
        ApiRequests.getBalanceDetail(this, String.valueOf(page * 20), querydate, bi_id);

    }

    @Override
    public void onSuccess(int requestcode, String result) {
        super.onSuccess(requestcode, result);

        switch (requestcode) {
            case 104:
                BalanceDetails details = JsonUtils.fromJson(result, BalanceDetails.class);
                // A failed parse stops here with a toast, leaving page and the list as they were.
                if (details == null || details.getList() == null) {
                    showToast(getResources().getString(R.string.error_json));
                    dismissDialog();
                    return;
                }
                // The adapter is built once, on the first good response, so its balance ratio
                // comes from that response and later responses do not change it.
                if (adapter == null) {
                    adapter = new BalanceDetailsAdapter(this, new ArrayList<>(), details.getBalance_ratio());
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            showLoadingDialog();
                            // Reads the tapped record from the adapter's list by position and
                            // sends its fields with the details request, which comes back as 119.
                            BalanceDetails.BalanceList list = adapter.getDatas().get(position);
                            ApiRequests.getProfitDetails(WalletMingsiActivity.this, list.getSource_id(), list.getType(), list.getContent(), list.getCtime(), list.getId());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    mRecyclerView.setAdapter(adapter);
                }
                selectDate.setText(querydate);
                // Each response replaces the totals with its own expend and income; they are not
                // summed across pages.
                shouyiZhichu.setText("支出 ¥" + MoneyUtils.formatScale2(details.getExpend()) + "    收入 ¥" + MoneyUtils.formatScale2(details.getIncome()));
                // page is 0 only for the first response after a reset: the old rows are cleared,
                // page becomes 1 and the new rows are added. Later responses append and advance
                // page by one.
                if (page == 0) {
                    adapter.getDatas().clear();
                }
                page++;
                adapter.getDatas().addAll(details.getList());
                adapter.notifyDataSetChanged();
                // The empty state follows the whole list, not this response, so an empty later
                // page keeps the existing rows visible.
                if (adapter.getDatas().size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    mSmartRefreshLayout.setVisibility(View.GONE);
                }
                break;
            case 103:
                info = JsonUtils.fromJson(result, BiInfo.class);

                break;

        }
        if (requestcode == 119) {
            dismissDialog();
            // open the profit detail page with the response's "list" text
            JSONObject object = JSONObject.parseObject(result);

            Bundle bundle = new Bundle();
            bundle.putString("data", object.getString("list"));
            ActivityUtils.startActivity(bundle, ProfitDetailActivity.class);
        }
        dismissDialog();

    }


    @OnClick(R.id.select_date)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_date:
                shouDateDialog(TimeUtil.parseDateParts(selectDate.getText().toString()));
                break;
        }
    }

    //选择日期
    public void shouDateDialog(List<Integer> dateList) {
        DatePickerDialog.DatePickerDialogBuilder builder = new DatePickerDialog.DatePickerDialogBuilder(this);
        builder.setListener(new DatePickerDialog.DatePickerListener() {
            @Override
            public void onDateSelected(int[] dates) {
                for (int i = 0; i < dates.length; i++) {
                    FileLogger.error("selectDate  " + dates[i]);
                }
                // Pads month and day to two digits: month 3 becomes "03" and day 15 stays "15";
                // the year is printed as it is.
                String s = String.format("%d-%s-%s", dates[0], dates[1] > 9 ? dates[1] : "0" + dates[1], dates[2] > 9 ? dates[2] : "0" + dates[2]);
                querydate = s;
                // Resetting page makes the response replace the list with the chosen day's
                // records.
                page = 0;
                showLoadingDialog();
                ApiRequests.getBalanceDetail(WalletMingsiActivity.this, "" + page, querydate, bi_id);

            }

            @Override
            public void onCancel() {

            }
        }).setSelectedYear(dateList.get(0) - 1).setSelectedMonth(dateList.get(1) - 1).setSelectedDay(dateList.get(2) - 1);
        // The picker's upper limits are today's year, month and day, each set separately.
        builder.setMaxYear(TimeUtil.getCurrentYear());
        builder.setMaxMonth(TimeUtil.parseDateParts(TimeUtil.getTodayString()).get(1));
        builder.setMaxDay(TimeUtil.parseDateParts(TimeUtil.getTodayString()).get(2));

        dateDialog = builder.create();

        dateDialog.show();
    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_walletmingxi;
    }

    /**
     * Changes only the currency filter: querydate stays, and page is reset so the response
     * replaces the list.
     */
    public void selectBiDetail(String bi_id) {
        this.bi_id = bi_id;
        page = 0;
        showLoadingDialog();
        ApiRequests.getBalanceDetail(this, "" + page, querydate, bi_id);

    }
}
