/*
 * Drives the consumer-voucher screens under Robolectric against the backend fixture. Before each
 * test a user is logged in through ShopCouponFixture. Each test starts an activity with a
 * hand-built Intent and polls with waitFor until asynchronous replies have filled the views. It
 * then checks texts, toasts, loading-dialog hints and the next started Intent. Chained screens are
 * opened by passing the Intent one activity started into start for the next, so extras flow from
 * list to records to order detail. Server-side effects are read through ShopCouponFixture.held and
 * voucherOrders, and BackendServer.failNext makes one named call fail.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.AmapActivity;
import com.ixrodex.yxsh.activity.ConsumerVoucherActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 消费券: the voucher centre, claiming and buying, the shops that take one, my vouchers and their records. */
public class ConsumerVoucherTest extends AppTestCase {
    /**
     * The account logged in before each test; its user_id is passed to fixture calls, and held
     * counts are read for it.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        // Sticky events left by an earlier test would otherwise be delivered again to subscribers
        // that the activities started here register.
        EventBus.getDefault().removeAllStickyEvents();
        user = ShopCouponFixture.login("13900000007", "0.00");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its first requests have been sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String hint(com.ixrodex.yxsh.base.BaseActivity activity) {
        // An activity that has not shown its loading dialog has a null mLoadingDialog, so this
        // returns the empty string instead of throwing. Otherwise it reads tv_hint from the
        // dialog's window, where server and payment messages are shown.
        return activity.mLoadingDialog == null ? "" : text(activity.mLoadingDialog.getWindow().getDecorView(), R.id.tv_hint);
    }

    private ConsumerVoucherDetailsActivity details(String assetId) {
        ConsumerVoucherDetailsActivity activity = start(ConsumerVoucherDetailsActivity.class, new Intent().putExtra("id", assetId));
        // tvName stays empty until the detail reply is bound, so waiting on it keeps later clicks
        // from running before the data they act on.
        waitFor(() -> activity.tvName.getText().length() > 0);
        return activity;
    }

    @Test
    public void voucherCentreListsFreeVouchersToClaim() {
        // the mine tab opens it with no extras
        ConsumerVoucherActivity activity = start(ConsumerVoucherActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.mViewpager);
        // The pager's adapter is null at first and is polled before any page is read.
        waitFor(() -> pager.getAdapter() != null);
        // Page 0 holds the free vouchers; its fragment's view must already exist for findViewById
        // to find the list.
        RecyclerView free = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> ShopCouponFixture.size(free) == 2);
        View row = ShopCouponFixture.row(free, 0);
        assertEquals("鲜果满减消费券", text(row, R.id.tvName));
        // tvBug is the row's claim button; the claim of asset 501 is confirmed on the server side
        // through held, not through the UI.
        ShopCouponFixture.click(row.findViewById(R.id.tvBug));
        waitFor(() -> ShopCouponFixture.held(user, "501") == 1);

        ShopCouponFixture.click(activity.findViewById(R.id.relMineCosmerVoucher));
        // The started Intent is only inspected, not launched.
        assertEquals(MineConusmerVoucherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disabledOrSoldOutVouchersAreRefused() {
        // Asset 503 is served as disabled, so the click ends in this toast.
        ConsumerVoucherDetailsActivity disabled = details("503");
        ShopCouponFixture.click(disabled.tvBug);
        assertEquals("该消费券已禁用，暂不可使用此操作", ShadowToast.getTextOfLatestToast());

        ConsumerVoucherDetailsActivity free = details("501");
        // The next getAssetCoupon reply carries code 0 and this message, which the screen shows as
        // its loading-dialog hint.
        BackendServer.failNext("getAssetCoupon", 0, "消费券已领完");
        ShopCouponFixture.click(free.tvBug);
        waitFor(() -> "消费券已领完".equals(hint(free)));
        assertEquals(0, ShopCouponFixture.held(user, "501"));
    }

    @Test
    public void paidVoucherWaitsForWechatAndArrivesWhenPaid() {
        ConsumerVoucherDetailsActivity activity = details("502");
        // Asset 502 has a price, so the button reads 一键购买 and tapping it opens the payment choice
        // dialog.
        assertEquals("9.90", activity.tvPrice.getText().toString());
        assertEquals("一键购买", activity.tvBug.getText().toString());
        ShopCouponFixture.click(activity.tvBug);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_wechat).performClick();
        // Choosing WeChat first creates an order on the server, then stops at the install hint, so
        // the voucher is not yet held.
        waitFor(() -> !ShopCouponFixture.voucherOrders().isEmpty() && "请先安装微信客户端".equals(hint(activity)));
        assertEquals(0, ShopCouponFixture.held(user, "502"));

        // test-only: the pay service reports the order paid and WeChat returns success
        ShopCouponFixture.paid(ShopCouponFixture.voucherOrders().get(0).get("order_no").getAsString());
        // setPackage keeps the broadcast inside this app; code 0 under key_wx_pay_code is the
        // success result the receiver handles.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("wx_pay_receiver_action")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("key_wx_pay_code", 0));
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the paid order together with the success broadcast brings the held count to 1.
        assertEquals(1, ShopCouponFixture.held(user, "502"));
    }

    @Test
    public void shopsTakingAVoucherOpenTheMap() {
        ConsumerVoucherDetailsActivity activity = details("502");
        ShopCouponFixture.click(activity.llShop);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The Intent llShop started is reused, so the extras the details screen set reach the shop
        // list.
        ConsmerVoucherShopActivity shops = start(ConsmerVoucherShopActivity.class, intent);
        waitFor(() -> ShopCouponFixture.size(shops.mRecyclerView) == 2);
        assertEquals("1张可抵用现金12.00", text(ShopCouponFixture.row(shops.mRecyclerView, 0), R.id.tvIntry));
        ShopCouponFixture.row(shops.mRecyclerView, 1).performClick();
        Intent map = shadowOf(shops).getNextStartedActivity();
        assertEquals(AmapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("鲜果小站", map.getStringExtra("shop_name"));
    }

    @Test
    public void myVouchersTheirRecordsAndTheBuyOrder() {
        // Data is set up through fixture calls instead of the UI: a free claim of 501 and an
        // Alipay order for 502, which is then marked paid so both appear under my vouchers.
        ShopCouponFixture.run("getAssetCoupon", "user_id", user.get("user_id").getAsString(), "asset_id", "501");
        ShopCouponFixture.run("payAssetAlipay", "user_id", user.get("user_id").getAsString(), "asset_id", "502");
        ShopCouponFixture.paid(ShopCouponFixture.voucherOrders().get(0).get("order_no").getAsString());
        MineConusmerVoucherActivity mine = start(MineConusmerVoucherActivity.class, new Intent());
        waitFor(() -> ShopCouponFixture.size(mine.mRecyclerView) == 2);
        // Row 1 is the paid voucher: its records lead to the Alipay order below.
        View row = ShopCouponFixture.row(mine.mRecyclerView, 1);
        assertEquals("余额1张", text(row, R.id.tvPrice));
        ShopCouponFixture.click(row.findViewById(R.id.tvBug));
        // On this screen tvBug opens the voucher's records instead of buying.
        ConusmerVoucherRecordActivity records = start(ConusmerVoucherRecordActivity.class, shadowOf(mine).getNextStartedActivity());
        waitFor(() -> ShopCouponFixture.size(records.mRecyclerView) == 1);
        View record = ShopCouponFixture.row(records.mRecyclerView, 0);
        assertEquals("+1", text(record, R.id.tvNumber));
        ShopCouponFixture.click(record.findViewById(R.id.tvOrder));
        ConsmerVoucherOrderDetailsActivity order = start(ConsmerVoucherOrderDetailsActivity.class, shadowOf(records).getNextStartedActivity());
        waitFor(() -> order.tvPayType.getText().length() > 0);
        assertEquals("支付宝支付", order.tvPayType.getText().toString());
        assertEquals("好味粮油行", order.tvShopName.getText().toString());
    }

    @Test
    public void shareShowsTheVoucherPoster() {
        ConsumerVoucherDetailsActivity activity = details("501");
        ShopCouponFixture.click(activity.tvShare);
        // Sharing shows a PopupWindow rather than a dialog, so it is read from the application's
        // shadow.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
