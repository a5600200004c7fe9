/*
 * Screen that only supplies its layout id, and initView and initData do no setup.
 */
package com.ixrodex.yxsh.activity;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;

public class MyOrderActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {

    }
}
