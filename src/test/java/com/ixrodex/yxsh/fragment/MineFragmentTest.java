/*
 * Tests of MineFragment, added straight into a plain TextAty because no main tab shows it. For a
 * logged-in user with saved coordinates, the test waits for the recommended shops and the eight
 * service items, checks the profile texts and rows, and expects the last service to open
 * SettingActivity. For a guest, it checks the login prompt and expects an OrderDialog when a data
 * item is tapped.
 */
package com.ixrodex.yxsh.fragment;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.TextAty;
import com.ixrodex.yxsh.activity.SettingActivity;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.VideoProgressUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MineFragmentTest extends AppTestCase {

    /** The old mine tab, hosted in a plain activity (no tab hosts it any more). */
    private static Fragment host() {
        // commitNow attaches the fragment synchronously, so its view is ready as soon as host
        // returns.
        TextAty activity = Robolectric.buildActivity(TextAty.class).setup().get();
        Fragment fragment = MineFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static RecyclerView list(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        // A RecyclerView creates its child rows only after measure and layout, so each call forces
        // a 1080x1920 layout before getChildCount or getChildAt is read; 0 as a measure spec is
        // UNSPECIFIED with size 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void userSeesProfileGridsAndNearbyShops() {
        LoginSteps.login("13900000401");
        // standing at the first catalogue shop
        VideoProgressUtil.saveProgress("longitude", "113.5491");
        VideoProgressUtil.saveProgress("latitude", "22.1987");
        Fragment fragment = host();

        // list relays out on every poll, so both counts are read fresh; the service grid must
        // reach exactly eight items.
        waitFor(() -> list(fragment, R.id.recommendmRecyclerView).getChildCount() > 0
                && list(fragment, R.id.myServicemRecyclerView).getChildCount() == 8);
        assertEquals("手机号：13900000401", ((TextView) fragment.getView().findViewById(R.id.tv_phone)).getText().toString());
        // The expected name ends with the last four digits of the login phone, 0401.
        assertEquals("用户0401", ((TextView) fragment.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("我的钱包", text(list(fragment, R.id.myDatamRecyclerView).getChildAt(0), R.id.tvfunctionTitle));
        View shop = list(fragment, R.id.recommendmRecyclerView).getChildAt(0);
        assertEquals("鲜果小站", text(shop, R.id.tv_shop_name));
        // The distance is 0m because the saved coordinates are the shop's own.
        assertEquals("0m", text(shop, R.id.tv_distance));

        // 设置, the last service
        click(list(fragment, R.id.myServicemRecyclerView).getChildAt(7));
        // The started intent is read from the application's shadow, not from the activity's.
        assertEquals(SettingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestSeesLoginPromptAndIsAskedToLogIn() {
        Fragment fragment = host();
        assertEquals("点击登录", ((TextView) fragment.getView().findViewById(R.id.tv_name)).getText().toString());

        // A guest's data grid holds four items.
        waitFor(() -> list(fragment, R.id.myDatamRecyclerView).getChildCount() == 4);
        click(list(fragment, R.id.myDatamRecyclerView).getChildAt(0));
        // For a guest, the tap opens an OrderDialog instead of the target page.
        assertTrue(ShadowDialog.getLatestDialog() instanceof OrderDialog);
    }
}
