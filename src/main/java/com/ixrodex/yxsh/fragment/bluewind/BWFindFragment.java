/*
 * A fragment with empty view and data setup, whose getLayout returns 0 instead of a layout
 * resource id.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.os.Bundle;
import android.view.View;

import com.ixrodex.yxsh.base.BaseFragment;

/**
 * 发现
 */

public class BWFindFragment extends BaseFragment {
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public void initData() {

    }
}
