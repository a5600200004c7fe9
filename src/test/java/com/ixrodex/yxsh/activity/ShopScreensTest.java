/*
 * Tests the shop screens against fixture data. NewShopDetailsActivity is opened for shops 101, 102
 * and 103 and for an unknown 999, along with the screens it starts: offline pay, map, image
 * preview, the my-shop page and all goods. Also covered are ShopActivity's pay bar, category tabs,
 * search, history and favourites lists, local shops, the map app hand-off and StoreCheckActivity.
 * setUp clears sticky EventBus events and logs a user in through ShopCouponFixture.login.
 * Server-side effects are checked through ShopCouponFixture.run with that user's id. start()
 * builds and sets up an activity, next() takes the intent it started, and details() waits until
 * the shop name is shown.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.ShopListAdapter;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.dialog.ShopInfoDialog;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop screens: detail, goods, my-shop page, lists, search, map, local shops. */
public class ShopScreensTest extends AppTestCase {
    /**
     * The login response of the setUp user; its user_id keys every server lookup in these tests.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        // Sticky events left over from an earlier test would otherwise be delivered to the screens
        // that register here.
        EventBus.getDefault().removeAllStickyEvents();
        user = ShopCouponFixture.login("13900000002", "0.00");
    }

    private String uid() {
        // Reads the id as a string, because the fixture calls take every parameter as text.
        return user.get("user_id").getAsString();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails here, with a clear assertion, instead of a later null pointer when the tap started
        // nothing.
        assertNotNull(intent);
        return intent;
    }

    private NewShopDetailsActivity details(String shopId) {
        NewShopDetailsActivity activity = start(NewShopDetailsActivity.class, new Intent().putExtra("id", shopId));
        // The shop details load after setup, and a non-empty shop name shows the record has been
        // bound.
        waitFor(() -> activity.tvShopName.getText().length() > 0);
        return activity;
    }

    @Test
    public void shopDetailShowsTheShopCollectsAndOpensOfflinePay() {
        NewShopDetailsActivity activity = details("101");
        assertEquals("鲜果小站", activity.tvShopName.getText().toString());
        assertEquals("澳门新口岸友谊大马路 1 号", activity.tvAddress.getText().toString());
        assertEquals(2, activity.mRecyclerView.getAdapter().getItemCount());
        ShopCouponFixture.click(activity.ivCollet);
        // The toast may be replaced before it is read, so the collection appearing on the server
        // also ends this wait; the next wait then requires that collection.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()) || shopCollected());
        waitFor(this::shopCollected);

        ShopCouponFixture.click(activity.tvPayOffLine);
        Intent pay = next(activity);
        assertEquals(PayOffLineActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("101", pay.getStringExtra("id"));
        ShopCouponFixture.click(activity.tvAddressImg);
        Intent map = next(activity);
        assertEquals(AmapActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries the shop's longitude as text, 113.5491 for shop 101.
        assertEquals("113.5491", map.getStringExtra("lng"));
    }

    private boolean shopCollected() {
        // Matches the raw JSON text of the user's collected shops for shop 101.
        return ShopCouponFixture.run("myCollectShop", "user_id", uid()).toString().contains("\"shop_id\":\"101\"");
    }

    @Test
    public void assetPayShopOffersMoneyOrAssetsAndLoggedOutUsersAreAskedToLogIn() {
        NewShopDetailsActivity activity = details("102");
        // Shop 102 shows tvApplyShop, and its offline pay first asks how to pay instead of
        // starting a screen.
        assertEquals(View.VISIBLE, activity.tvApplyShop.getVisibility());
        ShopCouponFixture.click(activity.tvPayOffLine);
        Dialog choice = ShadowDialog.getLatestDialog();
        ((TextView) choice.findViewById(R.id.tv_choice_yue)).performClick();
        Intent assets = next(activity);
        // Choosing tv_choice_yue starts the asset pay screen in the bwactivity package, with the
        // shop's name as an extra.
        assertEquals("com.ixrodex.yxsh.activity.bwactivity.BWAssetPayActivity", assets.getComponent().getClassName());
        assertEquals("好味粮油行", assets.getStringExtra("shop_name"));

        // Setting userId to "0" logs the user out locally, so collecting now brings up an
        // OrderDialog.
        PreferencesUtil.putValue("userId", "0");
        ShopCouponFixture.click(activity.ivCollet);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OrderDialog);
    }

    @Test
    public void unknownShopLeavesTheDetailEmpty() {
        // Makes the next shop_details call fail with this message, so the screen toasts the
        // message and leaves the name blank.
        BackendServer.failNext("shop_details", 0, "店铺不存在");
        NewShopDetailsActivity activity = start(NewShopDetailsActivity.class, new Intent().putExtra("id", "999"));
        waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", activity.tvShopName.getText().toString());
    }

    @Test
    public void shopInfoDialogShowsTheBrandStory() {
        NewShopDetailsActivity activity = details("102");
        ShopCouponFixture.click(activity.tvShopInfo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("粮油副食一站购齐", ((TextView) dialog.findViewById(R.id.tv_brand_text)).getText().toString());
        RecyclerView images = dialog.findViewById(R.id.mRecyclerViewCategory);
        // Tapping the first brand image starts the preview with that shop's images.
        ShopCouponFixture.row(images, 0).performClick();
        Intent preview = next(activity);
        assertEquals(ShopImagePreviewActivity.class.getName(), preview.getComponent().getClassName());

        ShopImagePreviewActivity images2 = start(ShopImagePreviewActivity.class, preview);
        // With a single image the counter reads 1/1.
        assertEquals("1/1", ((TextView) images2.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void wechatShareSendsTheShopPicture() {
        NewShopDetailsActivity activity = details("101");
        // until the shop picture has come through Glide 微信好友 does nothing; then it reaches the WeChat SDK,
        // which answers that WeChat is not installed here
        waitFor(() -> {
            ShopCouponFixture.click(activity.findViewById(R.id.iv_share));
            ShopCouponFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wxchat));
            return "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void qrCodePreviewShowsTheCodeInsteadOfImages() {
        ShopImagePreviewActivity activity = start(ShopImagePreviewActivity.class, new Intent()
                .putExtra("imageurl", new ArrayList<String>()).putExtra("qrCode", "abc123").putExtra("position", 0));
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mPhotoView).getVisibility());
    }

    /**
     * Taps a view on the detail screen and returns the intent it started, for the screens that are
     * reached from there.
     */
    private Intent aboutExtras(NewShopDetailsActivity activity, int viewId) {
        ShopCouponFixture.click(activity.findViewById(viewId));
        return next(activity);
    }

    @Test
    public void myShopPageOpensOrdersProfitAssetsAndCards() {
        NewShopDetailsActivity detail = details("101");
        Intent intent = aboutExtras(detail, R.id.tvAbounsDetails);
        assertEquals(ShopAbousDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ShopAbousDetailsActivity activity = start(ShopAbousDetailsActivity.class, intent);
        assertEquals("鲜果小站", ((TextView) activity.findViewById(R.id.tvShopName)).getText().toString());
        ShopCouponFixture.click(activity.findViewById(R.id.tvAbousDetails));
        // tvAbousDetails passes the same shop id, 101, on to the next screen.
        assertEquals("101", next(activity).getStringExtra("id"));
        ShopCouponFixture.click(activity.findViewById(R.id.tvShopCarPack));
        Intent cards = next(activity);
        assertEquals(MyCardPackageActivity.class.getName(), cards.getComponent().getClassName());
        // The card package opens with type "2" when it is reached from the my-shop page.
        assertEquals("2", cards.getStringExtra("type"));
        // iv_collet on this page collects shop 101, the same shop the detail screen shows.
        ShopCouponFixture.click(activity.findViewById(R.id.iv_collet));
        waitFor(this::shopCollected);
    }

    @Test
    public void allGoodsListsTheShopGoodsBySectionAndAddsToCart() {
        ShopAllGoodsActivity activity = start(ShopAllGoodsActivity.class, aboutExtras(details("101"), R.id.tvAllGoods));
        RecyclerView goods = activity.findViewById(R.id.rvGoods);
        // Three rows make up the list: the title of the one sort section, then its two goods.
        waitFor(() -> ShopCouponFixture.size(goods) == 3);
        RecyclerView sort = activity.findViewById(R.id.rvSort);
        assertEquals(1, sort.getAdapter().getItemCount());
        // Row 0 is the section title, so it has no add button.
        assertNull(ShopCouponFixture.row(goods, 0).findViewById(R.id.ivAddGoods));   // a section title has no +
        assertEquals("红富士苹果 5斤装", ((TextView) ShopCouponFixture.row(goods, 1).findViewById(R.id.tv_goods_name)).getText().toString());
        ShopCouponFixture.click(ShopCouponFixture.row(goods, 1).findViewById(R.id.ivAddGoods));
        // Adding to the cart happens on the server, so the test waits until the user's cart lists
        // 1001.
        waitFor(() -> ShopCouponFixture.run("shoppingCart", "user_id", uid()).toString().contains("1001"));
        // Tapping the goods row itself, not its add button, opens the goods detail.
        ShopCouponFixture.row(goods, 2).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void shopWebPageShowsThePayBarForOfflinePayShops() {
        ShopActivity open = start(ShopActivity.class, new Intent().putExtra("id", "101").putExtra("title", "鲜果小站")
                .putExtra("url", "https://share.example/shop/101.html"));
        // Shop 101 takes offline pay, so the bottom bar appears once the shop loads, and its pay
        // button passes the id on as project_id.
        waitFor(() -> open.findViewById(R.id.rel_shop_bottom).getVisibility() == View.VISIBLE);
        ShopCouponFixture.click(open.findViewById(R.id.btn_pay));
        assertEquals("101", next(open).getStringExtra("project_id"));

        ShopActivity closed = start(ShopActivity.class, new Intent().putExtra("id", "103").putExtra("title", "优选家居馆")
                .putExtra("url", "https://share.example/shop/103.html"));
        // Shop 103 does not take offline pay, so the bar ends up hidden.
        waitFor(() -> closed.findViewById(R.id.rel_shop_bottom).getVisibility() == View.GONE);
    }

    @Test
    public void categoriesAreTabsOfShopLists() {
        ShopCategoryActivity activity = start(ShopCategoryActivity.class, new Intent());
        TabLayout tabs = activity.findViewById(R.id.tlHomePager);
        waitFor(() -> tabs.getTabCount() == 4);
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.mViewpager);
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> ShopCouponFixture.size(list) == 1);
        // The second category lists one shop, 鲜果小站.
        assertEquals("鲜果小站", ((ShopListAdapter) list.getAdapter()).getData().get(0).getShop_name());
        ShopCouponFixture.click(activity.findViewById(R.id.llSearch));
        assertEquals(ShopSearchActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void searchOpensTheMatchingShopList() {
        ShopSearchActivity search = start(ShopSearchActivity.class, new Intent());
        ShopCouponFixture.click(search.findViewById(R.id.tv_search));
        // An empty search field is refused with a toast before any list opens.
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("粮油");
        ShopCouponFixture.click(search.findViewById(R.id.tv_search));
        // The list is built from the intent the search started, and its title is the query text.
        ShopListActivity list = start(ShopListActivity.class, next(search));
        waitFor(() -> ShopCouponFixture.size(list.mRecyclerView) == 1);
        assertEquals("粮油", list.tvTitle.getText().toString());
    }

    @Test
    public void favouritesAndHistoryListTheUsersShops() {
        details("103");
        // Opening shop 103 adds it to the user's browse history on the server.
        assertTrue(ShopCouponFixture.run("browseShop", "user_id", uid()).toString().contains("103"));
        // type "3" selects the browse history list; it shows shop 103, which was just viewed.
        ShopListActivity history = start(ShopListActivity.class, new Intent().putExtra("title", "浏览记录").putExtra("type", "3"));
        waitFor(() -> ShopCouponFixture.size(history.mRecyclerView) == 1);
        ShopCouponFixture.row(history.mRecyclerView, 0).performClick();
        // A history row opens that shop, with its id passed on as the "id" extra.
        assertEquals("103", next(history).getStringExtra("id"));

        // type "2" selects the favourites, which stay empty because this test collected nothing.
        ShopListActivity favourites = start(ShopListActivity.class, new Intent().putExtra("title", "收藏").putExtra("type", "2"));
        waitFor(() -> favourites.mRecyclerView.getAdapter() != null);
        assertEquals(0, ((ShopListAdapter) favourites.mRecyclerView.getAdapter()).getData().size());
    }

    @Test
    public void localShopsOfTheCityOpenTheirDetail() {
        // LocalActivity with type "3" lists three local shops and hides the empty view.
        LocalActivity activity = start(LocalActivity.class, new Intent().putExtra("title", "美业云").putExtra("type", "3"));
        waitFor(() -> ShopCouponFixture.size(activity.mRecyclerView) == 3);
        assertEquals(View.GONE, activity.llEmpty.getVisibility());
        ShopCouponFixture.row(activity.mRecyclerView, 0).performClick();
        assertEquals(NewShopDetailsActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void mapScreenHandsNavigationToAMapApp() {
        AmapActivity activity = start(AmapActivity.class, new Intent().putExtra("lng", "113.5491").putExtra("lat", "22.1987")
                .putExtra("shop_name", "鲜果小站").putExtra("address", "澳门新口岸友谊大马路 1 号"));
        assertEquals("澳门新口岸友谊大马路 1 号", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering this package makes its map app appear installed, so the first option hands
        // navigation to it with the destination latitude in the URI.
        shadowOf(activity.getPackageManager()).installPackage(amap);
        ShopCouponFixture.click(activity.findViewById(R.id.tv_navi));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wxchat).performClick();
        Intent navi = next(activity);
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString().contains("dlat=22.1987"));
        ShopCouponFixture.click(activity.findViewById(R.id.tv_navi));
        // The tv_poster option targets a map app that is not installed, so it toasts instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_poster).performClick();
        assertEquals("移动设备上未安装百度地图或百度地图版本较旧", ShadowToast.getTextOfLatestToast());
        // StoreCheckActivity opens, stays open and starts no other screen by itself.
        StoreCheckActivity placeholder = start(StoreCheckActivity.class, new Intent());
        assertFalse(placeholder.isFinishing());
        assertNull(shadowOf(placeholder).getNextStartedActivity());
    }
}
