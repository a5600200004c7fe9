/*
 * Tests that drive MainActivity through its bottom navigator: index 4 reaches the mine page built
 * by BWMineFragment, and index 2 reaches the exchange region. WalletFixture seeds logins and
 * balances and reads back user records, so the tests can check what a click changed on the
 * backend. They cover the profile and team grid, a guest's login dialog, the default referrer
 * prompt, paying a confession from the balance, and the empty exchange list. tab and mine are
 * package-visible, and OnlineFragmentTest reuses them.
 */
package com.ixrodex.yxsh.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrodex.backend.WalletFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.MainActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWTeamTypeActivity;
import com.ixrodex.yxsh.activity.bwactivity.ConfessionActivity;
import com.ixrodex.yxsh.dialog.ConfessoionChainDialog;
import com.ixrodex.yxsh.dialog.ShowRecommedPeopleDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewestMineFragmentTest extends AppTestCase {

    /** MainActivity as the splash starts it, switched to a tab by its navigator. */
    static MainActivity tab(int index) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab's storeEx reply sets the flag the mine menu is built from
        waitFor(() -> com.ixrodex.yxsh.utils.Constants.code == 1);
        ViewGroup navigator = activity.findViewById(R.id.bottomNavigatorView);
        // The click plus executePendingTransactions leave the chosen tab's fragment attached
        // before tab returns.
        navigator.getChildAt(index).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    static View mine(MainActivity activity) {
        // Finds the mine fragment by its TAG, so tab(4) must have run first; otherwise the lookup
        // returns null and getView throws.
        return activity.getSupportFragmentManager().findFragmentByTag(
                com.ixrodex.yxsh.fragment.bluewind.BWMineFragment.TAG).getView();
    }

    @Test
    public void mineTabShowsProfileAndOpensTeam() {
        WalletFixture.login("13900000021", "13900000020");
        MainActivity activity = tab(4);
        View mine = mine(activity);
        TextView name = mine.findViewById(R.id.tvUserName);
        waitFor(() -> "用户0021".equals(name.getText().toString()));
        // Only the start of the invite code text is checked.
        assertTrue(((TextView) mine.findViewById(R.id.tvInviationCode)).getText().toString().startsWith("邀请码: 1"));
        RecyclerView grid = mine.findViewById(R.id.rv_item);
        grid.measure(0, 0);
        // A manual 1000x1000 layout makes the grid's cells exist for getChildAt.
        grid.layout(0, 0, 1000, 1000);
        // Constants.code is 1 after storeEx (is_ex 1): 数值钱包 first, 我的团队 6th, no 商家管理 for a non-shop user
        assertEquals(8, grid.getAdapter().getItemCount());
        // getChildAt(5) is the sixth cell, which must open BWTeamTypeActivity.
        grid.getChildAt(5).performClick();
        assertEquals(BWTeamTypeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutMineAsksToLogIn() {
        MainActivity activity = tab(4);
        View mine = mine(activity);
        assertEquals("点击登录", ((TextView) mine.findViewById(R.id.tvUserName)).getText().toString());
        WalletFixture.click(mine.findViewById(R.id.tvWallet));
        // A guest's wallet tap opens a dialog whose confirm button leads to LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void defaultReferrerIsAskedOnceAndKept() {
        String uid = WalletFixture.login("13900000022");
        MainActivity activity = tab(4);
        // The referrer dialog appears without any click once the mine tab loads for this user.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowRecommedPeopleDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        // Committing keeps the default referrer, and the backend's is_change_t flag turns to "0",
        // which the test polls for.
        waitFor(() -> "0".equals(WalletFixture.user(uid).get("is_change_t").getAsString()));
    }

    @Test
    public void confessionIsPaidFromTheBalance() {
        String uid = WalletFixture.login("13900000023", "13900000020");
        MainActivity activity = tab(4);
        View mine = mine(activity);
        WalletFixture.click(mine.findViewById(R.id.tvConfession));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfessoionChainDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        // The first attempt, made before any balance is set, ends with the insufficient-balance
        // toast.
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // With 20.00 in the balance, payment leaves 10.10, so the confession costs 9.90 (20.00 -
        // 9.90 = 10.10).
        WalletFixture.balance(uid, "20.00");
        WalletFixture.click(mine.findViewById(R.id.tvConfession));
        // isShowing is checked too, because the dialog from the failed attempt is also a
        // ConfessoionChainDialog, and waiting on the type alone could match it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfessoionChainDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        // peekNextStartedActivity does not remove the intent, so getNextStartedActivity below
        // still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ConfessionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10.10", WalletFixture.user(uid).get("balance").getAsString());
    }

    @Test
    public void exchangeTabShowsSearchAndEmptyList() {
        MainActivity activity = tab(2);
        View region = activity.getSupportFragmentManager().findFragmentByTag(ExchangeRegionFragment.TAG).getView();
        RecyclerView list = region.findViewById(R.id.mRecyclerView);
        // The adapter is cast to BaseQuickAdapter to read its data list; zero items means an empty
        // exchange list.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        assertTrue(region.findViewById(R.id.et_searach).isShown());
    }
}
