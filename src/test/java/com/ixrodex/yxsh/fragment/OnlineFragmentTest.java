/*
 * Tests of the order screens: OnlineFragment on MainActivity's second tab, MyOrderActivity,
 * OrderListActivity, AfterSaleListActivity and the older OrderListFragment. ShopFixture seeds a
 * user and paid orders as JsonObjects, and the tests read those same objects later to see what a
 * click changed, such as type, is_confirm or after_status. page selects a ViewPager tab, idles the
 * main looper so the page loads, and returns that page's fragment. OnlineOrderFragmentRows wraps a
 * page's RecyclerView, giving its adapter data and its laid-out rows. Robolectric only records
 * started intents, so screens reached by a click are built from the captured intent.
 */
package com.ixrodex.yxsh.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.ShopFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.AfterSaleActivity;
import com.ixrodex.yxsh.activity.MainActivity;
import com.ixrodex.yxsh.activity.MyOrderActivity;
import com.ixrodex.yxsh.activity.OrderDetailsActivity;
import com.ixrodex.yxsh.activity.OrderListActivity;
import com.ixrodex.yxsh.activity.PayOrderListActivity;
import com.ixrodex.yxsh.activity.VirtualGoodsOrderDetailsActivity;
import com.ixrodex.yxsh.adapter.OnlineOrderAdapter;
import com.ixrodex.yxsh.adapter.OrderListAdapter;
import com.ixrodex.yxsh.adapter.RecommendGoodsListAdapter;
import com.ixrodex.yxsh.bean.OrderListInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MAIN TAB 1 "order": the order tabs, their rows and what the rows lead to. */
public class OnlineFragmentTest extends AppTestCase {

    private MainActivity mainOnOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child index 1 of the bottom navigator is the order tab.
        ShopFixture.click(((ViewGroup) main.findViewById(R.id.bottomNavigatorView)).getChildAt(1));
        return main;
    }

    /** The list page of tab index of the order screen, chosen (pages load when they are first shown). */
    private static OnlineOrderListFragment page(android.view.View screen, int index) {
        // Takes any root view, so the same helper serves a fragment's view and an activity's decor
        // view.
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        // Idling the main looper runs the pending work, so the newly selected page creates its
        // view and starts loading.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Relies on getItem returning the page the pager attached; a fresh instance would have no
        // view for rows to read.
        return (OnlineOrderListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static OnlineOrderFragmentRows rows(OnlineOrderListFragment page) {
        // Binds the page's mRecyclerView, so the page must already have a view.
        return new OnlineOrderFragmentRows(page.getView().findViewById(R.id.mRecyclerView));
    }

    /** The order rows of a list page. */
    static final class OnlineOrderFragmentRows {
        final RecyclerView rv;

        OnlineOrderFragmentRows(RecyclerView rv) {
            this.rv = rv;
        }

        java.util.List<OrderListInfo> data() {
            // Reads the adapter's list directly, with no layout, which makes it cheap to poll
            // inside waitFor.
            return ((OnlineOrderAdapter) rv.getAdapter()).getData();
        }

        View row(int i) {
            // Lays the list out first, because rows exist as children only after layout; the index
            // counts laid-out children.
            ShopFixture.layout(rv);
            return rv.getChildAt(i);
        }
    }

    private static Fragment onlineFragment(MainActivity main) {
        // Scans every fragment in the manager; if none is an OnlineFragment, the AssertionError
        // fails the test with a clear message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnlineFragment) {
                return f;
            }
        }
        throw new AssertionError("no order tab");
    }

    @Test
    public void orderTabListsPaidOrdersByStateAndOpensTheirDetails() {
        JsonObject user = ShopFixture.login("13900000041", "0.00");
        JsonObject shipped = ShopFixture.paidOrder(user, "1002", 1);
        JsonObject codes = ShopFixture.paidOrder(user, "3001", 2);
        MainActivity main = mainOnOrders();
        Fragment orders = onlineFragment(main);
        assertEquals("我的订单", ((TextView) orders.getView().findViewById(R.id.tvTitle)).getText().toString());

        OnlineOrderFragmentRows all = rows(page(orders.getView(), 0));
        // The first tab lists both orders.
        waitFor(() -> all.data().size() == 2);
        assertEquals(codes.get("order_id").getAsString(), all.data().get(0).getOrder_id());   // newest first
        // The second tab is expected to list only the 3001 order.
        OnlineOrderFragmentRows unused = rows(page(orders.getView(), 1));
        waitFor(() -> unused.data().size() == 1);
        assertEquals("3001", unused.data().get(0).getPrepaid_id());
        // The third tab, awaiting receipt, is expected to hold only the 1002 order.
        OnlineOrderFragmentRows receiving = rows(page(orders.getView(), 2));
        waitFor(() -> receiving.data().size() == 1);
        assertEquals("待收货", ((TextView) receiving.row(0).findViewById(R.id.tv_order_status)).getText().toString());

        // With the newest order first, row 1 is the older 1002 order, whose details open with its
        // order_id under "orderid"; row 0, the 3001 order, opens the virtual goods details
        // instead.
        ShopFixture.click(all.row(1));
        Intent detail = ShopFixture.awaitStarted();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(shipped.get("order_id").getAsString(), detail.getStringExtra("orderid"));
        ShopFixture.click(all.row(0));
        assertEquals(VirtualGoodsOrderDetailsActivity.class.getName(), ShopFixture.awaitStarted().getComponent().getClassName());

        ShopFixture.click(orders.getView().findViewById(R.id.tv_right));      // 买单明细
        assertEquals(PayOrderListActivity.class.getName(), ShopFixture.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void confirmingReceiptInTheListCompletesTheOrder() {
        JsonObject user = ShopFixture.login("13900000042", "0.00");
        JsonObject shipped = ShopFixture.paidOrder(user, "1002", 1);
        View orders = onlineFragment(mainOnOrders()).getView();
        OnlineOrderFragmentRows all = rows(page(orders, 0));
        waitFor(() -> all.data().size() == 1);
        assertEquals(View.GONE, all.row(0).findViewById(R.id.btn_aftersale).getVisibility());   // not received: no 申请售后
        // The row's confirm button opens a reminder dialog, and its submit button sends the
        // confirmation.
        ShopFixture.click(all.row(0).findViewById(R.id.btn_complete_weiduihuanorder));
        ShopFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reminder_submit));
        // Polls the seeded backend order: after signing, its type becomes "4" and is_confirm "1",
        // and then the list's own copy must also show type 4.
        waitFor(() -> "4".equals(shipped.get("type").getAsString()));
        assertEquals("1", shipped.get("is_confirm").getAsString());
        waitFor(() -> "4".equals(all.data().get(0).getType()));
        // the 售后 tab, loaded after the signing, offers 申请售后
        OnlineOrderFragmentRows afterSale = rows(page(orders, 4));
        waitFor(() -> afterSale.data().size() == 1);
        assertEquals(View.VISIBLE, afterSale.row(0).findViewById(R.id.btn_aftersale).getVisibility());
        assertEquals("申请售后", ((TextView) afterSale.row(0).findViewById(R.id.btn_aftersale)).getText().toString());
    }

    @Test
    public void anOpenedCodeStaysWithItsOrderAfterARefresh() {
        JsonObject user = ShopFixture.login("13900000049", "0.00");
        ShopFixture.paidOrder(user, "3001", 1);
        OnlineOrderListFragment page = page(onlineFragment(mainOnOrders()).getView(), 0);
        OnlineOrderFragmentRows all = rows(page);
        waitFor(() -> all.data().size() == 1);
        ShopFixture.click(all.row(0).findViewById(R.id.weiduihuan));          // 查看兑换码
        assertEquals(View.VISIBLE, all.row(0).findViewById(R.id.exchange_code_lin).getVisibility());
        // another order is bought, and the list is pulled down: it comes first, without a code
        ShopFixture.paidOrder(user, "1002", 1);
        // Pulling down reloads the list; the newer 1002 order takes row 0 and must not inherit the
        // open code panel, because that state belongs to the 3001 order, not to the position.
        page.mSmartRefreshLayout.autoRefresh();
        waitFor(() -> all.data().size() == 2);
        assertEquals("1002", all.data().get(0).getPrepaid_id());
        assertEquals(View.GONE, all.row(0).findViewById(R.id.exchange_code_lin).getVisibility());
    }

    @Test
    public void myOrdersFromTheMineTabListTheOrdersAndOpenThem() {
        JsonObject user = ShopFixture.login("13900000048", "0.00");
        JsonObject shipped = ShopFixture.paidOrder(user, "1002", 1);
        ShopFixture.paidOrder(user, "1003", 1);
        // Reuses NewestMineFragmentTest.tab to reach the mine tab, whose 我的订单 entry starts
        // MyOrderActivity.
        MainActivity main = NewestMineFragmentTest.tab(4);
        ShopFixture.click(NewestMineFragmentTest.mine(main).findViewById(R.id.tvMyOrder));
        Intent intent = ShopFixture.awaitStarted();
        assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent builds MyOrderActivity, since Robolectric does not launch started
        // activities itself.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.tvTitle)).getText().toString());
        OnlineOrderFragmentRows all = rows(page(orders.getWindow().getDecorView(), 0));
        waitFor(() -> all.data().size() == 2);
        ShopFixture.click(all.row(1));
        Intent detail = ShopFixture.awaitStarted();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(shipped.get("order_id").getAsString(), detail.getStringExtra("orderid"));
    }

    @Test
    public void afterSaleTabLeadsToTheAfterSaleRequest() throws Exception {
        JsonObject user = ShopFixture.login("13900000043", "0.00");
        JsonObject order = ShopFixture.paidOrder(user, "1002", 1);
        // Marking the seeded order as type 4, confirmed and over before the list loads puts it in
        // the after-sale tab as 售后.
        order.addProperty("type", "4");
        order.addProperty("is_confirm", "1");
        order.addProperty("is_over", "1");
        OnlineOrderFragmentRows afterSale = rows(page(onlineFragment(mainOnOrders()).getView(), 4));
        waitFor(() -> afterSale.data().size() == 1);
        View row = afterSale.row(0);
        assertEquals("售后", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        ShopFixture.click(row.findViewById(R.id.btn_aftersale));
        Intent intent = ShopFixture.awaitStarted();
        assertEquals(AfterSaleActivity.class.getName(), intent.getComponent().getClassName());

        AfterSaleActivity activity = Robolectric.buildActivity(AfterSaleActivity.class, intent).setup().get();
        ShopFixture.click(activity.findViewById(R.id.submit));
        // An empty opinion only brings up this prompt message.
        assertEquals("请输入意见内容", ShopFixture.message());
        ((TextView) activity.findViewById(R.id.opinion)).setText("包装破损");
        // a photo from the gallery goes up with the request
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        // Writes three known bytes, so the upload can be compared byte for byte.
        Files.write(photo.toPath(), new byte[]{4, 5, 6});
        ShopFixture.click(activity.findViewById(R.id.iv_pic));
        // receiveResult hands the gallery request's result back to the activity as RESULT_OK, with
        // the photo's file Uri as data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShopFixture.click(activity.findViewById(R.id.submit));
        waitFor(() -> "1".equals(order.get("after_status").getAsString()));
        assertEquals("包装破损", order.get("after_text").getAsString());
        // The stored after_pic value is fetched with get and must hold exactly the three bytes
        // written.
        assertArrayEquals(new byte[]{4, 5, 6}, get(order.get("after_pic").getAsString()));
        waitFor(() -> "提交成功".equals(ShopFixture.message()));
    }

    @Test
    public void noOrdersShowsRecommendedGoods() {
        ShopFixture.login("13900000044", "0.00");
        OnlineOrderListFragment all = page(onlineFragment(mainOnOrders()).getView(), 0);
        RecyclerView like = all.getView().findViewById(R.id.rvLike);
        // Waits for the recommended list to be filled: the adapter must be a
        // RecommendGoodsListAdapter holding more than one item.
        waitFor(() -> like.getAdapter() instanceof RecommendGoodsListAdapter && ((RecommendGoodsListAdapter) like.getAdapter()).getData().size() > 1);
        assertEquals(View.VISIBLE, all.getView().findViewById(R.id.llLike).getVisibility());
        assertEquals("1002", ((RecommendGoodsListAdapter) like.getAdapter()).getData().get(0).getPrepaid_id());   // best seller first
    }

    @Test
    public void shopOrderListShowsTheOrdersAtThatShop() {
        JsonObject user = ShopFixture.login("13900000045", "0.00");
        ShopFixture.paidOrder(user, "1002", 1);
        ShopFixture.paidOrder(user, "3001", 1);
        // as the shop page's 我的订单 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("type", "").putExtra("id", "103");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        OnlineOrderFragmentRows rows = rows(page(activity.getWindow().getDecorView(), 0));
        waitFor(() -> rows.data().size() == 1);
        // Of the two orders, only 3001 is expected at shop 103.
        assertEquals("3001", rows.data().get(0).getPrepaid_id());
        ShopFixture.click(activity.findViewById(R.id.tv_right));     // 线下买单
        // The 线下买单 button passes the same shop id on to the screen it starts.
        assertEquals("103", ShopFixture.awaitStarted().getStringExtra("id"));
    }

    @Test
    public void olderOrderListPageListsOrders() {
        // OrderListFragment has no caller; hosted in the plain order placeholder screen
        JsonObject user = ShopFixture.login("13900000046", "0.00");
        ShopFixture.paidOrder(user, "1003", 1);
        MyOrderActivity host = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Created with two empty arguments and attached with commitNow, so its view is ready at
        // once.
        OrderListFragment page = OrderListFragment.getInstance("", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView rv = page.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> ((OrderListAdapter) rv.getAdapter()).getData().size() == 1);
        assertEquals("1003", ((OrderListAdapter) rv.getAdapter()).getData().get(0).getPrepaid_id());
        // Lays the list out so its first row exists as a child.
        ShopFixture.layout(rv);
        // is_over "0": tv_aftersale shows in place of the after-sale button, as in the online order rows
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.tv_aftersale).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.btn_aftersale).getVisibility());
    }

    @Test
    public void afterSaleListShowsTheAfterSaleOrders() {
        JsonObject user = ShopFixture.login("13900000047", "0.00");
        JsonObject done = ShopFixture.paidOrder(user, "1002", 1);
        done.addProperty("type", "4");
        ShopFixture.paidOrder(user, "1003", 1);
        // as the mine page's 售后 entry opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.ixrodex.yxsh.activity.AfterSaleListActivity.class).putExtra("type", "3");
        com.ixrodex.yxsh.activity.AfterSaleListActivity activity = Robolectric.buildActivity(com.ixrodex.yxsh.activity.AfterSaleListActivity.class, intent).setup().get();
        OnlineOrderFragmentRows rows = new OnlineOrderFragmentRows(activity.findViewById(R.id.mRecyclerView));
        // The recycler belongs to the activity's own layout, and its adapter is null until the
        // data loads, so the wait checks the adapter before reading its data.
        waitFor(() -> rows.rv.getAdapter() != null && rows.data().size() == 1);
        assertEquals(done.get("order_id").getAsString(), rows.data().get(0).getOrder_id());
    }
}
