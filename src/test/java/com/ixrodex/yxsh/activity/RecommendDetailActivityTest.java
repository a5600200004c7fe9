/*
 * Opens RecommendDetailActivity with a row as JSON plus its page url, checks that the title comes
 * from that JSON, and shares through the dialog's WeChat entry.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecommendDetailActivityTest extends AppTestCase {

    @Test
    public void showsTheItemAndSharesItToWechat() {
        // as HomeRecommendAdapter opens a row: the row as JSON and its page
        String row = "{\"recommend_id\":\"7\",\"title\":\"新鲜水果节\",\"webUrl\":\"https://share.example/recommend\",\"pic\":\"\"}";
        Intent intent = new Intent().putExtra("data", row).putExtra("url", "https://share.example/recommend?id=7");
        RecommendDetailActivity activity = Robolectric.buildActivity(RecommendDetailActivity.class, intent).setup().get();
        assertEquals("新鲜水果节", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        TestSupport.click(activity.findViewById(R.id.iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        TestSupport.click(share.findViewById(R.id.tv_wxchat));
        // There is no WeChat client in the Robolectric environment, so the install prompt is the
        // expected outcome.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
