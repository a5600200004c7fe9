/*
 * Shows the user's wallet. On every resume it requests the balance, and the response reaching
 * onSuccess fills the balance, total, count, today and frozen figures through setdata. initView
 * sets up the title bar and a two-page ViewPager of ProfitFragment instances. setTabStatus keeps
 * the custom tab bar and the pager on the same page, whether the user swipes or taps a tab. Clicks
 * from the bound views go to onViewClicked, which routes the withdraw, recharge and tab taps,
 * while tvRight opens WalletMingsiActivity through its own listener.
 */
package com.ixrodex.yxsh.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.MyBalanceBean;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.fragment.ProfitFragment;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.util.JsonUtils;

/**
 * Its view fields are filled by WalletActivity_ViewBinding, which also forwards clicks on nine of
 * them to onViewClicked.
 */
public class WalletActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvWithdraw)
    TextView tvWithdraw;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvProfitMoney)
    TextView tvProfitMoney;
    @BindView(R.id.tvProfitNumber)
    TextView tvProfitNumber;
    @BindView(R.id.relProfitMoney)
    RelativeLayout relProfitMoney;
    @BindView(R.id.tvWaitMoney)
    TextView tvWaitMoney;
    @BindView(R.id.tvTodetMoney)
    TextView tvTodetMoney;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.tvTabLine1)
    View tvTabLine1;
    @BindView(R.id.linTab1)
    LinearLayout linTab1;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.tvTabLine2)
    View tvTabLine2;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.llBar)
    LinearLayout llBar;

    @BindView(R.id.linTab2)
    LinearLayout linTab2;

    @BindView(R.id.mViewpager)
    ViewPager mViewpager;


    @Override
    protected void initView() {
        tvTitle.setText("我的钱包");
        tvRight.setText("明细");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(WalletMingsiActivity.class);
            }
        });
        // titles, fragments and the tab positions in setTabStatus share one order: index 0 is the
        // page built with argument "2" and index 1 the page built with "1", so reordering one
        // array without the other mislabels the pages.
        String[] titles = {"待到账明细", "已到账明细"};
        Fragment[] fragments = {ProfitFragment.getInstance("2"), ProfitFragment.getInstance("1")};

        // A limit equal to the page count (2) keeps the hidden page alive, so neither fragment is
        // torn down and rebuilt when the user switches back and forth.
        mViewpager.setOffscreenPageLimit(fragments.length);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Returns the instances created above rather than new ones; FragmentPagerAdapter
                // asks for an item only when the fragment manager holds none for that position.
                return fragments[i];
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
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab bar here; the setCurrentItem call inside setTabStatus then
                // targets the page that is already selected.
                setTabStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onSuccess(int requestcode, String result) {
        super.onSuccess(requestcode, result);
        // Closes the loading dialog shown in onResume for every request code, not only the balance
        // one.
        dismissDialog();
        switch (requestcode) {
            // Responses tagged 228 come from the balance query sent in onResume; other codes are
            // ignored here.
            case 228:
                MyBalanceBean myBalanceBean = JsonUtils.fromJson(result, MyBalanceBean.class);
                setdata(myBalanceBean);
                break;
        }
    }

    private void setdata(MyBalanceBean myBalanceBean) {
        // Caches the balance in preferences under "userBalance" before updating the views. Each
        // amount gets a "¥ " prefix, and a count of 5 is shown as "共(5笔)".
        PreferencesUtil.putValue("userBalance", (Object) myBalanceBean.getBalance());
        tvMoney.setText("¥ " + myBalanceBean.getBalance());

        tvProfitMoney.setText("¥ " + myBalanceBean.getTotal());
        tvProfitNumber.setText("共(" + myBalanceBean.getCount() + "笔)");

        tvTodetMoney.setText("¥ " + myBalanceBean.getToday());
        tvWaitMoney.setText("¥ " + myBalanceBean.getFrozen());
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_right, R.id.tvWithdraw, R.id.tvRecharge, R.id.linTab1, R.id.tvTab1, R.id.tvTabLine1, R.id.tvTab2, R.id.tvTabLine2, R.id.linTab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWithdraw://提现
                String is_real = PreferencesUtil.getStringOrEmpty("useris_real");
                // Only the stored value "1" shows the dialog, whose submit opens RealNameActivity;
                // any other value opens NewWithdrawActivity directly.
                if (is_real.equals("1")) {
                    new OrderDialog(this, "请绑定身份证").setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(RealNameActivity.class);
                        }
                    }).show();
                } else {
                    ActivityUtils.startActivity(NewWithdrawActivity.class);
                }
                break;
            case R.id.tvRecharge:
                Bundle bundle = new Bundle();
                // Passes this screen's "url" extra on to ChongzhiActivity under the same key.
                bundle.putString("url", getStringExtra("url"));
                ActivityUtils.startActivity(bundle, ChongzhiActivity.class);

                break;
            // The container, label and underline of a tab all select the same page, so a tap
            // anywhere on the tab works.
            case R.id.linTab1:
            case R.id.tvTab1:
            case R.id.tvTabLine1:
                setTabStatus(0);
                break;
            case R.id.linTab2:
            case R.id.tvTab2:
            case R.id.tvTabLine2:
                setTabStatus(1);
                break;
        }
    }

    public void setTabStatus(int position) {
        // Any position other than 0 counts as the second tab. The active tab gets black text and a
        // visible underline. The other gets grey text and an INVISIBLE underline, which keeps its
        // space so the layout does not shift.
        if (position == 0) {
            tvTabLine1.setVisibility(View.VISIBLE);
            tvTab1.setTextColor(Color.BLACK);
            tvTabLine2.setVisibility(View.INVISIBLE);
            tvTab2.setTextColor(Color.parseColor("#B1B1B1"));
        } else {
            tvTabLine2.setVisibility(View.VISIBLE);
            tvTab2.setTextColor(Color.BLACK);
            tvTabLine1.setVisibility(View.INVISIBLE);
            tvTab1.setTextColor(Color.parseColor("#B1B1B1"));
        }
        mViewpager.setCurrentItem(position);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the balance is fetched again after coming back
        // from withdraw or recharge; onSuccess closes the dialog.
        showLoadingDialog();
        ApiRequests.getMyBalance(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_wallet;
    }
}
