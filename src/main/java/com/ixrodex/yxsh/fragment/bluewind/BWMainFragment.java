/*
 * Builds the home screen: a collapsing header with city name and search, five category images, an
 * auto-scrolling banner and a two-page pager (shops and goods) below it. initData requests home
 * data and shows or hides the login prompt. The response handled as request 235 is parsed into an
 * OpenHomeBean. setData then loads the images, stores each category id for later clicks, fills the
 * banner and rebuilds the pager's child fragments. Header clicks switch pages through tabstatus.
 * The city-list response (request 4) may open a city picker. A sticky "Refresh_Home" event repeats
 * the load, and the login prompt follows UserPrefs at every point where the screen becomes
 * visible.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.HomeSearchActivity;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWQcbqActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWSzcsActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWSzxhActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWZzssActivity;
import com.ixrodex.yxsh.adapter.home.HomeViewPageAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.bwbean.OpenHomeBean;
import com.ixrodex.yxsh.mylib.EasySideBarBuilder;
import com.ixrodex.yxsh.utils.ImageOptions;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.DisableScrollViewpager;
import com.ixrodex.yxsh.widget.UIndicator;
import com.peldevia.retrofit.util.JsonUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BWMainFragment extends BaseFragment {
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.rivAmzx)
    RoundedImageView rivAmzx;
    @BindView(R.id.rivAmxw)
    RoundedImageView rivAmxw;
    @BindView(R.id.rivAmbq)
    RoundedImageView rivAmbq;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.tvCityName)
    TextView tvCityName;
    @BindView(R.id.tvSwitchCity)
    TextView tvSwitchCity;
    @BindView(R.id.relHomeSearch)
    RelativeLayout relHomeSearch;
    @BindView(R.id.ivHomeSearch)
    ImageView ivHomeSearch;
    @BindView(R.id.tvHomeSearch)
    TextView tvHomeSearch;
    @BindView(R.id.ivCityShop)
    ImageView ivCityShop;
    @BindView(R.id.tvCityShop)
    TextView tvCityShop;
    @BindView(R.id.relCityShop)
    RelativeLayout relCityShop;
    @BindView(R.id.ivCityGoods)
    ImageView ivCityGoods;
    @BindView(R.id.tvCityGoods)
    TextView tvCityGoods;
    @BindView(R.id.relCityGoods)
    RelativeLayout relCityGoods;
    @BindView(R.id.mViewpager)
    DisableScrollViewpager mViewpager;
    @BindView(R.id.vCityShopLeft)
    View vCityShopLeft;
    @BindView(R.id.vCityShopRight)
    View vCityShopRight;
    @BindView(R.id.vCityGoodsLeft)
    View vCityGoodsLeft;
    @BindView(R.id.vCityGoodsRight)
    View vCityGoodsRight;
    @BindView(R.id.toolbarBg)
    View toolbarBg;
    @BindView(R.id.rivSzcs)
    RoundedImageView rivSzcs;
    @BindView(R.id.rivBdxh)
    RoundedImageView rivBdxh;
    @BindView(R.id.rel_tologo)
    RelativeLayout relTologo;
    @BindView(R.id.btn_tologo)
    Button btnTologo;
    @BindView(R.id.indicator)
    UIndicator indicator;
    @BindView(R.id.relBannerNormal)
    RelativeLayout relBannerNormal;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private HomeViewPageAdapter homeViewPageAdapter;
    /**
     * Both lists are owned here and handed to the adapter. setData clears and refills them, so
     * index 0 is the shop page and index 1 the goods page, which is the index tabstatus uses.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Category ids stay null until the first home response reaches setData. Each click handler
     * returns early while its id is empty, so taps before loading do nothing.
     */
    private String szch_cate_id;
    private String szxh_cate_id;
    private String zzss_cate_id;
    private String qcbq_cate_id;
    private String bdzx_cate_id;
    public static final String TAG = "BWMainFragment";

    /**
     * The Bundle is empty; the fragment takes no arguments and gets all its content from the home
     * request.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        BWMainFragment fragment = new BWMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the last parsed home response. The banner click listener reads the `data` parameter
     * captured by setData, not this field.
     */
    private OpenHomeBean openHomeBean;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. Because the subscriber is sticky, a
        // "Refresh_Home" posted before this point is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        tvCityName.setText("WELCOME " + getString(R.string.app_name));
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and becomes more negative
                // as it collapses. At -100 the header turns white with dark text, a dark status
                // bar and only the search icon. At -50 it stays transparent with white text and
                // the full search bar.
                if (verticalOffset < -80) {
                    toolbarBg.setBackgroundColor(Color.parseColor("#ffffff"));
                    ivLocation.setImageResource(R.mipmap.ic_location);
                    tvSwitchCity.setTextColor(Color.parseColor("#333333"));
                    tvCityName.setTextColor(Color.parseColor("#333333"));
                    ivHomeSearch.setVisibility(View.VISIBLE);
                    relHomeSearch.setVisibility(View.GONE);
                    StatusBarUtils2.setStatusBarDarkMode(true, getActivity());
                } else {
                    StatusBarUtils2.setStatusBarDarkMode(false, getActivity());
                    toolbarBg.setBackgroundColor(Color.parseColor("#00000000"));
                    ivLocation.setImageResource(R.mipmap.ic_white_location);
                    tvSwitchCity.setTextColor(Color.parseColor("#ffffff"));
                    tvCityName.setTextColor(Color.parseColor("#ffffff"));
                    ivHomeSearch.setVisibility(View.GONE);
                    relHomeSearch.setVisibility(View.VISIBLE);
                }
            }
        });


        // The adapter starts over the two empty lists, so no pages show until setData fills them
        // and calls notifyDataSetChanged.
        homeViewPageAdapter = new HomeViewPageAdapter(fragmentList, titleList, getChildFragmentManager(), getActivity());
        mViewpager.setAdapter(homeViewPageAdapter);
        // Swiping is turned off, so the page changes only when tabstatus calls setCurrentItem.
        mViewpager.setNoScroll(true);

    }

    @Override
    public void initData() {

        // The response arrives asynchronously in onSuccess; this callback object is passed so the
        // result comes back to this fragment.
        ApiRequests.openHome(this);
        // A user id of "0" is treated as not logged in and shows the login prompt. The same check
        // is repeated in onResume, onHiddenChanged and the refresh event.
        if (UserPrefs.getUserId().equals("0")) {
            relTologo.setVisibility(View.VISIBLE);
        } else {
            relTologo.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        try {
            switch (requestId) {
                case 235:
                    // Any parse failure or null field in the response throws into the catch below,
                    // which still ends the first-load state.
                    openHomeBean = JsonUtils.fromJson(result, OpenHomeBean.class);
                    setData(openHomeBean);

                    break;
                case 4:
                    // The picker opens only when no "citylist" string is cached in preferences.
                    // The response must be a JSON object whose "hot" and "list" fields hold the
                    // city data as strings. The raw result is stored under "mainfragment" whether
                    // or not the picker opened.
                    if (TextUtils.isEmpty(PreferencesUtil.getString2("citylist", ""))) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        new EasySideBarBuilder(ActivityUtils.getTopActivity())
                                .setTitle("城市选择")
                                .setIndexColor(0xFFEF294F)
                                .isLazyRespond(false)
                                .setHotCityList(jsonObject.getString("hot"))
                                .setSourceCityList(jsonObject.getString("list"))
                                .setIndexItems(new String[]{"", ""})
                                .setLocationCity(UserPrefs.getCityName())
                                .setType("1")
                                .setMaxOffset(60).start();
                    }
                    PreferencesUtil.putString("mainfragment", result);
                    break;
            }
        } catch (Exception e) {
            // This path ends the loading state when setData never reaches its own finishFirstLoad
            // call, for example when getList() returns null.
            finishFirstLoad();
            FileLogger.error("Exception ===  " + e.getMessage());
        }
    }

    public void setData(final OpenHomeBean data) {
        // The list position picks the slot: 0 goes to rivSzcs, 1 to rivBdxh, 2 to rivAmzx, 3 to
        // rivAmbq and 4 to rivAmxw. Entries past index 4 are ignored. With only three entries, the
        // ids for slots 3 and 4 keep their earlier values, which are null on first load, so those
        // images stay unclickable.
        for (int i = 0; i < data.getList().size(); i++) {
            OpenHomeBean.ListBean listBean = data.getList().get(i);

            switch (i) {
                case 0:
                    // Each slot also records a StatService event end before storing the category
                    // id and loading the picture.
                    StatService.onEventEnd(getActivity(), "zxcs", getString(R.string.app_name));
                    szch_cate_id = listBean.getCate_id();
                    Glide.with(getActivity())
                            .load(listBean.getPic())
                            .apply(ImageOptions.getOptions())
                            .into(rivSzcs);
                    break;
                case 1:
                    StatService.onEventEnd(getActivity(), "szxh", "本地协会");
                    szxh_cate_id = listBean.getCate_id();
                    Glide.with(getActivity())
                            .load(listBean.getPic())
                            .apply(ImageOptions.getOptions())
                            .into(rivBdxh);
                    break;
                case 2:
                    StatService.onEventEnd(getActivity(), "zzss", "澳门咨询");
                    zzss_cate_id = listBean.getCate_id();
                    Glide.with(getActivity())
                            .load(listBean.getPic())
                            .apply(ImageOptions.getOptions())
                            .into(rivAmzx);
                    break;
                case 3:
                    StatService.onEventEnd(getActivity(), "qcbq", "澳门必去");
                    qcbq_cate_id = listBean.getCate_id();
                    Glide.with(getActivity())
                            .load(listBean.getPic())
                            .apply(ImageOptions.getOptions())
                            .into(rivAmbq);
                    break;
                case 4:
                    StatService.onEventEnd(getActivity(), "bdzx", "澳门新闻");
                    bdzx_cate_id = listBean.getCate_id();
                    Glide.with(getActivity())
                            .load(listBean.getPic())
                            .apply(ImageOptions.getOptions())
                            .into(rivAmxw);
                    break;
            }
        }

        /**
         * 设置轮播图片
         */
        if (data.getBanner().size() > 0) {
            // Banner views are shown only when the response has at least one banner; the else
            // branch hides them again after a later refresh that returns none.
            relBannerNormal.setVisibility(View.VISIBLE);
            bannerNormal.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            relBannerNormal.setVisibility(View.VISIBLE);
            // The page index i indexes the banner list of the response this listener was created
            // for. A banner with an empty link is ignored. Otherwise it opens WebDetailActivity
            // with the link, the banner name as title and type "NO".
            bannerNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    OpenHomeBean.BannerBean bannerBean = data.getBanner().get(i);
                    if (TextUtils.isEmpty(bannerBean.getLink())) {
                        return;
                    }
                    StatService.onEventEnd(getActivity(), "Banner", bannerBean.getName());
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bannerBean.getLink());
                    bundle.putString("title", bannerBean.getName());
                    bundle.putString("type", "NO");
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                }
            });
            // The banner creates one BannerViewHolder for each page it shows.
            bannerNormal.setPages(data.getBanner(), new MZHolderCreator() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // The banner's built-in indicator is hidden, and the custom UIndicator is attached to
            // the banner's inner ViewPager with the page count. For example, three banners give
            // three dots.
            bannerNormal.setIndicatorVisible(false);
            bannerNormal.start();//开始自动翻页
            ViewPager viewPager = bannerNormal.getViewPager();
            indicator.attachToViewPager(viewPager, data.getBanner().size());

        } else {
            relBannerNormal.setVisibility(View.GONE);
            bannerNormal.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }

        // Clearing first keeps repeated refreshes from piling up pages. The titles are added in
        // the same order as their fragments.
        titleList.clear();
        fragmentList.clear();
        titleList.add("好店");
        titleList.add("链购");
        // Each child fragment receives its category list serialized to a JSON string.
        fragmentList.add(BwCityShopFragment.newInstance(JsonUtils.toJson(data.getCategory().getShop_cate())));
        fragmentList.add(BwCityGoodsFragment.newInstance(JsonUtils.toJson(data.getCategory().getGoods_cate())));
        homeViewPageAdapter.setData(fragmentList, titleList);
        homeViewPageAdapter.notifyDataSetChanged();
        // The limit equals the page count (2), so neither page is destroyed when the other is
        // selected.
        mViewpager.setOffscreenPageLimit(fragmentList.size());
        finishFirstLoad();
    }


    /**
     * Each holder inflates one banner page and keeps its image view, so onBind only has to load a
     * picture into it.
     */
    public static class BannerViewHolder implements MZViewHolder<OpenHomeBean.BannerBean> {
        private RoundedImageView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_banner_item, null);
            bannerImage = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, OpenHomeBean.BannerBean data) {
            // The placeholder is set before the Glide request, so a reused view does not show its
            // previous banner while the new picture loads.
            bannerImage.setImageResource(R.mipmap.bwicon_location_bg);
            Glide.with(context)
                    .load(data.getPic())
                    .into(bannerImage);
        }
    }

    @OnClick({R.id.tvCityName, R.id.tvSwitchCity, R.id.ivHomeSearch, R.id.tvHomeSearch, R.id.ivCityShop, R.id.tvCityShop,
            R.id.vCityShopLeft, R.id.vCityShopRight, R.id.ivCityGoods, R.id.tvCityGoods, R.id.vCityGoodsLeft, R.id.vCityGoodsRight,
            R.id.rivSzcs, R.id.rivBdxh, R.id.relCityShop, R.id.relCityGoods, R.id.rivAmzx,
            R.id.rivAmxw, R.id.rivAmbq, R.id.btn_tologo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHomeSearch:
            case R.id.tvHomeSearch:
                ActivityUtils.startActivity(HomeSearchActivity.class);
                break;
            case R.id.tvCityName:
            case R.id.tvSwitchCity:
                // Tapping the city name or the switch label requests the city list, whose response
                // is handled as request 4 in onSuccess.
                ApiRequests.getCityList(this);
                break;
            case R.id.ivCityShop:
            case R.id.tvCityShop:
            case R.id.vCityShopLeft:
            case R.id.vCityShopRight:
            case R.id.relCityShop:
                tabstatus(0);
                break;
            case R.id.ivCityGoods:
            case R.id.tvCityGoods:
            case R.id.vCityGoodsLeft:
            case R.id.vCityGoodsRight:
            case R.id.relCityGoods:
                tabstatus(1);
                break;

            case R.id.rivSzcs:

                // The id is empty before home data has loaded, so the click is dropped.
                if (TextUtils.isEmpty(szch_cate_id)) {
                    return;
                }
                startActivity(new Intent(getActivity(), BWSzcsActivity.class)
                        .putExtra("cate_id", szch_cate_id)
                        .putExtra("type", "0"));
                break;
            case R.id.rivBdxh:
                if (TextUtils.isEmpty(szxh_cate_id)) {
                    return;
                }

                startActivity(new Intent(getActivity(), BWSzxhActivity.class)
                        .putExtra("cate_id", szxh_cate_id)
                        .putExtra("type", "0"));
                break;
            case R.id.rivAmxw:
                if (TextUtils.isEmpty(bdzx_cate_id)) {
                    return;
                }
                // This image opens the same activity as rivSzcs, but with the id stored from list
                // position 4.
                startActivity(new Intent(getActivity(), BWSzcsActivity.class)
                        .putExtra("cate_id", bdzx_cate_id)
                        .putExtra("type", "0"));
                break;
            case R.id.rivAmzx:
                if (TextUtils.isEmpty(zzss_cate_id)) {
                    return;
                }
                startActivity(new Intent(getActivity(), BWZzssActivity.class)
                        .putExtra("cate_id", zzss_cate_id)
                        .putExtra("type", "0"));
                break;
            case R.id.rivAmbq:
                if (TextUtils.isEmpty(qcbq_cate_id)) {
                    return;
                }
                // Unlike the other category screens, this one is opened with type "1".
                startActivity(new Intent(getActivity(), BWQcbqActivity.class)
                        .putExtra("cate_id", qcbq_cate_id)
                        .putExtra("type", "1"));
                break;
            case R.id.btn_tologo:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
        }
    }

    //切换主界面导航
    public void tabstatus(int status) {
        // When the requested page is already selected, the method returns before restyling. The
        // header styles therefore change only on a real switch, and the initial styling comes from
        // the layout.
        if (mViewpager.getCurrentItem() == status) {
            return;
        }
        mViewpager.setCurrentItem(status);
        // Only 0 selects the shop styling. Any other value, such as 1, selects the goods header:
        // it shows its side views and icon, sets 17 sp bold text in the accent color, and drops
        // the other header to 14 sp plain text.
        switch (status) {
            case 0:
                vCityShopLeft.setVisibility(View.VISIBLE);
                vCityShopRight.setVisibility(View.VISIBLE);
                ivCityShop.setVisibility(View.VISIBLE);
                vCityGoodsLeft.setVisibility(View.GONE);
                vCityGoodsRight.setVisibility(View.GONE);
                ivCityGoods.setVisibility(View.GONE);
                tvCityShop.setTextSize(17);
                tvCityShop.setTextColor(getResources().getColor(R.color.color_CD9E6C));
                tvCityShop.getPaint().setFakeBoldText(true);
                tvCityGoods.setTextSize(14);
                tvCityGoods.setTextColor(getResources().getColor(R.color.c333333));
                tvCityGoods.getPaint().setFakeBoldText(false);
                break;
            default:
                vCityGoodsLeft.setVisibility(View.VISIBLE);
                vCityGoodsRight.setVisibility(View.VISIBLE);
                ivCityGoods.setVisibility(View.VISIBLE);
                vCityShopLeft.setVisibility(View.GONE);
                vCityShopRight.setVisibility(View.GONE);
                ivCityShop.setVisibility(View.GONE);
                tvCityGoods.setTextSize(17);
                tvCityGoods.setTextColor(getResources().getColor(R.color.color_CD9E6C));
                tvCityGoods.getPaint().setFakeBoldText(true);
                tvCityShop.setTextSize(14);
                tvCityShop.setTextColor(getResources().getColor(R.color.c333333));
                tvCityShop.getPaint().setFakeBoldText(false);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bwmain;
    }


    /**
     * The subscriber is sticky and runs on the main thread, so it may touch views and can receive
     * an event posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg msg) {
        if (TextUtils.isEmpty(msg.getAction())) {
            return;
        }
        // A refresh rechecks the login state and re-requests home data, which rebuilds the images,
        // banner and pager through onSuccess and setData.
        if (msg.getAction().equals("Refresh_Home")) {
            if (UserPrefs.getUserId().equals("0")) {
                relTologo.setVisibility(View.VISIBLE);
            } else {
                relTologo.setVisibility(View.GONE);
            }
            ApiRequests.openHome(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay stops while the fragment is paused and restarts in onResume.
        dismissDialog();
        bannerNormal.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerNormal.start();
        if (UserPrefs.getUserId().equals("0")) {
            relTologo.setVisibility(View.VISIBLE);
        } else {
            relTologo.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean isEnterLoadView() {
        return true;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown again through hide and show does not trigger onResume, so the login prompt
        // is rechecked here when the fragment becomes visible.
        if (!hidden) {
            if (UserPrefs.getUserId().equals("0")) {
                relTologo.setVisibility(View.VISIBLE);
            } else {
                relTologo.setVisibility(View.GONE);
            }
        }
    }
}
