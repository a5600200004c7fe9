/*
 * Hosts an order-list fragment built from the type extra of the intent, with the toolbar titled
 * for after-sale.
 */
package com.ixrodex.yxsh.activity;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.fragment.OnlineOrderListFragment;

/**
 * 售后订单：按 "type"（"3" 为售后）列出订单，列表同订单页的售后标签
 */
public class AfterSaleListActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.y_activity_after_sale_list;
    }

    @Override
    protected void initView() {
        setToolBar("售后", "");
    }

    @Override
    public void initData() {
        // replace leaves at most one fragment in the container. The type extra goes to the
        // fragment unchanged, and null if it is absent.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_after_sale, OnlineOrderListFragment.getInstance(getStringExtra("type")))
                .commit();
    }
}
