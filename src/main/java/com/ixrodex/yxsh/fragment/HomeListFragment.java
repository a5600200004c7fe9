/*
 * Fragment that fills the home screen from one JSON reply: a picture carousel, a latest-message
 * strip, a row of nav buttons, ad images, a hot-sale carousel and a two-column grid of preferred
 * goods. initData first binds the JSON cached under "mainrecommend" so the screen fills at once,
 * then requests fresh data for the city code in UserPrefs; pull-to-refresh and a city-change
 * broadcast request it again. onSuccess parses the reply into homeFragmentBean, and setData hands
 * that bean to one method per section, each of which shows or hides its own views depending on
 * whether its list is present. Click handlers read back from homeFragmentBean and start other
 * activities. A 404 on the home request is retried once through getHomePageWithError.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.BusinessSchoolActivity;
import com.ixrodex.yxsh.activity.ClassListActivity;
import com.ixrodex.yxsh.activity.GoodsActivity;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.activity.GuideActivity;
import com.ixrodex.yxsh.activity.LocalActivity;
import com.ixrodex.yxsh.activity.LogisticsInfoActivity;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.activity.MyCardPackageActivity;
import com.ixrodex.yxsh.activity.SortActivity;
import com.ixrodex.yxsh.activity.VoucherActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.adapter.home.HomeFiveAdapter;
import com.ixrodex.yxsh.adapter.home.HomePreferredAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.HomeFragmentBean;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.NewGridLayoutManager;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表页
 */
public class HomeListFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.banner_top)
    MZBannerView mMZBanner;
    @BindView(R.id.llHomeMessage)
    LinearLayout llHomeMessage;
    @BindView(R.id.tvHomeMessage)
    TextView tvHomeMessage;
    @BindView(R.id.tvHomeTime)
    TextView tvHomeTime;
    @BindView(R.id.homeRvFive)
    RecyclerView homeRvFive;
    @BindView(R.id.viewFive)
    View viewFive;
    @BindView(R.id.ivOneAD)
    RoundedImageView ivOneAD;
    @BindView(R.id.ivTwoAD)
    RoundedImageView ivTwoAD;
    @BindView(R.id.ivThreeAD)
    RoundedImageView ivThreeAD;
    @BindView(R.id.ivFourAD)
    RoundedImageView ivFourAD;
    @BindView(R.id.ivFiveAD)
    RoundedImageView ivFiveAD;
    @BindView(R.id.llThreeFive)
    LinearLayout llThreeFive;
    @BindView(R.id.tvHomeHourHotSale)
    TextView tvHomeHourHotSale;
    @BindView(R.id.bannerBestSellers)
    MZBannerView bannerBestSellers;
    @BindView(R.id.cdFive)
    CardView cdFive;
    @BindView(R.id.tvHomePreferredArea)
    TextView tvHomePreferredArea;
    @BindView(R.id.tvHomePreferredAreaMessage)
    TextView tvHomePreferredAreaMessage;
    @BindView(R.id.homeRvGoods)
    RecyclerView homeRvGoods;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvNull)
    TextView tvNull;
    /**
     * Most recently bound reply; the click handlers on the ad, tag and message views index into
     * its lists, so they act on whatever setData last showed.
     */
    private HomeFragmentBean homeFragmentBean;
    private String mParam1;
    private String mParam2;
    private HomeFiveAdapter homeFiveAdapter;
    private HomePreferredAdapter homePreferredAdapter;
    /**
     * Rebuilt as a new list on every setBanner call from the recommend pictures, in the same order
     * as the recommend list.
     */
    private List<String> bannerList = new ArrayList<>();
    List<HomeFragmentBean.NavBean> navList = new ArrayList<>();
    /**
     * Starts empty as the grid adapter's first data set; setData later replaces the adapter's data
     * with the bean's preference list through setNewData.
     */
    List<HomeFragmentBean.PreferenceBean> preferenceList = new ArrayList<>();

    /**
     * 首页请求返回404后的重试次数
     */
    private int errorCode = 0;

    @Override
    public boolean isEnterLoadView() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built by newInstance or restored from one
        // that was; otherwise both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Puts both strings in the argument Bundle rather than in fields, so Android restores them
     * when it recreates the fragment and onCreate can read them again.
     */
    public static Fragment newInstance(String param1, String param2) {
        HomeListFragment fragment = new HomeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Requests the home page for the city code currently stored in UserPrefs. Unlike onRefresh it
     * leaves errorCode as it is, so if the single 404 retry was already used since the last
     * refresh, the next 404 goes straight to the base handler.
     */
    public void getData() {
        ApiRequests.getHomePage(this, UserPrefs.getCityCode());
    }

    /**
     * Request code 159 carries the home-page JSON and 144 only shows a success dialog. Any
     * exception while parsing or binding is logged to FileLogger and swallowed, so sections bound
     * before the failing one are updated and the rest keep their old content.
     */
    @Override
    public void onSuccess(int reqCode, String data) {
        super.onSuccess(reqCode, data);
        try {
            switch (reqCode) {
                case 159:
                    // The response is parsed and bound only when it differs from the JSON cached
                    // under "mainrecommend". A reply identical to the cache leaves the current
                    // views untouched. The cache is overwritten only after the parsed bean is
                    // bound, so a reply that fails to parse or bind never replaces it.
                    if (!PreferencesUtil.getString2("mainrecommend", "").equals(data)) {
                        homeFragmentBean = JsonUtils.fromJson(data, HomeFragmentBean.class);
                        // A null bean shows the tvNull empty-state text but leaves the earlier
                        // sections and the cache as they were.
                        if (null != homeFragmentBean) {
                            tvNull.setVisibility(View.GONE);
                            setData();
                            PreferencesUtil.putString("mainrecommend", data);
                        } else {
                            tvNull.setVisibility(View.VISIBLE);
                        }
                    }
                    // The loading dialog is dismissed even when the reply matched the cache and
                    // nothing was rebound.
                    dismissDialog();
                    break;

                case 144:
                    // Shows a success dialog and reloads nothing, so the grid and the other
                    // sections stay as they are.
                    showSuccessDialog("添加成功");
                    break;

            }

        } catch (Exception e) {
            FileLogger.error("Exception  " + e.getMessage());
        }
        // Runs for every request code and also after a caught exception; initData calls it earlier
        // when a cached copy was bound.
        finishFirstLoad();
    }


    /**
     * Only the home-page code gets special handling. Example: a refresh resets errorCode to 0; a
     * 404 raises it to 1, calls getHomePageWithError and returns false without the base handler.
     * If another 404 arrives for code 159 before the next refresh, errorCode is already 1, so that
     * failure goes to super.onFailure.
     */
    @Override
    public boolean onFailure(int reqCode, String msg) {
        switch (reqCode) {
            case 159:
                try {
                    // Dismissed before the retry decision, so no dialog stays up while the retried
                    // request is in flight.
                    dismissDialog();
                    if (msg.equals("404") && errorCode == 0) {
                        errorCode++;
                        ApiRequests.getHomePageWithError(this, UserPrefs.getCityCode(), "1");
                        return false;
                    }

                } catch (Exception e) {
                    // An exception here, such as a null msg, also hands the failure to the base
                    // handler.
                    return super.onFailure(reqCode, msg);
                }
                break;

        }
        return super.onFailure(reqCode, msg);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Load-more is off, so the only gesture that reaches the data is pull-to-refresh, handled
        // in onRefresh.
        mSmartRefreshLayout.setEnableLoadMore(false);

        // Two columns for the preferred goods grid; nested scrolling is turned off below, so the
        // grid does not run its own nested scroll and moves with the page.
        NewGridLayoutManager gridLayoutManager = new NewGridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);

        homeRvGoods.setNestedScrollingEnabled(false);
        homeRvGoods.setLayoutManager(gridLayoutManager);
        homePreferredAdapter = new HomePreferredAdapter(getActivity(), preferenceList);
        homeRvGoods.setAdapter(homePreferredAdapter);

        // Item taps log a "Special" event with the goods name and open GoodsDetailActivity with
        // the prepaid_id as "id". The position indexes the adapter's current data, which setData
        // keeps equal to the bean's preference list.
        homePreferredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setBaiDuEvent(getActivity(), "Special", homePreferredAdapter.getData().get(position).getPrepaid_name());
                Bundle bundle = new Bundle();
                bundle.putString("id", homePreferredAdapter.getData().get(position).getPrepaid_id());
                ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
            }
        });
        // Only the cart icon is handled. It returns early when isJion is false; otherwise a
        // loading dialog is shown before addToCart is sent with the item's prefer_life_id and
        // prepaid_id plus the fixed values "1", "0" and "1".
        homePreferredAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeFragmentBean.PreferenceBean class_id = homePreferredAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ivHomeShoppingCart:
                        if (!isJion()) {
                            return;
                        }
                        showLoadingDialog();

                        ApiRequests.addToCart(HomeListFragment.this, class_id.getPrefer_life_id(),
                                class_id.getPrepaid_id(), "1", "0", "1");
                        break;
                }
            }
        });

    }

    /**
     * Resetting errorCode here gives every pull-to-refresh a fresh single 404 retry.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        errorCode = 0;
        getData();
    }

    @Override
    public void initData() {
        // Registered before any request, so from now on a city change triggers getData through
        // onMsgReceiver.
        registerBroadcast("com.ixrodex.cloudcity.ACTION_CHANGE_CITY");
        // The local variable holds the cached home JSON written by onSuccess; binding it first
        // fills the screen before the network reply. Only a non-empty cache calls finishFirstLoad
        // here; otherwise that waits for onSuccess.
        String city = PreferencesUtil.getString2("mainrecommend", "");
        if (!TextUtils.isEmpty(city)) {
            homeFragmentBean = JsonUtils.fromJson(city, HomeFragmentBean.class);
            if (null != homeFragmentBean) {
                tvNull.setVisibility(View.GONE);
                setData();
            } else {
                tvNull.setVisibility(View.VISIBLE);
            }
            finishFirstLoad();
        }
        // Sent whether or not the cache was bound; if the reply equals the cached JSON, onSuccess
        // skips rebinding.
        ApiRequests.getHomePage(this, UserPrefs.getCityCode());
    }

    /**
     * Binds homeFragmentBean section by section, top to bottom. Every section reads from it, so it
     * must not be called while the bean is null. Each section toggles its own views, so a section
     * missing from a new reply is hidden rather than left showing old content.
     */
    public void setData() {

        setBanner();
        setMessage();
        addFiveData();
        setAd();
        setHotGoods();
        List<HomeFragmentBean.PreferenceBean> preference = homeFragmentBean.getPreference();
        // Header, message line and grid are shown or hidden together; when the list is empty the
        // adapter keeps its old items, but the grid is hidden.
        if (null != preference && preference.size() > 0) {
            tvHomePreferredAreaMessage.setVisibility(View.VISIBLE);
            tvHomePreferredArea.setVisibility(View.VISIBLE);
            homeRvGoods.setVisibility(View.VISIBLE);
            homePreferredAdapter.setNewData(preference);
        } else {
            tvHomePreferredAreaMessage.setVisibility(View.GONE);
            tvHomePreferredArea.setVisibility(View.GONE);
            homeRvGoods.setVisibility(View.GONE);
        }

    }

    /**
     * The viewFive divider and the nav grid share visibility; a non-empty nav list makes
     * setFiveIcon rebuild the grid.
     */
    private void addFiveData() {

        List<HomeFragmentBean.NavBean> nav = homeFragmentBean.getNav();
        if (null != nav && nav.size() > 0) {

            homeRvFive.setVisibility(View.VISIBLE);
            viewFive.setVisibility(View.VISIBLE);
            setFiveIcon(nav);
        } else {
            viewFive.setVisibility(View.GONE);
            homeRvFive.setVisibility(View.GONE);
        }
    }

    /**
     * Carousel page for one recommend picture URL. MZBannerView obtains holders through the
     * creator passed in setBanner, inflates each with createView and fills it in onBind.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private RoundedImageView bannerImage;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            bannerImage = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String pic) {
            // Glide uses the same local image as placeholder and as error fallback, so a missing
            // or failing URL still shows a background. The RESOURCE disk strategy caches the
            // decoded, transformed image.
            RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                    placeholder(R.mipmap.icon_main_bg).error(R.mipmap.icon_main_bg).centerCrop().centerCrop();
            Glide.with(context)
                    .load(pic)
                    .apply(options)
                    .into(bannerImage);
        }
    }

    /**
     * Page for one hot-sale item, filled with its picture, category, prepaid_name, getJianjie text
     * and price. The price is prefixed with ¥, so a prepaid_money of 9.9 shows as ¥9.9.
     */
    public static class BestSellerViewHolder implements MZViewHolder<HomeFragmentBean.HotBean> {
        private RatioImageView bannerImage;
        private TextView title;
        private TextView save;
        private TextView goodsTitle;
        private TextView goodsAssets;
        private TextView goodsMoney;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_best_sellers, null);
            bannerImage = (RatioImageView) view.findViewById(R.id.banner_image);
            title = (TextView) view.findViewById(R.id.tvHourTitle);
            save = (TextView) view.findViewById(R.id.tvHourSave);
            goodsTitle = (TextView) view.findViewById(R.id.tvHourGoodsTitle);
            goodsAssets = (TextView) view.findViewById(R.id.tvHourGoodsAssets);
            goodsMoney = (TextView) view.findViewById(R.id.tvHourGoodsMoney);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeFragmentBean.HotBean url) {
            RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                    placeholder(R.mipmap.icon_main_bg).error(R.mipmap.icon_main_bg).centerCrop().centerCrop();
            Glide.with(context)
                    .load(url.getZhu_pic())
                    .apply(options)
                    .into(bannerImage);

            title.setText(url.getCategory());
            goodsTitle.setText(url.getPrepaid_name());
            goodsAssets.setText(url.getJianjie());
            goodsMoney.setText("¥" + url.getPrepaid_money());

        }
    }


    /**
     * Both carousels are paused while the fragment is not in the foreground and started again in
     * onResume; setBanner and setHotGoods also start them after each bind.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
        bannerBestSellers.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
        bannerBestSellers.start();
    }


    /**
     * One handler for the ad images and the message strip; ivTwoAD is not listed, so it has no
     * click action here. The three tag images index tag entries 0, 1 and 2, and setAd makes
     * llThreeFive visible only when the tag list holds exactly three items.
     */
    @OnClick({R.id.ivOneAD, R.id.ivThreeAD, R.id.tvHomeMessage, R.id.tvHomeTime, R.id.llHomeMessage, R.id.ivFourAD, R.id.ivFiveAD})
    public void onRtvLocalClicked(View view) {
        Bundle bundle;

        switch (view.getId()) {
            // Opens LocalActivity with a fixed title and type "3", whatever banner data is behind
            // this image.
            case R.id.ivOneAD:   //美业云
                bundle = new Bundle();
                bundle = new Bundle();
                bundle.putString("title", "美业云");
                bundle.putString("type", "3");
                ActivityUtils.startActivity(bundle, LocalActivity.class);

                break;

            case R.id.ivThreeAD:

                // Each tag image logs a numbered module event with that tag's name and opens
                // GoodsActivity with the tag's tag_id.
                setBaiDuEvent(getActivity(), "Module1", homeFragmentBean.getTag().get(0).getName());
                ActivityUtils.startActivity(new Intent(getActivity(), GoodsActivity.class).putExtra("tag_id", homeFragmentBean.getTag().get(0).getTag_id()));

                break;

            case R.id.ivFourAD:

                setBaiDuEvent(getActivity(), "Module2", homeFragmentBean.getTag().get(1).getName());
                ActivityUtils.startActivity(new Intent(getActivity(), GoodsActivity.class).putExtra("tag_id", homeFragmentBean.getTag().get(1).getTag_id()));

                break;

            case R.id.ivFiveAD:

                setBaiDuEvent(getActivity(), "Module3", homeFragmentBean.getTag().get(2).getName());
                ActivityUtils.startActivity(new Intent(getActivity(), GoodsActivity.class).putExtra("tag_id", homeFragmentBean.getTag().get(2).getTag_id()));

                break;

            case R.id.llHomeMessage:
            case R.id.tvHomeMessage:
            case R.id.tvHomeTime:
                // Uses only the first dope entry, the one setMessage displays. Type "2" opens
                // logistics for its order_id. Type "0" opens MessageActivity at once, and "1" or
                // any other value reaches MessageActivity after the switch.
                HomeFragmentBean.DopeBean dopeBean = homeFragmentBean.getDope().get(0);
                switch (dopeBean.getType()) {
                    case "0"://代表消息（type=0）
                        ActivityUtils.startActivity(MessageActivity.class);

                        return;
                    case "1":

                        break;
                    case "2"://代表订单(type=2）
                        Bundle bundleLogistics = new Bundle();
                        bundleLogistics.putString("orderId", dopeBean.getOrder_id());
                        ActivityUtils.startActivity(bundleLogistics, LogisticsInfoActivity.class);

                        return;
                }
                ActivityUtils.startActivity(MessageActivity.class);

                break;
        }
    }

    /**
     * 首页轮播图
     */
    private void setBanner() {
        // Captured as final so the click listener can map a page position straight back to its
        // recommend entry. With three entries, page 1 shows recommend[1]'s picture, and a tap
        // opens its weburl and title in WebDetailActivity.
        final List<HomeFragmentBean.RecommendBean> recommendList = homeFragmentBean.getRecommend();

        bannerList = new ArrayList<>();
        for (int i = 0; recommendList != null && i < recommendList.size(); i++) {
            bannerList.add(recommendList.get(i).getPic());
        }

        if (null != bannerList && bannerList.size() > 0) {
            mMZBanner.setVisibility(View.VISIBLE);
            // The listener and pages are set again on each bind, so taps use the list from the
            // latest reply.
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    HomeFragmentBean.RecommendBean recommendBean = recommendList.get(position);
                    setBaiDuEvent(getActivity(), "Banner", recommendBean.getTitle());
                    bundle.putString("url", recommendBean.getWeburl());
                    bundle.putString("title", recommendBean.getTitle());
                    bundle.putString("type", "NO");
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);

                }
            });

            mMZBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // The page indicator is hidden, and the carousel is started as soon as its pages are
            // set.
            mMZBanner.setIndicatorVisible(false);
            mMZBanner.start();
        } else {
            mMZBanner.setVisibility(View.GONE);
        }

    }

    /**
     * 显示滚动消息
     */
    private void setMessage() {
        // Shows the first dope entry's name and its ctime as relative time. ctime goes through
        // Long.parseLong, so a non-numeric value throws and stops setData before the nav, ad, hot
        // and preferred sections.
        List<HomeFragmentBean.DopeBean> dopeBeans = homeFragmentBean.getDope();
        if (null != dopeBeans && dopeBeans.size() > 0) {
            llHomeMessage.setVisibility(View.VISIBLE);
            tvHomeMessage.setText(dopeBeans.get(0).getName());
            tvHomeTime.setText(TimeUtil.getRelativeTimeText(Long.parseLong(dopeBeans.get(0).getCtime())));
        } else {
            llHomeMessage.setVisibility(View.GONE);
        }
    }

    /**
     * 设置最上面五个按钮
     *
     * @param fiveList
     */
    private void setFiveIcon(List<HomeFragmentBean.NavBean> fiveList) {

        // The span count equals the list size, so every nav item sits in one row; five entries
        // give five equal columns. The adapter and its click listener are recreated on every bind.
        homeRvFive.setLayoutManager(new GridLayoutManager(getActivity(), fiveList.size()));
        homeFiveAdapter = new HomeFiveAdapter(getActivity(), R.layout.item_home_five, fiveList);
        homeRvFive.setAdapter(homeFiveAdapter);
        homeFiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                // Entries with an empty type do nothing. Otherwise the type selects the screen to
                // open, and a type not listed below also does nothing.
                HomeFragmentBean.NavBean navBean = (HomeFragmentBean.NavBean) adapter.getData().get(position);
                if (TextUtils.isEmpty(navBean.getType())) {
                    return;
                }
                switch (navBean.getType()) {
                    case "1": //列表
                        ActivityUtils.startActivity(SortActivity.class);

                        break;
                    case "2": //9宫格
                        ActivityUtils.startActivity(GuideActivity.class);

                        break;
                    case "3": //本地如美业云

                        bundle = new Bundle();
                        bundle.putString("title", navBean.getTitle());
                        bundle.putString("type", "1");
                        ActivityUtils.startActivity(bundle, LocalActivity.class);

                        break;
                    case "4": //优惠券 //代金券

                        bundle = new Bundle();
                        bundle.putString("title", navBean.getTitle());
                        ActivityUtils.startActivity(bundle, VoucherActivity.class);

                        break;
                    case "5": //商学院
                        // Types "5" and "6" stop when isJion is false. Type "5" also needs a
                        // non-empty url; without one the tap does nothing.
                        if (!isJion()) {
                            return;
                        }

                        bundle = new Bundle();
                        if (!TextUtils.isEmpty(navBean.getUrl())) {
                            bundle.putString("url", navBean.getUrl());
                            bundle.putString("type", "NO");
                            bundle.putString("title", navBean.getTitle());
                            ActivityUtils.startActivity(bundle, BusinessSchoolActivity.class);
                        }

                        break;
                    case "6":   //会员卡套餐
                        if (!isJion()) {
                            return;
                        }

                        ActivityUtils.startActivity(new Intent(getContext(), MyCardPackageActivity.class)
                                .putExtra("id", "").putExtra("type", "1"));

                        break;
                    case "7":   //分类
                        ActivityUtils.startActivity(ClassListActivity.class);

                        break;

                }
            }

        });

    }

    /**
     * 设置广告
     */
    private void setAd() {
        // Only the first banner entry's picture is used for ivOneAD; further entries are ignored.
        List<HomeFragmentBean.BannerBean> bannerBeans = homeFragmentBean.getBanner();
        if (null != bannerBeans && bannerBeans.size() > 0) {
            ivOneAD.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(bannerBeans.get(0).getPic()).into(ivOneAD);
        } else {
            ivOneAD.setVisibility(View.GONE);
        }
        List<HomeFragmentBean.TagBean> tagBeans = homeFragmentBean.getTag();
        // The tag row needs exactly three entries; with two or four the whole row is hidden.
        // Within the row each image hides itself when its pic is empty, so an empty second pic
        // hides only ivFourAD.
        if (null != tagBeans && tagBeans.size() == 3) {
            String pic;
            llThreeFive.setVisibility(View.VISIBLE);
            pic = tagBeans.get(0).getPic();
            if (!TextUtils.isEmpty(pic)) {
                ivThreeAD.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(pic).into(ivThreeAD);
            } else {
                ivThreeAD.setVisibility(View.GONE);
            }
            pic = tagBeans.get(1).getPic();
            if (!TextUtils.isEmpty(pic)) {
                ivFourAD.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(pic).into(ivFourAD);
            } else {
                ivFourAD.setVisibility(View.GONE);
            }
            pic = tagBeans.get(2).getPic();
            if (!TextUtils.isEmpty(pic)) {
                ivFiveAD.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(pic).into(ivFiveAD);
            } else {
                ivFiveAD.setVisibility(View.GONE);
            }

        } else {
            llThreeFive.setVisibility(View.GONE);
        }
        // ivTwoAD always shows the bundled ic_tag_1 image, whatever the reply contains.
        Glide.with(getActivity()).load(Integer.valueOf(R.mipmap.ic_tag_1)).into(ivTwoAD);

    }

    /**
     * 显示热卖商品
     */
    private void setHotGoods() {
        final List<HomeFragmentBean.HotBean> hotList = homeFragmentBean.getHot();
        if (null != hotList && hotList.size() > 0) {
            tvHomeHourHotSale.setVisibility(View.VISIBLE);
            bannerBestSellers.setVisibility(View.VISIBLE);

            // setMargins writes absolute values, so binding again does not add up margins; the
            // pager sits dp_70 in from each side of the carousel.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bannerBestSellers.getViewPager().getLayoutParams();
            layoutParams.setMargins((int) getResources().getDimension(R.dimen.dp_70), 0, (int) getResources().getDimension(R.dimen.dp_70), 0);
            bannerBestSellers.getViewPager().setLayoutParams(layoutParams);

            // hotList is final so a tapped position indexes the same list the pages were built
            // from. A tap logs a "Hot" event and opens GoodsDetailActivity with that item's
            // prepaid_id.
            bannerBestSellers.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    setBaiDuEvent(getActivity(), "Hot", hotList.get(position).getPrepaid_name());
                    Bundle bundle = new Bundle();
                    bundle.putString("id", hotList.get(position).getPrepaid_id());
                    ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);

                }
            });

            bannerBestSellers.setPages(hotList, new MZHolderCreator<BestSellerViewHolder>() {
                @Override
                public BestSellerViewHolder createViewHolder() {
                    return new BestSellerViewHolder();
                }
            });
            bannerBestSellers.setIndicatorVisible(false);
            bannerBestSellers.start();
        } else {
            tvHomeHourHotSale.setVisibility(View.GONE);
            bannerBestSellers.setVisibility(View.GONE);
        }


    }


    /**
     * Refetches when the city-change broadcast registered in initData arrives; any exception here,
     * such as a null action, is ignored.
     */
    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        try {
            if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_CHANGE_CITY")) {
                getData();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home_list;
    }

}
