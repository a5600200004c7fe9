/*
 * Shows one currency passed in through the intent and lets the user submit an amount in an
 * AssetsDialog, which ApiRequests.createAssetCode turns into a new asset code. Below that it keeps
 * a paged list of the codes already created for that currency. Server responses come back through
 * onSuccess and are told apart by request code: 136 fills the list and 137 confirms a creation.
 * The screen tracks the remaining amount locally in allnumber. After a successful creation it
 * lowers allnumber by the submitted amount and reloads the list from page 0.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.AssetsCodeAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.AssetsCodeListInfo;
import com.ixrodex.yxsh.bean.Currency;
import com.ixrodex.yxsh.dialog.AssetsDialog;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetsCodeActivity extends BaseActivity{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.bi_name)
    TextView biName;
    @BindView(R.id.bi_number)
    TextView biNumber;
    @BindView(R.id.bi_text)
    TextView biText;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.line)
    View line;
    /**
     * Page index sent to getAssetCodeList. A value of 0 makes the 136 handler replace the list
     * instead of appending to it.
     */
    int page = 0;
    /**
     * Read from the "Currency" extra in initView. initData, the reload methods and both dialog
     * checks all dereference it, so the intent must carry that extra.
     */
    private Currency.ListBean currency;
    private AssetsCodeAdapter adapter;
    /**
     * Stays false until the first onResume finishes. This makes the first resume skip the reload.
     */
    private boolean isFirst;
    private AssetsDialog dialog;
    /**
     * The amount from the last accepted submission. It is kept so the 137 response can subtract it
     * from allnumber.
     */
    private String number;
    /**
     * Starts at currency.dave_number and goes down after each successful creation.
     * currency.dave_number itself is never changed, so the zero checks against it still see the
     * starting value.
     */
    private double allnumber;

    @Override
    public int getLayout() {
        return R.layout.activity_assetscode;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("生成数值代码");
    }

    @Override
    protected void initView() {

        currency = (Currency.ListBean) getIntent().getSerializableExtra("Currency");
        String str = getIntent().getStringExtra("str");
        allnumber=currency.dave_number;
        biName.setText(currency.name);
        biText.setText(str);
        // Shows the starting amount unformatted; only the 137 handler later formats it with
        // formatScale8.
        biNumber.setText("可挂买数量:"+currency.dave_number);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks opening the dialog at all when the starting amount is zero.
                if (currency.dave_number==0) {
                    showToast("暂无可挂卖数量");
                    return;
                }
                dialog = new AssetsDialog(AssetsCodeActivity.this, R.style.assdsdialog);
                dialog.show();
                dialog.cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.submitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input is rejected before Double.valueOf parses the text below.
                        if (TextUtils.isEmpty(dialog.getNumber())) {
                            showToast("请输入数量");
                            return;
                        }
                        if (currency.dave_number==0) {
                            showToast("暂无可挂卖数量");
                            return;
                        }
                        // Only amounts strictly above the remaining allnumber are rejected; an equal
                        // amount passes.
                        if (Double.valueOf(dialog.getNumber()) > allnumber) {
                            showToast("数量超出");
                            return;
                        }
                        // Stored before the request so the 137 handler can subtract it. For
                        // example, with allnumber 10 and input "3" the label later shows 7.
                        number = dialog.getNumber();
                        ApiRequests.createAssetCode(AssetsCodeActivity.this,currency.bi_id,dialog.getNumber());
                        dialog.dismiss();
                    }
                });
            }
        });
    }



    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        if (adapter!=null && adapter.getDatas()!=null){
            // Derives the next page from the items already held, at 20 per page. For example, 40
            // items give page 2.
            page = adapter.getDatas().size()/20;
        }else{
            page =0;
        }
        showLoadingDialog();
        ApiRequests.getAssetCodeList(this,page,currency.bi_id);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Load more may have been turned off by a short page, so a refresh turns it back on.
        page = 0;
        mSmartRefreshLayout.setEnableLoadMore(true);
        showLoadingDialog();
        ApiRequests.getAssetCodeList(this,page,currency.bi_id);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getAssetCodeList(this,page,currency.bi_id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled only by 136 responses.
        adapter = new AssetsCodeAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onSuccess(int requestCode, String resultString) {
        super.onSuccess(requestCode, resultString);
        switch (requestCode){
            // asset code list loaded
            case 136:
                AssetsCodeListInfo assetsCodeListInfo = JsonUtils.fromJson(resultString, AssetsCodeListInfo.class);
                List<AssetsCodeListInfo.ListBean> dataList = assetsCodeListInfo.getList();
                // On page 0 the old items are cleared first, so a refresh replaces the list rather
                // than duplicating it.
                if (page == 0)
                    adapter.getDatas().clear();
                adapter.getDatas().addAll(dataList);
                // The divider line is visible only while the list has at least one item.
                if (adapter.getDatas().size()>0){
                   line.setVisibility(View.VISIBLE);
                }else{
                    line.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    // A page with fewer than 20 items is treated as the last one. Load more stays
                    // off until onRefresh re-enables it.
                    if (dataList.size()<20){
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                }
                dismissDialog();
                break;
            // asset code created
            case 137:
                // Subtracts the submitted amount, for example 10 - 3 = 7. The label shows the
                // formatted value only while it stays positive and shows 0 otherwise.
                allnumber = allnumber -Double.valueOf(number);
                if (allnumber>0) {
                    biNumber.setText("可挂买数量:" + MoneyUtils.formatScale8("" + allnumber));
                }else{
                    biNumber.setText("可挂买数量: 0");
                }
                showSuccessDialog("提交成功");
                // Reloads from page 0 so the newly created code appears in the list.
                page = 0;
                ApiRequests.getAssetCodeList(this,page,currency.bi_id);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume after the first, starting again from page 0.
        if (isFirst){
            page = 0;
            showLoadingDialog();
            ApiRequests.getAssetCodeList(this,page,currency.bi_id);
        }
        // Set after the check, so only the first call to onResume skips the reload.
        isFirst = true;
    }
}
