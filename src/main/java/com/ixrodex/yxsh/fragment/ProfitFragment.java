/*
 * Lists profit records page by page, filtered by a date and a profit type chosen in dialogs. The
 * "type" argument picks the endpoint. "2" calls getOrderFrozen, and other values call
 * getOrderProfit, both with the current querydate, selectType and page. Replies with status 229
 * are parsed into BwProfitListBean: page 0 replaces the list and sets the empty view, and later
 * pages append. Refresh, the type dialog and the date dialog reset page to 0 before calling
 * initData again, while load-more increments it first.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.yxsh.adapter.bwadapter.BWProfitFragmentAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.bwbean.BwProfitListBean;
import com.ixrodex.yxsh.dialog.SelectProfitTypeDialog;
import com.ixrodex.yxsh.dialog.datePicker.DatePickerDialog;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益详情
 */

public class ProfitFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llEmpty)
    RelativeLayout llEmpty;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;

    String type;
    private BWProfitFragmentAdapter profitFragmentAdapter;
    /**
     * Page index sent with each request; only page 0 replaces the data and updates the empty
     * state.
     */
    int page = 0;
    /**
     * Holds the last date dialog; a new one is built on each tap of tvData.
     */
    private DatePickerDialog dateDialog;
    /**
     * Empty until a date is picked, then the padded date string that is sent with every later
     * request.
     */
    private String querydate = "";
    /**
     * Sent as-is with every request and passed to the type dialog as the current choice.
     */
    private String selectType = "0";//0表示全部 1表示数值分红 2表示分享 3 推广 4 管理

    /**
     * The type string is stored in the arguments and read back in initData to choose the endpoint.
     */
    public static ProfitFragment getInstance(String type) {
        ProfitFragment fragment = new ProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_profit;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        profitFragmentAdapter = new BWProfitFragmentAdapter(getActivity(), R.layout.adapter_profitdetails, new ArrayList<>());
        mRecyclerView.setAdapter(profitFragmentAdapter);
        profitFragmentAdapter.bindToRecyclerView(mRecyclerView);

    }

    @Override
    public void initData() {
        type = "";
        Bundle bundle = getArguments();
        if (type != null) {
            type = bundle.getString("type");
        }
        // Only "2" selects the frozen-order request; every other value goes to the profit request.
        if (type.equals("2")) {
            ApiRequests.getOrderFrozen(this, querydate, selectType, page);
        } else {
            ApiRequests.getOrderProfit(this, querydate, selectType, page);
        }


    }

    /**
     * The dialog is dismissed for every status; only 229 is handled.
     */
    @Override
    public void onSuccess(int status, String s) {
        super.onSuccess(status, s);
        dismissDialog();
        switch (status) {
            case 229:

                BwProfitListBean profitListBean = JsonUtils.fromJson(s, BwProfitListBean.class);
                // A first-page reply chooses between the empty view and the list. Later pages only
                // append, so an empty later page leaves the current list and visibility unchanged.
                if (page == 0) {
                    if (profitListBean.getList().size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    profitFragmentAdapter.setNewData(profitListBean.getList());
                } else {
                    profitFragmentAdapter.addData(profitListBean.getList());
                }

                break;
        }
    }

    /**
     * Resets to the first page and reloads with the current date and type filters.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        initData();
    }

    /**
     * Moves to the next page before requesting, so the reply is appended; after two load-mores
     * page is 2.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        initData();
    }

    @OnClick({R.id.tvData, R.id.tvType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvData:
                // The date dialog opens on the date already shown in tvData, or on today when
                // nothing has been picked; shouDateDialog reads parts 0, 1 and 2 as year, month
                // and day.
                String stringCurrent = tvData.getText().toString();
                String time;
                if (TextUtils.isEmpty(stringCurrent)) {
                    time = TimeUtil.getTodayString();
                } else {
                    time = stringCurrent;

                }
                List<Integer> outNowCal = TimeUtil.parseDateParts(time);
                shouDateDialog(outNowCal);
                break;
            case R.id.tvType:
                // Each of the five options sets selectType and the label, then reloads from page 0
                // behind the loading dialog.
                new SelectProfitTypeDialog(getActivity(), selectType).build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setOnOneClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectType = "0";
                                tvType.setText("全部");
                                page = 0;
                                showLoadingDialog();
                                ProfitFragment.this.initData();
                            }
                        })
                        .setOnTwoClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectType = "1";
                                tvType.setText("数值分红收益");
                                page = 0;
                                showLoadingDialog();
                                ProfitFragment.this.initData();
                            }
                        })
                        .setOnThreeClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectType = "2";
                                tvType.setText("分享收益");
                                page = 0;
                                showLoadingDialog();
                                ProfitFragment.this.initData();
                            }
                        })
                        .setOnFourClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectType = "3";
                                tvType.setText("推广收益");
                                page = 0;
                                showLoadingDialog();
                                ProfitFragment.this.initData();
                            }
                        })
                        .setOnFiveClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectType = "4";
                                tvType.setText("管理收益");
                                page = 0;
                                showLoadingDialog();
                                ProfitFragment.this.initData();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Builds a date picker preset to outNowCal. Each preset part is reduced by one before it
     * reaches the builder: parts [Y, 6, 15] pass 5 and 14 to setSelectedMonth and setSelectedDay.
     */
    public void shouDateDialog(List<Integer> outNowCal) {
        DatePickerDialog.DatePickerDialogBuilder builder = new DatePickerDialog.DatePickerDialogBuilder(getActivity());
        builder.setListener(new DatePickerDialog.DatePickerListener() {
                      @Override
                      public void onDateSelected(int[] selectDate) {
                          for (int i = 0; i < selectDate.length; i++) {
                              FileLogger.error("selectDate  " + selectDate[i]);
                          }
                          // Single-digit months and days get a leading zero: month 3 and day 12
                          // give "-03-12", while month 11 stays "11".
                          String selectDateString = String.format("%d-%s-%s",
                                  selectDate[0],
                                  selectDate[1] > 9 ? selectDate[1] : "0" + selectDate[1],
                                  selectDate[2] > 9 ? selectDate[2] : "0" + selectDate[2]);
                          // The picked date becomes the filter for every later request, including
                          // refresh and load-more, and is shown in tvData so the next dialog opens
                          // on it.
                          querydate = selectDateString;
                          tvData.setText(querydate);
                          page = 0;
                          showLoadingDialog();
                          ProfitFragment.this.initData();
                      }

                      // Cancelling keeps the previous date and the current list.
                      @Override
                      public void onCancel() {

                      }
                  }
        ).setSelectedYear(outNowCal.get(0) - 1)
                .setSelectedMonth(outNowCal.get(1) - 1)
                .setSelectedDay(outNowCal.get(2) - 1);
        // The upper limits are today's year, month and day, passed without the minus-one applied
        // to the preset values.
        builder.setMaxYear(TimeUtil.getCurrentYear());
        builder.setMaxMonth(TimeUtil.parseDateParts(TimeUtil.getTodayString()).get(1));
        builder.setMaxDay(TimeUtil.parseDateParts(TimeUtil.getTodayString()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }
}
