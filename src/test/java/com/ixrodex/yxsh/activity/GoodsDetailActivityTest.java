/*
 * Robolectric tests of the goods detail screen against ShopFixture data. open() starts the screen
 * with a goods id under "id" and waits for the goods name to appear, which shows the details have
 * loaded. Tests then log in or stay logged out, tap buy, cart or share, and follow the dialogs and
 * activities this starts. The last test shows UpdateNumDialog on a host activity and checks that
 * its count stops at the given stock.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.ShopFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.dialog.GoodsDialog;
import com.ixrodex.yxsh.dialog.UpdateNumDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailActivityTest extends AppTestCase {

    private GoodsDetailActivity open(String id) {
        // as GoodsActivity opens a row: the goods id under "id"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_goods_name);
        // An empty name means the details have not arrived yet.
        waitFor(() -> name.getText().length() > 0);
        return activity;
    }

    @Test
    public void addsToCartAndBuysGoodsWithoutSpec() {
        // The returned object identifies the account whose cart is read below.
        JsonObject user = ShopFixture.login("13900000001", "100.00");
        GoodsDetailActivity activity = open("1002");
        assertEquals("海南香蕉 3斤装", ((TextView) activity.findViewById(R.id.tv_goods_name)).getText().toString());

        ShopFixture.click(activity.findViewById(R.id.rtv_add_shopping_cart));
        // Adding is asynchronous, so the backend cart is polled until it holds the goods.
        waitFor(() -> ShopFixture.cart(user).size() == 1);
        assertEquals("1002", ShopFixture.cart(user).get(0).get("goods_id").getAsString());

        ShopFixture.click(activity.findViewById(R.id.rtv_buy));
        // Goods without a spec go straight to OrderActivity with their prepaid id and a
        // PREFER_LIFE_ID of 101.
        Intent next = ShopFixture.nextStarted();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra(OrderActivity.PREPAID_ID));
        assertEquals("101", next.getStringExtra(OrderActivity.PREFER_LIFE_ID));
    }

    @Test
    public void specDialogSwitchesToTheChosenGoodsAndBuysIt() {
        ShopFixture.login("13900000021", "100.00");
        GoodsDetailActivity activity = open("1001");
        waitFor(() -> !com.ixrodex.yxsh.cache.SkuCache.skuBeans.isEmpty());   // the spec list has come
        ShopFixture.click(activity.findViewById(R.id.rtv_buy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoodsDialog);
        // The dialog opens on the first spec, 5斤装, with a trailing space after it.
        assertEquals("已选择：5斤装 ", ((TextView) dialog.findViewById(R.id.guige)).getText().toString());

        // Each spec group is a row holding its own RecyclerView of values. The dialog and then the
        // inner list must be laid out before their children exist.
        View content = dialog.getWindow().getDecorView();
        ShopFixture.layout(content);
        RecyclerView values = ((RecyclerView) dialog.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.recyclerview);
        ShopFixture.layout(values);
        values.getChildAt(1).performClick();                 // 10斤装
        TextView name = activity.findViewById(R.id.tv_goods_name);
        // Choosing a value switches the page to the goods of that spec, whose name arrives
        // asynchronously.
        waitFor(() -> "红富士苹果 10斤装".contentEquals(name.getText()));

        ShopFixture.click(dialog.findViewById(R.id.submit));
        Intent next = ShopFixture.nextStarted();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // Submitting buys the switched goods, 1011, not the 1001 that was first opened.
        assertEquals("1011", next.getStringExtra(OrderActivity.PREPAID_ID));
    }

    @Test
    public void shareShowsTheGoodsCode() {
        ShopFixture.login("13900000022", "0.00");
        GoodsDetailActivity activity = open("1002");
        // Share opens a dialog whose code image loads asynchronously.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        ImageView code = activity.findViewById(R.id.iv_q_code);
        waitFor(() -> code.getDrawable() != null);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wechatShareSendsTheGoodsPicture() {
        ShopFixture.login("13900000024", "0.00");
        GoodsDetailActivity activity = open("1002");
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_q_code)).getDrawable() != null);
        // until the goods picture has come through Glide 微信好友 does nothing; then it reaches the WeChat SDK,
        // which answers that WeChat is not installed here
        waitFor(() -> {
            // Each poll taps 微信好友 and then reads the latest toast.
            ShopFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wxchat));
            if (!"请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast())) {
                // If that toast has not appeared yet, the share menu is opened again and the next
                // poll taps the dialog shown then.
                shadowOf(activity).clickMenuItem(R.id.menu_share);
                return false;
            }
            return true;
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the poster layout is drawn into the saved image
    public void posterIsShownAndSaved() {
        ShopFixture.login("13900000023", "0.00");
        GoodsDetailActivity activity = open("1002");
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_q_code)).getDrawable() != null);
        // The poster option shows shareGoodsDialog with the poster drawn into iv_poster.
        ShopFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_poster));
        assertTrue(activity.shareGoodsDialog.isShowing());
        assertNotNull(((ImageView) activity.shareGoodsDialog.getContentView().findViewById(R.id.iv_poster)).getDrawable());

        ShopFixture.click(activity.shareGoodsDialog.getContentView().findViewById(R.id.tv_save));
        // Saving the poster is confirmed by this toast.
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutBuyAsksToLogIn() {
        // With no login, buying shows a dialog whose confirm button opens LoginActivity.
        GoodsDetailActivity activity = open("1002");
        ShopFixture.click(activity.findViewById(R.id.rtv_buy));
        ShopFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm));
        assertEquals(LoginActivity.class.getName(), ShopFixture.nextStarted().getComponent().getClassName());
    }

    @Test
    public void quantityPickerIsCappedAtTheStock() {
        // UpdateNumDialog has no caller; shown the way its builder methods imply
        MyOrderActivity host = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Starting at 1 with a stock of 2, the first add gives 2, the second add stays at 2, and
        // one subtract returns to 1.
        UpdateNumDialog dialog = new UpdateNumDialog().setnum(1).setinventory(2).setMessage("修改数量");
        dialog.show(host.getSupportFragmentManager(), "num");
        // Runs the pending show transaction so the dialog's view exists for getView.
        host.getSupportFragmentManager().executePendingTransactions();
        View root = dialog.getView();
        root.findViewById(R.id.btn_add).performClick();
        root.findViewById(R.id.btn_add).performClick();
        assertEquals("2", ((EditText) root.findViewById(R.id.edit_num)).getText().toString());
        root.findViewById(R.id.btn_jian).performClick();
        assertEquals("1", ((EditText) root.findViewById(R.id.edit_num)).getText().toString());
    }
}
