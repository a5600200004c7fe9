/*
 * Builds the home screen from a server response: a background image, a function grid, a category
 * grid, a banner, a recommended shop, recently browsed shops and a list of nearby shops. initData
 * first draws the last response cached in preferences under "mainfragment" and then requests fresh
 * data. onSuccess code 220 parses, caches and redraws only when the new response text differs from
 * the cache. Pull-to-refresh, the city-change broadcast and a "Refresh_MAIN" event all send the
 * same request again. The login bar is shown exactly when the stored user id is "0". Code 4 opens
 * a city picker built from the response.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.ClassListActivity;
import com.ixrodex.yxsh.activity.HomeSearchActivity;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.MainActivity;
import com.ixrodex.yxsh.activity.MemberQCode;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.activity.MyCardPackageActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.activity.ShopCategoryActivity;
import com.ixrodex.yxsh.activity.ShopListActivity;
import com.ixrodex.yxsh.activity.ShopMallActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.adapter.MainBrowseRecordAdapter;
import com.ixrodex.yxsh.adapter.MainCategoryAdapter;
import com.ixrodex.yxsh.adapter.MainFunctionAdapter;
import com.ixrodex.yxsh.adapter.MainLikedAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.MainBean;
import com.ixrodex.yxsh.mylib.EasySideBarBuilder;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.UIndicator;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public static final String TAG = MainFragment.class.getSimpleName();
    public static final int CODE_CATURE = 0x21;
    @BindView(R.id.lick_RecyclerView)
    RecyclerView lickRecyclerView;
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.indicator)
    UIndicator indicator;
    @BindView(R.id.main_browse_record)
    RecyclerView mainBrowseRecord;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rel_join)
    RelativeLayout relJoin;
    @BindView(R.id.riv_recommend)
    RoundedImageView rivRecommend;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_browse_record)
    TextView tvBrowseRecord;
    @BindView(R.id.main_function)
    RecyclerView mainFunction;
    @BindView(R.id.main_category)
    RecyclerView mainCategory;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvshopIntr)
    TextView tvshopIntr;
    @BindView(R.id.rtv_local)
    RTextView rtvLocal;
    @BindView(R.id.btn_tologo)
    Button btnTologo;
    @BindView(R.id.rel_tologo)
    RelativeLayout relTologo;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tvHomeSearch)
    TextView tvHomeSearch;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.rel_recommend)
    RelativeLayout relRecommend;
    @BindView(R.id.relBannerNormal)
    RelativeLayout relBannerNormal;


    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        MainFragment mainFragment = new MainFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }
    @Override
    public int getLayout() {
        // Besides returning the layout, this switches the activity's status bar out of dark mode
        // each time the layout is asked for.
        StatusBarUtils2.setStatusBarDarkMode(false, getActivity());
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initzToolbarState();
        // Subscribes to the city-change action that onMsgReceiver handles.
        registerBroadcast("com.ixrodex.cloudcity.ACTION_CHANGE_CITY");
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when it is not already in place; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used; load-more is turned off, and onLoadMore just closes it.
        mSmartRefreshLayout.setEnableLoadMore(false);

        // With no stored city name, MainActivity works out the city and fills rtvLocal; otherwise
        // the stored name is shown.
        if(TextUtils.isEmpty(UserPrefs.getCityName())){
            MainActivity.getLocationCity(getActivity(),rtvLocal);
        }else{
            rtvLocal.setText(UserPrefs.getCityName());
        }
    }

    @Override
    public void initData() {
        // Drawing the cached response first fills the screen before the network replies.
        String MainCache = PreferencesUtil.getString2("mainfragment", "");
        if (!TextUtils.isEmpty(MainCache)) {
            mainBean = JsonUtils.fromJson(MainCache, MainBean.class);
            // An unparsable cache or one with no list is not shown; the network request below
            // still runs.
            if (mainBean != null && mainBean.getList() != null) {
                setdata(mainBean.getList());
                finishFirstLoad();
            }
        }
        // This request is sent even after a cache hit, so the page is replaced when the server
        // data has changed.
        ApiRequests.getNewHome(this, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode());
    }

    @OnClick({R.id.rtv_local, R.id.btn_tologo, R.id.llSearch, R.id.tv_message})
    public void onRtvLocalClicked(View view) {
        // Every id other than rtv_local opens its activity with no extras; rtv_local falls through
        // with no action.
        switch (view.getId()) {
            case R.id.rtv_local://切换城市
                break;
            case R.id.btn_tologo://登录
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.llSearch://搜索
                ActivityUtils.startActivity(HomeSearchActivity.class);
                break;
            case R.id.tv_message://消息
                ActivityUtils.startActivity(MessageActivity.class);
                break;
        }
    }
   @Override
    public boolean isEnterLoadView() {
        return true;
    }

    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);

        // Any exception thrown here, such as from a null action or a null user id, is caught and
        // ignored, so the receiver returns without updating anything.
        try{
            if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_CHANGE_CITY")) {
                ApiRequests.getTixianText(this);
                // initData runs again only when a city name is stored: it redraws from the cache
                // and requests the home data with the current coordinates and city code.
                if(!TextUtils.isEmpty(UserPrefs.getCityName())){
                    rtvLocal.setText(UserPrefs.getCityName());
                    initData();
                }
                  // A user id of "0" means no one is logged in, so the login bar is shown.
                  if(UserPrefs.getUserId().equals("0")){//未登录
                    relTologo.setVisibility(View.VISIBLE);
                }else{
                    relTologo.setVisibility(View.GONE);
                }
            }
        }catch(Exception e){

        }
    }

    /**
     * Because the subscription is sticky, a "Refresh_MAIN" event posted before registration is
     * still delivered when initView registers. Delivery on the main thread lets the handler change
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg msg) {
        if (TextUtils.isEmpty(msg.getAction())) {
            return;
        }
        if (msg.getAction().equals("Refresh_MAIN")) {
            if(UserPrefs.getUserId().equals("0")){//未登录
                relTologo.setVisibility(View.VISIBLE);
            }else{
                relTologo.setVisibility(View.GONE);
            }
            // autoRefresh fires onRefresh, which sends the home request again.
            mSmartRefreshLayout.autoRefresh();
            // A zero-velocity fling replaces any fling still running, so the smooth scroll to the
            // top is not carried off by it.
            mNestedScrollView.fling(0);
            mNestedScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Login state may change while the fragment is hidden, so the login bar is updated each
        // time the fragment is shown again.
        if(!hidden){
            if(UserPrefs.getUserId().equals("0")){//未登录
                relTologo.setVisibility(View.VISIBLE);
            }else{
                relTologo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the latest parsed home response; initData and onSuccess both write it.
     */
    private MainBean mainBean;

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        dismissDialog();
        switch (code) {
            case 220://首页
                // Compares the raw response text with the cache. For example, on first launch the
                // cache is "", so the response differs and is parsed, stored and drawn. A response
                // identical to the cache skips parsing and redrawing but still reaches
                // finishFirstLoad.
                if (!PreferencesUtil.getString2("mainfragment", "").equals(result)) {
                    mainBean = JsonUtils.fromJson(result, MainBean.class);
                    // The response is stored before its validity is checked, so an unparsable
                    // response becomes the cache; initData's null check skips such a cache later.
                    PreferencesUtil.putString("mainfragment", result);
                    // Returning here skips both setdata and finishFirstLoad for this response.
                    if (mainBean == null || mainBean.getList() == null) {
                        return;
                    }
                    setdata(mainBean.getList());
                }
                finishFirstLoad();
                break;
            case 4:
                // The response is read as a JSON object whose "hot" and "list" values go to the
                // picker as strings. The picker is attached to whichever activity is on top, not
                // necessarily this fragment's.
                JSONObject object = JSONObject.parseObject(result);
                EasySideBarBuilder builder = new EasySideBarBuilder(ActivityUtils.getTopActivity());
                // 0xffEF294F is a fully opaque ARGB colour for the index bar.
                builder.setTitle("城市选择")
                        .setIndexColor(0xffEF294F)
                        .isLazyRespond(false)
                        .setHotCityList(object.getString("hot"))
                        .setSourceCityList(object.getString("list"))
                        .setIndexItems(new String[]{"", ""})
                        .setLocationCity(UserPrefs.getCityName())
                        .setMaxOffset(60)
                        .start();
                break;
        }
    }


    private void setdata(final MainBean.ListBean listBean) {
        // Without any city items nothing else is drawn either, so the background, banner and shop
        // sections keep their previous state.
        if (listBean.getCity() == null || listBean.getCity().size() <= 0) {
            return;
        }
        // The placeholder and the error image use the same drawable, so a missing or failed
        // background looks the same as one still loading. The disk cache keeps the decoded
        // resource.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.icon_main_bg)
                .error(R.mipmap.icon_main_bg)
                .centerCrop()
                .centerCrop();
        Glide.with(getActivity())
                .load(listBean.getBackground_pic()).apply(options).into(iv_bg);

        // The span count equals the number of items, so all items sit in one row; for example, 4
        // items give 4 columns and 1 row.
        mainFunction.setLayoutManager(new GridLayoutManager(getActivity(), listBean.getCity().size()));
        MainFunctionAdapter mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listBean.getCity());
        mainFunction.setAdapter(mainFunctionAdapter);
        mainFunctionAdapter.setOnItemClickListener(mainFunctionListener);

        // Categories fill rows of 5; for example, 10 categories take 2 rows.
        mainCategory.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        final MainCategoryAdapter mainCategoryAdapter = new MainCategoryAdapter(getActivity(), listBean.getCategory());
        mainCategory.setAdapter(mainCategoryAdapter);
        // With nested scrolling off, the grid moves with the outer NestedScrollView instead of
        // scrolling by itself.
        mainCategory.setNestedScrollingEnabled(false);
        mainCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty category id opens ShopCategoryActivity with only the title; "166" and
                // "165" open fixed screens. Any other id, for example "12", opens ShopListActivity
                // with type "1" and id "12".
                MainBean.ListBean.CategoryBean categoryBean = (MainBean.ListBean.CategoryBean) adapter.getData().get(position);
                if(TextUtils.isEmpty(categoryBean.getCategory_id())){
                    Bundle bundle = new Bundle();
                    bundle.putString("title", categoryBean.getTitle());
                    ActivityUtils.startActivity(bundle, ShopCategoryActivity.class);
                }
                else if(categoryBean.getCategory_id().equals("166")){//分类
                    ActivityUtils.startActivity(ClassListActivity.class);
                }else if(categoryBean.getCategory_id().equals("165")){//市场
                    ActivityUtils.startActivity(ShopMallActivity.class);

                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("title", categoryBean.getTitle());
                    bundle.putString("type", "1");
                    bundle.putString("id", categoryBean.getCategory_id());
                    ActivityUtils.startActivity(bundle, ShopListActivity.class);
                }

            }
        });

        if (listBean.getBanner() != null && listBean.getBanner().size() > 0) {
            bannerNormal.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            relBannerNormal.setVisibility(View.VISIBLE);
            bannerNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    // Index i from the banner is used to look up the banner list captured from
                    // listBean. Only an entry with a non-empty link opens the web page, with type
                    // "NO".
                    MainBean.ListBean.BannerBean bannerBean = listBean.getBanner().get(i);
                    if(!TextUtils.isEmpty(bannerBean.getLink())){
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerBean.getLink());
                        bundle.putString("title", bannerBean.getName());
                        bundle.putString("type", "NO");
                        ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                    }
                }
            });
            bannerNormal.setPages(listBean.getBanner(), new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return newBannerHolder();
                }

                public BannerHolder newBannerHolder() {
                    BannerHolder holder = new BannerHolder();
                    return holder;
                }
            });
            // The banner's own indicator is hidden; the UIndicator below follows the banner's
            // ViewPager instead, sized to the banner count.
            bannerNormal.setIndicatorVisible(false);
            bannerNormal.start();

            ViewPager bannerviewpager = bannerNormal.getViewPager();
            indicator.attachToViewPager(bannerviewpager, listBean.getBanner().size());
        } else {
            bannerNormal.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            relBannerNormal.setVisibility(View.GONE);
        }
        // This branch also sets mainBrowseRecord's visibility, but the browse-record block below
        // sets it again, so that block decides the final state.
        if (listBean.getRecommend() != null) {
            relRecommend.setVisibility(View.VISIBLE);
            mainBrowseRecord.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(listBean.getRecommend().getBackground_pic()).into(rivRecommend);
            tvShopName.setText(listBean.getRecommend().getShop_name());
            if (!TextUtils.isEmpty(listBean.getRecommend().getShop_desc_text())) {
                tvshopIntr.setText(listBean.getRecommend().getShop_desc_text());
                tvshopIntr.setVisibility(View.VISIBLE);
            } else {
                tvshopIntr.setVisibility(View.GONE);
            }
            // The click reads listBean.getRecommend() at click time, from the list captured when
            // setdata ran.
            relJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.getRecommend().getShop_id());
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }
            });
        }else{
            relRecommend.setVisibility(View.GONE);
            mainBrowseRecord.setVisibility(View.GONE);
        }
        // Recently browsed shops are shown as a horizontal strip; a click opens the shop's details
        // by shop id.
        if (listBean.getBrowse_shop() != null && listBean.getBrowse_shop().size() > 0) {
            tvBrowseRecord.setVisibility(View.VISIBLE);
            mainBrowseRecord.setVisibility(View.VISIBLE);
            mainBrowseRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            MainBrowseRecordAdapter mainBrowseRecordAdapter = new MainBrowseRecordAdapter(getActivity(), listBean.getBrowse_shop());
            mainBrowseRecord.setAdapter(mainBrowseRecordAdapter);
            mainBrowseRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MainBean.ListBean.BrowseShopBean browseShopBean = (MainBean.ListBean.BrowseShopBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", browseShopBean.getShop_id());
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }
            });
        } else {
            tvBrowseRecord.setVisibility(View.GONE);
            mainBrowseRecord.setVisibility(View.GONE);
        }
        //猜你喜欢
        if (listBean.getNear_shop() == null || listBean.getNear_shop().size() <= 0) {
            tvLike.setVisibility(View.GONE);
            lickRecyclerView.setVisibility(View.GONE);
            // The nearby list is the last section, so returning here skips only its setup.
            return;
        }
        tvLike.setVisibility(View.VISIBLE);
        lickRecyclerView.setVisibility(View.VISIBLE);
        lickRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MainLikedAdapter mainLikedAdapter = new MainLikedAdapter(getActivity(), listBean.getNear_shop());
        lickRecyclerView.setAdapter(mainLikedAdapter);
        // As with the category grid, the list scrolls with the outer NestedScrollView instead of
        // by itself.
        lickRecyclerView.setNestedScrollingEnabled(false);
        mainLikedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainBean.ListBean.NearShopBean nearShopBean = (MainBean.ListBean.NearShopBean) adapter.getItem(position);

                // A shop with no id shows a toast instead of opening details.
                if(!TextUtils.isEmpty(nearShopBean.getShop_id())){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", nearShopBean.getShop_id());
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }else{
                    showToast("店铺招商中");
                }
            }
        });
    }

    /**
     * MZHolderCreator makes one holder per banner page. createView inflates the page with no
     * parent and keeps its image view for onBind. As a static class it holds no reference to the
     * fragment.
     */
    public static class BannerHolder implements MZViewHolder<MainBean.ListBean.BannerBean> {
        private RoundedImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_banner_item, null);
            imageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, MainBean.ListBean.BannerBean data) {
            // onBind assumes createView has already run on this holder, since imageView is set
            // only there.
            Glide.with(context).load(data.getPic()).into(imageView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sends the same request as initData but without drawing from the cache first.
        super.onRefresh(refreshLayout);
        ApiRequests.getNewHome(this, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more is disabled in initView, so any load-more that starts is closed at once.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay stops while the fragment is paused, and onResume starts it again.
        bannerNormal.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerNormal.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed fragment gets no further events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * As an instance field initializer, this is assigned during construction, before setdata can
     * attach it. Sign id "5" only shows a toast. "6", "7" and "8" first require isJion() to return
     * true: "6" passes phone_code as the url to MemberQCode, "7" opens the card package with an
     * empty id and type "1", and "8" opens a web page titled 粉丝. Any other id does nothing, and a
     * null sign id makes the String switch throw NullPointerException.
     */
    BaseQuickAdapter.OnItemClickListener mainFunctionListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MainBean.ListBean.CityBean cityBean = (MainBean.ListBean.CityBean) adapter.getItem(position);
            switch (cityBean.getSign_id()) {
                case "5":
                    showToast("敬请期待");
                    break;
                case "6":
                    if (!isJion()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(cityBean.getPhone_code())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", cityBean.getPhone_code());
                        ActivityUtils.startActivity(bundle, MemberQCode.class);
                    }

                    break;
                case "7":
                    if (!isJion()) {
                        return;
                    }
                    ActivityUtils.startActivity(new Intent(getActivity(), MyCardPackageActivity.class)
                            .putExtra("id", "")
                            .putExtra("type", "1"));

                    break;
                case "8":
                    if (!isJion()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(cityBean.getUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", cityBean.getUrl());
                        bundle.putString("title", "粉丝");
                        ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                    }
                    break;
            }

        }
    };
}
