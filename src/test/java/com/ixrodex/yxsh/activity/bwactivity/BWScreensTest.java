/*
 * Covers the remaining wallet screens: the team summary and member list, three news lists, and the
 * must-go shop list with its collect button. It also covers the wallet balance with its profit
 * records and filter, and the movie centre title. Each test seeds the backend and launches
 * activities with the Intents the previous screen started. It uses rows from BWAssetsActivityTest
 * to wait for lists and lay them out.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import static com.ixrodex.yxsh.activity.bwactivity.BWAssetsActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.backend.WalletFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.ChongzhiActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.fragment.ProfitFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BWScreensTest extends AppTestCase {

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void teamSummaryListsMembersAndOpensTheirTeam() {
        String owner = WalletFixture.login("13900000041");
        // Each later login names the previous phone, building the chain owner, member, third user:
        // the owner's team holds the member, whose own team holds one.
        String member = WalletFixture.login("13900000042", "13900000041");
        WalletFixture.login("13900000043", "13900000042");
        // The owner's id is placed under userId in the default preferences for the team screens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userId", owner).commit();
        BWTeamTypeActivity type = Robolectric.buildActivity(BWTeamTypeActivity.class).setup().get();
        WalletFixture.click(type.findViewById(R.id.llCofounder));
        Intent team = shadowOf(type).getNextStartedActivity();
        // The cofounder entry opens the team screen with type 2, which the summary labels 联合创始人.
        assertEquals("2", team.getStringExtra("type"));

        BWTeamActivity summary = Robolectric.buildActivity(BWTeamActivity.class, team).setup().get();
        TextView count = summary.findViewById(R.id.tvNumber);
        waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals("联合创始人", ((TextView) summary.findViewById(R.id.tvType)).getText().toString());
        WalletFixture.click(summary.findViewById(R.id.relTeamPerson));
        BWTeamPersonListActivity list = Robolectric.buildActivity(BWTeamPersonListActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        RecyclerView members = rows(decor(list), R.id.mRecyclerView, 1);
        assertEquals("团队数量：1", ((TextView) members.getChildAt(0).findViewById(R.id.tvNumber)).getText().toString());
        members.getChildAt(0).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Clicking a member opens that member's own team, keyed by the id extra.
        assertEquals(member, shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void newsListsOpenTheArticle() {
        // The three news screens share their list id and take the same extras, so one loop checks
        // all of them against category 21.
        Class<?>[] screens = {BWSzcsActivity.class, BWSzxhActivity.class, BWZzssActivity.class};
        for (Class<?> screen : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("cate_id", "21").putExtra("type", "0");
            // The cast to Class<Activity> is unchecked; each listed class is launched as an
            // Activity.
            Activity activity = (Activity) Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            RecyclerView news = rows(decor(activity), R.id.mRecyclerView, 2);
            news.getChildAt(1).performClick();
            Intent article = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebDetailActivity.class.getName(), article.getComponent().getClassName());
            // The second row is news item 2, opened through WebDetailActivity at its share URL.
            assertEquals("https://share.example/Api/share/news/2.html", article.getStringExtra("url"));
        }
    }

    @Test
    public void mustGoShopsAreCollectedAndOpened() {
        String uid = WalletFixture.login("13900000044");
        Intent intent = new Intent().putExtra("cate_id", "24").putExtra("type", "1");
        BWQcbqActivity activity = Robolectric.buildActivity(BWQcbqActivity.class, intent).setup().get();
        RecyclerView shops = rows(decor(activity), R.id.mRecyclerView, 3);
        assertEquals("鲜果小站", ((TextView) shops.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The collect icon on the first shop toggles its collect flag; the wait reads the
        // adapter's item until the flag reads 0.
        shops.getChildAt(0).findViewById(R.id.iv_collect).performClick();
        RecyclerView.Adapter adapter = shops.getAdapter();
        waitFor(() -> "0".equals(((com.ixrodex.yxsh.bean.bwbean.QcbqBean.ListBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter) adapter).getItem(0)).getCollect()));
        shops = rows(decor(activity), R.id.mRecyclerView, 3);   // the pictures that came had the window lay the list out at its own height (one row)
        shops.getChildAt(1).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // The second row is shop 102 and opens its detail screen with that id.
        assertEquals("102", shop.getStringExtra("id"));
    }

    @Test
    public void bwWalletShowsBalanceAndProfitRecords() {
        String uid = WalletFixture.login("13900000045");
        WalletFixture.balance(uid, "7.00");
        // orders of users he referred: one signed for (19.90), one not yet (39.90)
        JsonObject signed = WalletFixture.referredOrder("13900000045", "13900000046", "1002");
        WalletFixture.referredOrder("13900000045", "13900000047", "1001");
        ShopCouponFixture.run("signForOrder", "user_id", signed.get("user_id").getAsString(), "order_id", signed.get("order_id").getAsString());
        BWWalletActivity wallet = Robolectric.buildActivity(BWWalletActivity.class).setup().get();
        TextView money = wallet.findViewById(R.id.tvMoney);
        // 8.99 is the seeded 7.00 plus 1.99, a tenth of the signed 19.90 order; the unsigned 39.90
        // order adds nothing, and the profit count is 1.
        waitFor(() -> "8.99".equals(money.getText().toString()));
        assertEquals("1", ((TextView) wallet.findViewById(R.id.tvProfitNumber)).getText().toString());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.banner_normal).getVisibility());
        WalletFixture.click(wallet.findViewById(R.id.tvRecharge));
        assertEquals(ChongzhiActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        WalletFixture.click(wallet.findViewById(R.id.ivShouyi));
        Intent record = shadowOf(wallet).getNextStartedActivity();

        BWProfitRecordActivity profits = Robolectric.buildActivity(BWProfitRecordActivity.class, record).setup().get();
        WalletFixture.click(profits.findViewById(R.id.tvTab2));
        ProfitFragment settled = null;
        for (Fragment f : profits.getSupportFragmentManager().getFragments()) {
            // The profit fragment whose type argument is 1 backs the tab opened by tvTab2 and
            // lists the single signed-order profit.
            if ("1".equals(f.getArguments().getString("type"))) {
                settled = (ProfitFragment) f;
            }
        }
        rows(settled.getView(), R.id.mRecyclerView, 1);
        // filter: 分享收益 only; order profits are 推广收益
        WalletFixture.click(settled.getView().findViewById(R.id.tvType));
        // relTypeThree selects 分享收益; the only profit is a 推广收益 from the order, so the filtered
        // list must show its empty view.
        ShadowDialog.getLatestDialog().findViewById(R.id.relTypeThree).performClick();
        assertEquals("分享收益", ((TextView) settled.getView().findViewById(R.id.tvType)).getText().toString());
        View empty = settled.getView().findViewById(R.id.llEmpty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void movieCenterShowsItsTitle() {
        DyzxActivity activity = Robolectric.buildActivity(DyzxActivity.class).setup().get();
        assertEquals("电影中心", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }
}
