/*
 * Shows a shop's profile screen built from intent extras and routes taps to collecting, sharing,
 * customer service and the shop's sub-pages. For signed-in users initData requests the shop's
 * share info. onSuccess stores it, and getImageBytes loads its image into logoBitmap, which
 * share() later compresses into JPEG bytes for a mini-program share through WxApiHelper. The
 * collect toggle changes isCollect and the icon only after the server answers, then posts an
 * EventBus message carrying the new state. socialHelper is built lazily on the first share and
 * released in onDestroy.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.CardView;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.ShopShareInfo;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.ShareGoodsDialog;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.peldevia.retrofit.util.JsonUtils;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

public class ShopAbousDetailsActivity extends BaseActivity {

    @BindView(R.id.riv_shop_bg)
    RatioImageView rivShopBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_goodscar)
    ImageView ivGoodscar;
    @BindView(R.id.iv_collet)
    ImageView ivCollet;
    /**
     * Current collected state. It is seeded from the isCollect extra and flipped only in the
     * collect branch of onSuccess, so it follows the server's answer rather than the tap.
     */
    private boolean isCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.riv_shop_pic)
    RoundedImageView rivShopPic;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tvMyOrder)
    TextView tvMyOrder;
    @BindView(R.id.tvAbousDetails)
    TextView tvAbousDetails;
    @BindView(R.id.tvAssetsCord)
    TextView tvAssetsCord;
    @BindView(R.id.tvShopCarPack)
    TextView tvShopCarPack;
    @BindView(R.id.iv_apply)
    ImageView ivApply;
    /**
     * Shop id from the shop_id extra. It is sent with the share-info and collect requests and
     * passed as id to every sub-page opened from this screen.
     */
    private String shopId;
    private RequestOptions options;
    /**
     * Service id from the service extra. Null, empty or "0" sends the user to the generic
     * customer-service entry instead of a group chat.
     */
    private String service_id;
    /**
     * Null until the share-info response arrives; the share tap returns early while it is null.
     */
    private ShopShareInfo shareInfo;
    /**
     * Share image set by getImageBytes; share() compresses it into the thumbnail bytes.
     */
    private Bitmap logoBitmap;
    private WxApiHelper socialHelper;
    /**
     * Value of the type extra; the exact string "0" shows the apply badge ivApply.
     */
    private String is_authentication;

    @Override
    public int getLayout() {
        // Sets the status bar style as a side effect of supplying the layout id.
        StatusBarUtils2.setStatusBarStyle(this, false, false);

        return R.layout.activity_shopabousdetails;
    }

    @Override
    protected void initView() {
        initBar();
        shopId = getStringExtra("shop_id");
        String shopName = getStringExtra("shop_name");
        String shopImage = getStringExtra("pic");
        service_id = getStringExtra("service");
        isCollect = getBooleanExtra("isCollect");
        is_authentication = getStringExtra("type");
        // Glide options shared by this screen: keep results in the memory cache, cache the decoded
        // resource on disk, show the loading picture both while loading and on error, and skip the
        // fade animation.
        options= new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.bg_loading_pic).error(R.mipmap.bg_loading_pic).dontAnimate();
        // Picks the initial collect icon from the extra: the selected icon when the shop is
        // collected, the plain one otherwise.
        if (isCollect) {
            ivCollet.setImageResource(R.mipmap.icon_shop_collect_select);
            isCollect = true;
        }else {
            ivCollet.setImageResource(R.mipmap.icon_shop_collect);
            isCollect = false;
        }
        Glide.with(this).load(shopImage).apply(options).into(rivShopPic);
        tvShopName.setText(shopName);

        // Only "0" shows the apply badge; any other value hides it.
        if (is_authentication.equals("0")){
            ivApply.setVisibility(View.VISIBLE);
        }else{
            ivApply.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // User id "0" counts as not signed in. No share info is requested, so shareInfo stays null
        // and the share button does nothing.
        if (!UserPrefs.getUserId().equals("0")){
            ApiRequests.getShopShare(this, shopId);
        }
    }

    @Override
    public void onSuccess(int what, String json) {
        // The base class handles the response first; then the what code picks the branch.
        super.onSuccess(what, json);
        switch (what){
            case 185: // shop share info
                shareInfo = JsonUtils.fromJson(json, ShopShareInfo.class);
                getImageBytes(shareInfo);
                break;
            case 223: // collect state toggled
                // The icon is swapped to the opposite of the current state before isCollect flips,
                // so icon and flag end up matching. For example, collected (true) shows the plain
                // icon, then isCollect becomes false.
                if (isCollect) {
                    ivCollet.setImageResource(R.mipmap.icon_shop_collect);
                }else {
                    ivCollet.setImageResource(R.mipmap.icon_shop_collect_select);
                }
                isCollect = !isCollect;
                // Broadcasts action update_collect with the new boolean as its object.
                EventMsg msg = new EventMsg();
                msg.setAction("update_collect");
                msg.setObject(isCollect);
                EventBus.getDefault().post(msg);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_collet, R.id.iv_share, R.id.tv_service, R.id.iv_goodscar, R.id.tvMyOrder,R.id.tvAbousDetails,R.id.tvAssetsCord,R.id.tvShopCarPack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
              finish();
                break;
            case R.id.iv_collet:
                // When isJion() returns false the tap stops here. Every action except back and the
                // cart is gated this way.
                if (!isJion()) return;
                // Only sends the request; the icon and flag change in the collect branch of
                // onSuccess once it succeeds.
                ApiRequests.collectShop(this, shopId);
                break;
            case R.id.iv_goodscar:
                ActivityUtils.startActivity(GoodscarActivity.class);
                break;
            case R.id.iv_share:
                if (!isJion()) return;
                // Share info must have arrived, otherwise the tap is ignored.
                if (shareInfo == null) return;
                // The dialog's Wx button calls share(); the poster option is hidden on this
                // screen.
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
                break;
            case R.id.tv_service:
                if (!isJion()) return;
                if (TextUtils.isEmpty(service_id) || service_id.equals("0")) {
                    CustomerServiceUtils.openCustomerService(this);
                    return;
                }
                // When the stored contact-service flag reads NO, RongIM is initialised and the
                // contact_service preference is set to YES before the group chat opens. Later taps
                // then skip the init.
                if ("NO".equals(UserPrefs.getContactService())){
                    RongIM.init(this);
                    PreferencesUtil.putValue("contact_service", (Object) "YES");
                }

                KefuActivity.startGroupChat(this, service_id);
                break;
            case R.id.tvMyOrder:
                if (!isJion()) return;
                // An empty type plus the shop id opens the order list for this shop.
                Bundle bundle = new Bundle();
                bundle.putString("type","");
                bundle.putString("id",shopId);
                ActivityUtils.startActivity(bundle,OrderListActivity.class);
                break;
            case R.id.tvAbousDetails:
                if (!isJion()) return;
                ActivityUtils.startActivity(new Intent(this,ShopProfitActivity.class).putExtra("id",shopId));
                break;
            case R.id.tvAssetsCord:
                if (!isJion()) return;
                ActivityUtils.startActivity(new Intent(this,MyAssetsActivity.class).putExtra("id",shopId));
                break;
            case R.id.tvShopCarPack:
                if (!isJion()) return;
                // The card package page gets the shop id and type "2".
                ActivityUtils.startActivity(new Intent(this,MyCardPackageActivity.class).putExtra("id",shopId).putExtra("type","2"));
                break;
        }
    }

    /**
     * Loads the image URL of the stored shareInfo as a Bitmap. When it is ready, the bitmap goes
     * into logoBitmap and the loading dialog is dismissed.
     */
    private void getImageBytes(ShopShareInfo shopShareInfo) {

        Glide.with(this).asBitmap().load(shareInfo.getList().getImage()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource,
                          Transition<? super Bitmap> transition) {
                logoBitmap = resource;
                dismissDialog();
            }
        });
    }

    /**
     * Creates the Wx helper on first use. logoBitmap is compressed into JPEG bytes and sent as the
     * thumbnail, together with the shop's empty url, share url, image url and name and an empty
     * description. Helper messages show as a short toast, and onReload does nothing.
     */
    public void share() {
        if (socialHelper ==null ){
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        Bitmap compressBitmap = BitmapUtil.compressBitmap(logoBitmap);
        byte[] bytes = BitmapUtil.toJpegBytes(compressBitmap);

        ShareEntity entity = WXShareEntity.createMiniProgramInfo(shareInfo.getList().getEmpty_url(),
                shareInfo.getList().getShare_url(),
                shareInfo.getList().getImage(),
                shareInfo.getList().getShop_name(),
                "",
                bytes);
        socialHelper.share(this, new ReloadCallback() {
            @Override
            public void onReload() {

            }

            @Override
            public void onMessage(String msg) {
                ToastUtils.showShort(msg);
            }
        }, entity);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only if share() created the helper.
        if (socialHelper != null) {
            socialHelper.release();
        }
    }
}
