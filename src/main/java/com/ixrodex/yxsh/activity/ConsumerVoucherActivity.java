/*
 * Shows the consumer voucher home screen. initView sets the title and hides the "my vouchers" row
 * when the stored user id is "0", and initData requests the asset home data for the saved city and
 * coordinates. The reply arrives in onSuccess, which parses it into the response field and hands
 * it to setData. setData loads the banner, builds a two-page pager and picks the header text.
 * Click handling reads that shared response, so the link and banner taps do nothing until the
 * first load finishes, while the tab headers drive the pager through setTabStatus.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.bwactivity.MineConusmerVoucherActivity;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.bwbean.ConsumerVoucherMainBean;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.fragment.bluewind.LimitedTimeFreeFragment;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.DisableScrollViewpager;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消费券主页
 */
public class ConsumerVoucherActivity extends BaseActivity{

    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.rivImg)
    RatioImageView rivImg;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.llText)
    LinearLayout llText;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tvNearDy)
    TextView tvNearDy;
    @BindView(R.id.lineNearDy)
    View lineNearDy;
    @BindView(R.id.llNearDy)
    RelativeLayout llNearDy;
    @BindView(R.id.tvMyFunction)
    TextView tvMyFunction;
    @BindView(R.id.lineMyFunction)
    View lineMyFunction;
    @BindView(R.id.llMyFunction)
    RelativeLayout llMyFunction;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.mViewpager)
    DisableScrollViewpager mViewpager;
    @BindView(R.id.btn_tologo)
    Button btnTologo;
    @BindView(R.id.rel_tologo)
    RelativeLayout relTologo;
    private RequestOptions options;
    private Bundle bundle;
    /**
     * Last parsed home data; it stays null until onSuccess handles the 251 reply, and every click
     * branch that needs a link checks it first.
     */
    private ConsumerVoucherMainBean response;
    /**
     * Backing list for the pager adapter; setData clears and refills it, so repeated loads still
     * give exactly two pages.
     */
    private List<Fragment> fragmentlist = new ArrayList<>();
    @BindView(R.id.tvMineCosmerVoucher)
    TextView tvMineCosmerVoucher;
    @BindView(R.id.relMineCosmerVoucher)
    RelativeLayout relMineCosmerVoucher;


    @Override
    protected void initView() {
        tvTitle.setText("消费券");
        // A user id of exactly the string "0" hides the row that opens
        // MineConusmerVoucherActivity; any other id shows it.
        if (UserPrefs.getUserId().equals("0")){
            relMineCosmerVoucher.setVisibility(View.GONE);
        }else {
            relMineCosmerVoucher.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Nothing is drawn here; onSuccess parses the reply when its position is 251 and passes it
        // to setData.
        ApiRequests.getAssetHome(this, UserPrefs.getCityCode(), UserPrefs.getLongitude(), UserPrefs.getLatitude());
    }

    @OnClick({R.id.tvText, R.id.rivImg, R.id.llText, R.id.llNearDy, R.id.llMyFunction, R.id.btn_tologo, R.id.relMineCosmerVoucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvText:
            case R.id.llText:
                // Taps made before the first successful load are ignored because response is still
                // null.
                if(response == null) return;
                // Appends a fixed query to the server link, e.g. link L with token T becomes
                // L?token=T&form=2&model=2.
                String url = response.getLink() + String.format("?token=%s&form=%s&model=%s", UserPrefs.getUserToken(), "2", "2");
                Bundle bundle = new Bundle();
                bundle.putString("url",url);
                bundle.putString("title", "消费券中心");
                bundle.putString("type", "NO");
                // Both web entries pass type "NO" and differ only in url and title.
                ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                break;
            case R.id.rivImg:
                if(response == null) return;
                this.bundle = new Bundle();
                // Opens the banner's own URL rather than the link used by the text row.
                this.bundle.putString("url", response.getBanner().getBanner_url());
                this.bundle.putString("title", "咨询");
                this.bundle.putString("type", "NO");
                ActivityUtils.startActivity(this.bundle, WebDetailActivity.class);
                break;
            // The two header rows map to pager pages 0 and 1.
            case R.id.llNearDy:
                setTabStatus(0);
                break;
            case R.id.llMyFunction:
                setTabStatus(1);
                break;
            case R.id.btn_tologo:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.relMineCosmerVoucher:
                startActivity(new Intent(this, MineConusmerVoucherActivity.class));
                break;
        }

    }

    /**
     * Styles the header pair: the chosen one becomes 16sp, bold and #273789 with its underline
     * visible, and the other becomes 14sp, plain #333333 with its underline INVISIBLE, which keeps
     * its space so the row does not shift. 0 selects the first tab and any other value selects the
     * second, e.g. 1 bolds tvMyFunction and shows page 1.
     */
    public void setTabStatus(int currentPosition) {
        if (currentPosition == 0) {
            tvNearDy.setTextSize(16);
            tvNearDy.setTextColor(Color.parseColor("#273789"));
            tvMyFunction.setTextSize(14);
            tvMyFunction.setTextColor(Color.parseColor("#333333"));
            tvNearDy.setTypeface(Typeface.DEFAULT_BOLD);
            tvMyFunction.setTypeface(Typeface.DEFAULT);
            lineNearDy.setVisibility(View.VISIBLE);
            lineMyFunction.setVisibility(View.INVISIBLE);
        } else {
            tvMyFunction.setTextSize(16);
            tvMyFunction.setTextColor(Color.parseColor("#273789"));
            tvNearDy.setTextSize(14);
            tvNearDy.setTextColor(Color.parseColor("#333333"));
            tvMyFunction.setTypeface(Typeface.DEFAULT_BOLD);
            tvNearDy.setTypeface(Typeface.DEFAULT);
            lineNearDy.setVisibility(View.INVISIBLE);
            lineMyFunction.setVisibility(View.VISIBLE);
        }

        // The pager page follows the header styling with the same index, so both stay in step.
        mViewpager.setCurrentItem(currentPosition);
    }

    @Override
    public void onSuccess(int position, String t) {
        super.onSuccess(position, t);
        // The loading dialog is dismissed for every position, not only the one parsed below.
        dismissDialog();
        if(position == 251) {
            // Kept in the field so later clicks can read the link and the banner URL.
            response = JsonUtils.fromJson(t, ConsumerVoucherMainBean.class);
            setData(response);
        }
    }

    public void setData(ConsumerVoucherMainBean response){
        // The memory cache stays on and the decoded image is cached on disk; the loading picture
        // shows until the banner arrives.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic);
        Glide.with(this).load(response.getBanner().getPic())
                .apply(options)
                .into(rivImg);

        fragmentlist.clear();
        // Both pages get the same industry data and differ only by the "1" and "2" argument, which
        // matches the titles below by index.
        fragmentlist.add(LimitedTimeFreeFragment.newInstance(response.getIndustry(),"1"));
        fragmentlist.add(LimitedTimeFreeFragment.newInstance(response.getIndustry(),"2"));
        final String[] titles = new String[]{"限时免费", "付费专区"};
        // An offscreen limit equal to the page count keeps both fragments alive, so switching tabs
        // does not recreate either one.
        mViewpager.setOffscreenPageLimit(fragmentlist.size());
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentlist.get(position);
            }

            @Override
            public int getCount() {
                return fragmentlist.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {

                return titles[position];
            }
        });
        mViewpager.setNoScroll(true);
        // Resets the header and the pager to the first page after each load.
        setTabStatus(0);
        // An Is_register value of "1" shows the issuing-centre prompt; any other value shows the
        // invitation to start issuing.
        if(response.getIs_register().equals("1")){
            tvText.setText("消费券发行中心，点击进入");
        }else {
            tvText.setText("我也要发消费券，点击进入");
        }
        EventMsg msg = new EventMsg();
        msg.setAction("Refresh_Home");
        // The message is posted sticky, so a subscriber that registers later still receives the
        // last Refresh_Home message.
        EventBus.getDefault().postSticky(msg);
        finishFirstLoad();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_consumer_voucher;
    }
}
