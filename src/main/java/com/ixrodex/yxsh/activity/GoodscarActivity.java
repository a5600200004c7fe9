/*
 * Shows the car category tabs in the container view through a FragmentNavigator, opening on the
 * first tab. getLayout also sets the status bar style, so those calls run whenever the layout is
 * asked for. The navigator is built in onCreate after super.onCreate, with the container id as the
 * host of its fragments.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.tabs.CarCategoryTabs;
import com.ixrodex.yxsh.utils.StatusBarUtils2;

public class GoodscarActivity extends BaseActivity {

    private static final int DEFAULT_POSITION = 0;

    private FragmentNavigator mNavigator;

    @Override
    public int getLayout() {

        StatusBarUtils2.getStatusBarHeight(this);

        StatusBarUtils2.setStatusBarStyle(this,false,false);

      return R.layout.activity_goodscar;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);

        mNavigator = new FragmentNavigator(getSupportFragmentManager(),
                 new CarCategoryTabs(), R.id.container);


        mNavigator.setDefaultPosition(DEFAULT_POSITION);
        // The default position is set first, so the navigator has its fallback tab before it reads
        // the saved state.
        mNavigator.onCreate(savedInstanceState);

        mNavigator.showFragment(DEFAULT_POSITION);

    }
}
