/*
 * Shows one goods item's detail screen and drives its buy, favourite, customer-service and share
 * actions. initData takes the goods id from the "id" extra, or from "prepaid_id" when "id" is
 * empty, and requests the details. onSuccess then routes each reply by its action code: 10 fills
 * the bottom bar and broadcasts the details, 280 reloads after a favourite change, and 181 stores
 * the share code image and opens sharing. Sharing first fills the poster layout `ll` through
 * loadShareGoodsView. It then shares shareBitmap to WeChat or snapshots `ll` as a poster.
 * shareBitmap is shared state: getImageBytes sets it to the goods main picture, and a poster
 * snapshot replaces it.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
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
import com.ixrodex.yxsh.bean.ChainGoodsDetailsiInfo;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.dialog.PosterSharePopup;
import com.ixrodex.yxsh.dialog.ShareGoodsDialog;
import com.ixrodex.yxsh.fragment.ChainPurchaseProDetailsFragment;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.AppUtils;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;
import com.ruffian.library.RTextView;

/**
 * 功能描述：商品详情
 */
public class ChainPurchaseProDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.rtv_store)
    RTextView rtvStore;
    @BindView(R.id.rtv_service)
    RTextView rtvService;
    @BindView(R.id.rtv_one_click_buy)
    RTextView rtvOneClickBuy;
    @BindView(R.id.rtv_buy)
    RTextView rtvBuy;
    @BindView(R.id.riv_goods_pic)
    RoundedImageView rivGoodsPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_q_code)
    ImageView ivQCode;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.riv_user_head)
    RoundedImageView rivUserHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    /**
     * Built once in onCreate and released in onDestroy; share() depends on it being set.
     */
    private WxApiHelper socialHelper;
    /**
     * Goods id sent to every detail request and used in the share-code cache key.
     */
    private String id;
    /**
     * Base64 text of the share code image, taken from the cache or from the action 181 reply.
     */
    private String goodsShareCodeBit;//商品分享二维码的bit
    private ChainGoodsDetailsiInfo.GoodsBean goodsBean;
    private String buy_tips;
    private String prefer_life_id;
    private String prepaid_id;
    private Bitmap shareBitmap;
    private byte[] imageByte;
    /**
     * Kept in a field so its own save listener can dismiss it.
     */
    private PosterSharePopup shareGoodsDialog;
    private String mIsCollect;//收藏商品的时候的 0未收藏，1.已收藏
    /**
     * Filled by the detail reply; it is both the one-click button's suffix and the "coin_type"
     * extra, and it blocks one-click buying while empty.
     */
    private String mAssetNames = "";//数值名称
    /**
     * The favourite value last sent to goodsCollect, always the opposite of mIsCollect at click
     * time.
     */
    private String mIsCollectGoods = "";// 参数值 0未收藏，1.已收藏

    @Override
    public int getLayout() {
        return R.layout.activity_chain_purchase_pro_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // tvTitle is used right after this call, so the views must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        tvTitle.setText("商品详情");
        // A new detail fragment is added to the container on every onCreate, so a recreated
        // activity adds another one.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new ChainPurchaseProDetailsFragment()).commit();
    }

    @Override
    public void initData() {
        id = getStringExtra("id");
        prepaid_id = getStringExtra("prepaid_id");
        // Falls back to prepaid_id, so an activity opened with only "prepaid_id" still loads its
        // details.
        if (TextUtils.isEmpty(id))
            id = prepaid_id;
        showLoadingDialog();
        ApiRequests.getGoodsDetails(this, id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.y_menu_chain_purchase_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {//分享
            //是否登陆
            if (UserPrefs.getUserId().equals("0")) {
                new OrderDialog(this, "是否确定登录").setSubmitListener(view -> {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }).show();
            } else {
                // Cache key is user id plus goods id, e.g. user "42" and goods "7" give "42_7", so
                // each user keeps a separate code for each goods item.
                goodsShareCodeBit = UserPrefs.getPref(UserPrefs.getUserId() + "_" + id);
                if (TextUtils.isEmpty(goodsShareCodeBit))//无缓存，则请求
                    ApiRequests.getXiaoGoodsPic(this, id);
                else//有缓存，则直接显示
                    clickShare();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(int action, String body) {
        super.onSuccess(action, body);
        try {
            // The loading dialog closes before parsing, so it also closes when the parse below
            // fails.
            dismissDialog();
            // Action codes are the request identifiers ApiRequests attaches to each call; any
            // other code is ignored here.
            switch (action) {
                case 10://商品详情

                    ChainGoodsDetailsiInfo chainGoodsDetailsiInfo = JsonUtils.fromJson(body, ChainGoodsDetailsiInfo.class);
                    goodsBean = chainGoodsDetailsiInfo.getGoods();
                    mAssetNames = chainGoodsDetailsiInfo.getAsset_names();
                    // Later buy, favourite and share calls use these reply values in place of the
                    // intent extras.
                    prepaid_id = goodsBean.getPrepaid_id();
                    prefer_life_id = goodsBean.getPrefer_life_id();
                    buy_tips = goodsBean.getBuy_tips();
                    // Only "1" shows the one-click button and the direct-buy label; any other
                    // value hides it and shows sold out. A null value throws, which the catch
                    // below swallows, and the rest of this case is then skipped.
                    if (goodsBean.getIs_sell_out().equals("1"))//1.在售  0已售罄
                    {
                        rtvOneClickBuy.setVisibility(View.VISIBLE);
                        rtvBuy.setText("直接购买");
                    } else {
                        rtvOneClickBuy.setVisibility(View.GONE);
                        rtvBuy.setText("已售罄");
                    }

                    mIsCollect = goodsBean.getIs_collect();
                    // Any value other than "1", including null, shows the unselected favourite
                    // icon.
                    if ("1".equals(mIsCollect)) {
                        rtvStore.setIconNormal(getResources().getDrawable(R.mipmap.chain_pur_prodel_collection_selected));
                    } else {
                        rtvStore.setIconNormal(getResources().getDrawable(R.mipmap.chain_pur_prodel_collection));
                    }
                    rtvOneClickBuy.setText("一键购买" + mAssetNames);
                    AppBroadcasts.sendUpdateChainGoodsDetailsBroadcast(chainGoodsDetailsiInfo);
                    // Starts loading the main picture into shareBitmap in the background, so
                    // WeChat sharing has an image before any poster is made.
                    getImageBytes();
                    break;
                case 280://收藏 、取消
                    // The server result is not read; the new favourite state comes from reloading
                    // the full details.
                    refreshData();
                    break;
                case 181://获取分享图
                    // The reply's "list" field carries the Base64 code image, which
                    // loadShareGoodsView decodes.
                    goodsShareCodeBit = JSONObject.parseObject(body).getString("list");
                    clickShare();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onFailure(int action, String msg) {
        // Shows the failure text and closes the loading dialog before the base handling runs.
        showToast(msg);
        dismissDialog();
        return super.onFailure(action, msg);
    }

    @OnClick({R.id.rtv_store, R.id.rtv_service, R.id.rtv_one_click_buy, R.id.rtv_buy})
    public void onViewClicked(View view) {
        // One bundle is shared by the cases, though only the buy cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rtv_store://收藏、取消
                // Each guarded case returns early when isJion() is false, leaving the screen
                // unchanged.
                if (!isJion()) return;
                // Toggles the state: "0" requests "1", and any other value, including null before
                // the details arrive, requests "0".
                if ("0".equals(mIsCollect)) {
                    mIsCollectGoods = "1";
                } else {
                    mIsCollectGoods = "0";
                }
                showLoadingDialog();
                ApiRequests.goodsCollect(this, mIsCollectGoods, prepaid_id);
                break;
            case R.id.rtv_one_click_buy://一键购买
                if (!isJion()) return;
                if (StringUtils.isEmpty(mAssetNames)) {
                    showToast("数值名称为空");
                    return;
                }
                bundle.putString("coin_type", mAssetNames);
                ActivityUtils.startActivity(bundle, ChainPurchaseChargeActivity.class);
                break;
            case R.id.rtv_buy://购买
                try {
                    //是否登陆
                    if (UserPrefs.getUserId().equals("0")) {
                        new OrderDialog(this, "是否确定登录").setSubmitListener(view1 -> {
                            startActivity(new Intent(ChainPurchaseProDetailActivity.this, LoginActivity.class));
                        }).show();
                    } else {
                        bundle.putString("share_user_id", "");
                        bundle.putString("buy_tips", buy_tips);
                        bundle.putString(OrderActivity.PREPAID_ID, prepaid_id);
                        bundle.putString(OrderActivity.PREFER_LIFE_ID, prefer_life_id);
                        ActivityUtils.startActivity(bundle, OrderActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rtv_service:
                if (!isJion()) return;
                if (goodsBean == null) return;
                // A non-empty merchant phone is dialled directly; without one, the event is logged
                // and customer service is opened.
                if (!TextUtils.isEmpty(goodsBean.getService_phone())) {
                    //拨打电话
                    AppUtils.callMerchant(this, goodsBean.getService_phone());
                } else {
                    StatService.onEvent(this, "GoodsService", "七鱼客服");
                    CustomerServiceUtils.openCustomerService(this);
                }
                break;
        }

    }


    /**
     * Fills the poster views first, so a poster snapshot taken from the dialog shows this goods
     * item, its code and the current user.
     */
    public void clickShare() {
        loadShareGoodsView();
        new ShareGoodsDialog(this)
                .build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnWxchatClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share();
                    }
                }).setOnPosterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The poster snapshot replaces the main picture in shareBitmap, so a later WeChat
                // share in the same session sends the poster.
                shareBitmap = getCacheBitmapFromView(ll);
                shareGoodsDialog = new PosterSharePopup(ChainPurchaseProDetailActivity.this, shareBitmap)
                        .setSaveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareGoodsDialog.dismiss();
                                showLoadingDialog();
                                saveBitmap();
                            }
                        });
                shareGoodsDialog.showAtAnchor(getWindow().getDecorView());
            }
        })
                .show();
    }

    private void loadShareGoodsView() {
        Glide.with(this).load(goodsBean.getZhu_pic()).into(rivGoodsPic);

        // The decoded code is cached only when it decodes to a bitmap, so bad data is fetched
        // again on the next share.
        Bitmap bitmap = BitmapUtil.decodeBase64Bitmap(goodsShareCodeBit);
        if (bitmap != null)
            PreferencesUtil.putString(UserPrefs.getUserId() + "_" + id, goodsShareCodeBit);
        ivQCode.setImageBitmap(bitmap);
        tvName.setText(goodsBean.getPrepaid_name());
        ClickableTextBuilder builder = new ClickableTextBuilder();
        // The price reads as a small red "¥" followed by the amount in a larger size of the same
        // red.
        builder.append("¥  ", (int) getResources().getDimension(R.dimen.dp_10), Color.parseColor("#EF294F"));
        builder.append(goodsBean.getPrepaid_money(), (int) getResources().getDimension(R.dimen.dp_27), Color.parseColor("#EF294F"));
        builder.applyTo(tvPrice);

        tvUsername.setText(UserPrefs.getUserName());
        Glide.with(this).load(UserPrefs.getUserAvatar()).into(rivUserHead);
    }

    /**
     * @param view 需要生成图片的view
     * @return 生成的图片
     */
    public Bitmap getCacheBitmapFromView(View view) {
        // Turns on the drawing cache and builds a bitmap from it before turning caching back off;
        // it returns null when the view yields no cache.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 保存 图片
     */
    private void saveBitmap() {
        // Does nothing when no bitmap has been captured.
        if (shareBitmap != null) {
            BitmapUtil.saveBitmapToGallery(this, shareBitmap);
            StatService.onEvent(this, "GoodsShare", "保存图片");
            dismissDialog();
        }
    }

    private void share() {
        // Compresses shareBitmap to JPEG bytes, which become the thumbnail of the mini-program
        // share entity.
        imageByte = BitmapUtil.toJpegBytes(BitmapUtil.compressBitmap(shareBitmap));

        ShareEntity shareEntity = WXShareEntity.createMiniProgramInfo(goodsBean.getWebpageUrl(), goodsBean.getShareUrl(), goodsBean.getZhu_pic(),
                goodsBean.getPrepaid_name(), "", imageByte);
        // Both callback paths close the loading dialog: success logs a share event, and a message
        // is shown as a short toast.
        socialHelper.share(this, new ReloadCallback() {
            @Override
            public void onReload() {
                StatService.onEvent(ChainPurchaseProDetailActivity.this, "GoodsShare", "微信分享");
                dismissDialog();
            }

            @Override
            public void onMessage(String pic_sm) {
                ToastUtils.showShort(pic_sm);
                dismissDialog();
            }
        }, shareEntity);
    }

    private void getImageBytes() {
        Glide.with(this).asBitmap()
                .load(goodsBean.getZhu_pic()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                shareBitmap = resource;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the WeChat helper before the base teardown.
        if (socialHelper != null) {
            socialHelper.release();
        }
        super.onDestroy();
    }

    /**
     * Repeats the initData request with the current id; its action 10 reply refreshes the bar and
     * the favourite icon.
     */
    public void refreshData() {
        showLoadingDialog();
        ApiRequests.getGoodsDetails(this, id);
    }
}
