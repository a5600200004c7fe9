/*
 * Drives the wallet screens end to end against the test backend. It covers the asset list and its
 * detail tabs, paging of transfer records, and transfer out through the scan, pay-password and
 * confirm steps. It also covers receiving at a wallet address, setting the pay password from an
 * SMS code, and paying a shop with coins. Each test seeds state through WalletFixture or
 * ShopCouponFixture and builds each activity with the Intent the previous one started. It then
 * checks backend holdings once the asynchronous replies land. rows() is shared with the other
 * wallet tests to wait for a list to fill and to lay it out so its rows can be clicked.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.backend.WalletFixture;
import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.fragment.bluewind.BWAssetsRecordFragment;
import com.ixrodex.yxsh.widget.scan.ScanQrCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BWAssetsActivityTest extends AppTestCase {

    /**
     * Waits until the list at id holds exactly count real rows, then lays it out so getChildAt
     * returns row views; callers pass the count they expect the backend to return.
     */
    static RecyclerView rows(View parent, int id, int count) {
        RecyclerView list = parent.findViewById(id);
        // the adapter counts its empty view as one row until the reply comes
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getAdapter().getItemViewType(0) != BaseQuickAdapter.EMPTY_VIEW);
        // The width is fixed at 1000 and the height left unspecified, then layout grants 3000
        // pixels of height. RecyclerView creates child views only during layout, so without these
        // two calls getChildAt would have no rows to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * Writes a string into the default shared preferences, where the screens read keys such as
     * wallet_password and wallet_address.
     */
    private static void pref(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    @Test
    public void assetCenterListsCoinsAndOpensDetails() {
        String uid = WalletFixture.login("13900000031");
        // Seeds 4 units of coin 3 for this user; the detail screen later shows that 4 and passes
        // it on to the transfer screen.
        WalletFixture.coins(uid, "3", "4");
        BWAssetsListActivity list = Robolectric.buildActivity(BWAssetsListActivity.class).setup().get();
        // The list is expected to settle at three rows; clicking the third opens details for coin
        // 3, as the id extra shows.
        RecyclerView coins = rows(list.getWindow().getDecorView(), R.id.mRecyclerView, 3);
        coins.getChildAt(2).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("3", open.getStringExtra("id"));

        BWAssetsDetailsActivity details = Robolectric.buildActivity(BWAssetsDetailsActivity.class, open).setup().get();
        View top = details.findViewById(R.id.mViewPagerTop);
        // The top pager fills its page only after the reply arrives, so the test waits for
        // tvNumber to exist before reading it.
        waitFor(() -> top.findViewById(R.id.tvNumber) != null);
        assertEquals("4", ((TextView) top.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("T数值", ((TextView) top.findViewById(R.id.tvAssetsName1)).getText().toString());
        // 其他 tab: the 商家发放 record
        WalletFixture.click(details.findViewById(R.id.tvTabQita));
        for (android.support.v4.app.Fragment f : details.getSupportFragmentManager().getFragments()) {
            // The record fragment for the 其他 tab is picked out by its type among the fragments the
            // activity has attached.
            if (f instanceof com.ixrodex.yxsh.fragment.bluewind.BWAssetsQItaRecordFragment) {
                RecyclerView other = rows(f.getView(), R.id.mRecyclerView, 1);
                assertEquals("商家发放", ((TextView) other.getChildAt(0).findViewById(R.id.tvType)).getText().toString());
            }
        }
        // Transfer out carries the held amount 4 and the short coin name T on to
        // BWZhuanchuActivity.
        WalletFixture.click(details.findViewById(R.id.relZhuanchu));
        Intent out = shadowOf(details).getNextStartedActivity();
        assertEquals(BWZhuanchuActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("4", out.getStringExtra("number"));
        assertEquals("T", out.getStringExtra("name"));
    }

    @Test
    public void transferRecordsLoadTheNextPage() {
        String uid = WalletFixture.login("13900000038");
        WalletFixture.coins(uid, "1", "30");
        WalletFixture.payPassword(uid, "pass1234");
        // Twenty-one withdrawals of 1 each, from the 30 held, create one more transfer record than
        // a page holds.
        for (int i = 0; i < 21; i++) {
            ShopCouponFixture.run("withdrawBi", "user_id", uid, "bi_id", "1", "password", "pass1234", "to_address", "0xnobody", "number", "1");
        }
        BWAssetsDetailsActivity details = Robolectric.buildActivity(BWAssetsDetailsActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // 转出 records: 20 a page, pulling up brings the 21st
        BaseFragment out = null;
        for (android.support.v4.app.Fragment f : details.getSupportFragmentManager().getFragments()) {
            // Among the BWAssetsRecordFragments, the one whose type argument is 1 holds the 转出
            // records.
            if (f instanceof BWAssetsRecordFragment && "1".equals(f.getArguments().getString("type"))) {
                out = (BaseFragment) f;
            }
        }
        rows(out.getView(), R.id.mRecyclerView, 20);
        // Calling onLoadMore directly plays the role of the pull-up. The count then has to grow
        // from 20 to 21, so the second page is appended rather than replacing the first.
        out.onLoadMore(out.mSmartRefreshLayout);
        rows(out.getView(), R.id.mRecyclerView, 21);
    }

    @Test
    public void transferOutNeedsPayPasswordThenMovesCoins() {
        String from = WalletFixture.login("13900000032");
        WalletFixture.coins(from, "1", "10");
        Intent intent = new Intent().putExtra("id", "1").putExtra("number", "10").putExtra("name", "HTC");
        BWZhuanchuActivity activity = Robolectric.buildActivity(BWZhuanchuActivity.class, intent).setup().get();
        // the scanned address comes back as scan_info
        WalletFixture.click(activity.findViewById(R.id.iv_qrcode));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanQrCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result is delivered as RESULT_OK with scan_info, and the address then shows in
        // etCode.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scan_info", "0xnobody"));
        assertEquals("0xnobody", ((TextView) activity.findViewById(R.id.etCode)).getText().toString());
        ((TextView) activity.findViewById(R.id.etNumber)).setText("4");
        // With no pay password set yet, submit raises a dialog whose OK button sends the user to
        // BWPassWordCodeActivity.
        WalletFixture.click(activity.findViewById(R.id.tv_submit));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_simple_ok).performClick();
        assertEquals(BWPassWordCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once the backend has a pay password and wallet_password is 1, the same submit goes to
        // the confirm screen instead.
        WalletFixture.payPassword(from, "pass1234");
        pref("wallet_password", "1");
        WalletFixture.click(activity.findViewById(R.id.tv_submit));
        Intent pass = shadowOf(activity).getNextStartedActivity();
        assertEquals(BWPayAssetsPassActivity.class.getName(), pass.getComponent().getClassName());
        BWPayAssetsPassActivity confirm = Robolectric.buildActivity(BWPayAssetsPassActivity.class, pass).setup().get();
        // The confirm screen shows the number extra and the name extra joined by a space.
        assertEquals("4 HTC", ((TextView) confirm.findViewById(R.id.tvNumber)).getText().toString());
        ((TextView) confirm.findViewById(R.id.etPassword)).setText("wrong123");
        WalletFixture.click(confirm.findViewById(R.id.tv_submit));
        // A wrong password is reported in the activity's hint dialog rather than by a toast.
        waitFor(() -> "数值密码错误".equals(((TextView) confirm.getDialog().findViewById(R.id.tv_hint)).getText().toString()));
        ((TextView) confirm.findViewById(R.id.etPassword)).setText("pass1234");
        WalletFixture.click(confirm.findViewById(R.id.tv_submit));
        // 10 held minus 4 sent leaves 6, after which the transfer screen finishes.
        waitFor(() -> "6".equals(WalletFixture.holding(from, "1")));
        waitFor(activity::isFinishing);
    }

    @Test
    public void transferToAnotherUsersAddressCreditsIt() {
        String to = WalletFixture.login("13900000033");
        // the mine tab stores the address userInfo gives
        String address = WalletFixture.walletAddress(to);
        pref("wallet_address", address);
        BWZhuanruActivity in = Robolectric.buildActivity(BWZhuanruActivity.class, new Intent().putExtra("title", "转入")).setup().get();
        assertEquals(address, ((TextView) in.findViewById(R.id.tvAssetsCode)).getText().toString());
        // The copy button puts the address on the clipboard as the first item of the primary clip.
        WalletFixture.click(in.findViewById(R.id.tv_copy));
        assertEquals(address, ((ClipboardManager) in.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        String from = WalletFixture.login("13900000034");
        WalletFixture.coins(from, "1", "10");
        WalletFixture.payPassword(from, "pass1234");
        // The confirm screen is built directly, with the address as code, skipping the
        // transfer-out form.
        Intent pass = new Intent().putExtra("id", "1").putExtra("code", address).putExtra("number", "5").putExtra("name", "HTC");
        BWPayAssetsPassActivity confirm = Robolectric.buildActivity(BWPayAssetsPassActivity.class, pass).setup().get();
        ((TextView) confirm.findViewById(R.id.etPassword)).setText("pass1234");
        WalletFixture.click(confirm.findViewById(R.id.tv_submit));
        // The recipient receives 4.95 of the 5 sent, 0.05 less, while the sender's 10 drops by the
        // full 5.
        waitFor(() -> "4.95".equals(WalletFixture.holding(to, "1")));
        assertEquals("5", WalletFixture.holding(from, "1"));
    }

    @Test
    public void payPasswordIsSetWithTheSmsCode() {
        String uid = WalletFixture.login("13900000035");
        BWPassWordCodeActivity code = Robolectric.buildActivity(BWPassWordCodeActivity.class).setup().get();
        // Requesting a code makes the backend record an SMS code for this phone; the test waits
        // for it and types it in.
        WalletFixture.click(code.findViewById(R.id.tv_code));
        waitFor(() -> BackendStore.smsCode("13900000035") != null);
        ((TextView) code.findViewById(R.id.edit_code)).setText(BackendStore.smsCode("13900000035"));
        WalletFixture.click(code.findViewById(R.id.tv_submit));
        Intent next = shadowOf(code).getNextStartedActivity();
        assertEquals(BWSetPayAssetsPasswordActivity.class.getName(), next.getComponent().getClassName());

        BWSetPayAssetsPasswordActivity set = Robolectric.buildActivity(BWSetPayAssetsPasswordActivity.class, next).setup().get();
        ((TextView) set.findViewById(R.id.etPassword)).setText("short");
        ((TextView) set.findViewById(R.id.etPassword2)).setText("short");
        // The five-letter password short is refused with this toast, and the screen stays open for
        // a second try.
        WalletFixture.click(set.findViewById(R.id.tv_submit));
        assertEquals("密码格式不对", ShadowToast.getTextOfLatestToast());
        ((TextView) set.findViewById(R.id.etPassword)).setText("pass1234");
        ((TextView) set.findViewById(R.id.etPassword2)).setText("pass1234");
        WalletFixture.click(set.findViewById(R.id.tv_submit));
        // On success both the set screen and the code screen finish, and wallet_password becomes 1
        // in the default preferences.
        waitFor(set::isFinishing);
        assertTrue(code.isFinishing());
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("wallet_password", ""));
    }

    @Test
    public void payAShopWithCoins() {
        String uid = WalletFixture.login("13900000036");
        WalletFixture.coins(uid, "3", "5");
        Intent intent = new Intent().putExtra("id", "101").putExtra("shop_name", "鲜果小站").putExtra("pic", "");
        BWAssetPayActivity pay = Robolectric.buildActivity(BWAssetPayActivity.class, intent).setup().get();
        ((TextView) pay.findViewById(R.id.edit_money)).setText("6");
        pay.findViewById(R.id.btn_pay).performClick();
        Intent number = shadowOf(pay).getNextStartedActivity();
        // The typed amount travels on to the next screen as the money extra.
        assertEquals("6", number.getStringExtra("money"));

        ActivityController<BWAssetPayNumberctivity> controller = Robolectric.buildActivity(BWAssetPayNumberctivity.class, number).setup();
        BWAssetPayNumberctivity choose = controller.get();
        WalletFixture.click(choose.findViewById(R.id.btn_pay));
        // Paying before a coin is chosen only shows this toast.
        assertEquals("请选择数值支付", ShadowToast.getTextOfLatestToast());
        WalletFixture.click(choose.findViewById(R.id.tvAssetsName));
        Intent pick = shadowOf(choose).getNextStartedActivity();
        BWPayAssetsListActivity list = Robolectric.buildActivity(BWPayAssetsListActivity.class, pick).setup().get();
        // only T (price 2.00) covers 6 yuan with 5 held
        RecyclerView coins = rows(list.getWindow().getDecorView(), R.id.mRecyclerView, 1);
        coins.getChildAt(0).performClick();
        // The chosen coin is handed back by feeding the list screen's result code and Intent to
        // the pay screen.
        shadowOf(choose).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("T数值", ((TextView) choose.findViewById(R.id.tvAssetsName)).getText().toString());
        WalletFixture.click(choose.findViewById(R.id.btn_pay));
        // 6 yuan at a price of 2.00 costs 3 T, so the holding of coin 3 falls from 5 to 2, and
        // then the first pay screen finishes.
        waitFor(() -> "2".equals(WalletFixture.holding(uid, "3")));
        waitFor(pay::isFinishing);
    }
}
