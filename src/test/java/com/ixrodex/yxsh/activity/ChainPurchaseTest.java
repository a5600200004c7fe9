/*
 * Tests the chain-buy flow against ShopFixture and BackendServer: the hot list and its paging, the
 * goods detail with its group rows, joining, leaving and filling a group, charging the asset, the
 * records with shipping a win, and the asset list with the router fragment. Users are logged in
 * through the fixture, and their "htc" asset is set directly on the stored JSON objects; the
 * backend updates those same objects, so balances are asserted on them. Activities are built with
 * Robolectric, lists are polled until the asynchronous replies arrive, and started intents are
 * collected through ShopFixture.awaitStarted.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.ShopFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.GroupBuyRecordAdapter;
import com.ixrodex.yxsh.adapter.MainChainBuyAdapter;
import com.ixrodex.yxsh.adapter.bwadapter.BwGoodsListAdapter;
import com.ixrodex.yxsh.dialog.ChainWinLotteryDialog;
import com.ixrodex.yxsh.fragment.RouterFragment;
import com.ixrodex.yxsh.fragment.bluewind.BwGoodsListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 链购: the list on the new home, the goods page with its groups, charging the asset, the records and shipping a win. */
public class ChainPurchaseTest extends AppTestCase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waiting for both group rows here lets every caller tap row 0 or row 1 straight away.
     */
    private static ChainPurchaseProDetailActivity openDetail() {
        // as ChainBuyRequester opens chain-buy goods
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChainPurchaseProDetailActivity.class).putExtra("id", "2001");
        ChainPurchaseProDetailActivity activity = Robolectric.buildActivity(ChainPurchaseProDetailActivity.class, intent).setup().get();
        waitFor(() -> groups(activity).getData().size() == 2);
        return activity;
    }

    /**
     * The adapter's data holds each group row, including the is_join flag checked after joining.
     */
    private static GroupBuyRecordAdapter groups(Activity activity) {
        return (GroupBuyRecordAdapter) ((RecyclerView) activity.findViewById(R.id.rv_groupbuy_record)).getAdapter();
    }

    /**
     * Layout gives the RecyclerView child views; the row index picks the group and the button id
     * picks which of its controls is clicked.
     */
    private static void tapGroup(Activity activity, int row, int button) {
        RecyclerView rv = activity.findViewById(R.id.rv_groupbuy_record);
        ShopFixture.layout(rv);
        ShopFixture.click(rv.getChildAt(row).findViewById(button));
    }

    @Test
    public void hotListOpensTheChainGoodsPage() {
        // the new home's 爆款链购 button opens it without extras
        BwChainGoodsListActivity activity = Robolectric.buildActivity(BwChainGoodsListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.mRecyclerView);
        // The default fixture holds one chain goods item, which must open the detail with its id
        // 2001.
        waitFor(() -> ((BwGoodsListAdapter) rv.getAdapter()).getData().size() == 1);
        ShopFixture.layout(rv);
        rv.getChildAt(0).performClick();
        Intent detail = ShopFixture.awaitStarted();
        assertEquals(ChainPurchaseProDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("id"));
    }

    @Test
    public void hotListAsksAgainForAPageThatDidNotCome() {
        ShopFixture.copies("2001", 20);   // 21 chain goods: a page of 20 and one more
        BwChainGoodsListActivity activity = Robolectric.buildActivity(BwChainGoodsListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> ((BwGoodsListAdapter) rv.getAdapter()).getData().size() == 20);
        // Only the next chainBuyHomePage request fails, and that is the page-2 request the pull-up
        // sends.
        BackendServer.failNext("chainBuyHomePage", 0, "网络连接失败");
        View footer = TestSupport.pullUp(activity.mSmartRefreshLayout, rv);
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // The footer hiding after the error toast shows the failed load has finished.
        waitFor(() -> footer.getVisibility() == View.GONE);
        // the next pull asks for that page again
        TestSupport.pullUp(activity.mSmartRefreshLayout, rv);
        // 20 + 1 = 21 rows proves the failed page was requested again rather than skipped.
        waitFor(() -> ((BwGoodsListAdapter) rv.getAdapter()).getData().size() == 21);
    }

    @Test
    public void joiningAGroupPaysTheAssetAndLeavingGivesItBack() {
        JsonObject user = ShopFixture.login("13900000031", "0.00");
        // With 150.00 HTC, joining takes 100.00 and leaves 50.00; leaving returns it to 150.00.
        user.addProperty("htc", "150.00");
        ChainPurchaseProDetailActivity activity = openDetail();
        assertEquals("一键购买HTC", text(activity, R.id.rtv_one_click_buy));

        tapGroup(activity, 0, R.id.rtv_buy);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChainWinLotteryDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("链购成功，等待链购结果", ((TextView) dialog.findViewById(R.id.tv_lottery_message)).getText().toString());
        assertEquals("50.00", user.get("htc").getAsString());
        // The group's member list at index 0 now holds the joining user's id.
        assertEquals(user.get("user_id").getAsString(), ShopFixture.chainGroup("2001", 0).get(0));
        ShopFixture.click(dialog.findViewById(R.id.tv_lottery_confirm));
        // Confirming the dialog reloads the rows, and row 0 then reports is_join "1".
        waitFor(() -> "1".equals(groups(activity).getData().get(0).getIs_join()));

        tapGroup(activity, 0, R.id.rtv_leave);
        // Leaving is confirmed through the same confirm button of the dialog that opens.
        ShopFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_lottery_confirm));
        waitFor(() -> ShopFixture.chainGroup("2001", 0).isEmpty());
        assertEquals("150.00", user.get("htc").getAsString());
    }

    @Test
    public void tooLittleAssetLeadsToCharging() {
        ShopFixture.login("13900000032", "0.00");
        ChainPurchaseProDetailActivity activity = openDetail();
        // No htc is set on this user, so buying into group 1 starts the charge screen for HTC
        // instead of joining.
        tapGroup(activity, 1, R.id.rtv_buy);
        Intent charge = ShopFixture.awaitStarted();
        assertEquals(ChainPurchaseChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("HTC", charge.getStringExtra("coin_type"));
    }

    @Test
    public void fullGroupDrawsOneWinnerAndRewardsTheOthers() {
        JsonObject first = ShopFixture.login("13900000033", "0.00");
        JsonObject second = ShopFixture.login("13900000034", "0.00");
        JsonObject third = ShopFixture.login("13900000035", "0.00");
        for (JsonObject u : new JsonObject[]{first, second, third}) {
            u.addProperty("htc", "100.00");
        }
        ChainPurchaseProDetailActivity activity = openDetail();
        // Two users are put straight into group 0 with their 100.00 already taken, as if they had
        // joined, so the last login's tap is the third join.
        ShopFixture.chainGroup("2001", 0).add(first.get("user_id").getAsString());
        ShopFixture.chainGroup("2001", 0).add(second.get("user_id").getAsString());
        first.addProperty("htc", "0.00");
        second.addProperty("htc", "0.00");

        tapGroup(activity, 0, R.id.rtv_buy);      // the third user fills the group
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChainWinLotteryDialog);
        // The full group is drawn at once and its member list emptied.
        assertTrue(ShopFixture.chainGroup("2001", 0).isEmpty());
        // Exactly one member ends at 0.00, the winner; each other must read 100.00 returned plus
        // 5.00, so 105.00.
        int winners = 0;
        for (JsonObject u : new JsonObject[]{first, second, third}) {
            if ("0.00".equals(u.get("htc").getAsString())) {
                winners++;
            } else {
                assertEquals("105.00", u.get("htc").getAsString());   // asset back plus the reward
            }
        }
        assertEquals(1, winners);
    }

    @Test
    public void chargingAssetWithWechatStaysUnpaid() {
        ShopFixture.login("13900000036", "0.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChainPurchaseChargeActivity.class).putExtra("coin_type", "HTC");
        ChainPurchaseChargeActivity activity = Robolectric.buildActivity(ChainPurchaseChargeActivity.class, intent).setup().get();
        // The current value loads asynchronously; submitting before a pay type is picked only
        // shows a message.
        waitFor(() -> "当前值：1.00".equals(text(activity, R.id.tv_current_value)));
        ShopFixture.click(activity.findViewById(R.id.submit));
        assertEquals("请选择支付方式", ShopFixture.message());

        ShopFixture.click(activity.findViewById(R.id.tv_add));
        ShopFixture.click(activity.findViewById(R.id.tv_add));
        // Two taps on add make the total read 2.0.
        assertEquals("2.0", text(activity, R.id.tv_total_price));
        ShopFixture.click(activity.findViewById(R.id.wechat_paytype));
        ShopFixture.click(activity.findViewById(R.id.submit));
        waitFor(() -> "请先安装微信客户端".equals(ShopFixture.message()));
        // Without a client the payment cannot proceed, so the screen stays open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void closingAnotherChargeScreenKeepsThisOnesQuantityInput() {
        ShopFixture.login("13900000037", "0.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChainPurchaseChargeActivity.class).putExtra("coin_type", "HTC");
        ActivityController<ChainPurchaseChargeActivity> first = Robolectric.buildActivity(ChainPurchaseChargeActivity.class, intent).setup();
        ChainPurchaseChargeActivity second = Robolectric.buildActivity(ChainPurchaseChargeActivity.class, intent).setup().get();
        waitFor(() -> "当前值：1.00".equals(text(second, R.id.tv_current_value)));
        // The first screen is destroyed only after the second has loaded, and the second's
        // quantity input must still drive its total.
        first.pause().stop().destroy();
        ((TextView) second.findViewById(R.id.et_buy_num)).setText("3");
        // The total is shown as a decimal string, so a typed 3 reads 3.0.
        assertEquals("3.0", text(second, R.id.tv_total_price));
    }

    @Test
    public void recordsShipTheWonGoods() {
        JsonObject user = ShopFixture.login("13900000037", "0.00");
        // chainWin seeds a won chain order on goods 2001 for this user and returns the order id
        // the ship button must pass on.
        String orderId = ShopFixture.chainWin(user, "2001");
        // as the goods page's 链购记录 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChainPurchaseHistoryActivity.class)
                .putExtra("prepaid_id", "2001").putExtra("group_buy_id", "0");
        ChainPurchaseHistoryActivity history = Robolectric.buildActivity(ChainPurchaseHistoryActivity.class, intent).setup().get();
        RecyclerView rv = history.findViewById(R.id.recyclerview);
        // Both the adapter's count and its data list must hold one row before layout creates the
        // row view.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        ShopFixture.layout(rv);
        TextView ship = rv.getChildAt(0).findViewById(R.id.tv_ship);
        assertEquals("立即发货", ship.getText().toString());
        ShopFixture.click(ship);
        Intent deliver = ShopFixture.awaitStarted();
        assertEquals(NowDeliverGoodsActivity.class.getName(), deliver.getComponent().getClassName());
        assertEquals(orderId, deliver.getStringExtra("order_id"));

        NowDeliverGoodsActivity now = Robolectric.buildActivity(NowDeliverGoodsActivity.class, deliver).setup().get();
        // The name field filling shows the delivery screen's address reply has arrived, so submit
        // has data to send.
        waitFor(() -> text(now, R.id.tv_name).equals("张三"));
        ShopFixture.click(now.findViewById(R.id.submit));
        waitFor(now::isFinishing);
        JsonObject order = ShopFixture.orders().get(0);
        // After shipping, the fixture's first order carries pay_type "5" and type "2".
        assertEquals("5", order.get("pay_type").getAsString());
        assertEquals("2", order.get("type").getAsString());
    }

    @Test
    public void assetChainListAndRouterAndPagedList() {
        // CurrentChainPurchaseActivity: the chain goods of one asset (HTC is asset 1)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentChainPurchaseActivity.class)
                .putExtra("id", "1").putExtra("assetName", "htc");
        CurrentChainPurchaseActivity current = Robolectric.buildActivity(CurrentChainPurchaseActivity.class, intent).setup().get();
        RecyclerView rv = current.findViewById(R.id.rvChainPurchaseList);
        waitFor(() -> ((MainChainBuyAdapter) rv.getAdapter()).getData().size() == 1);
        // The title joins a prefix with the asset name in upper case.
        assertEquals("链购HTC", text(current, R.id.tv_title));

        // RouterFragment and BwGoodsListFragment, hosted in a plain screen
        MyOrderActivity host = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RouterFragment router = RouterFragment.getInstance();
        BwGoodsListFragment list = (BwGoodsListFragment) BwGoodsListFragment.newInstance("");
        // commitNow attaches both fragments synchronously; the router is added by tag alone,
        // without a container view.
        host.getSupportFragmentManager().beginTransaction().add(router, "router").add(android.R.id.content, list).commitNow();
        RecyclerView goods = list.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> ((BwGoodsListAdapter) goods.getAdapter()).getData().size() == 1);
        // For goods 1002 the router must start GoodsDetailActivity with that id.
        router.getIsChainBuyState("1002");
        Intent routed = ShopFixture.awaitStarted();
        assertEquals(GoodsDetailActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("1002", routed.getStringExtra("id"));
    }
}
