/*
 * Builds the home screen: a collapsing header whose toolbar restyles once it collapses past 80
 * pixels, five category image tiles, a banner carousel with its own indicator, and a tab strip
 * bound to a ViewPager. initView registers with EventBus and wires these views, and initData
 * requests the home data. onSuccess parses that reply and hands it to setData, which fills the
 * tiles and the banner and stores one category id per tile. onViewClicked later reads those ids,
 * so a tile opens its activity only after data has arrived. A sticky "Refresh_Home" event reloads
 * the city label, the rel_tologo panel and the home data.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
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
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.UserPrefs;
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

/**
 * Each id below is the view that ButterKnife binds into the annotated field, so a view missing
 * from the fragment_bwhome layout fails at bind time rather than on first use.
 */
public class BWHomeFragment extends BaseFragment {
    public static final String TAG = "BWHomeFragment";
    @BindView(R.id.btn_tologo)
    Button btnTologo;
    @BindView(R.id.rel_tologo)
    RelativeLayout relTologo;
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.indicator)
    UIndicator indicator;
    @BindView(R.id.mViewpager)
    ViewPager mViewpager;
    @BindView(R.id.tlHomePager)
    TabLayout tlHomePager;
    @BindView(R.id.rivSzcs)
    RoundedImageView rivSzcs;
    @BindView(R.id.rivBdzx)
    RoundedImageView rivBdzx;
    @BindView(R.id.rivZzss)
    RoundedImageView rivZzss;
    @BindView(R.id.rivSzxh)
    RoundedImageView rivSzxh;
    @BindView(R.id.rivQcbq)
    RoundedImageView rivQcbq;
    @BindView(R.id.relBannerNormal)
    RelativeLayout relBannerNormal;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.tvCityName)
    TextView tvCityName;
    @BindView(R.id.tvSwitchCity)
    TextView tvSwitchCity;
    @BindView(R.id.tvHomeSearch)
    TextView tvHomeSearch;
    @BindView(R.id.relHomeSearch)
    RelativeLayout relHomeSearch;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarBg)
    View toolbarBg;
    @BindView(R.id.ivHomeSearch)
    ImageView ivHomeSearch;
    /**
     * Category ids taken from positions 0 to 4 of OpenHomeBean's list in setData. They stay null
     * until then, and TextUtils.isEmpty treats null as empty, so onViewClicked ignores taps on
     * tiles that have not been filled.
     */
    private String szch_cate_id;
    private String bdzx_cate_id;
    private String zzss_cate_id;
    private String szxh_cate_id;
    private String qcbq_cate_id;
    private HomeViewPageAdapter homeViewPageAdapter;
    /**
     * Both lists are handed to HomeViewPageAdapter in initView, and the loop there creates one
     * custom tab per title; setData clears both.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Overwritten in every tab callback; it only ever wraps the custom view of the tab currently
     * being styled.
     */
    private TabHolder holder;
    private OpenHomeBean openHomeBean;

    /**
     * Arguments are an empty Bundle, so the fragment reads no launch parameters.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        BWHomeFragment fragment = new BWHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The subscription is sticky, so a "Refresh_Home" event posted before this fragment
        // existed is still delivered here. onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvCityName.setText("WELCOME " + UserPrefs.getCityName());
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. At -81 or below, the toolbar turns white with dark text, status bar icons go
        // dark, and the search bar is swapped for the small search icon. From -80 to 0 the toolbar
        // is transparent with white text and the full search bar.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset < -80) {
                    toolbarBg.setBackgroundColor(Color.parseColor("#ffffff"));
                    ivLocation.setImageResource(R.mipmap.ic_location);
                    tvSwitchCity.setTextColor(Color.parseColor("#333333"));
                    tvCityName.setTextColor(Color.parseColor("#333333"));
                    ivHomeSearch.setVisibility(View.VISIBLE);
                    relHomeSearch.setVisibility(View.GONE);
                    StatusBarUtils2.setStatusBarDarkMode(true,getActivity());

                } else {
                    StatusBarUtils2.setStatusBarDarkMode(false,getActivity());
                    toolbarBg.setBackgroundColor(Color.parseColor("#00000000"));
                    ivLocation.setImageResource(R.mipmap.ic_white_location);
                    tvSwitchCity.setTextColor(Color.parseColor("#ffffff"));
                    tvCityName.setTextColor(Color.parseColor("#ffffff"));
                    ivHomeSearch.setVisibility(View.GONE);
                    relHomeSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        // 添加Tab内容主页
        homeViewPageAdapter = new HomeViewPageAdapter(fragmentList, titleList, getChildFragmentManager(), getActivity());
        // The TabLayout is linked before the adapter is set; TabLayout then builds its tabs from
        // the adapter's page titles, which the loop below restyles.
        tlHomePager.setupWithViewPager(mViewpager);
        mViewpager.setAdapter(homeViewPageAdapter);
        mViewpager.addOnPageChangeListener(new mPagerChanged());
        holder = null;
        // Index 0 is styled by hand because the selection listener that colors tabs is only added
        // later, in setData. Every other tab keeps the default look from tab_item.
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tlHomePager.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            holder = new TabHolder(tab.getCustomView());
            holder.tabName.setText(titleList.get(i));
            if (i == 0) {//初始化 改变默认选中
                holder.tabName.setSelected(true);
                holder.tabName.setTextColor(getResources().getColor(R.color.color_EF294F));
                holder.tabIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        // Its reply comes back through onSuccess, where request code 235 is parsed as
        // OpenHomeBean.
        ApiRequests.openHome(this);
        // A user id of "0" shows the rel_tologo panel and any other id hides it. The same check is
        // repeated in onResume, onHiddenChanged and the Refresh_Home handler, so the panel follows
        // the stored id whenever the page becomes visible.
        if (UserPrefs.getUserId().equals("0")) {
            relTologo.setVisibility(View.VISIBLE);
        } else {
            relTologo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);

        // Requests are told apart only by code: 235 carries the home payload and 4 the city list
        // asked for from onViewClicked.
        switch (requestCode) {
            case 235:
                try {
                    // A parse error or any exception thrown inside setData lands in the catch.
                    // finishFirstLoad is then called there, because setData never reaches its own
                    // call.
                    openHomeBean = JsonUtils.fromJson(result, OpenHomeBean.class);
                    setData(openHomeBean);
                } catch (Exception e) {
                    finishFirstLoad();
                    FileLogger.error("Exception ===  " + e.getMessage());
                }
                break;
            case 4://城市列表
                try {
                    // The city picker opens only while the "citylist" preference is empty. The raw
                    // reply is stored under "mainfragment" in every case where parsing and the
                    // picker setup do not throw.
                    if (TextUtils.isEmpty(PreferencesUtil.getString2("citylist", ""))) {
                        // The reply must be a JSON object whose "hot" and "list" fields are read
                        // as strings and passed unparsed to the picker.
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        // The picker is built on whatever activity is on top rather than on this
                        // fragment's activity.
                        new EasySideBarBuilder(ActivityUtils.getTopActivity())
                                .setTitle("城市选择")
                                .setIndexColor(0xffef294f)
                                .isLazyRespond(false)
                                .setHotCityList(jsonObject.getString("hot"))
                                .setSourceCityList(jsonObject.getString("list"))
                                .setIndexItems(new String[]{"", ""})
                                .setLocationCity(UserPrefs.getCityName())
                                .setType("1")
                                .setMaxOffset(60)
                                .start();
                    }
                    PreferencesUtil.putConfigValue("mainfragment", result);
                } catch (Exception e) {
                    finishFirstLoad();
                    FileLogger.error("Exception ===  " + e.getMessage());
                }
                break;
        }
    }

    /**
     * List entries map to tiles by position: 0 is rivSzcs, 1 rivBdzx, 2 rivZzss, 3 rivSzxh, 4
     * rivQcbq. Entries beyond index 4 are skipped. With only three entries, the last two tiles
     * keep no image and their ids stay unset. Each filled tile also ends a Baidu Mobstat event
     * under its own key.
     */
    public void setData(final OpenHomeBean bean) {
        //头部图
        for (int i = 0; i < bean.getList().size(); i++) {
            OpenHomeBean.ListBean listBean = bean.getList().get(i);
            switch (i) {
                case 0:

                    StatService.onEventEnd(getActivity(), "zxcs", getString(R.string.app_name));
                    szch_cate_id = listBean.getCate_id();
                    Glide.with(getActivity()).load(listBean.getPic()).apply(ImageOptions.getOptions()).into(rivSzcs);
                    break;
                case 1://本地咨询
                    StatService.onEventEnd(getActivity(), "bdzx", "本地咨询");
                    bdzx_cate_id = listBean.getCate_id();
                    Glide.with(getActivity()).load(listBean.getPic()).apply(ImageOptions.getOptions()).into(rivBdzx);
                    break;
                case 2://政治时事

                    StatService.onEventEnd(getActivity(), "zzss", "政治时事");
                    zzss_cate_id = listBean.getCate_id();
                    Glide.with(getActivity()).load(listBean.getPic()).apply(ImageOptions.getOptions()).into(rivZzss);

                    break;
                case 3://数字协会

                    StatService.onEventEnd(getActivity(), "szxh", "数字协会");
                    szxh_cate_id = listBean.getCate_id();
                    Glide.with(getActivity()).load(listBean.getPic()).apply(ImageOptions.getOptions()).into(rivSzxh);

                    break;
                case 4://全城必去

                    StatService.onEventEnd(getActivity(), "qcbq", "全城必去");
                    qcbq_cate_id = listBean.getCate_id();
                    Glide.with(getActivity()).load(listBean.getPic()).apply(ImageOptions.getOptions()).into(rivQcbq);

                    break;
            }
        }
        // With an empty banner list the whole banner block is hidden. Otherwise the block is
        // shown, wired for clicks, filled and started.
        if (bean.getBanner().size() > 0) {
            relBannerNormal.setVisibility(View.VISIBLE);
            bannerNormal.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            relBannerNormal.setVisibility(View.VISIBLE);
            // The listener keeps a reference to bean, so position indexes the banner list from the
            // reply that set it up. A banner with an empty link does nothing. A banner with a link
            // opens WebDetailActivity with its link as "url", its name as "title" and the fixed
            // "type" of "NO".
            bannerNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    OpenHomeBean.BannerBean bannerBean = bean.getBanner().get(position);
                    if (!TextUtils.isEmpty(bannerBean.getLink())) {
                        StatService.onEventEnd(getActivity(), "Banner", bannerBean.getName());
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerBean.getLink());
                        bundle.putString("title", bannerBean.getName());
                        bundle.putString("type", "NO");
                        ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                    }
                }
            });

            bannerNormal.setPages(bean.getBanner(), new MZHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createViewHolder() {
                    return new BannerHolder();
                }
            });
            // The banner's built-in indicator is hidden, and the UIndicator is attached to the
            // banner's inner ViewPager with the banner count instead, for example 3 for three
            // banners.
            bannerNormal.setIndicatorVisible(false);
            bannerNormal.start();
            ViewPager mViewPager = bannerNormal.getViewPager();
            indicator.attachToViewPager(mViewPager, bean.getBanner().size());
        } else {
            relBannerNormal.setVisibility(View.GONE);
            bannerNormal.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }
        // Old tab listeners are cleared before a new one is added, because setData runs again on
        // every Refresh_Home. Without the clear, each reload would stack another listener and
        // restyle each tab several times.
        titleList.clear();
        fragmentList.clear();
        tlHomePager.clearOnTabSelectedListeners();
        tlHomePager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab turns its name red and shows its icon, then moves the ViewPager
                // to the same position. Unselecting restores the mdefault color and sets the icon
                // to INVISIBLE rather than GONE, which keeps the tab's size steady.
                holder = new TabHolder(tab.getCustomView());
                holder.tabName.setSelected(true);
                holder.tabName.setTextColor(getResources().getColor(R.color.color_EF294F));
                mViewpager.setCurrentItem(tab.getPosition());
                holder.tabIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new TabHolder(tab.getCustomView());
                holder.tabName.setSelected(false);
                holder.tabName.setTextColor(getResources().getColor(R.color.mdefault));
                holder.tabIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Ends the first-load state only after the tiles and the banner are set; the error path in
        // onSuccess makes the same call.
        finishFirstLoad();
    }

    /**
     * MZBannerView calls createView once per holder to inflate main_banner_item and keep its image
     * view. It then calls onBind with each banner's data.
     */
    public static class BannerHolder implements MZViewHolder<OpenHomeBean.BannerBean> {
        private RoundedImageView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_banner_item, null);
            bannerImage = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, OpenHomeBean.BannerBean data) {
            // The local placeholder shows until Glide finishes loading the banner's picture into
            // the same view, which also hides a recycled view's old image.
            bannerImage.setImageResource(R.mipmap.bwicon_location_bg);
            Glide.with(context).load(data.getPic()).into(bannerImage);
        }
    }

    /**
     * Wraps the two views inside a tab's custom tab_item layout. Each instance is built for one
     * callback and then dropped.
     */
    class TabHolder {
        //标题
        TextView tabName;
        //小图标
        ImageView tabIcon;

        public TabHolder(View view) {
            this.tabName = (TextView) view.findViewById(R.id.tv_tab_name);
            this.tabIcon = (ImageView) view.findViewById(R.id.ivTabicon);
        }

    }

    //ViewPager滑动切换事件监听
    public class mPagerChanged implements ViewPager.OnPageChangeListener {

        /**
         * This method will be invoked when a new page becomes selected.
         * position: Position index of the new selected page.
         */
        @Override
        public void onPageSelected(int position) {
        }

        /**
         * This method will be invoked when the current page is scrolled,
         * either as part of a programmatically initiated smooth scroll or a
         * user initiated touch scroll.
         * positionOffset:
         * Value from [0, 1) indicating the offset from the page at position.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Called when the scroll state changes.
         * state:The new scroll state.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Each tile opens its activity with its stored cate_id. rivSzcs and rivBdzx both open
     * BWSzcsActivity with type "0", and rivQcbq passes type "1". Tapping the city name or the
     * switch-city label asks for the city list, whose reply is handled as request code 4 in
     * onSuccess.
     */
    @OnClick({R.id.rivSzcs, R.id.rivBdzx, R.id.rivZzss, R.id.rivSzxh, R.id.rivQcbq, R.id.btn_tologo, R.id.ivHomeSearch, R.id.tvHomeSearch, R.id.tvCityName, R.id.tvSwitchCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rivBdzx:
                if (TextUtils.isEmpty(bdzx_cate_id))
                    return;
                startActivity(new Intent(getActivity(), BWSzcsActivity.class)
                        .putExtra("cate_id", bdzx_cate_id)
                        .putExtra("type", "0")
                );
                break;
            case R.id.rivSzcs:
                if (TextUtils.isEmpty(szch_cate_id))
                    return;
                startActivity(new Intent(getActivity(), BWSzcsActivity.class)
                        .putExtra("cate_id", szch_cate_id)
                        .putExtra("type", "0")
                );
                break;
            case R.id.rivZzss:
                if (TextUtils.isEmpty(zzss_cate_id))
                    return;
                startActivity(new Intent(getActivity(), BWZzssActivity.class)
                        .putExtra("cate_id", zzss_cate_id)
                        .putExtra("type", "0")
                );

                break;
            case R.id.rivSzxh:
                if (TextUtils.isEmpty(szxh_cate_id))
                    return;
                startActivity(new Intent(getActivity(), BWSzxhActivity.class)
                        .putExtra("cate_id", szxh_cate_id)
                        .putExtra("type", "0")
                );
                break;
            case R.id.rivQcbq:
                if (TextUtils.isEmpty(qcbq_cate_id))
                    return;
                startActivity(new Intent(getActivity(), BWQcbqActivity.class)
                        .putExtra("cate_id", qcbq_cate_id)
                        .putExtra("type", "1")
                );
                break;
            case R.id.btn_tologo:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.ivHomeSearch:
            case R.id.tvHomeSearch:
                ActivityUtils.startActivity(HomeSearchActivity.class);
                break;
            case R.id.tvCityName:
            case R.id.tvSwitchCity:
                ApiRequests.getCityList(this);
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views. Events with a null or empty action are
     * ignored, and any action other than "Refresh_Home" is ignored as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg result) {
        if (TextUtils.isEmpty(result.getAction())) {
            return;
        }
        if (result.getAction().equals("Refresh_Home")) {
            tvCityName.setText("WELCOME " + UserPrefs.getCityName());
            if (UserPrefs.getUserId().equals("0")) {
                relTologo.setVisibility(View.VISIBLE);
            } else {
                relTologo.setVisibility(View.GONE);
            }
            // Re-requests the home data, so setData runs again and replaces the tiles, the banners
            // and the tab listener.
            ApiRequests.openHome(this);
        }
    }

    /**
     * Pausing the banner here and starting it again in onResume keeps it from auto-scrolling while
     * the fragment is off screen. Any dialog still showing is dismissed first.
     */
    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * Pairs with the register call in initView. Without it, the default EventBus would keep a
     * reference to a destroyed fragment and keep delivering events to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();//反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * When a fragment is shown or hidden by a transaction, onResume is not called, so the
     * rel_tologo check is repeated here for the moment the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (UserPrefs.getUserId().equals("0")) {
                relTologo.setVisibility(View.VISIBLE);
            } else {
                relTologo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The layout that BaseFragment inflates, which must contain every view id bound above.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_bwhome;
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }


}
