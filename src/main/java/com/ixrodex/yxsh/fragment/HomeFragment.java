/*
 * Drives the home screen: initData sets the login banner and city label from UserPrefs, then, if a
 * network is available, asks ApiRequests for the top navigation and the notice text with this
 * fragment as callback. onSuccess routes each response by request code: the navigation JSON is
 * cached under "mainnav" and turned by setTablayout into one child fragment per tab. One ViewPager
 * is shared by two TabLayouts, a plain one and a white one for pages with a background picture.
 * Switching pages swaps the visible strip and restyles the top bar. The city-change broadcast,
 * pull-to-refresh, onHiddenChanged and onResume re-run parts of this flow.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.HomeSearchActivity;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.MainActivity;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.adapter.home.HomeViewPageAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.HomeFragmentBean;
import com.ixrodex.yxsh.bean.HomePagerTitleBean;
import com.ixrodex.yxsh.bean.IntextInfo;
import com.ixrodex.yxsh.mylib.EasySideBarBuilder;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;
import com.peldevia.retrofit.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块
 */
public class HomeFragment extends BaseFragment {
    public static final String TAG = "HomeFragment";
    @BindView(R.id.indtr_tv)
    MarqueeView indtrTv;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    /**
     * Tab titles, index-aligned with fragmentList; setTablayout clears and refills both together,
     * and setTabView/setTwoTabView index tabs by this list's size.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.homeBg)
    ImageView homeBg;
    @BindView(R.id.homeTopIv)
    ImageView homeTopIv;
    @BindView(R.id.homeVP)
    ViewPager homeVP;
    @BindView(R.id.tlHomePager)
    TabLayout tlHomePager;
    HomeViewPageAdapter homeViewPageAdapter;
    @BindView(R.id.rtv_local)
    RTextView rtv_local;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvHomeSearch)
    TextView tvHomeSearch;
    @BindView(R.id.rel_tologo)
    RelativeLayout relTologo;
    /**
     * Scratch holder rebuilt from whichever tab view is being styled; it carries no state from one
     * call to the next.
     */
    private  TabHolder holder;
    private boolean isTop;
    private TwoTabHolder twoholder;
    @BindView(R.id.tlTwoHomePager)
    TabLayout tlTwoHomePager;
    private boolean setColor = false;

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        homeTopIv.setVisibility(View.GONE);
        initState();
    }
    /**
     * Re-sends both home requests; used by pull-to-refresh and by onHiddenChanged when RefreshHome
     * is set.
     */
    private void getData() {
        ApiRequests.getTopNav(this);
        ApiRequests.getTixianText(this);
    }
    @Override
    public void initData() {
        registerBroadcast("com.ixrodex.cloudcity.ACTION_CHANGE_CITY");
        if (UserPrefs.getUserId().equals("0")) {
            relTologo.setVisibility(View.VISIBLE);
        } else {
            relTologo.setVisibility(View.GONE);
        }
        //选择城市
        if (TextUtils.isEmpty(UserPrefs.getCityName())) {
            // With no stored city, MainActivity resolves the location and writes it into
            // rtv_local.
            MainActivity.getLocationCity(getActivity(),rtv_local);
        } else {
            rtv_local.setText(UserPrefs.getCityName());
        }
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(getActivity());//true:当前有网络可用
        // "mainnav" is the raw navigation JSON written in onSuccess (code 160); when it is empty,
        // setIscache(false) is passed to the base fragment.
        if (TextUtils.isEmpty(PreferencesUtil.getString2("mainnav", ""))) {
            setIscache(false);
        }
        // Offline, no requests are sent and llOverLoad keeps whatever visibility it already had.
        if (isNetworkAvailable) {//有网取网络数据
            llOverLoad.setVisibility(View.GONE);
            ApiRequests.getTopNav(this);
            ApiRequests.getTixianText(this);
        }
    }

    /**
     * Arguments bundle is empty; the tabs come from the network, not from arguments.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    //设置沉浸式状态栏
    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams top = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        top.height = statusBarHeight;
        llBar.setLayoutParams(top);
    }
     /**
      * color goes to the location and message text in both branches; b == true chooses white
      * search styling and icons plus light status-bar icons (dark mode false) for picture pages,
      * false restores the grey and black variants with dark status-bar icons.
      */
     private void  setTextColor(int color, boolean b) {
            rtv_local.setTextColor(color);
            tvMessage.setTextColor(color);
         if (b) {
             llSearch.setBackground(getActivity().getResources().getDrawable(R.drawable.home_white_search_bg));
             tvHomeSearch.setTextColor(getActivity().getResources().getColor(R.color.white));
             tvHomeSearch.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_white_search), null, null, null);
             tvMessage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_message_white), null, null, null);
             rtv_local.setIconNormal(getActivity().getResources().getDrawable(R.mipmap.ic_white_location));
             StatusBarUtils2.setStatusBarDarkMode(false, getActivity());
         } else {
             llSearch.setBackground(getActivity().getResources().getDrawable(R.drawable.home_search_bg));
             tvHomeSearch.setTextColor(getActivity().getResources().getColor(R.color.color_9B));
             tvMessage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_message_black), null, null, null);
             tvHomeSearch.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.yic_search), null, null, null);
             rtv_local.setIconNormal(getActivity().getResources().getDrawable(R.mipmap.ic_location));
             StatusBarUtils2.setStatusBarDarkMode(true, getActivity());
         }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The broadcast sent here uses the action registered in initData, so onMsgReceiver also runs
     * and reloads the notice text and city label.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
        AppBroadcasts.sendChangeCityBroadcast();
    }

    /**
     * One handler serves all four views wired in HomeFragment_ViewBinding; a click on rtv_local
     * matches a case that does nothing.
     */
    @OnClick({R.id.rtv_local,R.id.llSearch, R.id.tv_message,R.id.btn_tologo})
    public void onRtvLocalClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_local://选择城市
                break;
            case R.id.llSearch: //搜索
                ActivityUtils.startActivity(HomeSearchActivity.class);
                break;
            case R.id.tv_message://消息
                ActivityUtils.startActivity(MessageActivity.class);
                break;
            case R.id.btn_tologo:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Runs when the fragment is shown again after being hidden: it refreshes the login banner and
     * reloads at most once per time RefreshHome is set.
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
            if (RefreshHome) {
                getData();
                RefreshHome = false;
            }
        }
    }

    /**
     * One-shot reload flag; onHiddenChanged reads it and clears it after calling getData.
     */
    protected boolean RefreshHome=false;
    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        try {
            if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_CHANGE_CITY")) {
                ApiRequests.getTixianText(this);
                if (!TextUtils.isEmpty(UserPrefs.getCityName())) {//选择城市
                    rtv_local.setText(UserPrefs.getCityName());
                }
                mSmartRefreshLayout.autoRefresh();
                if (UserPrefs.getUserId().equals("0")) {
                    relTologo.setVisibility(View.VISIBLE);
                } else {
                    relTologo.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * dismissDialog runs before any parsing, and finishFirstLoad runs after every request code,
     * including codes that match no case.
     */
    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        dismissDialog();
        switch (requestCode) {
            case 159:
                HomeFragmentBean homeFragBean = JsonUtils.fromJson(data,
                        HomeFragmentBean.class);
                if (homeFragBean != null) {
                    homeFragBean.getHead_nav();
                }
                break;
            case 132://获取文本
                IntextInfo inTixianInfo = JsonUtils.fromJson(data, IntextInfo.class);
                // An empty index text hides the marquee and stops its scrolling; otherwise the
                // text becomes the marquee content.
                if (TextUtils.isEmpty(inTixianInfo.getList().getIndex_text())) {
                    indtrTv.setVisibility(View.GONE);
                    indtrTv.setContent("暂无数据");
                    indtrTv.stopRoll();
                } else {
                    indtrTv.setVisibility(View.VISIBLE);
                    indtrTv.setContent(inTixianInfo.getList().getIndex_text());
                    indtrTv.setTextColor(R.color.color_0bf);
                }
                break;
            case 160:
                HomePagerTitleBean homePagerTitleBean = JsonUtils.fromJson(data, HomePagerTitleBean.class);
                if (homePagerTitleBean != null) {//设置导航标题
                    List<HomePagerTitleBean.HeadNavBean> headNavList = homePagerTitleBean.getHead_nav();
                    // The raw response is cached before the tabs are built; initData checks this
                    // key to decide setIscache.
                    PreferencesUtil.putValue("mainnav", data);
                    setTablayout(headNavList);
                }
                break;
            case 4://获取城市数据
                // The city picker is built from the response's "hot" and "list" string fields,
                // opened on the current top activity, with the stored city as the located city;
                // 0xFFEF294F is an ARGB literal for the index colour.
                JSONObject obj=JSONObject.parseObject(data);
                new EasySideBarBuilder(ActivityUtils.getTopActivity())
                        .setTitle("城市选择")
                        .setIndexColor(0xFFEF294F)
                        .isLazyRespond(false)
                        .setHotCityList(obj.getString("hot"))
                        .setSourceCityList(obj.getString("list"))
                        .setIndexItems(new String[]{"", ""})
                        .setLocationCity(UserPrefs.getCityName())
                        .setMaxOffset(60)
                        .start();
                break;
        }
        finishFirstLoad();
    }

    /**
     * Copy of the navigation list last used to build the tabs, refilled at the end of
     * setTablayout.
     */
    List<HomePagerTitleBean.HeadNavBean> list = new ArrayList<>();

    /**
     * Rebuilds all tabs. Lists and listeners are cleared first so a refresh does not stack
     * duplicate page or tab listeners. Item type picks the page: 1 list, 2 project, 3 local with
     * the stored city code, 4 shop by category id, anything else a flow page by category id.
     * Example: types [1, 4, 7] give HomeListFragment, MyShopFragment, HomeFlowFragment, and page 1
     * starts selected.
     */
    private void setTablayout(final List<HomePagerTitleBean.HeadNavBean> headNavList) {
        titleList.clear();
        fragmentList.clear();
        list.clear();
        homeVP.clearOnPageChangeListeners();
        tlHomePager.clearOnTabSelectedListeners();
        tlTwoHomePager.clearOnTabSelectedListeners();
        for (int i = 0; i < headNavList.size(); i++) {
            titleList.add(headNavList.get(i).getTitle());
            if (headNavList.get(i).getType() == 1) {
                Fragment homeListFragment = HomeListFragment.newInstance("", "");
                fragmentList.add(homeListFragment);
            } else if (headNavList.get(i).getType() == 2) {
                Fragment fragment = HomeProjectFragment.newInstance();
                fragmentList.add(fragment);
            } else if (headNavList.get(i).getType() == 3) {//本地
                HomeLocalFragment localFragment = HomeLocalFragment.newInstance("",UserPrefs.getCityCode());
                fragmentList.add(localFragment);
            } else if (headNavList.get(i).getType() == 4) {//我的店铺
                // Only ever set true, so once any response holds a type-4 item the shop-mode
                // behaviour stays on for later rebuilds.
                isShowMyShop = true;
                Fragment fragment = MyShopFragment.newInstance(headNavList.get(i).getCategory_id());
                fragmentList.add(fragment);
            } else {//分类
                Fragment classFragment = HomeFlowFragment.newInstance(headNavList.get(i).getCategory_id(),"");
                fragmentList.add(classFragment);
            }
        }
        homeViewPageAdapter = new HomeViewPageAdapter(fragmentList, titleList, getChildFragmentManager(), getActivity());
        tlHomePager.setupWithViewPager(homeVP);
        // Both strips follow the same pager; setTabView and setTwoTabView run after the adapter is
        // attached because they call getTabAt(i) for every title index.
        tlTwoHomePager.setupWithViewPager(homeVP);
        homeVP.setAdapter(homeViewPageAdapter);
        // The offscreen limit equals the tab count, so every page stays in memory and none is
        // recreated while swiping.
        homeVP.setOffscreenPageLimit(headNavList.size());
        //设置tabItem布局
        setTabView();
        setTwoTabView();
        list.addAll(headNavList);
        homeVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//position是当前滑动的位置
            }
            @Override
            public void onPageSelected(int position) {
                // position indexes the captured headNavList, the same list that built the pages;
                // an empty background_pic selects the plain header, otherwise the picture is
                // loaded into both image views and the white strip is shown.
                if (TextUtils.isEmpty(headNavList.get(position).getBackground_pic())) {
                    homeTopIv.setVisibility(View.GONE);
                    homeBg.setVisibility(View.GONE);
                    setTextColor(getActivity().getResources().getColor(R.color.mdefault), false);
                    tlTwoHomePager.setVisibility(View.GONE);
                    tlHomePager.setVisibility(View.VISIBLE);
                } else {//卡片
                    homeTopIv.setVisibility(View.VISIBLE);
                    homeBg.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(headNavList.get(position).getBackground_pic()).into(homeTopIv);
                    Glide.with(getActivity()).load(headNavList.get(position).getBackground_pic()).into(homeBg);
                    setTextColor(getActivity().getResources().getColor(R.color.white), true);
                    tlTwoHomePager.setVisibility(View.VISIBLE);
                    tlHomePager.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {//state的状态有三个，0表示什么都没做，1正在滑动，2滑动完毕
            }
        });
        // Index 1 is selected whenever shop mode is on, whichever position held the type-4 item.
        if(isShowMyShop){
            homeVP.setCurrentItem(1);
        }
    }

    /**
     * Views of one tab in the white strip, looked up in the two_tab_item layout.
     */
    class TwoTabHolder {
        TextView title;
        ImageView icon;

        public TwoTabHolder(View view) {
            title = view.findViewById(R.id.tv_tab_two_name);
            icon = view.findViewById(R.id.ivTabicon);
        }
    }

    /**
     * Views of one tab in the plain strip, looked up in the tab_item layout.
     */
    class TabHolder {
        TextView title;
        ImageView icon;

        public TabHolder(View view) {
            title = view.findViewById(R.id.tv_tab_name);
            icon = view.findViewById(R.id.ivTabicon);
        }
    }

    private  boolean  isShowMyShop=false;

    /**
     * Gives each plain tab the tab_item view and marks the default one (index 1 in shop mode, else
     * 0) with a red title and visible icon.
     */
    private void setTabView() {
        holder=null;
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tabAt = tlHomePager.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_item);
            holder = new TabHolder(tabAt.getCustomView());
            holder.title.setText(titleList.get(i));
            if(isShowMyShop){//显示我的店铺
                if(i==1){//设置默认选中
                    holder.title.setSelected(true);
                    holder.title.setTextColor(getActivity().getResources().getColor(R.color.color_EF294F));
                    holder.icon.setVisibility(View.VISIBLE);
                    homeVP.setCurrentItem(1);
                }
            }else{
                if(i==0){//非我的店铺
                    holder.title.setSelected(true);
                    holder.title.setTextColor(getActivity().getResources().getColor(R.color.color_EF294F));
                    holder.icon.setVisibility(View.VISIBLE);
                }
            }
        }
        tlHomePager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(isShowMyShop){
                    // Choosing tab 0 while logged out in shop mode opens login, but the page still
                    // switches to tab 0 below.
                    if(tab.getPosition()==0&&UserPrefs.getUserId().equals("0")){//未登录
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                }
                holder = new TabHolder(tab.getCustomView());
                holder.title.setSelected(true);
                holder.title.setTextColor(getActivity().getResources().getColor(R.color.color_EF294F));
                homeVP.setCurrentItem(tab.getPosition());
                holder.icon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new TabHolder(tab.getCustomView());
                holder.title.setSelected(false);
                holder.title.setTextColor(getActivity().getResources().getColor(R.color.mdefault));
                // INVISIBLE rather than GONE keeps the icon's space, so tab widths do not change
                // on selection.
                holder.icon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Mirrors setTabView for the white strip; titles stay white in both states, so only the icon
     * shows which tab is selected.
     */
    private void setTwoTabView() {
        twoholder=null;
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tabAt = tlTwoHomePager.getTabAt(i);
            tabAt.setCustomView(R.layout.two_tab_item);
            twoholder = new TwoTabHolder(tabAt.getCustomView());
            twoholder.title.setText(titleList.get(i));
            if(isShowMyShop){//显示我的店铺
                if(i==1){//设置默认选中
                    twoholder.title.setSelected(true);
                    twoholder.title.setTextColor(getActivity().getResources().getColor(R.color.white));
                    twoholder.icon.setVisibility(View.VISIBLE);
                    homeVP.setCurrentItem(1);
                }
            }else{//非我的店铺
                if(i==0){
                    twoholder.title.setSelected(true);
                    twoholder.title.setTextColor(getActivity().getResources().getColor(R.color.white));
                    twoholder.icon.setVisibility(View.VISIBLE);
                }
            }
        }
        tlTwoHomePager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(isShowMyShop){
                    if(tab.getPosition()==0&&UserPrefs.getUserId().equals("0")){//未登录
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                }
                twoholder = new TwoTabHolder(tab.getCustomView());
                twoholder.title.setSelected(true);
                twoholder.title.setTextColor(getActivity().getResources().getColor(R.color.white));
                homeVP.setCurrentItem(tab.getPosition());
                twoholder.icon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                twoholder = new TwoTabHolder(tab.getCustomView());
                twoholder.title.setSelected(false);
                twoholder.title.setTextColor(getActivity().getResources().getColor(R.color.white));
                twoholder.icon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    /**
     * On return while logged out in shop mode, both strips are moved from tab 0 to tab 1; select()
     * fires the tab listeners, which also move the pager.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserPrefs.getUserId().equals("0")) {
            relTologo.setVisibility(View.VISIBLE);
            if(isShowMyShop){//店铺未登录
                if(tlTwoHomePager.getSelectedTabPosition()==0&&UserPrefs.getUserId().equals("0")){//未登录
                    tlTwoHomePager.getTabAt(1).select();
                }
                if(tlHomePager.getSelectedTabPosition()==0&&UserPrefs.getUserId().equals("0")){//未登录
                    tlHomePager.getTabAt(1).select();
                }
            }
        } else {
            relTologo.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }
}
