/*
 * A goods detail screen. It works out the goods id from the launching intent, requests the details
 * and turns on the buy and cart buttons only when the response's is_sell_out flag is "1"; it then
 * requests the SKU list and marks each option's status in the shared SkuCache. The buy, cart,
 * store and service buttons all read from goodsBean, so they work only after the first details
 * response. Sharing either uses a share code cached for the user and goods, or requests one. It
 * then renders a poster layout and offers a mini-program share or a saved poster image.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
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
import com.ixrodex.yxsh.bean.GoodsBySkuInfo;
import com.ixrodex.yxsh.bean.GoodsDetailsiInfo;
import com.ixrodex.yxsh.bean.SkuInfo;
import com.ixrodex.yxsh.cache.SkuCache;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.GoodsDialog;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.dialog.PosterSharePopup;
import com.ixrodex.yxsh.dialog.ShareGoodsDialog;
import com.ixrodex.yxsh.fragment.GoodsDetailsFragment;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ruffian.library.RTextView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.peldevia.retrofit.util.JsonUtils;

/**
 * 商品详情页
 */
public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.rtv_service)
    RTextView rtvService;
    @BindView(R.id.rtv_store)
    RTextView rtvStore;
    @BindView(R.id.rtv_add_shopping_cart)
    RTextView rtvAddShoppingCart;
    @BindView(R.id.rtv_buy)
    RTextView rtvBuy;
    /**
     * Goods id used for details, add-to-cart and the share-code key; updatedata replaces it when a
     * different SKU's goods is loaded.
     */
    private String id;
    /**
     * Copied from the details response on every load, so it tracks the currently shown goods
     * rather than the launch extra.
     */
    private String prepaid_id;
    /**
     * Forwarded as share_user_id when ordering and as the group argument of addToCart; the cart
     * path sets it to "0" when empty.
     */
    private String group_id;
    private String prefer_life_id;
    /**
     * Null until the tag 10 response is parsed; click handlers either guard it or rely on the
     * surrounding catch.
     */
    private GoodsDetailsiInfo.GoodsBean goodsBean; //商品信息
    private SkuInfo skuInfo;    //规格信息
    /**
     * Built once on the first buy click and reused afterwards; the tag 142 handler refreshes it
     * while it is showing.
     */
    private GoodsDialog goodsDialog;
    /**
     * Same as goodsDialog but for the cart flow, with its own submit action.
     */
    private GoodsDialog goodscarDialog;
    private List<SkuInfo.ListBean> skulist = new ArrayList<>();
    private String buy_tips;
    /**
     * Original button labels captured in onCreate so a later details load can restore them after
     * the sold-out text was set.
     */
    private CharSequence buyText;
    private CharSequence cartText;

    /**
     * Created once per activity and released in onDestroy.
     */
    private WxApiHelper socialHelper;

    @Override
    public int getLayout() {
        return R.layout.activity_newgoodsdetails;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (socialHelper == null) {
            // Built before any share can run, since share() calls socialHelper without a null
            // check.
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        tvTitle.setText("商品详情");
        // Read from the inflated layout before any response can overwrite the labels with the
        // sold-out text.
        buyText = rtvBuy.getText();
        cartText = rtvAddShoppingCart.getText();
        GoodsDetailsFragment fragment = new GoodsDetailsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    public void initData() {
        // Id precedence is deep-link goods_id, then the id extra, then prepaid_id. For example,
        // extras id="" and prepaid_id="55" with a link carrying goods_id=90 give id=90.
        id = getStringExtra("id");
        prepaid_id = getStringExtra("prepaid_id");
        group_id = getStringExtra("group_id");
        if (TextUtils.isEmpty(id)) {
            id = prepaid_id;
        }
        String goods_id = getSchemeParams("goods_id");
        if (!TextUtils.isEmpty(goods_id)) {
            id = goods_id;
        }
        ApiRequests.getGoodsDetails(this, id);
    }

    /**
     * Returns "" when the intent has no scheme or no data URI. getQueryParameter returns null for
     * an absent key, so callers must treat both null and "" as missing, as TextUtils.isEmpty does.
     */
    public String getSchemeParams(String key) {
        String value = "";
        if (getIntent().getScheme() != null) {
            Uri uri = getIntent().getData();

            if (uri != null) {
                value = uri.getQueryParameter(key);
            }
        }
        return value;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.y_menu_goodsdetails, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {

            // A user id of "0" is treated as logged out; confirming the dialog opens
            // LoginActivity.
            if (UserPrefs.getUserId().equals("0")) {
                new OrderDialog(GoodsDetailActivity.this, "是否确定登录")
                        .setSubmitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent gotologinactivity = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                                startActivity(gotologinactivity);
                            }
                        }).show();
            } else {
                // Share code cached under "userId_goodsId", the same key string loadShareGoodsView
                // writes once the code decodes to a bitmap. When nothing is cached, the tag 181
                // response fetches it and then calls clickShare.
                goodsShareCodeBit = UserPrefs.getPref(UserPrefs.getUserId() + "_" + id);
                if (TextUtils.isEmpty(goodsShareCodeBit)) {
                    ApiRequests.getXiaoGoodsPic(this, id);
                } else {
                    clickShare();
                }
            }
            return true;
        }
        if (item.getItemId() == R.id.menu_car) {
            ActivityUtils.startActivity(GoodscarActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(int tag, String response) {
        super.onSuccess(tag, response);
        switch (tag) {
            // Details response: keeps the ids and tips used later for ordering, updates button
            // state, broadcasts the goods and starts loading the main picture for sharing. Any
            // parse or null error is swallowed, leaving the previous state.
            case 10:
                try {
                    GoodsDetailsiInfo response_goodsDetails = JsonUtils.fromJson(response, GoodsDetailsiInfo.class);
                    goodsBean = response_goodsDetails.getGoods();
                    rtvAddShoppingCart.setVisibility(View.VISIBLE);
                    prepaid_id = goodsBean.getPrepaid_id();
                    prefer_life_id = goodsBean.getPrefer_life_id();
                    buy_tips = goodsBean.getBuy_tips();
                    // Only "1" loads the SKUs and enables both buttons with their normal text; any
                    // other value shows both buttons as sold out.
                    if (goodsBean.getIs_sell_out().equals("1")) {
                        rtvBuy.setEnabled(true);
                        rtvBuy.setText(buyText);
                        rtvAddShoppingCart.setEnabled(true);
                        rtvAddShoppingCart.setText(cartText);
                        ApiRequests.getSku(this, goodsBean.getPrefer_life_id(), goodsBean.getPrepaid_id());
                    } else {
                        rtvBuy.setEnabled(false);
                        rtvBuy.setText("已售罄");
                        rtvAddShoppingCart.setEnabled(false);
                        rtvAddShoppingCart.setText("已售罄");
                    }
                    AppBroadcasts.sendUpdateGoodsDetailsBroadcast(goodsBean);
                    getImageBytes();
                } catch (Exception e) {

                }
                break;

            // SKU response: skulist keeps its old contents when the list is null. comdata must run
            // before the open dialogs refresh so they see the recomputed statuses, and
            // dismissDialog then closes the loading dialog.
            case 142:
                try {
                    skuInfo = JsonUtils.fromJson(response, SkuInfo.class);
                    if (skuInfo != null && skuInfo.getList() != null) {
                        skulist = skuInfo.getList();
                    }
                    comdata();
                    if (goodsDialog != null && goodsDialog.isShowing()) {
                        goodsDialog.updateData(goodsBean, skuInfo);
                    }
                    if (goodscarDialog != null && goodscarDialog.isShowing()) {
                        goodscarDialog.updateData(goodsBean, skuInfo);
                    }
                    dismissDialog();
                } catch (Exception e) {

                }
                break;
            // Add-to-cart response; the product name is read from goodsBean for the statistics
            // event.
            case 144:
                try {
                    StatService.onEvent(this, "addtocart", goodsBean.getPrepaid_name());
                    showSuccessDialog("添加成功");
                } catch (Exception e) {

                }
                break;
            // The share code arrives as the string field "list". loadShareGoodsView later decodes
            // it as Base64 image data, and clickShare is called right away.
            case 181:
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    goodsShareCodeBit = jsonObject.getString("list");
                    clickShare();
                } catch (Exception e) {

                }
                break;
        }
    }

    @OnClick({R.id.rtv_buy, R.id.rtv_add_shopping_cart, R.id.rtv_store, R.id.rtv_service})
    public void onViewClicked(View view) {
        // One bundle per click. The buy dialog listener captures the bundle of the first click,
        // and since the dialog is built once, later submits write into that same bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rtv_buy:
                try {
                    if (UserPrefs.getUserId().equals("0")) {
                        new OrderDialog(GoodsDetailActivity.this, "是否确定登录")
                                .setSubmitListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent gotologinactivity = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                                        startActivity(gotologinactivity);
                                    }
                                }).show();
                        return;
                    }

                    // An empty is_have_sku does nothing. "0" goes through the spec dialog, and any
                    // other value goes straight to OrderActivity with the current ids.
                    if (!TextUtils.isEmpty(goodsBean.getIs_have_sku())) {
                        if (goodsBean.getIs_have_sku().equals("0")) {
                            if (goodsDialog == null) {
                                goodsDialog = new GoodsDialog(this, goodsBean, skuInfo);
                                goodsDialog.setOnSubmitClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Both ids must be non-empty. They are refreshed by each
                                        // details response, which updatedata triggers after a SKU
                                        // change, so the order uses the last loaded goods.
                                        if (!TextUtils.isEmpty(prepaid_id) && !TextUtils.isEmpty(prefer_life_id)) {
                                            String prefer_life_id = goodsBean.getPrefer_life_id();
                                            bundle.putString("share_user_id", group_id);
                                            bundle.putString(OrderActivity.PREPAID_ID, prepaid_id);
                                            bundle.putString(OrderActivity.PREFER_LIFE_ID, prefer_life_id);
                                            bundle.putString("buy_tips", buy_tips);
                                            StatService.onEventEnd(GoodsDetailActivity.this, "PayClick", goodsBean.getPrepaid_name());
                                            ActivityUtils.startActivity(bundle, OrderActivity.class);
                                        } else {
                                            showToast("请选择商品");
                                        }
                                    }
                                }).setbtnText("立即抢购").show();
                            } else {
                                goodsDialog.show();
                            }
                        } else {
                            bundle.putString("share_user_id", group_id);
                            bundle.putString("buy_tips", buy_tips);
                            bundle.putString(OrderActivity.PREPAID_ID, prepaid_id);
                            bundle.putString(OrderActivity.PREFER_LIFE_ID, prefer_life_id);
                            StatService.onEventEnd(GoodsDetailActivity.this, "PayClick", goodsBean.getPrepaid_name());
                            ActivityUtils.startActivity(bundle, OrderActivity.class);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.rtv_add_shopping_cart:      //加购物车
                // Unlike buy, a logged-out cart tap shows a toast and opens login directly without
                // a confirm dialog.
                if (UserPrefs.getUserId().equals("0")) {
                    Toast.makeText(mInstances, "您还未登录请登录后购买！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
                    return;
                }
                if (TextUtils.isEmpty(group_id)) {
                    group_id = "0";
                }
                // Only "0" opens the spec dialog; any other value, including null, adds to the
                // cart immediately with the current ids.
                if ("0".equals(goodsBean.getIs_have_sku())) {
                    if (goodscarDialog == null) {
                        goodscarDialog = new GoodsDialog(this, goodsBean, skuInfo);
                        goodscarDialog.setOnSubmitClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!TextUtils.isEmpty(prepaid_id) && !TextUtils.isEmpty(prefer_life_id)) {
                                    showLoadingDialog();
                                    ApiRequests.addToCart(GoodsDetailActivity.this, prefer_life_id, id, "1", group_id, "1");
                                } else {
                                    showToast("请选择商品");
                                }
                            }
                        }).setbtnText("添加购物车").show();
                    } else {
                        goodscarDialog.show();
                    }
                    // Return so the direct add-to-cart below does not also fire when the dialog
                    // path is taken.
                    return;
                }
                showLoadingDialog();
                ApiRequests.addToCart(GoodsDetailActivity.this, prefer_life_id, id, "1", group_id, "1");
                break;
            case R.id.rtv_store: //进店
                if (goodsBean == null) {
                    return;
                }
                bundle.putString("url", goodsBean.getLifeUrl());
                bundle.putString("id", goodsBean.getPrefer_life_id());
                // The store screen is opened with type "NO" together with the store URL and
                // prefer_life_id.
                bundle.putString("type", "NO");
                ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                break;
            case R.id.rtv_service: //客服
                if (!isJion()) {
                    return;
                }
                if (goodsBean == null) {
                    return;
                }
                // An empty or "0" Mima_id routes to the product consultation helper; any other
                // value opens a group chat keyed by that id.
                if (TextUtils.isEmpty(goodsBean.getMima_id()) || goodsBean.getMima_id().equals("0")) {
                    StatService.onEvent(this, "GoodsService", "七鱼客服");
                    CustomerServiceUtils.openProductConsultation(GoodsDetailActivity.this, goodsBean);
                } else {
                    // RongIM is initialised only while the contact_service flag reads "NO", and
                    // the flag is then written as "YES".
                    if ("NO".equals(UserPrefs.getContactService())) {
                        RongIM.init(this);
                        PreferencesUtil.putValue("contact_service", (Object) "YES");
                    }
                    StatService.onEvent(this, "GoodsService", goodsBean.getBrand_name());
                    KefuActivity.startGroupChat(this, goodsBean.getMima_id());
                }
                break;
        }
    }

    /**
     * Rebuilds SkuCache and sets a status on every SKU value. Status 1 marks a value named in
     * spec, and 2 marks other values whose combination with the current choices is listed in
     * has_attr; 3 marks values whose combination is absent, including a spec value whose
     * combination is missing.
     */
    public void comdata() {
        // skuKeys holds the valid combinations from has_attr as strings. The comparison below only
        // matches if they are written as ascending comma-joined ids.
        SkuCache.skuKeys.clear();
        for (int i = 0; i < skuInfo.getHas_attr().size(); i++) {
            SkuCache.skuKeys.add(skuInfo.getHas_attr().get(i));
        }

        SkuCache.skuBeans.clear();
        // First pass: for each comma-separated spec id, the first unmarked group holding a value
        // with that id records it in skuBeans. Worked example: spec "3,7" with groups A{3,4} and
        // B{7,8} sets A→3 and marks A; B's values 7 and 8 get status 2. Then for "7", A is skipped
        // and B→7 is set.
        if (!TextUtils.isEmpty(goodsBean.getSpec())) {
            String[] spec = goodsBean.getSpec().split(",");
            for (String sp : spec) {
                for (int i = 0; i < skuInfo.getList().size(); i++) {
                    SkuInfo.ListBean listBean = skuInfo.getList().get(i);
                    // Once a group has a chosen value, later spec ids skip it, so each group gets
                    // at most one default.
                    if (listBean.isIswel()) {
                        continue;
                    }
                    for (int j = 0; j < listBean.get_data().size(); j++) {
                        if (sp.equals(String.valueOf(listBean.get_data().get(j).getId()))) {
                            SkuCache.skuBeans.put(listBean.getId(), listBean.get_data().get(j));
                            listBean.get_data().get(j).setStatus(1);
                            listBean.setIswel(true);
                        } else {
                            listBean.get_data().get(j).setStatus(2);
                        }
                    }
                }
            }
        }
        // Second pass: each value is tried in place of its group's choice. Continuing the example,
        // A's value 4 gives the map {A:4, B:7}, sorted to "4,7". It keeps status 2 if "4,7" is in
        // skuKeys, otherwise it gets 3.
        Map<String, Object> mapsku = new HashMap<>();
        ArrayList<Integer> list1;
        for (int i = 0; i < skuInfo.getList().size(); i++) {
            SkuInfo.ListBean listBean = skuInfo.getList().get(i);
            for (int j = 0; j < listBean.get_data().size(); j++) {
                mapsku.clear();
                mapsku.putAll(SkuCache.skuBeans);
                mapsku.put(listBean.getId(), listBean.get_data().get(j));
                String sort_ids = null;
                list1 = new ArrayList<>();
                Collection<?> values = mapsku.values();
                for (SkuInfo.ListBean.DataBean dataBean : (Collection<SkuInfo.ListBean.DataBean>) values) {
                    list1.add(dataBean.getId());
                }
                // Sorting ints makes the key independent of map order; for example, ids 12 and 9
                // give "9,12", not "12,9".
                Collections.sort(list1);
                for (int k = 0; k < list1.size(); k++) {
                    Integer scc = list1.get(k);
                    if (sort_ids == null) {
                        sort_ids = scc + "";
                    } else {
                        sort_ids = sort_ids + "," + scc;
                    }
                }
                FileLogger.error("guigeidmoren   sort_ids  " + sort_ids);
                if (SkuCache.skuKeys.contains(sort_ids)) {
                    // A value in a listed combination keeps status 1 if it is a default; every
                    // other such value is set to 2.
                    if (listBean.get_data().get(j).getStatus() == 1) {
                        listBean.get_data().get(j).setStatus(1);
                    } else {
                        listBean.get_data().get(j).setStatus(2);
                    }
                } else {
                    listBean.get_data().get(j).setStatus(3);
                }
            }
        }
    }

    /**
     * A null argument is ignored. Otherwise the id switches to the given prepaid_id and the
     * details are reloaded, which reruns the tag 10 path and the SKU request.
     */
    public void updatedata(GoodsBySkuInfo goodsBySkuInfo) {
        if (goodsBySkuInfo != null) {
            id = goodsBySkuInfo.getPrepaid_id();
            ApiRequests.getGoodsDetails(GoodsDetailActivity.this, goodsBySkuInfo.getPrepaid_id());
        }
    }

    /**
     * Poster popup kept in a field so its own save listener can dismiss it.
     */
    PosterSharePopup shareGoodsDialog;
    /**
     * Image used by share(). getImageBytes sets it to the main picture, and opening the poster
     * replaces it with a snapshot of ll.
     */
    private Bitmap shareBitmap;
    /**
     * ll is the poster layout; the poster option captures it as an image.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_q_code)
    ImageView ivQCode;
    @BindView(R.id.riv_goods_pic)
    RoundedImageView rivGoodsPic;
    @BindView(R.id.riv_user_head)
    RoundedImageView rivUserHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    /**
     * Base64 share code, from preferences or the tag 181 response.
     */
    private String goodsShareCodeBit;

    /**
     * Fills the poster views first so that a later poster tap captures current content. Does
     * nothing before goods details have loaded.
     */
    public void clickShare() {
        if (goodsBean == null) {
            return;
        }
        loadShareGoodsView();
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
                .setOnPosterClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Snapshot taken at tap time. If no drawing cache is produced it is null,
                        // and a later save or share then skips its work.
                        shareBitmap = getCacheBitmapFromView(ll);
                        shareGoodsDialog = new PosterSharePopup(GoodsDetailActivity.this, shareBitmap)
                                .setSaveListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        shareGoodsDialog.dismiss();
                                        // The loading dialog shown here is closed at the end of
                                        // saveBitmap whether or not anything was saved.
                                        showLoadingDialog();
                                        saveBitmap();
                                    }
                                });
                        shareGoodsDialog.showAtAnchor(getWindow().getDecorView());
                    }
                }).show();
    }

    private void loadShareGoodsView() {
        Glide.with(this).load(goodsBean.getZhu_pic()).into(rivGoodsPic);
        // The code is cached only when it decodes to a bitmap, so a code that does not decode is
        // requested again on the next share.
        Bitmap bitmap = BitmapUtil.decodeBase64Bitmap(goodsShareCodeBit);
        if (bitmap != null) {
            //存储带id的
            PreferencesUtil.putConfigValue(UserPrefs.getUserId() + "_" + id, goodsShareCodeBit);
        }
        ivQCode.setImageBitmap(bitmap);
        tvName.setText(goodsBean.getPrepaid_name());
        ClickableTextBuilder builder = new ClickableTextBuilder();
        // Currency sign and amount are drawn at different sizes (dp_10 and dp_27) in the same
        // colour.
        builder.append("¥  ", (int) getResources().getDimension(R.dimen.dp_10), Color.parseColor("#EF294F"));
        builder.append(goodsBean.getPrepaid_money(), (int) getResources().getDimension(R.dimen.dp_27), Color.parseColor("#EF294F"));
        builder.applyTo(tvPrice);
        tvUsername.setText(UserPrefs.getUserName());
        Glide.with(this).load(UserPrefs.getUserAvatar()).into(rivUserHead);
    }

    public Bitmap getCacheBitmapFromView(View view) {
        // Drawing cache is turned on and built with high quality before reading.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        // 获取截图
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            // Copies the cached bitmap so the result stays valid after the cache is disabled on
            // the next line. When the cache is null, null is returned and caching stays enabled.
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    private void saveBitmap() {
        if (shareBitmap != null) {
            BitmapUtil.saveBitmapToGallery(this, shareBitmap);
            StatService.onEvent(this, "GoodsShare", "保存图片");
        }
        dismissDialog();
    }

    /**
     * Without an image it returns silently. Otherwise it sends the compressed JPEG bytes with the
     * goods URLs, main picture and name, and an empty fourth text argument.
     */
    private void share() {
        if (shareBitmap == null) {
            return;
        }
        imageByte = BitmapUtil.toJpegBytes(BitmapUtil.compressBitmap(shareBitmap));
        ShareEntity shareEntity = WXShareEntity.createMiniProgramInfo(goodsBean.getWebpageUrl(), goodsBean.getShareUrl(), goodsBean.getZhu_pic(), goodsBean.getPrepaid_name(), "", imageByte);
        // Both callback paths close the loading dialog; only onReload records the share statistics
        // event.
        socialHelper.share(this, new ReloadCallback() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.showShort(msg);
                dismissDialog();
            }

            @Override
            public void onReload() {
                StatService.onEvent(GoodsDetailActivity.this, "GoodsShare", "微信分享");
                dismissDialog();
            }
        }, shareEntity);
    }

    /**
     * Set by share() just before building the share entity.
     */
    private byte[] imageByte;

    /**
     * Loads the main picture asynchronously as a Bitmap into shareBitmap; nothing is converted to
     * bytes here. Until it completes, share() has no image unless the poster was opened.
     */
    private void getImageBytes() {
        Glide.with(this).asBitmap().load(goodsBean.getZhu_pic())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        shareBitmap = resource;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Release happens before super.onDestroy while the activity is still intact.
        if (socialHelper != null) {
            socialHelper.release();
        }
        super.onDestroy();
    }
}
