/*
 * Shows one shop's goods as two linked lists: category titles on the left (rvSort) and goods
 * grouped under title rows on the right (rvGoods). initView reads the intent extras and wires the
 * listeners, and initData sends the category and share requests. Their results come back in
 * onSuccess by request code, where 190 builds both lists through comData and 185 loads the share
 * image. Tapping a category works out the adapter position of its title row and scrolls rvGoods
 * there. Scrolling rvGoods makes ItemHeaderDecoration report the current category back into
 * setChecked, and move, mIndex, isMoved and targetPosition keep these two directions from
 * fighting.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.adapter.ShopDetailMenuAdapter;
import com.ixrodex.yxsh.adapter.ShopDetailsCategoryAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.RightBean;
import com.ixrodex.yxsh.bean.ShopGoodsBean;
import com.ixrodex.yxsh.bean.ShopShareInfo;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.ShareGoodsDialog;
import com.ixrodex.yxsh.utils.AppUtils;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.ItemHeaderDecoration;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.ixrodex.yxsh.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopAllGoodsActivity extends BaseActivity {

    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.relToolbar)
    RelativeLayout relToolbar;
    @BindView(R.id.riv_shop_bg)
    RatioImageView rivShopBg;
    @BindView(R.id.riv_shop_pic)
    RoundedImageView rivShopPic;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.iv_apply)
    ImageView ivApply;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.rvSort)
    RecyclerView rvSort;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.iv_collet)
    ImageView ivCollet;
    @BindView(R.id.iv_goodscar)
    ImageView ivGoodscar;
    private LinearLayoutManager goodsManager;
    private ShopDetailsCategoryAdapter shopGoodsAdapter;
    private ShopDetailMenuAdapter shopSortAdapter;
    /**
     * Titles of the categories that have goods, in order; a title's index here is the tag stored
     * on its rows.
     */
    private List<String> sortList = new ArrayList<>();
    /**
     * Flattened rows, holding a title row and then that category's goods, for each category that
     * has goods.
     */
    private List<RightBean> goodsList = new ArrayList<>();
    /**
     * Set when the target row lay below the visible range, so the scroll listener has to finish
     * aligning it after scrollToPosition.
     */
    private boolean move = false;
    /**
     * Adapter position in goodsList of the title row being scrolled to.
     */
    private int mIndex = 0;
    /**
     * Last category tapped in the sort list; setChecked uses it as the current header tag.
     */
    private int targetPosition;
    /**
     * Set by a sort tap. The next setChecked call with isSelect false then only clears it and
     * leaves the tapped selection in place.
     */
    private boolean isMoved;
    private LinearLayoutManager sortManager;
    /**
     * Parsed category response; setChecked reads each category's goods count from it.
     */
    private ShopGoodsBean shopGoodsBean;
    private String shopId;
    private RequestOptions options;
    private String service_id;
    private String shopName="";
    private boolean isCollect;
    /**
     * Share thumbnail loaded from the share info image; share does nothing while this is null.
     */
    private Bitmap logoBitmap;
    private ShopShareInfo shareInfo;
    private WxApiHelper socialHelper;
    private String is_authentication;
    private ItemHeaderDecoration mDecoration;

    @Override
    public int getLayout() {
        // Status bar style is applied before the layout id is returned.
        StatusBarUtils2.setStatusBarStyle(this,false,false);
        return R.layout.activity_shopallgoods;
    }

    @Override
    protected void initView() {
        initBar();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        shopId =  getStringExtra("shop_id");
        String shop_name = getStringExtra("shop_name");
        String pic = getStringExtra("pic");
        service_id = getStringExtra("service");
        isCollect = getBooleanExtra("isCollect");
        is_authentication = getStringExtra("type");
        // Glide options used for the shop logo: disk cache of decoded resources, a loading
        // placeholder and no fade animation.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .dontAnimate();
        if (isCollect) {
            ivCollet.setImageResource(R.mipmap.icon_shop_collect_select);
            isCollect = true;
        } else {
            ivCollet.setImageResource(R.mipmap.icon_shop_collect);
            isCollect = false;
        }
        Glide.with(this).load(pic).apply(options).into(rivShopPic);
        tvShopName.setText(shop_name);
        // A type extra of "0" shows the apply icon, and any other value hides it.
        if (is_authentication.equals("0")){
            ivApply.setVisibility(View.VISIBLE);
        }else {
            ivApply.setVisibility(View.GONE);
        }
        search.setTextColor(Color.parseColor("#ffffff"));
        search.setHintTextColor(Color.parseColor("#ffffff"));
        search.setSearchBg(getResources().getDrawable(R.mipmap.ic_search_white));
        search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public void onClose() {
                AppUtils.hideSoftKeyboard(ShopAllGoodsActivity.this);
            }
        });
        search.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search.setText("");
                // The typed query and the shop id go to GoodsActivity, and the field is cleared so
                // the query doesn't linger here.
                ActivityUtils.startActivity(new Intent(ShopAllGoodsActivity.this, GoodsActivity.class)
                        .putExtra("shop_id", getStringExtra("shop_id"))
                        .putExtra("search_key", query));
                AppUtils.hideSoftKeyboard(ShopAllGoodsActivity.this);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Not focusable, so the keyboard doesn't open when the screen appears.
        search.setFocusable(false);
        sortManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSort.setLayoutManager(sortManager);
        shopSortAdapter = new ShopDetailMenuAdapter(R.layout.item_shop_detail_sort, new ArrayList<String>());
        rvSort.setAdapter(shopSortAdapter);
        shopSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before setChecked so the decoration's callback during the coming scroll
                // doesn't override this selection.
                isMoved = true;
                targetPosition = position;
                setChecked(position, true);
            }
        });

        goodsManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGoods.setLayoutManager(goodsManager);
        shopGoodsAdapter = new ShopDetailsCategoryAdapter(this, new ArrayList<RightBean>());
        rvGoods.setAdapter(shopGoodsAdapter);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs once the long scroll settles, when the target row is on screen. n is its
                // child index, and scrolling by its top moves it to the top edge. Example: mIndex
                // 20 and first visible 17 give child 3.
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    move = false;
                    int n = mIndex - goodsManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < rvGoods.getChildCount()) {
                        int top = rvGoods.getChildAt(n).getTop();
                        rvGoods.smoothScrollBy(0, top);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Does the same as the settle path but with an instant scroll; whichever callback
                // runs first clears move, so the alignment happens once.
                if (move) {
                    move = false;
                    int n = mIndex - goodsManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < rvGoods.getChildCount()) {
                        int top = rvGoods.getChildAt(n).getTop();
                        rvGoods.scrollBy(0, top);
                    }
                }
            }
        });
        shopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RightBean entity = (RightBean) adapter.getData().get(position);
                // Title rows aren't goods, so taps on them open nothing.
                if (!entity.isTitle()) {
                    ActivityUtils.startActivity(new Intent(ShopAllGoodsActivity.this, GoodsDetailActivity.class).putExtra("id", entity.getPrepaid_id()));
                }

            }
        });
        shopGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isJion()) {
                    return;
                }
                RightBean entity = (RightBean) adapter.getData().get(position);
                if (!entity.isTitle()) {
                    // Saved so the 144 response can send this name with the addtocart stat event.
                    shopName = entity.getPrepaid_name();
                    ApiRequests.addToCart(ShopAllGoodsActivity.this, shopId, entity.getPrepaid_id(), "1","0","1");
                }
            }
        });
    }

    @Override
    public void initData() {
        shopId = getStringExtra("shop_id");
        ApiRequests.getShopCategory(this, shopId);

        // Share info is only requested when the stored user id isn't "0".
        if (!UserPrefs.getUserId().equals("0")) {
            ApiRequests.getShopShare(this, shopId);
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        // Any exception while handling a response is caught and ignored, so a bad payload leaves
        // the screen unchanged.
        try {
            switch (what) {
                // added to cart
                case 144:
                    StatService.onEvent(this,"addtocart",shopName);
                    showSuccessDialog("添加成功");
                    break;
                // goods by category
                case 190:
                    shopGoodsBean = JsonUtils.fromJson(result, ShopGoodsBean.class);
                    comData(shopGoodsBean);
                    break;
                // collect state toggled
                case 223:
                    // The server toggled the collect state, so the icon is set to the opposite of
                    // the current one. The flag is then flipped and the new value posted on
                    // EventBus as update_collect.
                    if (isCollect) {
                        ivCollet.setImageResource(R.mipmap.icon_shop_collect);
                    } else {
                        ivCollet.setImageResource(R.mipmap.icon_shop_collect_select);
                    }
                    isCollect = !isCollect;
                    EventMsg msg = new EventMsg();
                    msg.setAction("update_collect");
                    msg.setObject(isCollect);
                    EventBus.getDefault().post(msg);
                    break;
                // share info
                case 185:
                    // Share info is stored first because getImageBytes and share both read this
                    // field.
                    shareInfo = JsonUtils.fromJson(result, ShopShareInfo.class);
                    getImageBytes(shareInfo);
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Flattens categories into goodsList. Each category with goods adds one title row tagged with
     * its index in sortList, then its goods with the same tag. A category without goods adds no
     * sort entry and no rows. Example: sizes 2, 0, 3 give rows T0 g g T1 g g g and two sort titles.
     */
    private void comData(ShopGoodsBean data) {
        for (int j = 0; j < data.getList().size(); j++) {
            ShopGoodsBean.ListBean titleBean = data.getList().get(j);
            if (titleBean.getGoods().size() > 0) {
                sortList.add(titleBean.getTitle());
                RightBean titleEntity1 = new RightBean();
                titleEntity1.setTitle(true);
                titleEntity1.setTitleName(titleBean.getTitle());
                titleEntity1.setTag(String.valueOf(sortList.size() - 1));
                goodsList.add(titleEntity1);
                for (int k = 0; k < titleBean.getGoods().size(); k++) {
                    RightBean goodsBean = titleBean.getGoods().get(k);
                    goodsBean.setTag(String.valueOf(sortList.size() - 1));
                    goodsBean.setTitleName(titleBean.getTitle());
                    goodsBean.setTitle(false);
                    goodsList.add(goodsBean);
                }
            }
        }
        // The decoration gets the flattened rows. Its check listener is what feeds scroll-driven
        // category changes into setChecked.
        mDecoration = new ItemHeaderDecoration(this, goodsList);
        rvGoods.addItemDecoration(mDecoration);
        mDecoration.setData(goodsList);
        mDecoration.setCheckListener(new ItemHeaderDecoration.CheckListener() {
            @Override
            public void onCheckChanged(int position, boolean isCurrentColor) {
                setChecked(position, isCurrentColor);
            }
        });
        // Both adapters receive the lists this activity keeps, and setChecked relies on their row
        // order matching comData's tags.
        shopGoodsAdapter.setNewData(goodsList);
        shopSortAdapter.setNewData(sortList);
        AppUtils.hideSoftKeyboard(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_service, R.id.iv_collet, R.id.iv_share,R.id.iv_goodscar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_service:
                if (!isJion()) {
                    return;
                }
                // A real service id opens a group chat and anything else opens general customer
                // service. On the first chat, when contact_service is "NO", RongIM is initialised
                // and the preference is set to YES, so later taps skip the init.
                if (!TextUtils.isEmpty(service_id) && !service_id.equals("0")) {
                    if ("NO".equals(UserPrefs.getContactService())){
                        RongIM.init(this);
                        PreferencesUtil.putValue("contact_service", (Object) "YES");
                    }
                    KefuActivity.startGroupChat(this,service_id);
                } else {
                    CustomerServiceUtils.openCustomerService(this);
                }
                break;
            case R.id.iv_collet:
                if (!isJion()) {
                    return;
                }
                // The result arrives as code 223, which flips isCollect and the icon.
                ApiRequests.collectShop(this, getStringExtra("shop_id"));
                break;
            case R.id.iv_share:
                if(!isJion()){
                    return;
                }
                // The dialog's WeChat option calls share, and the poster option is hidden.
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
            case R.id.iv_goodscar:
                ActivityUtils.startActivity(GoodscarActivity.class);
                break;
        }
    }

    private void getImageBytes(ShopShareInfo info) {
        // The image is loaded as a Bitmap from the shareInfo field, not from the info argument.
        // onResourceReady passes it to onBitmapLoaded, which stores it and dismisses the dialog.
        Glide.with(this).asBitmap().load(shareInfo.getList().getImage()).into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                onBitmapLoaded((Bitmap) resource, transition);
            }

            public void onBitmapLoaded(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                logoBitmap = resource;
                dismissDialog();
            }
        });
    }

    public void share() {




        // The helper is built on the first share and released in onDestroy.
        if (socialHelper == null){
            socialHelper  = WxConfigHolder.getInstance().rebuildConfig();
        }
        // Sharing needs both the 185 response and its loaded image; before both exist a tap does
        // nothing.
        if (logoBitmap == null || shareInfo == null) {
            return;
        }
        // The logo is compressed, then encoded as JPEG bytes to serve as the mini program card's
        // thumbnail.
        byte[] thumbData = BitmapUtil.toJpegBytes(BitmapUtil.compressBitmap(logoBitmap));
        ShareEntity shareEntity = WXShareEntity.createMiniProgramInfo(
                shareInfo.getList().getEmpty_url(),
                shareInfo.getList().getShare_url(),
                shareInfo.getList().getImage(),
                shareInfo.getList().getShop_name(),
                "", thumbData);
        // Share errors are shown as a short toast, and the reload callback does nothing.
        socialHelper.share(ShopAllGoodsActivity.this, new ReloadCallback() {
            @Override
            public void onMessage(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onReload() {

            }
        } , shareEntity);

    }

    /**
     * With isSelect true (a sort tap), this selects the category and scrolls the goods to its
     * title row. With isSelect false (a decoration callback), it updates the selection and the
     * current tag. Both paths end by centering the category in the sort list.
     */
    private void setChecked(int position, boolean isSelect) {
        Log.d("p-------->", String.valueOf(position));
        if (isSelect) {
            shopSortAdapter.setSelectItem(position);
            int m = 0;
            // Each earlier category with goods adds its goods count, and m2 then adds one title
            // row per earlier category. Example: position 2 after categories of 3 and 4 goods
            // gives m 7 and m2 9.
            int seen = 0;
            // Empty categories are skipped, because sortList indexes only categories with goods.
            // Example: sizes 3, 0, 4 and position 2 give i 0 adding 3, i 1 skipped and i 2 adding
            // 4, so m is 7 and m2 is 9, which is where T2 sits in T0 ggg T1 gggg T2.
            for (int i = 0; seen < position; i++) {
                int size = shopGoodsBean.getList().get(i).getGoods().size();
                if (size > 0) {
                    m = m + size;
                    seen++;
                }
            }
            int m2 = m + position;
            seGoodstData(m2);
            // A sort tap sets targetPosition to the same position, so the tag marks the tapped
            // category in the terms of comData's tags.
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            if (isMoved) {
                isMoved = false;
            } else {
                shopSortAdapter.setSelectItem(position);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        moveToCenter(position);
    }

    private void moveToCenter(int position) {
        // The child index is the position relative to the first visible item, so a category not
        // laid out gives null and no scroll. Scrolling by top minus half the height brings the
        // item to the middle. Example: top 600 and height 800 scroll by 200.
        View childAt = rvSort.getChildAt(position - sortManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }

    public void seGoodstData(int n) {
        mIndex = n;
        // An ongoing fling is stopped so it doesn't carry the list past the target.
        rvGoods.stopScroll();
        smoothMoveToPosition(n);
    }


    private void smoothMoveToPosition(final int n) {
        int firstItem = goodsManager.findFirstVisibleItemPosition();
        int lastItem = goodsManager.findLastVisibleItemPosition();
        Log.d("first--->", String.valueOf(firstItem));
        Log.d("last--->", String.valueOf(lastItem));
        // A target at or above the first visible row is brought to the top directly. A visible
        // target is scrolled up by its own top.
        if (n <= firstItem) {
            rvGoods.scrollToPosition(n);
        } else if (n <= lastItem) {
            Log.d("pos---->", String.valueOf(n) + "VS" + firstItem);
            // The child index is relative to the first visible row. Example: first 4 and n 7 give
            // child 3.
            int top = rvGoods.getChildAt(n - firstItem).getTop();
            Log.d("top---->", String.valueOf(top));
            rvGoods.scrollBy(0, top);
        } else {
            // A row below the view only becomes visible at the bottom, so move lets the scroll
            // listener finish lifting it to the top.
            rvGoods.scrollToPosition(n);
            move = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only if share was used, so release is skipped otherwise.
        if (socialHelper != null){
            socialHelper.release();
        }
    }
}
