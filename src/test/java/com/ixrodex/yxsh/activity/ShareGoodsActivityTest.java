/*
 * Opens ShareGoodsActivity with a goods record passed as a JSON "data" extra. It checks that the
 * screen draws two cards and that the second card shows the goods name, a ¥-prefixed price and an
 * image in iv_q_code. Tapping the card's nsv view opens the share dialog. tv_friend then passes
 * the card image on and closes the dialog.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the card is drawn into the shared image
public class ShareGoodsActivityTest extends AppTestCase {

    @Test
    public void showsGoodsCardsAndSharesCardToWeChat() {
        // The price "39.90" is shown as "¥39.90". zhu_pic is left empty, so no goods picture has
        // to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareGoodsActivity.class).putExtra("data",
                "{\"prepaid_id\":\"1001\",\"brand_name\":\"红富士苹果 5斤装\",\"jianjie\":\"脆甜多汁\",\"prepaid_money\":\"39.90\","
                        + "\"zhu_pic\":\"\",\"shareUrl\":\"https://share.example/Api/Share/goods.html\"}");
        ShareGoodsActivity activity = Robolectric.buildActivity(ShareGoodsActivity.class, intent).setup().get();
        RecyclerView cards = activity.findViewById(R.id.mRecyclerView);
        // Nothing lays these views out by itself here, so the list is measured and laid out at 320
        // by 2000 px to make both cards exist as child views.
        cards.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 320, 2000);
        assertEquals(2, cards.getChildCount());
        View card = cards.getChildAt(1);
        assertEquals("红富士苹果 5斤装", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥39.90", ((TextView) card.findViewById(R.id.tv_price)).getText().toString());
        // iv_q_code must hold a drawable once the card is bound.
        assertNotNull(((ImageView) card.findViewById(R.id.iv_q_code)).getDrawable());

        card.findViewById(R.id.nsv).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_friend).performClick();
        // the card image went to the WeChat SDK, which answers that WeChat is not installed here
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The dialog is dismissed even though WeChat refused the share.
        assertFalse(share.isShowing());
    }
}
