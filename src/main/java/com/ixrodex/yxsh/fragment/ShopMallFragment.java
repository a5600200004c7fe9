/*
 * Shows the mall home screen: a status-bar spacer, a city label, a search bar, a scrolling notice
 * and a pager of child pages whose tabs come from the server. initData and pull-to-refresh request
 * the nav list and notice text through ApiRequests. onSuccess routes each reply by request code,
 * caches the nav JSON under "mainnav" and rebuilds both tab bars and the pager through
 * setTablayout. Two TabLayouts share one ViewPager, and onPageSelected shows one bar or the other,
 * with matching colours, depending on whether the chosen nav entry has a background picture. The
 * isShowMyShop flag, set by a nav entry of type 4, makes tab 1 the start tab and sends a user
 * whose id is "0" to login when tab 0 is picked.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ShopMallFragment extends BaseFragment {

    public static final String TAG = "ShopMallFragment";

    @BindView(R.id.indtr_tv)
    MarqueeView indtrTv;
    @BindView(R.id.llBar)
    LinearLayout llBar;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.llOverLoad)
    LinearLayout llOverLoad;
    /**
     * Bound to both the search bar and the city label, but only the search bar id has a branch,
     * which opens the search screen; a tap on the city label takes no action here.
     */
    @OnClick({R.id.llSearch, R.id.rtv_local})
    public void onRtvLocalClicked(View view) {
        switch (view.getId()){
            case R.id.llSearch:
                ActivityUtils.startActivity(HomeSearchActivity.class);
                break;
        }
    }

    @BindView(R.id.rtv_local)
    RTextView rtv_local;
    @BindView(R.id.tlHomePager)
    TabLayout tlHomePager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvHomeSearch)
    TextView tvHomeSearch;
    @BindView(R.id.homeBg)
    ImageView homeBg;
    @BindView(R.id.homeTopIv)
    ImageView homeTopIv;

    private boolean isTop;
    @BindView(R.id.homeVP)
    ViewPager homeVP;
    /**
     * Titles and child fragments are parallel lists: index i in each comes from nav entry i, and
     * setTablayout clears and refills both together.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    HomeViewPageAdapter homeViewPageAdapter;
    /**
     * Reassigned in every tab callback to wrap the tab being changed, so it only ever reflects the
     * most recent tab touched.
     */
    private TabHolder holder;
    private TwoTabHolder twoholder;

    @BindView(R.id.tlTwoHomePager)
    TabLayout tlTwoHomePager;

    private boolean setColor = false;
    /**
     * True when the current nav list has an entry of type 4; it makes tab 1 the start tab and
     * enables the login redirect for tab 0 and the checks in onResume.
     */
    private boolean isShowMyShop = false;
    /**
     * When true, the next time the fragment is shown onHiddenChanged reloads the nav and notice
     * data and then resets it to false.
     */
    protected boolean RefreshHome = false;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The top image starts hidden; onPageSelected shows it only for nav entries that have a
        // background picture.
        homeTopIv.setVisibility(View.GONE);
        initState();
    }

    /**
     * Sends the nav-list request and the notice-text request; both replies are handled in
     * onSuccess by request code.
     */
    private void getData() {
        ApiRequests.getTopNav(this);
        ApiRequests.getTixianText(this);
    }

    @Override
    public void initData() {
        // Registering for the city-change action lets onMsgReceiver update the label and refresh
        // when the city changes.
        registerBroadcast("com.ixrodex.cloudcity.ACTION_CHANGE_CITY");
        // With no saved city name, MainActivity resolves the location and is handed the label to
        // fill; otherwise the saved name is shown at once.
        if(TextUtils.isEmpty(UserPrefs.getCityName())){
            MainActivity.getLocationCity(getActivity(),rtv_local);
        }else {
            rtv_local.setText(UserPrefs.getCityName());
        }
        boolean mobileNetworkAvailable = NetworkUtils.isConnected(getActivity());
        // An empty "mainnav" entry means no nav reply has been cached yet, since onSuccess stores
        // each nav reply under that key.
        if(TextUtils.isEmpty(PreferencesUtil.getString2("mainnav",""))){
            setIscache(false);
        }
        // Requests go out only when connected; offline, llOverLoad keeps its layout visibility and
        // nothing is fetched.
        if(mobileNetworkAvailable){
            llOverLoad.setVisibility(View.GONE);
            ApiRequests.getTopNav(this);
            ApiRequests.getTixianText(this);
        }
    }

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        ShopMallFragment fragment = new ShopMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //这里设置沉浸式状态栏样式
    private void initState() {
        // The spacer is sized to the status bar height so content below starts under it; the cast
        // requires llBar's parent to be a LinearLayout, otherwise it throws ClassCastException.
        llBar.setVisibility(View.VISIBLE);
        int statbarheight = StatusBarUtils2.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        param.height = statbarheight;
        llBar.setLayoutParams(param);
    }

    /**
     * Switches the top bar between two looks. isWhite=true gives the white search background,
     * white hint text, white icons and setStatusBarDarkMode(false), used over a background
     * picture; false gives the default background, grey hint, dark icons and
     * setStatusBarDarkMode(true). The colour argument sets only the city and message text.
     */
    private void setTextColor(int resources, boolean isWhite) {
        rtv_local.setTextColor(resources);
        tvMessage.setTextColor(resources);
        if (isWhite) {
            llSearch.setBackground(getActivity().getResources().getDrawable(R.drawable.home_white_search_bg));
            tvHomeSearch.setTextColor(getActivity().getResources().getColor(R.color.white));
            Drawable searchDrawable = getResources().getDrawable(R.mipmap.icon_white_search);
            tvHomeSearch.setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);
            Drawable messageDrawable = getResources().getDrawable(R.mipmap.icon_message_white);
            tvMessage.setCompoundDrawablesWithIntrinsicBounds(messageDrawable, null, null, null);
            Drawable locationDrawable = getActivity().getResources().getDrawable(R.mipmap.ic_white_location);
            rtv_local.setIconNormal(locationDrawable);
            StatusBarUtils2.setStatusBarDarkMode(false, getActivity());
        } else {
            llSearch.setBackground(getActivity().getResources().getDrawable(R.drawable.home_search_bg));
            tvHomeSearch.setTextColor(getActivity().getResources().getColor(R.color.color_9B));
            Drawable messageDrawable = getResources().getDrawable(R.mipmap.icon_message_black);
            tvMessage.setCompoundDrawablesWithIntrinsicBounds(messageDrawable, null, null, null);
            Drawable searchDrawable = getResources().getDrawable(R.mipmap.yic_search);
            tvHomeSearch.setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);
            Drawable locationDrawable = getActivity().getResources().getDrawable(R.mipmap.ic_location);
            rtv_local.setIconNormal(locationDrawable);
            StatusBarUtils2.setStatusBarDarkMode(true, getActivity());

        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_shopmall;
    }


    @Override
    public boolean isEnterLoadView() {
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the nav and notice data and also sends the city-change
        // broadcast.
        getData();
        AppBroadcasts.sendChangeCityBroadcast();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reload runs only on becoming visible, and only once per RefreshHome request, because
        // the flag is cleared right after.
        if (!hidden) {
            if (RefreshHome) {
                getData();
                RefreshHome = false;
            }
        }
    }

    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        // Any exception, including one from a null action, is caught and dropped, so a bad intent
        // leaves the screen unchanged.
        try {
            if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_CHANGE_CITY")) {
                ApiRequests.getTixianText(this);
                // A blank saved city name leaves the current label in place.
                if(!TextUtils.isEmpty(UserPrefs.getCityName())){
                    rtv_local.setText(UserPrefs.getCityName());
                }
                mSmartRefreshLayout.autoRefresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // The loading dialog is dismissed before routing, and finishFirstLoad runs after every
        // code, unknown ones included.
        super.onSuccess(requestCode, response);
        dismissDialog();
        switch (requestCode) {
            case 132://获取轮播消息
                IntextInfo info = JsonUtils.fromJson(response, IntextInfo.class);
                // An empty notice text hides the marquee and stops it rolling; otherwise the text
                // is set and the marquee made visible.
                if(TextUtils.isEmpty(info.getList().getIndex_text())){
                    indtrTv.setVisibility(View.GONE);
                    indtrTv.setContent("暂无数据");
                    indtrTv.stopRoll();
                }else {
                    indtrTv.setVisibility(View.VISIBLE);
                    indtrTv.setContent(info.getList().getIndex_text());
                    indtrTv.setTextColor(R.color.color_0bf);
                }
                break;
            case 160://获取首页导航数据
                HomePagerTitleBean homePagerTitleBean = JsonUtils.fromJson(response, HomePagerTitleBean.class);
                if (homePagerTitleBean != null) {
                    List<HomePagerTitleBean.HeadNavBean> navList = homePagerTitleBean.getHead_nav();
                    // The raw reply is cached under "mainnav" before the tabs are rebuilt; this is
                    // the key initData checks.
                    PreferencesUtil.putValue("mainnav",response);
                    setTablayout(navList);

                }
                break;
            case 159:
                HomeFragmentBean homeFragmentBean = JsonUtils.fromJson(response, HomeFragmentBean.class);
                if (homeFragmentBean != null) {
                    homeFragmentBean.getHead_nav();
                }
                break;
            case 4:
                // The reply's "hot" and "list" strings feed the hot-city and full city lists of a
                // city picker, opened on the top activity with the saved city as the located one.
                JSONObject object = JSONObject.parseObject(response);
                EasySideBarBuilder easySideBarBuilder = new EasySideBarBuilder(ActivityUtils.getTopActivity())
                        .setTitle("城市选择")//标题
                        .setIndexColor(0xFFEF294F)//悬停首字母颜色
                        .isLazyRespond(false)//是否等待悬停动画结束再刷新item数据
                        .setHotCityList(object.getString("hot"))//热门城市json
                        .setSourceCityList(object.getString("list"))//城市json
                        .setIndexItems(new String[]{"", ""})//全部城市的索引
                        .setLocationCity(UserPrefs.getCityName())//定位城市
                        .setMaxOffset(60);//快速索引下偏移量
                easySideBarBuilder.start();
                break;
        }
        finishFirstLoad();
    }

    /**
     * Rebuilds both tab bars and the pager from scratch so it can run on every nav reply; clearing
     * lists and listeners first keeps a second reply from adding duplicate titles and fragments or
     * leaving old listeners firing beside new ones.
     */
    private void setTablayout(List<HomePagerTitleBean.HeadNavBean> navList) {
        titleList.clear();
        fragmentList.clear();
        list.clear();
        isShowMyShop = false;
        // Page listeners are cleared before setupWithViewPager, because setup adds each
        // TabLayout's own page listener, which a later clear would remove.
        homeVP.clearOnPageChangeListeners();
        tlHomePager.clearOnTabSelectedListeners();
        tlTwoHomePager.clearOnTabSelectedListeners();
        // Nav type picks the child page: 1 HomeListFragment, 2 HomeProjectFragment, 3
        // HomeLocalFragment with the saved city code, 4 MyShopFragment with the entry's category
        // id, any other value HomeFlowFragment for its category id. For example, types [1, 4, 7]
        // give three pages and set isShowMyShop.
        for (int i = 0; i < navList.size(); i++) {
            titleList.add(navList.get(i).getTitle());
            if(navList.get(i).getType() == 1){
                Fragment asFragment = HomeListFragment.newInstance("", "");
                fragmentList.add(asFragment);
            }else if(navList.get(i).getType() == 2){
                Fragment asFragment = HomeProjectFragment.newInstance();
                fragmentList.add(asFragment);
            }else if(navList.get(i).getType() == 3){
                HomeLocalFragment homeLocalFragment = HomeLocalFragment.newInstance("", UserPrefs.getCityCode());
                fragmentList.add(homeLocalFragment);
            }else if (navList.get(i).getType() == 4) {
                isShowMyShop = true;
                Fragment asFragment = MyShopFragment.newInstance(navList.get(i).getCategory_id());
                fragmentList.add(asFragment);
            } else{
                Fragment asFragment = HomeFlowFragment.newInstance(navList.get(i).getCategory_id(), "");
                fragmentList.add(asFragment);
            }
        }
        homeViewPageAdapter = new HomeViewPageAdapter(fragmentList, titleList, getChildFragmentManager(), getActivity());
        // Both bars are attached to the same pager before the adapter is set; setting the adapter
        // afterwards makes each bar build its tabs from the adapter's titles, which setTabView and
        // setTwoTabView then fetch by index.
        tlHomePager.setupWithViewPager(homeVP);
        tlTwoHomePager.setupWithViewPager(homeVP);
        homeVP.setAdapter(homeViewPageAdapter);
        // The off-screen limit equals the page count, so every child page stays alive once created
        // rather than being destroyed when scrolled away.
        homeVP.setOffscreenPageLimit(navList.size());
        setTabView();
        setTwoTabView();
        list.addAll(navList);
        homeVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

                // Styling follows the selected entry: no background picture shows the first bar
                // with default colours; a picture is loaded into both top image views, text turns
                // white and the second bar replaces the first.
                if (TextUtils.isEmpty(navList.get(i).getBackground_pic())) {
                    homeTopIv.setVisibility(View.GONE);
                    homeBg.setVisibility(View.GONE);
                    setTextColor(getActivity().getResources().getColor(R.color.mdefault), false);
                    tlTwoHomePager.setVisibility(View.GONE);
                    tlHomePager.setVisibility(View.VISIBLE);
                } else {
                    homeTopIv.setVisibility(View.VISIBLE);
                    homeBg.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(navList.get(i).getBackground_pic()).into(homeTopIv);
                    Glide.with(getActivity()).load(navList.get(i).getBackground_pic()).into(homeBg);
                    setTextColor(getActivity().getResources().getColor(R.color.white), true);
                    tlTwoHomePager.setVisibility(View.VISIBLE);
                    tlHomePager.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With a my-shop entry the pager opens on page 1 rather than 0.
        if (isShowMyShop) {
            homeVP.setCurrentItem(1);
        }
    }

    /**
     * Gives each tab of the first bar the tab_item layout and its title, highlights the start tab
     * (1 in my-shop mode, else 0) in the accent colour with its icon shown, then adds the
     * selection listener. It expects one tab per title, since getTabAt returns null for a missing
     * index.
     */
    private void setTabView() {
        holder = null;
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tlHomePager.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            holder = new TabHolder(tab.getCustomView());
            holder.title.setText(titleList.get(i));
            if (isShowMyShop) {
                if (i == 1) {
                    holder.title.setSelected(true);
                    holder.title.setTextColor(getActivity().getResources().getColor(R.color.color_EF294F));
                    holder.icon.setVisibility(View.VISIBLE);
                    homeVP.setCurrentItem(1);
                }
            } else {
                if (i == 0) {
                    holder.title.setSelected(true);
                    holder.title.setTextColor(getActivity().getResources().getColor(R.color.color_EF294F));
                    holder.icon.setVisibility(View.VISIBLE);
                }
            }

        }
        tlHomePager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isShowMyShop) {
                    // In my-shop mode, picking tab 0 while the user id is "0" opens the login
                    // screen; the tab is still selected by the lines below.
                    if (tab.getPosition() == 0 && UserPrefs.getUserId().equals("0")) {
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
                // INVISIBLE rather than GONE keeps the icon's space, so the tab's layout keeps its
                // size when deselected.
                holder.icon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Same setup as setTabView for the second bar, using two_tab_item and TwoTabHolder. Titles
     * stay white whether selected or not, so only the selected state and the icon mark the current
     * tab.
     */
    private void setTwoTabView() {
        twoholder = null;
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tlTwoHomePager.getTabAt(i);
            tab.setCustomView(R.layout.two_tab_item);
            twoholder = new TwoTabHolder(tab.getCustomView());
            twoholder.title.setText(titleList.get(i));
            if (isShowMyShop) {
                if (i == 1) {
                    twoholder.title.setSelected(true);
                    twoholder.title.setTextColor(getActivity().getResources().getColor(R.color.white));
                    twoholder.icon.setVisibility(View.VISIBLE);
                    homeVP.setCurrentItem(1);
                }
            } else {
                if (i == 0) {
                    twoholder.title.setSelected(true);
                    twoholder.title.setTextColor(getActivity().getResources().getColor(R.color.white));
                    twoholder.icon.setVisibility(View.VISIBLE);
                }
            }

        }
        tlTwoHomePager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isShowMyShop) {
                    if (tab.getPosition() == 0 && UserPrefs.getUserId().equals("0")) {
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

    @Override
    public void onResume() {
        super.onResume();
        // When the user id is "0" and tab 0 is selected in my-shop mode, for example after
        // returning from the login screen with the id unchanged, both bars are moved to tab 1.
        if (UserPrefs.getUserId().equals("0") && isShowMyShop) {
            if (tlTwoHomePager.getSelectedTabPosition() == 0 && UserPrefs.getUserId().equals("0")) {
                tlTwoHomePager.getTabAt(1).select();
            }
            if (tlHomePager.getSelectedTabPosition() == 0 && UserPrefs.getUserId().equals("0")) {
                tlHomePager.getTabAt(1).select();
            }
        }
    }

    List<HomePagerTitleBean.HeadNavBean> list = new ArrayList<>();

    /**
     * Finds the title and icon views inside a tab_item custom view; a new one is built for each
     * tab touched.
     */
    class TabHolder {
        TextView title;
        ImageView icon;

        public TabHolder(View tabView) {
            title = (TextView) tabView.findViewById(R.id.tv_tab_name);
            icon = (ImageView) tabView.findViewById(R.id.ivTabicon);
        }
    }

    /**
     * Same as TabHolder for two_tab_item, whose title id is tv_tab_two_name; the icon id is
     * shared.
     */
    class TwoTabHolder {
        TextView title;
        ImageView icon;

        public TwoTabHolder(View tabView) {
            title = (TextView) tabView.findViewById(R.id.tv_tab_two_name);
            icon = (ImageView) tabView.findViewById(R.id.ivTabicon);
        }
    }
}
