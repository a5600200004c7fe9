/*
 * Lets the user pick a coupon from two tabs, full-reduction and discount, and hands the choice
 * back through a sticky EventBus EventMsg when the user leaves by the back key or the left toolbar
 * action. Both fragments get the "id" and "money" extras and a reference to this activity, and
 * fragmentItem follows the visible tab. clearSelectAdapter resets the selection in the tab not on
 * screen. setMoney checks the full-reduction tab first, then the discount tab, packs the chosen
 * money, id and position, posts the event and finishes.
 */
package com.ixrodex.yxsh.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.fragment.CouponFragment;
import com.ixrodex.yxsh.fragment.FullCouponFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCouponActivity extends BaseActivity{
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
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private FullCouponFragment fullCouponFragment;
    private CouponFragment couponFragment;
    /**
     * Index of the visible tab, updated in onPageSelected; it starts at 0, matching the first
     * page.
     */
    public int fragmentItem;
    private String money;
    private String id;

    @Override
    protected void initView() {
        tvTitle.setText("选择优惠券");
        id = getStringExtra("id");
        money = getStringExtra("money");
        // Titles follow the order of the fragments list: index 0 is full-reduction and 1 is
        // discount.
        String[] mTitles = {"满减券","打折券"};
        List<Fragment> fragments = new ArrayList<>();
        fullCouponFragment = FullCouponFragment.getInstance(id, money);
        couponFragment = CouponFragment.getInstance(id, money);
        fragments.add(fullCouponFragment);
        fragments.add(couponFragment);
        tabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count keeps both fragments created while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        fullCouponFragment.setActivity(this);
        couponFragment.setActivity(this);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                fragmentItem = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_coupon;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickLeft(View view) {
        setMoney();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super.onKeyDown is skipped, so leaving always goes through setMoney.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setMoney();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets the selection in the tab not on screen: on tab 0 the discount adapter's position
     * becomes -1, and on tab 1 the full-reduction one's does; -1 means nothing selected, as
     * setMoney tests.
     */
    public void clearSelectAdapter(){
        if (fragmentItem == 0 && fullCouponFragment != null){
            if (couponFragment.couponFragmentAdapter.position != -1){
                couponFragment.couponFragmentAdapter.position = -1;
                couponFragment.couponFragmentAdapter.notifyDataSetChanged();
            }
        }else if (fragmentItem == 1 && couponFragment != null){
            if (fullCouponFragment.fullCouponAdapter.position != -1){
                fullCouponFragment.fullCouponAdapter.position = -1;
                fullCouponFragment.fullCouponAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A full-reduction selection takes priority over a discount one; msg2 is "1" or "2" for the
     * tab, msg1 the money, msg3 the id and msg4 the position.
     */
    public void setMoney(){
        EventMsg eventMsg = new EventMsg();
        if (fullCouponFragment != null && fullCouponFragment.fullCouponAdapter.position != -1){
            eventMsg.setMsg1(fullCouponFragment.selectMoney);
            eventMsg.setAction("PayOffLine_Full_Top");
            eventMsg.setMsg3(fullCouponFragment.selectId);
            eventMsg.setMsg4(fullCouponFragment.selectPosition);
            eventMsg.setMsg2("1");
        }else if (couponFragment != null && couponFragment.couponFragmentAdapter.position != -1){
            eventMsg.setMsg1(couponFragment.selectMoney);
            eventMsg.setAction("PayOffLine_Coupon_TOP");
            eventMsg.setMsg3(couponFragment.selectId);
            eventMsg.setMsg4(couponFragment.selectPosition);
            eventMsg.setMsg2("2");
        }
        // Posted even when nothing is selected, with no fields set; sticky, so a subscriber that
        // registers later still receives it.
        EventBus.getDefault().postSticky(eventMsg);
        finish();
    }
}
