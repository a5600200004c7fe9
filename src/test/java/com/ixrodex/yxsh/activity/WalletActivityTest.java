/*
 * Covers the wallet screens: the balance page with pending referral profit, recharge, three
 * withdraw screens, the balance detail list and the manager tool. Each test logs in its own phone
 * through WalletFixture and seeds balances, referred orders or real-name status. It then builds
 * the screen, clicks through it with WalletFixture.click and checks the text shown, the next
 * started activity or the backend balance. The helpers at the end confirm the PromptDialog
 * fragment and read the base activity's hint dialog.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.backend.WalletFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletActivityTest extends AppTestCase {

    /**
     * Builds an intent for the given screen with the url extra that the tests expect to see
     * forwarded to the recharge and offline-payment screens.
     */
    private static Intent withUrl(Class<?> screen) {
        return new Intent().setClassName("com.ixrodex.cloudcity", screen.getName())
                .putExtra("url", "https://share.example/offline.html");
    }

    @Test
    public void referredOrdersProfitIsPendingUntilSignedFor() {
        String uid = WalletFixture.login("13900000001");
        WalletFixture.balance(uid, "88.50");
        // two users the wallet's owner referred pay orders (19.90, 39.90); the first is signed for as the order screens do
        JsonObject signed = WalletFixture.referredOrder("13900000001", "13900000021", "1002");
        WalletFixture.referredOrder("13900000001", "13900000022", "1001");
        // Each profit is a tenth of its order, so 19.90 gives 1.99 and 39.90 gives 3.99. Signing
        // for the first order moves its 1.99 into the balance, giving 88.50 + 1.99 = 90.49. The
        // unsigned order's 3.99 stays pending as one record.
        ShopCouponFixture.run("signForOrder", "user_id", signed.get("user_id").getAsString(), "order_id", signed.get("order_id").getAsString());
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class, withUrl(WalletActivity.class)).setup().get();
        TextView money = activity.findViewById(R.id.tvMoney);
        // The money text starts empty and is filled by the async request, so any text means the
        // data has loaded.
        waitFor(() -> money.getText().length() > 0);
        assertEquals("¥ 90.49", money.getText().toString());
        assertEquals("共(1笔)", ((TextView) activity.findViewById(R.id.tvProfitNumber)).getText().toString());
        assertEquals("¥ 3.99", ((TextView) activity.findViewById(R.id.tvWaitMoney)).getText().toString());
        // first tab: 待到账明细 (orderFrozen)
        RecyclerView pending = activity.findViewById(R.id.mViewpager).findViewById(R.id.mRecyclerView);
        // The pending tab's list holds one row, the unsigned order.
        waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 1);

        WalletFixture.click(activity.findViewById(R.id.tvRecharge));
        Intent recharge = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChongzhiActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen receives the same url this screen was given.
        assertEquals("https://share.example/offline.html", recharge.getStringExtra("url"));
    }

    @Test
    public void withdrawNeedsRealNameFirst() {
        WalletFixture.login("13900000002");
        // the mine tab stores useris_real from userInfo; "1" = not verified
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putString("useris_real", "1").commit();
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class, withUrl(WalletActivity.class)).setup().get();
        WalletFixture.click(activity.findViewById(R.id.tvWithdraw));
        // Confirming the real-name dialog leads to RealNameActivity instead of to withdrawal.
        WalletFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm));
        assertEquals(RealNameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putString("useris_real", "0").commit();
        // With the value "0" the same button skips the dialog and opens NewWithdrawActivity
        // directly.
        WalletFixture.click(activity.findViewById(R.id.tvWithdraw));
        assertEquals(NewWithdrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yWalletShowsMyWalletAndOpensAssets() {
        String uid = WalletFixture.login("13900000003");
        WalletFixture.balance(uid, "12.00");
        WalletFixture.referredOrder("13900000003", "13900000023", "1002");
        Y_WalletActivity activity = Robolectric.buildActivity(Y_WalletActivity.class, withUrl(Y_WalletActivity.class)).setup().get();
        TextView all = activity.findViewById(R.id.balance_all);
        // Waits for the 12.00 balance. The pending line then shows the 1.99 profit of the one
        // unsigned 19.90 order.
        waitFor(() -> all.getText().toString().contains("12.00"));
        assertEquals("待确认余额： ¥1.99", ((TextView) activity.findViewById(R.id.balance_wait)).getText().toString());
        WalletFixture.click(activity.findViewById(R.id.balance_wait));
        assertEquals(AssetsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tixian_btn).getVisibility());
    }

    @Test
    public void rechargeByWechatStaysUnpaidWithoutWechat() {
        String uid = WalletFixture.login("13900000004");
        ChongzhiActivity activity = Robolectric.buildActivity(ChongzhiActivity.class, withUrl(ChongzhiActivity.class)).setup().get();
        // With WeChat chosen and no WeChat client installed, paying stops at a toast and the
        // balance stays 0.00.
        WalletFixture.click(activity.findViewById(R.id.wechat_paytype));
        ((TextView) activity.findViewById(R.id.edit_money)).setText("20");
        WalletFixture.click(activity.findViewById(R.id.btn_withdraw));
        waitFor(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", WalletFixture.user(uid).get("balance").getAsString());

        WalletFixture.click(activity.findViewById(R.id.btn_xianxia));
        Intent offline = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals("https://share.example/offline.html", offline.getStringExtra("url"));
    }

    @Test
    public void rechargeAmountMayStartWithAPoint() {
        WalletFixture.login("13900000004");
        ChongzhiActivity activity = Robolectric.buildActivity(ChongzhiActivity.class, withUrl(ChongzhiActivity.class)).setup().get();
        TextView money = activity.findViewById(R.id.edit_money);
        money.setText(".");
        // A lone point is a state the text watcher has to get through; after .5 the button is on.
        money.setText(".5");
        assertTrue(activity.findViewById(R.id.btn_withdraw).isEnabled());
    }

    @Test
    public void withdrawToWechatTakesTheBalance() {
        String uid = WalletFixture.login("13900000005");
        WalletFixture.realName(uid);
        WalletFixture.balance(uid, "50.00");
        NewWithdrawActivity activity = Robolectric.buildActivity(NewWithdrawActivity.class).setup().get();
        assertEquals("可提现金额￥50.00", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        TextView money = activity.findViewById(R.id.edit_money);
        // The amount checks run in turn. 80 is more than the 50.00 available, 0.5 is under the
        // 1-yuan minimum, and 20 passes on to the confirm prompt.
        money.setText("80");
        WalletFixture.click(activity.findViewById(R.id.btn_withdraw));
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        money.setText("0.5");
        WalletFixture.click(activity.findViewById(R.id.btn_withdraw));
        assertEquals("最小提现金额 1元", ShadowToast.getTextOfLatestToast());

        money.setText("20");
        WalletFixture.click(activity.findViewById(R.id.btn_withdraw));
        confirmPrompt(activity);
        waitFor(activity::isFinishing);
        // 50.00 minus 20 leaves 30.00, with exactly one withdraw record for the user.
        assertEquals("30.00", WalletFixture.user(uid).get("balance").getAsString());
        assertEquals(1, WalletFixture.records("withdraw", uid));
    }

    @Test
    public void withdrawOfALoneDecimalPointIsRefused() {
        WalletFixture.login("13900000007");
        NewWithdrawActivity activity = Robolectric.buildActivity(NewWithdrawActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.edit_money)).setText(".");
        WalletFixture.click(activity.findViewById(R.id.btn_withdraw));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawToAlipayFailsWithoutRealNameOnServer() {
        String uid = WalletFixture.login("13900000006");
        WalletFixture.balance(uid, "10.00");
        NewWithdrawActivity activity = Robolectric.buildActivity(NewWithdrawActivity.class).setup().get();
        // Alipay is chosen and realName is never called, so the server refuses, the hint dialog
        // shows why and the balance stays 10.00.
        WalletFixture.click(activity.findViewById(R.id.zfb_paytype));
        ((TextView) activity.findViewById(R.id.edit_money)).setText("5");
        WalletFixture.click(activity.findViewById(R.id.btn_withdraw));
        confirmPrompt(activity);
        waitFor(() -> "请先实名认证".equals(hint(activity)));
        assertEquals("10.00", WalletFixture.user(uid).get("balance").getAsString());
    }

    @Test
    public void withdrawScreenShowsRulesAndRecordsList() {
        String uid = WalletFixture.login("13900000007");
        WalletFixture.realName(uid);
        WalletFixture.balance(uid, "9.00");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra(WithdrawActivity.BALANCE_RATIO, "100")).setup().get();
        TextView rules = activity.findViewById(R.id.withdraw_tv);
        waitFor(() -> rules.getText().length() > 0);
        // The rules text loads asynchronously and spans more than one line.
        assertTrue(rules.getText().toString().contains("\n"));
        ((TextView) activity.findViewById(R.id.edit_money)).setText("2");
        WalletFixture.click(activity.findViewById(R.id.btn_withdraw));
        confirmPrompt(activity);
        waitFor(activity::isFinishing);

        // The menu opens the records screen, whose list holds the one 2-yuan withdrawal just made.
        shadowOf(activity).clickMenuItem(R.id.menu_withdrawa);
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawJiluActivity.class.getName(), records.getComponent().getClassName());
        WithdrawJiluActivity jilu = Robolectric.buildActivity(WithdrawJiluActivity.class, records).setup().get();
        RecyclerView list = jilu.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void withdrawAmountStartingWithAPointDoesNotCrash() {
        WalletFixture.balance(WalletFixture.login("13900000008"), "9.00");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra(WithdrawActivity.BALANCE_RATIO, "100")).setup().get();
        ((TextView) activity.findViewById(R.id.edit_money)).setText(".");
        // On this screen a lone point turns the button off without throwing, and .5 turns it back
        // on.
        assertFalse(activity.findViewById(R.id.btn_withdraw).isEnabled());
        ((TextView) activity.findViewById(R.id.edit_money)).setText(".5");
        assertTrue(activity.findViewById(R.id.btn_withdraw).isEnabled());
    }

    @Test
    public void balanceDetailsOpenOneRowAndFilterByCoin() {
        String uid = WalletFixture.login("13900000008");
        WalletFixture.balance(uid, "6.00");
        WalletMingsiActivity activity = Robolectric.buildActivity(WalletMingsiActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("支出 ¥0.00    收入 ¥6.00", ((TextView) activity.findViewById(R.id.shouyi_zhichu)).getText().toString());
        // Measuring with zero specs and laying out at 1000x2000 creates the row views, so the
        // first child exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // The detail opens after an async step; peek waits without consuming the intent that get
        // then takes.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        ProfitDetailActivity profit = Robolectric.buildActivity(ProfitDetailActivity.class, detail).setup().get();
        // The single row is the 6.00 seeded by balance, shown as a recharge.
        assertTrue(((TextView) profit.findViewById(R.id.profitdatetv)).getText().toString().startsWith("类型：充值\n金额：+6.00\n"));

        shadowOf(activity).clickMenuItem(R.id.menu_filter);
        ViewGroup coins = ShadowDialog.getLatestDialog().findViewById(R.id.ll_shaixuan_list);
        // The second coin in the filter dialog is HTC. It has no balance rows, so the empty view
        // appears.
        coins.getChildAt(1).performClick();   // HTC: no balance rows
        waitFor(() -> activity.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void managerAddsBalanceToAUser() {
        String uid = WalletFixture.login("13900000009");
        // The target user is registered first; logging in the manager phone afterwards makes the
        // manager the current user.
        WalletFixture.login(ManagerActivity.MANAGERPHONE);
        ManagerActivity activity = Robolectric.buildActivity(ManagerActivity.class,
                new Intent().putExtra(ManagerActivity.balance_htc, ManagerActivity.balance)).setup().get();
        ((TextView) activity.findViewById(R.id.edit_phone)).setText("13900000009");
        WalletFixture.click(activity.findViewById(R.id.btn_select));
        TextView balance = activity.findViewById(R.id.tv_balance);
        waitFor(() -> "余额：0.00".equals(balance.getText().toString()));
        ((TextView) activity.findViewById(R.id.edit_balance)).setText("15");
        WalletFixture.click(activity.findViewById(R.id.btn_subimt));
        // Submitting 15 on a 0.00 balance shows 15.00 both on screen and on the backend user.
        waitFor(() -> "余额：15.00".equals(balance.getText().toString()));
        assertEquals("15.00", WalletFixture.user(uid).get("balance").getAsString());
    }

    private static void confirmPrompt(android.support.v4.app.FragmentActivity activity) {
        // Pending transactions run first so the PromptDialog added by the click can be found by
        // its tag; otherwise the lookup may return null and getDialog would throw.
        activity.getSupportFragmentManager().executePendingTransactions();
        android.support.v4.app.DialogFragment prompt = (android.support.v4.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("PromptDialog");
        WalletFixture.click(prompt.getDialog().findViewById(R.id.tv_positiveButton));
    }

    /**
     * Reads the hint text from the BaseActivity's own dialog, where the server's refusal is shown.
     */
    private static String hint(com.ixrodex.yxsh.base.BaseActivity activity) {
        return ((TextView) activity.getDialog().findViewById(R.id.tv_hint)).getText().toString();
    }
}
