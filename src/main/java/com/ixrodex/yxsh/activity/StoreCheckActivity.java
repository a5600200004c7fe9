/*
 * Supplies only the activity_storecheck layout to BaseActivity; its data and view setup steps do
 * nothing.
 */
package com.ixrodex.yxsh.activity;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;

public class StoreCheckActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_storecheck;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {

    }
}
