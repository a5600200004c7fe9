/*
 * Robolectric tests of the goods lists fed by ShopFixture. They cover GoodsActivity with a search
 * key and with the price sort and brand filter, GoodsListActivity's grid, and the goods video
 * screen. The lists load asynchronously, so rows() returns null until the GoodsListAdapter is set,
 * and tests poll it with waitFor before reading data. Rows need a layout pass before they can be
 * clicked.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.ixrodex.backend.ShopFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.GoodsListAdapter;
import com.ixrodex.yxsh.adapter.HomeGoodsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GoodsActivityTest extends AppTestCase {

    private static GoodsListAdapter rows(GoodsActivity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter();
        // Returns null while the adapter is unset or of another type, so polling never hits a
        // failed cast.
        return adapter instanceof GoodsListAdapter ? (GoodsListAdapter) adapter : null;
    }

    private static String firstId(GoodsActivity activity) {
        // Price order is checked through the first row's prepaid id.
        return rows(activity).getData().get(0).getPrepaid_id();
    }

    @Test
    public void searchFromHomeListsTheMatchingGoodsAndOpensOne() {
        // as HomeSearchActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("search_key", "香蕉");
        // The search_key extra narrows the list to the one matching goods.
        GoodsActivity activity = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        waitFor(() -> rows(activity) != null);
        assertEquals(1, rows(activity).getData().size());
        assertEquals("海南香蕉 3斤装", rows(activity).getData().get(0).getPrepaid_name());

        RecyclerView rv = activity.findViewById(R.id.mRecyclerView);
        // The recycler is laid out so row views exist for getChildAt.
        ShopFixture.layout(rv);
        rv.getChildAt(0).performClick();
        Intent detail = ShopFixture.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's goods id goes to the detail screen under "id".
        assertEquals("1002", detail.getStringExtra("id"));

    }

    @Test
    public void priceToggleSortsAndBrandFilterNarrows() {
        GoodsActivity activity = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        waitFor(() -> rows(activity) != null);
        // With no extras, all seven goods are listed.
        assertEquals(7, rows(activity).getData().size());

        ShopFixture.click(activity.findViewById(R.id.fl_order_money));   // price, high to low
        // The first tap sorts by price from high to low, putting 1006 first; the second tap
        // reverses the order, putting 1002 first.
        waitFor(() -> "1006".equals(firstId(activity)));
        ShopFixture.click(activity.findViewById(R.id.fl_order_money));   // low to high
        waitFor(() -> "1002".equals(firstId(activity)));

        ShopFixture.click(activity.findViewById(R.id.tv_order_brand));
        // The brand filter opens as a PopupWindow, which is found through the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        RecyclerView brands = content.findViewById(R.id.recyclerview);
        // Brands load asynchronously; three are expected.
        waitFor(() -> brands.getAdapter().getItemCount() == 3);
        ShopFixture.layout(content);
        brands.getChildAt(1).performClick();             // 好味粮油行
        ShopFixture.click(content.findViewById(R.id.btn_submit));
        waitFor(() -> rows(activity).getData().size() == 2);
        // The two goods left are those of the picked brand, which is checked on the first row's
        // brand id.
        assertEquals("102", rows(activity).getData().get(0).getBrand_id());
        // Submitting the filter also closes the popup.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void preferredGoodsGridShowsTheGoods() {
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.mRecyclerView);
        // The grid's adapter is set once the goods have loaded.
        waitFor(() -> rv.getAdapter() instanceof HomeGoodsAdapter);
        assertEquals(7, ((HomeGoodsAdapter) rv.getAdapter()).getData().size());
    }

    @Test
    public void goodsVideoPlaysTheUrlAndBackCloses() {
        // as the goods page's web description asks for it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsVedioActivity.class)
                .putExtra("videourl", "https://share.example/video/goods_1001.mp4");
        GoodsVedioActivity activity = Robolectric.buildActivity(GoodsVedioActivity.class, intent).setup().get();
        cn.jzvd.JzvdStd player = activity.findViewById(R.id.jcv_player);
        // The videourl extra becomes the player's data source unchanged.
        assertEquals("https://share.example/video/goods_1001.mp4", player.jzDataSource.getCurrentUrl().toString());
        ShopFixture.click(activity.findViewById(R.id.vedioback));
        // The back view finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
