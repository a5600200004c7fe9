/*
 * Binds several shop and home adapters straight to a RecyclerView hosted by a StoreCheckActivity
 * and checks how each one formats its data. Goods and categories come from ShopCouponFixture.run
 * and are converted with JsonUtils into whichever bean type each adapter takes. The adapters are
 * swapped onto the same list in turn, and one row's text is read after each swap. The second test
 * creates and binds a view holder by hand, then rebinds it for an item without an original price
 * to check that the text left by the earlier item is cleared.
 */
package com.ixrodex.yxsh.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.activity.StoreCheckActivity;
import com.ixrodex.yxsh.adapter.home.HomeLocalGoodsAdapter;
import com.ixrodex.yxsh.bean.HomeListLocalBean;
import com.ixrodex.yxsh.bean.RecommendGoodsListBean;
import com.ixrodex.yxsh.bean.ShopCategoryListInfo;
import com.ixrodex.yxsh.bean.ShopGoodsListInfo;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The shop adapters no screen uses any more, bound to the stand-in's shop data. */
public class ShopAdaptersTest extends AppTestCase {

    private static String title(RecyclerView list, int position, int id) {
        // Reads a TextView from the laid-out row at position, found by the fixture's row helper.
        return ((TextView) ShopCouponFixture.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void unusedShopAdaptersBindGoodsAndCategories() {
        // The activity serves only as context and parent for the list.
        StoreCheckActivity host = Robolectric.buildActivity(StoreCheckActivity.class).setup().get();
        // The first category group of shop 102; its goods array feeds every goods adapter below.
        JsonObject group = ((JsonObject) ShopCouponFixture.run("shop_category", "shop_id", "102")).getAsJsonArray("list").get(0).getAsJsonObject();
        JsonArray goods = group.getAsJsonArray("goods");
        // The same JSON is parsed into several bean classes, and each adapter reads only the
        // fields its bean maps.
        List<ShopGoodsListInfo.ListBean> items = JsonUtils.fromJsonArray(goods.toString(), ShopGoodsListInfo.ListBean.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));

        list.setAdapter(new ShopMainAdapter(items));
        // ShopMainAdapter prefixes the price with ¥, so 69.00 becomes ¥69.00.
        assertEquals("¥69.00", title(list, 0, R.id.tv_goods_price));
        list.setAdapter(new ShopMainGoodsAdapter(host, items));
        assertEquals("花生油 5L", title(list, 1, R.id.tv_goods_name));
        list.setAdapter(new ShopGoodsAdapter(host, items));
        assertEquals("东北大米 10kg", title(list, 0, R.id.tv_goods_name));

        JsonArray categories = ((JsonObject) ShopCouponFixture.run("allCategory")).getAsJsonArray("list");
        list.setAdapter(new ShopDetailSortAdapter(R.layout.item_shop_detail_sort,
                JsonUtils.fromJsonArray(categories.toString(), ShopCategoryListInfo.ListBean.class)));
        assertEquals("副食", title(list, 1, R.id.tvName));

        // The goods JSON is parsed again as HomeListLocalBean entries for the home adapter.
        List<HomeListLocalBean.ListBean.AdditionalBean> local = JsonUtils.fromJsonArray(goods.toString(), HomeListLocalBean.ListBean.AdditionalBean.class);
        list.setAdapter(new HomeLocalGoodsAdapter(host, local));
        assertEquals("东北大米 10kg", title(list, 0, R.id.tvTitle));
        ShopCouponFixture.row(list, 0).findViewById(R.id.llGoods).performClick();
        // The started Intent is read from the application's shadow.
        assertEquals(GoodsDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recycledLikeRowDropsTheOriginalPriceOfTheGoodsBefore() {
        StoreCheckActivity host = Robolectric.buildActivity(StoreCheckActivity.class).setup().get();
        List<RecommendGoodsListBean.ListBean> items = JsonUtils.fromJsonArray(
                "[{\"prepaid_name\":\"苹果\",\"prepaid_money\":\"8.00\",\"original_price\":\"10.00\"},"
                        + "{\"prepaid_name\":\"香蕉\",\"prepaid_money\":\"6.00\"}]", RecommendGoodsListBean.ListBean.class);
        RecommendGoodsListAdapter adapter = new RecommendGoodsListAdapter(items, host);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // Creating and binding the holder by hand lets the same holder object be bound twice, as a
        // recycled row would be.
        BaseViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        // Item 0 has original_price 10.00, shown as ¥10.00.
        assertEquals("¥10.00", ((TextView) row.getView(R.id.tvOriginalPrice)).getText().toString());
        // the same row shown again for goods that have no original price
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.getView(R.id.tvOriginalPrice)).getText().toString());
    }
}
