/*
 * Hosts the app's main tabs: a FragmentNavigator swaps MainTabs pages in the container while the
 * bottom navigator view mirrors the choice. setCurrentTab keeps the two in step, and the
 * navigator's selected position is saved and restored with the instance state. A static helper
 * also shows the saved city name in a text view.
 */
package com.ixrodex.yxsh.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.tabs.MainTabs;
import com.ixrodex.yxsh.utils.VideoProgressUtil;
import com.ixrodex.yxsh.widget.BottomNavigatorView;

/**
 * 首页：底部导航 + MainTabs 的五个页面（首页、订单、兑换、直播、我的）
 */
public class MainActivity extends BaseActivity {
    private static final int DEFAULT_POSITION = 0;

    private FragmentNavigator mNavigator;
    private BottomNavigatorView bottomNavigatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built and restored from saved state before super.onCreate, so initView, which reads
        // mNavigator, finds it ready if the base class calls initView during onCreate.
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), new MainTabs(), R.id.container);
        mNavigator.setDefaultPosition(DEFAULT_POSITION);
        mNavigator.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        bottomNavigatorView = findViewById(R.id.bottomNavigatorView);
        bottomNavigatorView.setOnBottomNavigatorViewItemClickListener(new BottomNavigatorView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                setCurrentTab(position);
            }
        });
        // After a restore this is the saved tab rather than DEFAULT_POSITION.
        setCurrentTab(mNavigator.getCurrentPosition());
    }

    @Override
    public void initData() {

    }

    /**
     * Updates the fragment and the bottom bar together so the highlighted item always matches the
     * visible page.
     */
    private void setCurrentTab(int position) {
        mNavigator.showFragment(position);
        bottomNavigatorView.select(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the navigator's position after the base state, so a restored activity reopens on
        // the same tab.
        mNavigator.onSaveInstanceState(outState);
    }

    /**
     * 首页滑动时隐藏/显示底部导航
     */
    public void setNavigatorViewShow(boolean show) {
        bottomNavigatorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 定位城市并显示。没有设备定位时用已保存的城市（默认“链上澳门”）。
     */
    public static void getLocationCity(Context context, TextView textView) {
        // The value read is written straight back, so when nothing is saved yet the fallback
        // passed here becomes the stored city.
        String city = VideoProgressUtil.loadProgress("city_name", "链上澳门");
        VideoProgressUtil.saveProgress("city_name", city);
        textView.setText(city);
    }
}
