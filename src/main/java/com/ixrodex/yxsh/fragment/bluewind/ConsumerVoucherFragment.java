/*
 * Acts as the voucher home screen. initData requests the home data for the stored city and
 * location; onSuccess then passes the reply to setData. setData loads the banner, rebuilds two
 * LimitedTimeFreeFragment pages for the free tab ("1") and the paid tab ("2"), and selects the
 * first tab. Paging by swipe is turned off, so tabs switch only through setTabStatus. setData then
 * posts "Refresh_Home" on EventBus, which tells ConsumerFragment lists to reload and also reaches
 * this fragment's own subscriber. The login bar and the issuer prompt depend on whether the stored
 * user id is "0". This is re-checked on city-change broadcasts, on "Refresh_Home", and when the
 * fragment is shown again.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.activity.bwactivity.MineConusmerVoucherActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.bwbean.ConsumerVoucherMainBean;
import com.ixrodex.yxsh.mylib.EasySideBarBuilder;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.DisableScrollViewpager;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.ruffian.library.RTextView;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsumerVoucherFragment extends BaseFragment {
    public static final String TAG = "ConsumerVoucherFragment";
    @BindView(R.id.rtv_local)
    RTextView rtvLocal;
    @BindView(R.id.btn_tologo)
    Button btnTologo;
    @BindView(R.id.rel_tologo)
    RelativeLayout relTologo;
    @BindView(R.id.tvMyFunction)
    TextView tvMyFunction;
    @BindView(R.id.tvNearDy)
    TextView tvNearDy;
    @BindView(R.id.lineNearDy)
    View lineNearDy;
    @BindView(R.id.lineMyFunction)
    View lineMyFunction;
    @BindView(R.id.llMyFunction)
    RelativeLayout llMyFunction;
    @BindView(R.id.llNearDy)
    RelativeLayout llNearDy;

    @BindView(R.id.mViewpager)
    DisableScrollViewpager mViewpager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.rivImg)
    RatioImageView rivImg;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.relMineCosmerVoucher)
    RelativeLayout relMineCosmerVoucher;
    @BindView(R.id.tvMineCosmerVoucher)
    TextView tvMineCosmerVoucher;
    private RequestOptions options;
    /**
     * Holds the pages for the current adapter. setData removes them from the child FragmentManager
     * before filling the list again.
     */
    private List<Fragment> fragmentlist = new ArrayList<>();
    private Bundle bundle;
    /**
     * Last parsed home reply. It stays null until the first reply arrives, and until then the
     * banner and text clicks do nothing.
     */
    private ConsumerVoucherMainBean response;

    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        ConsumerVoucherFragment fragment = new ConsumerVoucherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayout() {
        // Sets the dark status-bar mode as a side effect each time the layout id is requested.
        StatusBarUtils2.setStatusBarDarkMode(true, getActivity());
        return R.layout.fragment_consumervocher;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Subscribes to the city-change broadcast handled in onMsgReceiver. The EventBus
        // registration here has no isRegistered guard, unlike in ConsumerFragment.
        registerBroadcast("com.ixrodex.cloudcity.ACTION_CHANGE_CITY");
        EventBus.getDefault().register(this);
        // Only this first text carries the "WELCOME " prefix. Later updates set just the city
        // name.
        rtvLocal.setText("WELCOME " + UserPrefs.getCityName());
    }

    @Override
    public void initData() {
        // Asks for home data using the stored city code, longitude and latitude. The reply is
        // handled under code 251 in onSuccess.
        ApiRequests.getAssetHome(this, UserPrefs.getCityCode(), UserPrefs.getLongitude(), UserPrefs.getLatitude());
    }

    @OnClick({R.id.rel_tologo, R.id.llNearDy, R.id.llMyFunction, R.id.tvText, R.id.llText, R.id.rivImg, R.id.relMineCosmerVoucher, R.id.btn_tologo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tologo:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.llNearDy:
                setTabStatus(0);
                break;
            case R.id.llMyFunction:
                setTabStatus(1);
                break;
            case R.id.tvText:
            case R.id.llText: {
                // Both the text and its container open the web page built from the home reply's
                // link, so a tap before the reply arrives is ignored.
                if (response==null){
                    return;
                }
                // The fixed query is appended to the link. A link L becomes L?token=<user
                // token>&form=2&model=2.
                String webURL = response.getLink() + String.format("?token=%s&form=%s&model=%s", UserPrefs.getUserToken(), "2", "2");
                Bundle bundle = new Bundle();
                bundle.putString("url", webURL);
                bundle.putString("title", "消费券中心");
                bundle.putString("type", "NO");
                ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                break;
            }
            case R.id.relMineCosmerVoucher:
                startActivity(new Intent(getActivity(), MineConusmerVoucherActivity.class));
                break;
            case R.id.rivImg:
                // The banner opens its own banner_url from the last home reply in the web screen.
                if (response==null){
                    return;
                }
                bundle = new Bundle();
                bundle.putString("url", response.getBanner().getBanner_url());
                bundle.putString("title", "咨询");
                bundle.putString("type", "NO");
                ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                break;
        }
    }

    //在onViewClick中调用切换Fragment的方法
    public void setTabStatus(int index) {
        // Index 0 styles the free tab as selected: 16sp, bold, accent colour and underline shown.
        // Any other index styles the paid tab the same way. The same index then selects the
        // ViewPager page.
        if (index == 0) {
            tvNearDy.setTextSize(16f);
            tvNearDy.setTextColor(Color.parseColor("#273789"));
            tvMyFunction.setTextSize(14f);
            tvMyFunction.setTextColor(Color.parseColor("#333333"));
            tvNearDy.setTypeface(Typeface.DEFAULT_BOLD);
            tvMyFunction.setTypeface(Typeface.DEFAULT);
            lineNearDy.setVisibility(View.VISIBLE);
            lineMyFunction.setVisibility(View.INVISIBLE);

        } else {
            tvMyFunction.setTextSize(16f);
            tvMyFunction.setTextColor(Color.parseColor("#273789"));
            tvNearDy.setTextSize(14f);
            tvNearDy.setTextColor(Color.parseColor("#333333"));
            tvMyFunction.setTypeface(Typeface.DEFAULT_BOLD);
            tvNearDy.setTypeface(Typeface.DEFAULT);
            lineNearDy.setVisibility(View.INVISIBLE);
            lineMyFunction.setVisibility(View.VISIBLE);
        }
// 此处根据不同的按钮跳转相应的Fragment，这里是跳转ViewPager的setCurrentItem
        mViewpager.setCurrentItem(index);
    }

    @Override
    public void onSuccess(int requestCode, String content) {
        super.onSuccess(requestCode, content);
        dismissDialog();
        switch (requestCode) {
            case 251:
                // The whole reply is kept in response so the click handlers can reuse its link and
                // banner later.
                response = JsonUtils.fromJson(content, ConsumerVoucherMainBean.class);
                setData(response);
                break;
            case 4:
                // A reply with code 4 is read as JSON with "hot" and "list" fields, which fill the
                // city picker that opens here.
                JSONObject cityjson = JSONObject.parseObject(content);
                new EasySideBarBuilder(getActivity())
                        .setTitle("城市选择")
                        .setIndexColor(0xffef294f)
                        .isLazyRespond(false)
                        .setHotCityList(cityjson.getString("hot"))
                        .setSourceCityList(cityjson.getString("list"))
                        .setIndexItems(new String[]{"", ""})
                        .setLocationCity(UserPrefs.getCityName())
                        .setMaxOffset(60)
                        .start();
                break;
        }
    }

    public void setData(ConsumerVoucherMainBean response) {
        // Banner images use the disk cache for decoded resources and show a placeholder while
        // loading.
        options = new RequestOptions().skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.bg_loading_pic);
        Glide.with(getActivity()).load(response.getBanner().getPic()).apply(options).into(rivImg);
        // The pages and adapter are rebuilt on every home reply. The old pages are removed first,
        // so the new adapter builds the new pages, with the current industry data, instead of
        // finding the old ones by tag.
        mViewpager.setAdapter(null);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment page : fragmentlist) {
            transaction.remove(page);
        }
        transaction.commitNowAllowingStateLoss();
        fragmentlist.clear();
        // Both pages get the same industry data and differ only in the type argument: "1" for the
        // first tab, "2" for the second.
        fragmentlist.add(LimitedTimeFreeFragment.newInstance(response.getIndustry(), "1"));
        fragmentlist.add(LimitedTimeFreeFragment.newInstance(response.getIndustry(), "2"));
        // The titles are indexed by page position, so their count must match the two pages added
        // above.
        final String[] titles = new String[]{"限时免费", "付费专区"};
        // Setting the limit to the page count keeps both pages alive when the tabs are switched.
        mViewpager.setOffscreenPageLimit(fragmentlist.size());
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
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
        // With swiping disabled, only setTabStatus changes the page.
        mViewpager.setNoScroll(true);
        setTabStatus(0);
        // is_register "1" shows the issuer-centre prompt; any other value shows the "issue
        // vouchers too" prompt.
        if (response.getIs_register().equals("1")) {
            tvText.setText("消费券发行中心，点击进入");
        }else {
            tvText.setText("我也要发消费券，点击进入");
        }
        // The broadcast reaches the ConsumerFragment lists and this fragment's own onMessageEvent,
        // which then updates the city text and the login bar.
        EventMsg msg = new EventMsg();
        msg.setAction("Refresh_Home");
        EventBus.getDefault().post(msg);
        finishFirstLoad();
    }

    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        try {
            // A changed city refreshes the label and reloads the home data. A null action or any
            // failure in this branch is caught and ignored.
            if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_CHANGE_CITY")) {
                rtvLocal.setText(UserPrefs.getCityName());
                initData();
                // A user id of "0" is treated as logged out: the login bar is shown and the issuer
                // prompt is forced.
                if (UserPrefs.getUserId().equals("0")) {
                    relTologo.setVisibility(View.VISIBLE);
                    tvText.setText("我也要发消费券，点击进入");
                } else {
                    relTologo.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg messageEvent) {
        if (TextUtils.isEmpty(messageEvent.getAction())) {
            return;
        }
        // Repeats the city and login-state update that onMsgReceiver applies after a city change,
        // without requesting the home data again.
        if (messageEvent.getAction().equals("Refresh_Home")) {
            rtvLocal.setText(UserPrefs.getCityName());
            if (UserPrefs.getUserId().equals("0")) {
                relTologo.setVisibility(View.VISIBLE);
                tvText.setText("我也要发消费券，点击进入");
            } else {
                relTologo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the login state is re-checked, since the user
        // may have logged in elsewhere.
        if (!hidden) {
            if (UserPrefs.getUserId().equals("0")) {
                relTologo.setVisibility(View.VISIBLE);
                tvText.setText("我也要发消费券，点击进入");
            } else {
                relTologo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }
}
