/*
 * Shows the user's orders as five tabs over a ViewPager, each an OnlineOrderListFragment given a
 * status filter and the "id" extra from the launching intent, and opens on the tab picked by the
 * "type" extra. The right-hand toolbar text opens PayOrderListActivity with the same id.
 * signForOrder sends a request through ApiRequests with this activity as the callback, and
 * onSuccess answers response code 129 with a success dialog and an order-list update broadcast.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.fragment.OnlineOrderListFragment;
import com.ixrodex.yxsh.utils.AppBroadcasts;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_toolbar)
    View line_toolbar;

    @Override
    public int getLayout() {
        return R.layout.y_activity_orderlist;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar's own title is blanked before it becomes the action bar, so the only visible
        // heading is the text set on tvTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("订单");
        line_toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {

        tvRight.setText("线下买单");
        tvRight.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);

        final Intent intent = getIntent();
        final String stringExtra = intent.getStringExtra("id");
        // titles and fragments are parallel arrays: the title at index i labels the fragment at
        // index i, whose filters are "", "0", "1", "4" and "3" in order.
        final String[] titles = new String[]{"全部", "未使用", "待收货", "已完成", "售后"};
        final Fragment[] fragments = new Fragment[]{
                OnlineOrderListFragment.getInstance("", stringExtra),
                OnlineOrderListFragment.getInstance("0", stringExtra),
                OnlineOrderListFragment.getInstance("1", stringExtra),
                OnlineOrderListFragment.getInstance("4", stringExtra),
                OnlineOrderListFragment.getInstance("3", stringExtra)
        };
        // A limit equal to the page count keeps all five fragments attached, so moving between
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.length);
        // The adapter hands back the instances built above rather than creating new ones, and its
        // count and titles come from the same arrays.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Maps the type extra to a tab index: "" to 0, "0" to 1, "2" to 2, "1" to 3, "4" to 4,
        // anything else to 0. These codes are matched on their own, not against the fragments'
        // filters; for example "2" opens index 2, whose fragment was given "1". A missing extra
        // gives null, and switching on a null String throws NullPointerException.
        String type = intent.getStringExtra("type");
        switch (type) {
            //全部
            case "":
                viewPager.setCurrentItem(0);
                break;
            //未使用
            case "0":
                viewPager.setCurrentItem(1);
                break;
            //待收货
            case "2":
                viewPager.setCurrentItem(2);
                break;
            //已完成
            case "1":
                viewPager.setCurrentItem(3);
                break;
            //售后
            case "4":
                viewPager.setCurrentItem(4);
                break;
            default:
                viewPager.setCurrentItem(0);
        }

        // Forwards the same id extra to PayOrderListActivity in a bundle under the key "id".
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", stringExtra);
                ActivityUtils.startActivity(bundle,PayOrderListActivity.class);
            }
        });
    }

    /**
     * The server's answer comes back through this activity's onSuccess, because the activity is
     * passed as the request's context.
     */
    public void signForOrder(String id) {
        ApiRequests.signForOrder(this, id);
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        // Only code 129 is handled here; every other code is left to BaseActivity's onSuccess,
        // which runs first.
        switch (what) {
            case 129:
                showSuccessDialog("操作成功");
                // The "1" argument is passed through unchanged to the update broadcast that the
                // order lists receive.
                AppBroadcasts.sendUpdateOrderListBroadcast("1");
                break;
        }
    }

}
