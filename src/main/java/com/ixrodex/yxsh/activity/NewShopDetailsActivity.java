/*
 * Shows one shop's page. Shop details, and share info for users whose id is not "0", are requested
 * with the "id" extra, and the responses come back through onSuccess. Tag 188 fills the header and
 * hot-sale list through setdata. Tag 223 flips the collect state. Tag 185 stores share data and
 * downloads its image into logoBitmap, which share() needs before it sends a mini-program card.
 * isCollect and isTop are shared by the scroll listener, the response handler and the EventBus
 * subscriber, which together pick the collect icon. Most clicks wait for shopInfo.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.activity.bwactivity.BWAssetPayActivity;
import com.ixrodex.yxsh.adapter.ShopGoodsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.ShopInfo;
import com.ixrodex.yxsh.bean.ShopShareInfo;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.PayOnlineDialog;
import com.ixrodex.yxsh.dialog.ShareGoodsDialog;
import com.ixrodex.yxsh.dialog.ShopInfoDialog;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.peldevia.retrofit.util.JsonUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewShopDetailsActivity extends BaseActivity {
    @BindView(R.id.riv_shop_pic)
    RatioImageView rivShopPic;
    @BindView(R.id.tvAllGoods)
    TextView tvAllGoods;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_goodscar)
    ImageView ivGoodscar;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_collet)
    ImageView ivCollet;
    @BindView(R.id.iv_apply)
    ImageView ivApply;
    @BindView(R.id.tvApplyShop)
    TextView tvApplyShop;
    @BindView(R.id.lineApplyShop)
    View lineApplyShop;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressImg)
    ImageView tvAddressImg;
    @BindView(R.id.tvAbounsDetails)
    TextView tvAbounsDetails;
    @BindView(R.id.tvShopInfo)
    TextView tvShopInfo;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tvAddressArrow)
    ImageView tvAddressArrow;
    @BindView(R.id.tvPayOffLine)
    TextView tvPayOffLine;
    private ShopGoodsListAdapter shopGoodsListAdapter;
    /**
     * Whether the shop counts as collected. It is set from the server in setdata, flipped on each
     * tag-223 response and overwritten by update_collect events.
     */
    private boolean isCollect = false;
    /**
     * True while the app bar is collapsed past 255 pixels. It selects the icon set whose names end
     * in 1.
     */
    private boolean isTop = false;
    private ShopInfo shopInfo;
    /**
     * Stays null until the share image has downloaded. share() does nothing while it is null.
     */
    private Bitmap logoBitmap;
    private WxApiHelper socialHelper;
    private ShopShareInfo shareInfo;
    private RequestOptions options;

    @Override
    public int getLayout() {
        // Applies the status bar style as a side effect of supplying the layout id.
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. Because the subscriber is sticky, a pending
        // update_collect event can be delivered during this call, before the shop details arrive.
        EventBus.getDefault().register(this);
        initBar();
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and becomes more negative as it
                // collapses. At -300 the suffix-1 icons are shown and isTop becomes true. At -100
                // the other icons stay and isTop is false.
                if (i < -255) {
                    ivBack.setImageResource(R.mipmap.ic_title_back_black);
                    ivGoodscar.setImageResource(R.mipmap.icon_shop_goodscar1);
                    ivShare.setImageResource(R.mipmap.iv_share_white1);
                    if (isCollect) {
                        ivCollet.setImageResource(R.mipmap.icon_shop_collect_select1);
                    } else {
                        ivCollet.setImageResource(R.mipmap.icon_shop_collect1);
                    }
                    isTop = true;
                } else {
                    if (isCollect) {
                        ivCollet.setImageResource(R.mipmap.icon_shop_collect_select);
                    } else {
                        ivCollet.setImageResource(R.mipmap.icon_shop_collect);
                    }
                    ivBack.setImageResource(R.mipmap.icon_shop_back);
                    ivGoodscar.setImageResource(R.mipmap.icon_shop_goodscar);
                    ivShare.setImageResource(R.mipmap.iv_share_white);
                    isTop = false;
                }
            }
        });
        // The adapter starts with an empty list. setdata later replaces it with the hot-sale
        // items.
        shopGoodsListAdapter = new ShopGoodsListAdapter(this, R.layout.adapter_shopgoodslist, new ArrayList<ShopInfo.ListBean.HotSaleBean>());
        mRecyclerView.setAdapter(shopGoodsListAdapter);
        shopGoodsListAdapter.bindToRecyclerView(mRecyclerView);
        shopGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Passes the clicked item's prepaid id to GoodsDetailActivity as its "id" extra. A
                // null item is ignored.
                ShopInfo.ListBean.HotSaleBean hotSaleBean = (ShopInfo.ListBean.HotSaleBean) baseQuickAdapter.getData().get(i);
                if (hotSaleBean != null) {
                    ActivityUtils.startActivity(new Intent(NewShopDetailsActivity.this, GoodsDetailActivity.class).putExtra("id", hotSaleBean.getPrepaid_id()));
                }
            }
        });
    }

    @Override
    public void initBar() {
        // Skips the adjustment when the toolbar view is not bound.
        if (toolbar == null) {
            return;
        }
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // A top margin equal to the status bar height keeps the toolbar below the status bar
        // inside the collapsing layout.
        lp.topMargin = statusBarHeight;
        toolbar.setLayoutParams(lp);
    }

    @Override
    public void initData() {
        // Results arrive in onSuccess, where ShopInfo is parsed under tag 188 and ShopShareInfo
        // under 185. A user id of "0" skips the share request, so logoBitmap stays null and
        // sharing does nothing.
        ApiRequests.getShopDetails(this, getStringExtra("id"));
        if (!UserPrefs.getUserId().equals("0")) {
            ApiRequests.getShopShare(this, getStringExtra("id"));
        }
    }

    @Override
    public void onSuccess(int what, String s) {
        // The base handler runs first for every response. Each tag below is parsed on its own, and
        // exceptions are swallowed, so a bad payload leaves the previous data and icons unchanged;
        // a bad shop detail (188) clears shopInfo and shows a toast.
        super.onSuccess(what, s);
        switch (what) {
            case 188:
                try {
                    shopInfo = JsonUtils.fromJson(s, ShopInfo.class);
                    setdata(shopInfo);
                } catch (Exception e) {
                    shopInfo = null;
                    showToast("商家信息加载失败");
                }
                break;

            // Tag 223 parses no body. Its arrival swaps the icon to the opposite collect state, in
            // the variant chosen by isTop, and then flips isCollect.
            case 223:
                try {
                    if (isCollect) {
                        if (isTop) {
                            ivCollet.setImageResource(R.mipmap.icon_shop_collect1);
                        } else {
                            ivCollet.setImageResource(R.mipmap.icon_shop_collect);
                        }
                    } else {
                        if (isTop) {
                            ivCollet.setImageResource(R.mipmap.icon_shop_collect_select1);
                        } else {
                            ivCollet.setImageResource(R.mipmap.icon_shop_collect_select);
                        }
                    }
                    isCollect = !isCollect;
                } catch (Exception e) {
                }
                break;
            case 185:
                try {
                    shareInfo = JsonUtils.fromJson(s, ShopShareInfo.class);
                    // The download finishes asynchronously. Until it does, share() returns without
                    // sharing.
                    getImageBytes();
                } catch (Exception e) {
                }
                break;
        }
    }

    private void setdata(ShopInfo item) {
        // Caches the decoded resource on disk and shows the same loading image as the placeholder
        // and on error, with no animation.
        options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic).dontAnimate();
        // A collect value of "1" shows the unselected icon and sets isCollect to false. Any other
        // value shows the selected icon and sets it to true. The unsuffixed icons are used here
        // whatever isTop is.
        if (item.getList().getShop().getCollect().equals("1")) {
            ivCollet.setImageResource(R.mipmap.icon_shop_collect);
            isCollect = false;
        } else {
            ivCollet.setImageResource(R.mipmap.icon_shop_collect_select);
            isCollect = true;
        }
        Glide.with(this).load(item.getList().getShop().getImage()).apply(options).into(rivShopPic);
        tvShopName.setText(item.getList().getShop().getShop_name());
        tvCity.setText(item.getList().getShop().getCity());
        tvAddress.setText(item.getList().getShop().getShop_address());
        shopGoodsListAdapter.setNewData(item.getList().getHot_sale());
        // An authentication value of "0" shows the apply icon, text and divider. Any other value
        // hides all three.
        if (item.getList().getShop().getIs_authentication().equals("0")) {
            ivApply.setVisibility(View.VISIBLE);
            tvApplyShop.setVisibility(View.VISIBLE);
            lineApplyShop.setVisibility(View.VISIBLE);
        } else {
            ivApply.setVisibility(View.GONE);
            tvApplyShop.setVisibility(View.GONE);
            lineApplyShop.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_collet, R.id.tv_service, R.id.iv_goodscar, R.id.iv_share, R.id.tvApplyShop, R.id.tvAddressImg, R.id.tvAbounsDetails, R.id.tvShopInfo, R.id.tvAllGoods, R.id.tvPayOffLine})
    public void onViewClicked(View view) {
        // Until shop details have loaded, only back, collect, cart and share respond. Every other
        // click returns here, because those cases read shopInfo.
        if (shopInfo == null && view.getId() != R.id.iv_back && view.getId() != R.id.iv_collet
                && view.getId() != R.id.iv_goodscar && view.getId() != R.id.iv_share) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collet:
                // Collect, share, service and pay act only when isJion() returns true. Otherwise
                // the click is dropped.
                if (isJion()) {
                    ApiRequests.collectShop(this, getStringExtra("id"));
                } else {
                    return;
                }
                break;
            case R.id.iv_goodscar:
                ActivityUtils.startActivity(GoodscarActivity.class);
                break;
            case R.id.iv_share:
                if (isJion()) {
                    new ShareGoodsDialog(this)
                            .build()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setOnWxchatClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    share();
                                }
                            })
                            .setPosterVisible(false)
                            .show();
                } else {
                    return;
                }

                break;
            case R.id.tv_service:
                if (isJion()) {
                    // An empty server id, or "0", falls back to the general customer service. Any
                    // other id opens a group chat with that id.
                    if (TextUtils.isEmpty(shopInfo.getList().getShop().getServer_id()) || shopInfo.getList().getShop().getServer_id().equals("0")) {
                        CustomerServiceUtils.openCustomerService(this);
                    } else {
                        // RongIM is initialised only while the stored contact_service flag is
                        // "NO". Writing "YES" makes later taps skip the init.
                        if ("NO".equals(UserPrefs.getContactService())) {
                            RongIM.init(this);
                            PreferencesUtil.putValue("contact_service", "YES");
                        }
                        KefuActivity.startGroupChat(this, shopInfo.getList().getShop().getServer_id());
                    }
                } else {
                    return;
                }
                break;
            case R.id.tvApplyShop:
                Bundle bundle = new Bundle();
                bundle.putString("text", shopInfo.getList().getShop().getAuthentication_desc());
                ActivityUtils.startActivity(bundle, OpenApplyActivity.class);
                break;
            case R.id.tvAddressImg:
                // The map screen needs both coordinates. If either is empty, a toast is shown and
                // nothing opens.
                if (TextUtils.isEmpty(shopInfo.getList().getShop().getLat()) || TextUtils.isEmpty(shopInfo.getList().getShop().getLng())) {
                    showToast("商家暂未完善地址信息");
                    return;
                }
                Bundle mbundle = new Bundle();
                mbundle.putString("lng", shopInfo.getList().getShop().getLng());
                mbundle.putString("lat", shopInfo.getList().getShop().getLat());
                mbundle.putString("shop_name", shopInfo.getList().getShop().getShop_name());
                mbundle.putString("address", shopInfo.getList().getShop().getShop_address());
                ActivityUtils.startActivity(mbundle, AmapActivity.class);
                break;
            case R.id.tvAbounsDetails:
                // tvAbounsDetails and tvAllGoods pass the same bundle keys to their screens,
                // including the current isCollect.
                Bundle mBundle = new Bundle();
                mBundle.putString("shop_name", shopInfo.getList().getShop().getShop_name());
                mBundle.putString("pic", shopInfo.getList().getShop().getShop_logo());
                mBundle.putString("service", shopInfo.getList().getShop().getServer_id());
                mBundle.putBoolean("isCollect", isCollect);
                mBundle.putString("shop_id", getStringExtra("id"));
                mBundle.putString("type", shopInfo.getList().getShop().getIs_authentication());
                ActivityUtils.startActivity(mBundle, ShopAbousDetailsActivity.class);
                break;
            case R.id.tvShopInfo:
                new ShopInfoDialog(this, shopInfo)
                        .build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .show2();
                break;
            case R.id.tvAllGoods:
                Bundle mBundle1 = new Bundle();
                mBundle1.putString("shop_name", shopInfo.getList().getShop().getShop_name());
                mBundle1.putString("pic", shopInfo.getList().getShop().getShop_logo());
                mBundle1.putString("service", shopInfo.getList().getShop().getServer_id());
                mBundle1.putBoolean("isCollect", isCollect);
                mBundle1.putString("shop_id", getStringExtra("id"));
                mBundle1.putString("type", shopInfo.getList().getShop().getIs_authentication());
                ActivityUtils.startActivity(mBundle1, ShopAllGoodsActivity.class);
                break;
            case R.id.tvPayOffLine:
                if (isJion()) {
                    // An is_bi_buy value of "0" opens PayOffLineActivity directly. Any other value
                    // shows a dialog first. Its money option opens the same screen, and its assets
                    // option opens BWAssetPayActivity with the shop name and logo as well.
                    if (shopInfo.getList().getShop().getIs_bi_buy().equals("0")) {
                        String oid = getStringExtra("id");
                        mBundle = new Bundle();
                        mBundle.putString("id", oid);
                        ActivityUtils.startActivity(mBundle, PayOffLineActivity.class);
                    } else {
                        new PayOnlineDialog(this)
                                .build()
                                .setCancelable(true)
                                .setCanceledOnTouchOutside(true)
                                .setMoneyPayListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String oid = getStringExtra("id");
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("id", oid);
                                        ActivityUtils.startActivity(mBundle, PayOffLineActivity.class);
                                    }
                                }).setAssetsPayListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String oid = getStringExtra("id");
                                Bundle mBundle = new Bundle();
                                mBundle.putString("id", oid);
                                mBundle.putString("shop_name", shopInfo.getList().getShop().getShop_name());
                                mBundle.putString("pic", shopInfo.getList().getShop().getShop_logo());
                                ActivityUtils.startActivity(mBundle, BWAssetPayActivity.class);
                            }
                        }).show();
                    }
                } else {
                    return;
                }

                break;
        }
    }


    /**
     * Loads the share image as a bitmap. When it is ready, it is kept in logoBitmap and the
     * progress dialog is dismissed. Only onResourceReady is overridden, so a failed load leaves
     * logoBitmap null.
     */
    private void getImageBytes() {
        Glide
                .with(this)
                .asBitmap()
                .load(shareInfo.getList().getImage())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        logoBitmap = resource;
                        dismissDialog();
                    }
                });
    }

    //分享到微信好友
    public void share() {
        // The WeChat helper is created on the first share and released in onDestroy.
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        if (logoBitmap == null) {
            return;
        }
        ShareEntity shareEntity;
        // Compresses the bitmap and encodes it as JPEG bytes for the card thumbnail. The other
        // arguments come from shareInfo, with an empty string as the fifth.
        Bitmap bitmap = BitmapUtil.compressBitmap(logoBitmap);
        byte[] thumbnail = BitmapUtil.toJpegBytes(bitmap);
        shareEntity = WXShareEntity.createMiniProgramInfo(shareInfo.getList().getEmpty_url(), shareInfo.getList().getShare_url(), shareInfo.getList().getImage(), shareInfo.getList().getShop_name(), "", thumbnail);
        socialHelper.share(NewShopDetailsActivity.this, new ReloadCallback() {
            @Override
            public void onReload() {

            }

            @Override
            public void onMessage(String message) {
               // Messages from the share helper appear as short toasts. onReload does nothing.
               ToastUtils.showShort(message);
            }
        }, shareEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg msg) {
        // Events with no action are ignored, and so are actions other than update_collect.
        if (TextUtils.isEmpty(msg.getAction())) {
            return;
        }
        if (msg.getAction().equals("update_collect")) {
            // The event object must be a Boolean. It sets isCollect and the unsuffixed icon
            // regardless of isTop. If it arrives before the shop details, setdata later replaces
            // it with the server value.
            isCollect = (boolean) msg.getObject();
            if (isCollect) {
                ivCollet.setImageResource(R.mipmap.icon_shop_collect_select);
                isCollect = true;
            } else {
                ivCollet.setImageResource(R.mipmap.icon_shop_collect);
                isCollect = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // socialHelper exists only if share() has run, hence the null check.
        if (socialHelper != null) {
            socialHelper.release();
        }
        EventBus.getDefault().unregister(this);
    }

}
