/*
 * Follows the confession flow from the entry screen through the name form and the template submit
 * screen to the record list. The name form refuses names that are all digits or contain emoji, yet
 * accepts a rare CJK character written as a surrogate pair. Submitting before paying is refused by
 * the server. After payForSayLove takes the fee from the balance, the same submit records the
 * confession and spends one unit of coin 1.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import static com.ixrodex.yxsh.activity.bwactivity.BWAssetsActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrodex.backend.WalletFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConfessionActivityTest extends AppTestCase {

    @Test
    public void confessionGoesOnChainAndIntoTheRecords() {
        String uid = WalletFixture.login("13900000061");
        // The 10.00 balance funds the payment, and the 3 units of coin 1 cover the 1 that a
        // confession consumes.
        WalletFixture.balance(uid, "10.00");
        WalletFixture.coins(uid, "1", "3");
        ConfessionActivity entry = Robolectric.buildActivity(ConfessionActivity.class).setup().get();
        entry.findViewById(R.id.tv_go_congession).performClick();
        Intent input = shadowOf(entry).getNextStartedActivity();
        assertEquals(ConfessionInfoInputActivity.class.getName(), input.getComponent().getClassName());

        ConfessionInfoInputActivity names = Robolectric.buildActivity(ConfessionInfoInputActivity.class, input).setup().get();
        ((TextView) names.findViewById(R.id.et_from_name)).setText("12345");
        WalletFixture.click(names.findViewById(R.id.tv_commit));
        // An all-digit name is refused with this toast, and no screen starts.
        assertEquals("请输入你的名字，不能是纯数字或含表情符号", ShadowToast.getTextOfLatestToast());
        ((TextView) names.findViewById(R.id.et_from_name)).setText("阿明");
        ((TextView) names.findViewById(R.id.et_to_name)).setText("小红");
        WalletFixture.click(names.findViewById(R.id.tv_commit));
        Intent submitIntent = shadowOf(names).getNextStartedActivity();
        // A valid pair of names starts the submit screen and finishes the form.
        assertTrue(names.isFinishing());

        ConfessionSubmitActivity submit = Robolectric.buildActivity(ConfessionSubmitActivity.class, submitIntent).setup().get();
        // Two templates are expected; the first is chosen by tapping its image.
        RecyclerView templates = rows(submit.getWindow().getDecorView(), R.id.recyclerview, 2);
        assertEquals("*上链表白需消耗1数值", ((TextView) submit.findViewById(R.id.tv_consume_asset)).getText().toString());
        templates.getChildAt(0).findViewById(R.id.iv_confession).performClick();
        ((TextView) submit.findViewById(R.id.edit_content)).setText("我喜欢你");
        // not paid yet: the server refuses
        WalletFixture.click(submit.findViewById(R.id.tv_submit));
        // The confirm dialog's tv_commit sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        // The refusal shows as no love record, and the activity's dialog closed again.
        waitFor(() -> WalletFixture.records("love", uid) == 0 && submit.getDialog() != null && !submit.getDialog().isShowing());

        // pay from the mine tab's way (payForSayLove), then submit again
        com.ixrodex.yxsh.api.ApiRequests.payForSayLove(submit);
        // 10.00 less the payment leaves 0.10, so 9.90 was charged.
        waitFor(() -> "0.10".equals(WalletFixture.user(uid).get("balance").getAsString()));
        WalletFixture.click(submit.findViewById(R.id.tv_submit));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> WalletFixture.records("love", uid) == 1);
        // The accepted confession spends one of the three units of coin 1, leaving 2.
        assertEquals("2", WalletFixture.holding(uid, "1"));

        entry.findViewById(R.id.tv_record_congession).performClick();
        ConfessionRecordActivity records = Robolectric.buildActivity(ConfessionRecordActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        // The record list shows the single confession with the sender's name and the 已上链 state.
        RecyclerView list = rows(records.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertEquals("阿明", ((TextView) list.getChildAt(0).findViewById(R.id.tv_man)).getText().toString());
        assertEquals("已上链", ((TextView) list.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void rareNameCharacterIsNotTakenForAnEmoji() {
        WalletFixture.login("13900000062");
        ConfessionInfoInputActivity names = Robolectric.buildActivity(ConfessionInfoInputActivity.class).setup().get();
        // 𠮷 (U+20BB7) is a name character, not an emoji
        ((TextView) names.findViewById(R.id.et_from_name)).setText("\uD842\uDFB7明");
        ((TextView) names.findViewById(R.id.et_to_name)).setText("小红");
        WalletFixture.click(names.findViewById(R.id.tv_commit));
        assertEquals(ConfessionSubmitActivity.class.getName(), shadowOf(names).getNextStartedActivity().getComponent().getClassName());
    }
}
