/*
 * Lists the usage records of one card. initView reads the card id, type and shop name from extras,
 * builds the adapter with the shop name and turns off load-more. initData and every
 * pull-to-refresh send the same details request. A code 208 reply is parsed into StoredDetailBean,
 * and its records replace the adapter's data, with an empty layout placed under the list's parent.
 */
package com.ixrodex.yxsh.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.UseDetailsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.StoredDetailBean;
import com.ixrodex.yxsh.utils.FileLogger;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 使用明细
 * @packname com.ixrodex.yxsh.activity
 */
public class UseDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private String card_id;  //卡id
    private String type;     //卡类型
    private String shopName;     //店铺名称

    /**
     * Created in initView, so it must exist before the first reply reaches onSuccess.
     */
    UseDetailsAdapter useDetailsAdapter;

    @Override
    protected void initView() {
        tvTitle.setText("使用明细");

        card_id = getStringExtra("id");
        type = getStringExtra("type");
        shopName = getStringExtra("shop_name");
        useDetailsAdapter = new UseDetailsAdapter(R.layout.item_use_details, new ArrayList<>(),shopName);
        mRecyclerView.setAdapter(useDetailsAdapter);
        // Load-more is off, so each reload fetches the whole list again with the same id and type.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        ApiRequests.getCardDetails(this, card_id, type);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_use_details;
    }

    @Override
    public void onSuccess(int code, String data) {
        super.onSuccess(code, data);
        try {
            // The dialog is dismissed for every code before parsing, so it closes even when
            // parsing fails.
            dismissDialog();
            switch (code) {
                case 208:
                    StoredDetailBean storedDetailBean = JsonUtils.fromJson(data, StoredDetailBean.class);
                    // A null bean throws here into the catch, which logs it and leaves the old
                    // data on screen.
                    List<StoredDetailBean.RecordBean> record = storedDetailBean.getRecord();
                    useDetailsAdapter.setNewData(record);
                    // The empty view is attached under the RecyclerView's parent, so it appears
                    // when record holds no items.
                    useDetailsAdapter.setEmptyView(R.layout.include_empty_view, (ViewGroup) mRecyclerView.getParent());
                    break;

            }
        } catch (Exception e) {
            FileLogger.debug(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Repeats initData's request with the same card id and type.
        ApiRequests.getCardDetails(this, card_id, type);
    }
}
