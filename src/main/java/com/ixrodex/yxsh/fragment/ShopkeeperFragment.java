/*
 * Shows a paged list of local shops for the user's current city, with a city label that opens a
 * city picker when tapped. initView builds an empty adapter and wires refresh, load-more and item
 * taps. initData listens for the city-change broadcast, fills the city label, paints the cached
 * first page from preferences, then asks the server for fresh data. Replies come back to
 * onSuccess, keyed by request code: page 0 replaces the list and updates the cache, later pages
 * append. The shared page field is reset by onRefresh and raised by onLoadMore, and getData reads
 * it.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WxOpenMInProEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.activity.MainActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.adapter.home.HomeLocalAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.HomeListLocalBean;
import com.ixrodex.yxsh.callback.ExtendedCallback;
import com.ixrodex.yxsh.mylib.EasySideBarBuilder;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

/**
 *
 * 说明:店主
 *
 */

public class ShopkeeperFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public final static String TAG = ShopkeeperFragment.class.getSimpleName();


    @BindView(R.id.rtv_local)
    RTextView rtvLocal;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;

    /**
     * Created in initView and used by initData and onSuccess, so those rely on initView having run
     * first.
     */
    private HomeLocalAdapter homeLocalAdapter;


    public static Fragment newInstance() {
        Bundle args = new Bundle();
        ShopkeeperFragment fragment = new ShopkeeperFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setNullMessage("暂无数据", R.mipmap.icon_cartemptyview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<HomeListLocalBean.ListBean> list = new ArrayList<>();
        homeLocalAdapter = new HomeLocalAdapter(getActivity(), list);
        mRecyclerView.setAdapter(homeLocalAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        homeLocalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops the tap when isFastDoubleClick reports a rapid repeat, so one quick double
                // tap does not open the detail screen twice.
                if (isFastDoubleClick()) {
                    return;
                }
                HomeListLocalBean.ListBean listBean = homeLocalAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Items with an empty URL do nothing on tap; only items with a URL are logged,
                // tagged and opened.
                if (!TextUtils.isEmpty(listBean.getUrl())) {
                    StatService.onEvent(getActivity(),"from_shop", listBean.getTitle());
                    // Stored under "buy_source" before the detail screen starts, so the value is
                    // already saved when that screen opens.
                    PreferencesUtil.putString("buy_source", "from_shop");

                    bundle.putString("url",listBean.getUrl());
                    bundle.putString("id", listBean.getId());
                    bundle.putString("type", "NO");
                    bundle.putString("title", listBean.getTitle());
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }

            }
        });



    }


    /**
     * Built lazily on the first openMinPro call through WxConfigHolder and then reused for later
     * calls.
     */
    private WxApiHelper socialHelper;
    private void openMinPro(){
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }

        WxOpenMInProEntity jumpEntity = new WxOpenMInProEntity(
                "pages/newShop/newShop?forward_shop_id=11&forward_user_id=9");

        socialHelper.launchMiniProgram(getActivity(), new ExtendedCallback() {
            @Override
            public void onMessage(String errorMsg) {
            }
        }, jumpEntity);
    }




    @Override
    public void initData() {
        registerBroadcast("com.ixrodex.cloudcity.ACTION_CHANGE_CITY");
        // An empty saved city name hands the label to MainActivity.getLocationCity to fill;
        // otherwise the saved name is shown at once.
        if (TextUtils.isEmpty(UserPrefs.getCityName())){
            MainActivity.getLocationCity(getActivity(), rtvLocal);
        }else {
            rtvLocal.setText(UserPrefs.getCityName());
        }

        // Cached copy of the last page-0 reply (written in onSuccess), shown before the network
        // answers so the list is not blank while loading.
        String string2 = PreferencesUtil.getString2("shopkeeper", "");
        if (!TextUtils.isEmpty(string2)) {
            HomeListLocalBean bean = JsonUtils.fromJson(string2, HomeListLocalBean.class);
            // page is normally 0 here, so the cache replaces the list; it only appends if initData
            // runs after a load-more.
            if (page == 0) {
                homeLocalAdapter.setNewData(bean.getList());
            } else {
                homeLocalAdapter.addData(bean.getList());
            }


            // llEmpty comes from the base class and is shown only when the adapter holds no items.
            if (homeLocalAdapter.getData().size() > 0) {
                llEmpty.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
            }
        }




        // The fresh request runs after the cached page is drawn; its reply overwrites that page
        // when page is still 0.
        getData();
        initState();
    }

    /**
     * Zero-based page index sent with each list request; 0 means the first page, and onSuccess
     * uses it to choose between replace and append.
     */
    int page = 0;

    /**
     * Sends the saved city code, the fixed string "2", the current page and the saved longitude
     * and latitude; the reply arrives in onSuccess.
     */
    public void getData() {
        ApiRequests.getLocalListByCity(ShopkeeperFragment.this,
                UserPrefs.getCityCode(), "2", page, UserPrefs.getLongitude(), UserPrefs.getLatitude());
    }

    @Override
    public void onSuccess(int what, String objectMsg) {
        super.onSuccess(what, objectMsg);
        // Closes the loading dialog shown by onRtvLocalClicked; it runs for every reply, even when
        // none was shown.
        dismissDialog();
        switch (what) {
            // Reply to the city-list request from onRtvLocalClicked. It opens the city picker with
            // the hot list and the full list. A parse failure shows a short message instead of the picker.
            case 4:
                try {
                    JSONObject jsonObject = JSONObject.parseObject(objectMsg);
                    // The picker is hosted by whatever activity is on top, not necessarily this
                    // fragment's own activity.
                    new EasySideBarBuilder(ActivityUtils.getTopActivity())
                            .setTitle("城市选择")
                            .setIndexColor(0xffef294f)
                            .isLazyRespond(true)
                            .setHotCityList(jsonObject.getString("hot"))
                            .setSourceCityList(jsonObject.getString("list"))
                            .setIndexItems("", "")
                            .setLocationCity(UserPrefs.getCityName())
                            .setMaxOffset(60)
                            .start();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("城市列表加载失败");
                }
                break;
            case 174://商家列表
                try {
                    HomeListLocalBean homeListLocalBean = JsonUtils.fromJson(objectMsg, HomeListLocalBean.class);

                    String string2 = PreferencesUtil.getString2("shopkeeper", "");
                    if (homeListLocalBean != null) {
                        if (page == 0) {
                            // Only page-0 replies are cached, and only when the text differs, so
                            // an identical reply skips the preference write.
                            if (!string2.equals(objectMsg)) {
                                PreferencesUtil.putString("shopkeeper", objectMsg);
                            }

                            // Example: page 0 with 10 shops shows 10; a following page 1 with 10
                            // more appends to make 20.
                            homeLocalAdapter.setNewData(homeListLocalBean.getList());
                        } else {
                            homeLocalAdapter.addData(homeListLocalBean.getList());
                        }

                        if (homeLocalAdapter.getData().size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the list keeps what it showed before.
                    e.printStackTrace();
                }
                break;

        }
    }

    @OnClick(R.id.rtv_local)
    public void onRtvLocalClicked() {
        // The dialog is closed in onSuccess when the city-list reply arrives.
        showLoadingDialog();
        ApiRequests.getCityList(ShopkeeperFragment.this);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shopkeeper;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: after the first page, page goes from 0 to 1 and the next request asks for page
        // 1.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarting at 0 makes the reply replace the list and refresh the cache.
        page = 0;
        getData();
    }

    @Override
    public void onMsgReceiver(Intent msg) {
        super.onMsgReceiver(msg);
        // On a city change the label is updated and autoRefresh starts a refresh, which reaches
        // onRefresh and reloads page 0 for the new saved city code.
        if (msg.getAction().equals("com.ixrodex.cloudcity.ACTION_CHANGE_CITY")) {
            rtvLocal.setText(UserPrefs.getCityName());
            mSmartRefreshLayout.autoRefresh();
        }

    }

    /**
     * 顶部刘海屏适配，在非刘海屏手机也会有高度增高
     */
    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        // The bar is sized to the status-bar height so the content below starts under the status
        // bar on any phone.
        int statusHeight = StatusBarUtils2.getStatusBarHeight(getActivity());
        //获取title的布局，设置高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusHeight;
        llBar.setLayoutParams(layoutParams);
    }

}
