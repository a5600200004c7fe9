/*
 * Activity that only gives BaseActivity the activity_test layout and leaves the data and view
 * setup hooks empty.
 */
package com.ixrodex.yxsh;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;

public class TextAty extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_test;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {

    }


}
