/*
 * Shows a paged goods list that can be filtered and sorted, with an optional shop header above it.
 * initView copies filter extras from the launching Intent into the shared requestParam map, and
 * initData adds the default order and sends the first request. Search, refresh, load-more, sort
 * and brand clicks all edit that same map and call ApiRequests.getGoodsListWithParams again. Every
 * response arrives in onSuccess, which rebuilds the adapter when page is 0, appends the goods and
 * advances page, so any handler that restarts the list must set page to 0 and rewrite the "page"
 * entry before sending.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.ActivityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.GoodsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.GoodsInfo;
import com.ixrodex.yxsh.dialog.BrandDialog;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.AppUtils;
import com.ixrodex.yxsh.widget.SearchView;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.riv_brand_img)
    RoundedImageView rivBrandImg;
    @BindView(R.id.card_brand_img)
    CardView cardBrandImg;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_intro)
    TextView tvBrandIntro;
    @BindView(R.id.tv_jionbrand)
    TextView tvJionbrand;
    @BindView(R.id.rel_brand)
    RelativeLayout relBrand;
    @BindView(R.id.line_brand)
    View lineBrand;
    @BindView(R.id.search)
    SearchView searchView;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order_sell)
    TextView tv_order_sell;
    @BindView(R.id.tv_order_sort)
    TextView tv_order_sort;
    @BindView(R.id.tv_order_brand)
    TextView tv_order_brand;

    /**
     * Replaced by a new instance whenever a response arrives while page is 0, so a restarted list
     * begins empty instead of appending to old rows.
     */
    private GoodsListAdapter adapter;
    /**
     * Count of pages already loaded. Requests send page * 20 as "page", so it works as a row
     * offset: after two successful loads page is 2 and the next load-more sends "40".
     */
    private int page = 0;
    /**
     * Query parameters shared by every list request; filters, search, brand_id, order and
     * order_type persist across requests until a handler replaces or removes them.
     */
    private HashMap<String, String> requestParam = new HashMap<>();
    /**
     * Latest parsed response, read later by the join-brand click to find the shop id.
     */
    private GoodsInfo goodsInfo;
    /**
     * Built on the first brand click and reused, so its listeners are attached only once.
     */
    BrandDialog brandDialog;

    @Override
    public int getLayout() {
        return R.layout.y_activity_goods;
    }

    @Override
    protected void initView() {

        // Submitting stores the query as the search filter and restarts at page 0; the text-change
        // callback does nothing, so typing sends no request.
        searchView.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                requestParam.put("search", query);

                page = 0;
                requestParam.put("page", String.valueOf(page * 20));
                ApiRequests.getGoodsListWithParams(mInstances, requestParam);


                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // Closing drops only the search filter, keeping the other filters and the order, then
        // reloads from page 0.
        searchView.setOnCloseListener(() -> {
            searchView.clearFocus();
            requestParam.remove("search");

            page = 0;
            requestParam.put("page", String.valueOf(page * 20));
            ApiRequests.getGoodsListWithParams(mInstances, requestParam);
        });
        AppUtils.hideSoftKeyboard(this);

        // TextUtils.isEmpty covers both null and "", so an absent or empty extra adds no key
        // instead of an empty filter.
        Intent intent = getIntent();
        String categoryId = intent.getStringExtra("category_id");
        if (!TextUtils.isEmpty(categoryId)) {
            requestParam.put("category_id", categoryId);
        }
        String tagId = intent.getStringExtra("tag_id");
        if (!TextUtils.isEmpty(tagId)) {
            requestParam.put("tag_id", tagId);
        }
        String couponId = intent.getStringExtra("coupon_id");
        if (!TextUtils.isEmpty(couponId)) {
            requestParam.put("coupon_id", couponId);
        }
        String searchKey = intent.getStringExtra("search_key");
        // The search key is both shown in the box and sent as a filter, so the first request is
        // already filtered.
        if (!TextUtils.isEmpty(searchKey)) {
            searchView.setText(searchKey);
            requestParam.put("search", searchKey);
        }
        String shopId = intent.getStringExtra("shop_id");
        if (!TextUtils.isEmpty(shopId)) {
            requestParam.put("shop_id", shopId);
        }
        String category = intent.getStringExtra("shop_category");
        if (!TextUtils.isEmpty(category)) {
            requestParam.put("shop_category", category);
        }

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = SystemInfo.dp2px(10.0F);
            }
        });
    }

    /**
     * Reloads from offset 0; onSuccess then sees page 0 and swaps in a fresh adapter.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        requestParam.put("page", String.valueOf(page * 20));
        ApiRequests.getGoodsListWithParams(mInstances, requestParam);
    }

    /**
     * page is not reset here and advances only in onSuccess, so this asks for the block after the
     * rows shown, and repeats the same offset if no success arrived.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestParam.put("page", String.valueOf(page * 20));
        ApiRequests.getGoodsListWithParams(mInstances, requestParam);
    }

    /**
     * Default order is sort descending, matching the selected tab and icon set here; because of
     * this the first sort-tab click flips to ascending.
     */
    @Override
    public void initData() {
        requestParam.put("page", String.valueOf(page * 20));

        requestParam.put("order", "sort");
        requestParam.put("order_type", "desc");
        tv_order_sort.setSelected(true);
        tv_order_sort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_desc), null);

        showLoadingDialog();
        ApiRequests.getGoodsListWithParams(this, requestParam);
    }

    /**
     * A null result or null goods list shows the JSON error toast and returns before page or the
     * adapter change.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        goodsInfo = JsonUtils.fromJson(result, GoodsInfo.class);

        if (goodsInfo == null || goodsInfo.getGoods() == null) {
            showToast(getResources().getString(R.string.error_json));
            dismissDialog();
            return;
        }

        // Page 0 means a new query, so old rows are dropped by installing a new empty adapter and
        // its click listener.
        if (page == 0) {
            adapter = new GoodsListAdapter(this, new ArrayList<>());
            mRecyclerView.setAdapter(adapter);
            // The lambda parameter shadows the field, so this.adapter is used to read the clicked
            // row's prepaid_id.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                ActivityUtils.startActivity(new Intent(mInstances, GoodsDetailActivity.class).putExtra("id", this.adapter.getData().get(position).getPrepaid_id()));
            });
        }
        page++;
        adapter.addData(goodsInfo.getGoods());
        // Only the first shop in shop_arr fills the header; with none, the header and its divider
        // are hidden.
        if (goodsInfo.getShop_arr() != null && goodsInfo.getShop_arr().size() > 0) {
            GoodsInfo.ShopArrBean shopArrBean = goodsInfo.getShop_arr().get(0);
            Glide.with(this).load(shopArrBean.getShop_logo()).into(rivBrandImg);
            tvBrandName.setText(shopArrBean.getTitle());
            // Non-empty parts are joined with "|": city "A", industry "B", range "C" gives
            // "A|B|C"; with no city it gives "B|C".
            String en = TextUtils.isEmpty(shopArrBean.getCity_name()) ? "" : shopArrBean.getCity_name() + "|";
            String en1 = TextUtils.isEmpty(shopArrBean.getIndustry()) ? "" : shopArrBean.getIndustry();
            String en2 = TextUtils.isEmpty(shopArrBean.getRange()) ? "" : "|" + shopArrBean.getRange();
            tvBrandIntro.setText(en + en1 + en2);

            relBrand.setVisibility(View.VISIBLE);
            lineBrand.setVisibility(View.VISIBLE);
        } else {
            relBrand.setVisibility(View.GONE);
            lineBrand.setVisibility(View.GONE);
        }
        dismissDialog();
    }

    /**
     * Each sort tab toggles its order through changeParam, restarts at page 0 and resends, then
     * shows asc or desc on its own tab while the other two tabs get the neutral icon and are
     * unselected.
     */
    @OnClick({R.id.tv_order_brand, R.id.fl_order_sort, R.id.fl_order_money, R.id.fl_order_sell, R.id.tv_jionbrand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_order_sort://排序
                // With initData's defaults, order is already sort and desc, so the first click
                // returns true and switches to ascending.
                boolean bool = changeParam("sort");
                page = 0;
                requestParam.put("page", String.valueOf(page * 20));
                ApiRequests.getGoodsListWithParams(mInstances, requestParam);
                if (bool) {
                    tv_order_sort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_asc), null);
                } else {
                    tv_order_sort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_desc), null);
                }
                tv_order_sell.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_default), null);
                tv_order_money.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_default), null);

                tv_order_sort.setSelected(true);
                tv_order_sell.setSelected(false);
                tv_order_money.setSelected(false);
                break;
            case R.id.fl_order_money://价格
                page = 0;
                requestParam.put("page", String.valueOf(page * 20));
                // changeParam touches only order keys, so calling it after the page reset still
                // sends both changes in one request.
                boolean bool1 = changeParam("prepaid_money");
                ApiRequests.getGoodsListWithParams(mInstances, requestParam);
                tv_order_sort.setSelected(false);
                tv_order_sell.setSelected(false);
                tv_order_money.setSelected(true);
                if (bool1) {
                    tv_order_money.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_asc), null);
                } else {
                    tv_order_money.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_desc), null);
                }
                tv_order_sort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_default), null);
                tv_order_sell.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_default), null);
                break;
            case R.id.fl_order_sell://销量
                boolean bool2 = changeParam("sell_num");
                page = 0;
                requestParam.put("page", String.valueOf(page * 20));
                ApiRequests.getGoodsListWithParams(mInstances, requestParam);
                if (bool2) {
                    tv_order_sell.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_asc), null);
                } else {
                    tv_order_sell.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_desc), null);
                }
                tv_order_sort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_default), null);
                tv_order_money.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yic_order_default), null);
                tv_order_sort.setSelected(false);
                tv_order_sell.setSelected(true);
                tv_order_money.setSelected(false);
                break;
            // The select listener sets brand_id, or removes it on a null choice to clear the
            // filter, then restarts at page 0. The tab stays selected while the dialog is open.
            case R.id.tv_order_brand:
                if (null == brandDialog) {
                    brandDialog = new BrandDialog(this);
                    brandDialog.setOnDismissListener(() -> tv_order_brand.setSelected(false));
                    brandDialog.setSelectListener(brandsBean -> {
                        if (brandsBean != null) {
                            requestParam.put("brand_id", brandsBean.getBrand_id());
                        }else{
                            requestParam.remove("brand_id");
                        }
                        page = 0;
                        requestParam.put("page", String.valueOf(page * 20));
                        brandDialog.dismiss();
                        ApiRequests.getGoodsListWithParams(mInstances, requestParam);
                    });
                }
                brandDialog.showAt(view);
                tv_order_brand.setSelected(true);
                break;
            // Opens the first shop of the latest response; before any response or with an empty
            // shop list the click does nothing.
            case R.id.tv_jionbrand:
                Bundle bundle = new Bundle();
                if (goodsInfo != null) {
                    if (goodsInfo.getShop_arr() != null && goodsInfo.getShop_arr().size() > 0) {
                        GoodsInfo.ShopArrBean shopArrBean = goodsInfo.getShop_arr().get(0);
                        bundle.putString("id", shopArrBean.getId());
                        ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                    }
                }

                break;
        }
    }

    //切换param状态
    public boolean changeParam(String key) {
        // Returns true only when key was already the active order in desc and now switches to asc.
        // Asc flips back to desc, and a new key starts at desc, both returning false; callers pick
        // the icon from this.
        boolean status = false;
        if (key.equals(requestParam.get("order"))) {
            if ("desc".equals(requestParam.get("order_type"))) {
                requestParam.put("order_type", "asc");
                status = true;
            } else {
                requestParam.put("order_type", "desc");
            }
        } else {
            requestParam.put("order", key);
            requestParam.put("order_type", "desc");
        }
        return status;
    }

}
