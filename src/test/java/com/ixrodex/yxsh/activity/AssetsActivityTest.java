/*
 * Walks the wallet screens against WalletFixture and ShopFixture data. The cases are the assets
 * list and its partner-app dialog, creating an asset address with a safety code, the address
 * screen, taking part of a holding as an asset code, pending assets, coin records and the two
 * exchange screens. Each test logs in a fresh phone number, seeds coins or orders, builds the
 * activity and drives taps, dialogs and toasts. It checks both the screen text and the holdings
 * the fixture keeps. rows is the shared wait that lets list checks run only after real rows
 * replace the adapter's empty view.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.backend.ShopFixture;
import com.ixrodex.backend.WalletFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.Currency;
import com.ixrodex.yxsh.fragment.NewestMineFragment;
import com.ixrodex.yxsh.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AssetsActivityTest extends AppTestCase {

    /**
     * rows waits until the adapter reports exactly count items and the first is not the empty
     * view, then lays the list out at 1000 by 3000 so that getChildAt returns bound rows.
     */
    private static RecyclerView rows(RecyclerView list, int count) {
        // the adapter counts its empty view as one row until the reply comes
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getAdapter().getItemViewType(0) != BaseQuickAdapter.EMPTY_VIEW);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void assetsListHoldingsAndAsksToMoveHtc() {
        String uid = WalletFixture.login("13900000011");
        // 12.5 of coin 1 is shown with two decimals, 12.50, both in the row and in the total.
        WalletFixture.coins(uid, "1", "12.5");
        AssetsActivity activity = Robolectric.buildActivity(AssetsActivity.class).setup().get();
        RecyclerView list = rows(activity.findViewById(R.id.mRecyclerView), 3);
        assertEquals("拥有量：12.50", ((TextView) list.getChildAt(0).findViewById(R.id.currency_num)).getText().toString());
        assertEquals("数值总价值约：12.50", ((TextView) activity.findViewById(R.id.currency_allassets)).getText().toString());
        // HTC held: the partner-app dialog; "don't remind" is stored per user
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.ixrodex.yxsh.dialog.MessageDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Ticking the remind box before cancel stores "NO" in the default shared preferences under
        // the user id followed by _is_massage.
        dialog.findViewById(R.id.cb_simple_remind).performClick();
        dialog.findViewById(R.id.tv_simple_cancel).performClick();
        assertEquals("NO", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(uid + "_is_massage", ""));

        // Exchange on the first row passes that coin's id, "1", as biID.
        list.getChildAt(0).findViewById(R.id.exchange).performClick();
        Intent exchange = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", exchange.getStringExtra("biID"));
    }

    @Test
    public void safetyCodeMakesTheAssetAddress() {
        String uid = WalletFixture.login("13900000012");
        // the mine tab's user info tells that the new user has no asset address yet
        TestSupport.host(NewestMineFragment.newInstance());
        waitFor(() -> "0".equals(UserPrefs.getIsChan()));
        AssetsActivity assets = Robolectric.buildActivity(AssetsActivity.class).setup().get();
        View create = assets.findViewById(R.id.create_assetsaddress);
        waitFor(() -> create.getVisibility() == View.VISIBLE);
        WalletFixture.click(create);
        Intent setPass = shadowOf(assets).getNextStartedActivity();
        assertEquals(SetAssetsPassActivity.class.getName(), setPass.getComponent().getClassName());
        SetAssetsPassActivity activity = Robolectric.buildActivity(SetAssetsPassActivity.class, setPass).setup().get();
        ((TextView) activity.findViewById(R.id.et_safetycode)).setText("2468");
        ((TextView) activity.findViewById(R.id.et_confirm_safetycode)).setText("2469");
        WalletFixture.click(activity.findViewById(R.id.btn_submit));
        // Codes 2468 and 2469 differ, so submit stops at the mismatch toast.
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.et_confirm_safetycode)).setText("2468");
        WalletFixture.click(activity.findViewById(R.id.btn_submit));
        // With matching codes the server makes an asset address, the stored ischan turns "1", and
        // the user record keeps the code with is_zichan "1".
        waitFor(() -> !WalletFixture.user(uid).get("asset_address").getAsString().isEmpty());
        waitFor(() -> "1".equals(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("ischan", "")));
        assertEquals("2468", WalletFixture.user(uid).get("safetycode").getAsString());
        assertEquals("1", WalletFixture.user(uid).get("is_zichan").getAsString());
        // back on the assets screen the button now opens the address the server made
        WalletFixture.click(create);
        Intent address = shadowOf(assets).getNextStartedActivity();
        assertEquals(AssetsAddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals(WalletFixture.user(uid).get("asset_address").getAsString(), address.getStringExtra("asset_address"));
        assertEquals("2468", address.getStringExtra("safetycode"));
        assertEquals(WalletFixture.walletAddress(uid), address.getStringExtra("wallet_address"));
    }

    @Test
    public void assetAddressCopiesAddressAndShowsCode() {
        Intent intent = new Intent().putExtra("asset_address", "AS1001").putExtra("safetycode", "2468").putExtra("wallet_address", "0xabc");
        AssetsAddressActivity activity = Robolectric.buildActivity(AssetsAddressActivity.class, intent).setup().get();
        assertEquals("AS1001", ((TextView) activity.findViewById(R.id.assets_address)).getText().toString());
        // Copy puts the address on the clipboard; the password icon then shows the code in
        // anquanma.
        WalletFixture.click(activity.findViewById(R.id.copyAddress));
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AS1001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        WalletFixture.click(activity.findViewById(R.id.ivPassword));
        assertEquals("2468", ((TextView) activity.findViewById(R.id.anquanma)).getText().toString());
    }

    @Test
    public void assetCodeTakesPartOfTheHolding() {
        String uid = WalletFixture.login("13900000013");
        WalletFixture.coins(uid, "2", "10");
        Currency.ListBean uxgk = new Currency.ListBean();
        uxgk.bi_id = "2";
        uxgk.name = "UXGK";
        // With dave_number 10 in the passed bean, an entry of 11 is refused with a toast while 4
        // goes through.
        uxgk.dave_number = 10;
        AssetsCodeActivity activity = Robolectric.buildActivity(AssetsCodeActivity.class,
                new Intent().putExtra("Currency", uxgk).putExtra("str", "说明")).setup().get();
        WalletFixture.click(activity.findViewById(R.id.submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_simple_number)).setText("11");
        dialog.findViewById(R.id.tv_simple_ok).performClick();
        assertEquals("数量超出", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_simple_number)).setText("4");
        dialog.findViewById(R.id.tv_simple_ok).performClick();
        rows(activity.findViewById(R.id.mRecyclerView), 1);
        // 10 minus the 4 taken leaves 6 in the holding, shown with eight decimals as 6.00000000.
        assertEquals("6", WalletFixture.holding(uid, "2"));
        assertEquals("可挂买数量:6.00000000", ((TextView) activity.findViewById(R.id.bi_number)).getText().toString());
    }

    @Test
    public void pendingAssetsAreListed() {
        String uid = WalletFixture.login("13900000014");
        // the 5 HTC of the apples wait for the signing
        ShopFixture.paidOrder(WalletFixture.user(uid), "1001", 1);
        AssetsListActivity activity = Robolectric.buildActivity(AssetsListActivity.class).setup().get();
        // The order produces a single pending row, shown with two decimals as 5.00.
        RecyclerView list = rows(activity.findViewById(R.id.rvAssetsList), 1);
        assertEquals("待确认数值：5.00", ((TextView) list.getChildAt(0).findViewById(R.id.tvPendingAssets)).getText().toString());
    }

    @Test
    public void assetListOpensTheCoinsRecords() {
        String uid = WalletFixture.login("13900000015");
        WalletFixture.coins(uid, "3", "2");
        WalletFixture.coinPayment(uid, "3", "1", "B7");
        NAssetsListActivity activity = Robolectric.buildActivity(NAssetsListActivity.class).setup().get();
        RecyclerView list = rows(activity.findViewById(R.id.mRecyclerView), 3);
        // The third row's details open the records with id "3", the coin seeded above.
        list.getChildAt(2).findViewById(R.id.tvDetails).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssetsDetailsListActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("id"));

        AssetsDetailsListActivity records = Robolectric.buildActivity(AssetsDetailsListActivity.class, details).setup().get();
        // Of the two records, row 0 is the B7 payment and row 1 is typed 商家发放.
        RecyclerView rows = rows(records.findViewById(R.id.mRecyclerView), 2);
        assertEquals("商家发放", ((TextView) rows.getChildAt(1).findViewById(R.id.tvType)).getText().toString());
        // a shop paid in coins opens its bill as a coin payment
        rows.getChildAt(0).findViewById(R.id.tvType).performClick();
        Intent bill = shadowOf(records).getNextStartedActivity();
        assertEquals(OfflineOrderDetailsActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("B7", bill.getStringExtra("id"));
        // The bill is opened by its id B7 with type "4".
        assertEquals("4", bill.getStringExtra("type"));
    }

    @Test
    public void exchangeNeedsUxgkAccountThenConvertsHtc() {
        String uid = WalletFixture.login("13900000016");
        WalletFixture.coins(uid, "1", "30");
        Intent intent = new Intent().putExtra("biID", "1");
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
        // Before any exchange the screen shows a SimpleMessageDialog, and its OK opens
        // RegisteredActivity.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.ixrodex.yxsh.dialog.SimpleMessageDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_simple_ok).performClick();
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisteredActivity.class.getName(), register.getComponent().getClassName());

        RegisteredActivity registered = Robolectric.buildActivity(RegisteredActivity.class, register).setup().get();
        ((TextView) registered.findViewById(R.id.etInputNumber)).setText("htcfan");
        ((TextView) registered.findViewById(R.id.etInputPassword)).setText("secret12");
        ((TextView) registered.findViewById(R.id.etInputConfirmPassword)).setText("secret13");
        // Mismatched passwords stop at a toast; the matching pair registers and the screen
        // finishes.
        registered.findViewById(R.id.btConfirm).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) registered.findViewById(R.id.etInputConfirmPassword)).setText("secret12");
        registered.findViewById(R.id.btConfirm).performClick();
        waitFor(registered::isFinishing);

        ((TextView) activity.findViewById(R.id.etInputNumber)).setText("10");
        // Exchanging 10 asks for confirmation in a dialog; after OK coin 2 reaches 10 and coin 1
        // drops from 30 to 20.
        WalletFixture.click(activity.findViewById(R.id.btConfirm));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_simple_ok).performClick();
        waitFor(() -> "10".equals(WalletFixture.holding(uid, "2")));
        assertEquals("20", WalletFixture.holding(uid, "1"));
    }

    @Test
    public void exchangeProjectsForUxgk() {
        String uid = WalletFixture.login("13900000017");
        UxgkExchangeActivity activity = Robolectric.buildActivity(UxgkExchangeActivity.class).setup().get();
        // The list and submit live in the ViewPager's page, so they are found under mViewPager;
        // the right label starts as 全选.
        RecyclerView list = rows(activity.findViewById(R.id.mViewPager).findViewById(R.id.mRecyclerView), 2);
        assertEquals("全选", activity.tvRight.getText().toString());
        // Selecting the second project and confirming credits 50 to coin 2; the list then shrinks
        // to one row, and one record is written under asset/ plus the uid for coin 2.
        list.getChildAt(1).performClick();
        WalletFixture.click(activity.findViewById(R.id.mViewPager).findViewById(R.id.tv_submit));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm).performClick();
        waitFor(() -> "50".equals(WalletFixture.holding(uid, "2")));
        rows(list, 1);
        assertTrue(WalletFixture.records("asset/" + uid, "2") == 1);
    }
}
