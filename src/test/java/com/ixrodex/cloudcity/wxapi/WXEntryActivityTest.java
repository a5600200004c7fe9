/*
 * Drives WXEntryActivity through Robolectric with intents shaped like a WeChat callback, then
 * checks what the activity rebroadcasts. fromWeChat packs an SDK response and the message header
 * extras into an intent. lastBroadcast reads the newest broadcast the application sent. The share
 * test checks the action, the share flag and that the screen finishes; the auth test checks the
 * code extra for a success and for a user cancel.
 */
package com.ixrodex.cloudcity.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.ixrodex.cloudcity.AppTestCase;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WXEntryActivityTest extends AppTestCase {

    @Test
    public void shareResultIsRebroadcastAndScreenCloses() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // setup() takes the activity through create, start and resume, so whatever it broadcasts
        // while handling the intent is recorded before the assertions run.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat(resp, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)).setup().get();
        Intent result = lastBroadcast();
        assertEquals("wx_auth_receiver_action", result.getAction());
        assertTrue(result.getBooleanExtra("key_wx_share_call_back", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void authCodeOrCancelMarkIsRebroadcast() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, ConstantsAPI.COMMAND_SENDAUTH)).setup();
        assertEquals("wx-code-1", lastBroadcast().getStringExtra("key_wx_auth_code"));

        // The same resp is reused for a second activity, so the cancel case still carries
        // "wx-code-1" in resp.code; the broadcast is expected to hold the fixed cancel marker
        // instead.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, ConstantsAPI.COMMAND_SENDAUTH)).setup();
        assertEquals("key_wx_auth_cancel_code", lastBroadcast().getStringExtra("key_wx_auth_code"));
    }

    /** The intent WeChat starts the app's entry screen with: the response plus the SDK's message header. */
    private static Intent fromWeChat(BaseResp resp, int command) {
        Bundle extras = new Bundle();
        // toBundle copies the response fields into extras, which are put on the intent before the
        // header extras are added alongside them.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        int sdkVersion = 0x27000D00;
        // The checksum extra is the value returned for this exact content, version and package, so
        // changing any of those three means passing the new value to that call as well.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", command)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    private static Intent lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // getBroadcastIntents keeps send order, so the last element is the newest; with no
        // broadcast at all, get(-1) throws IndexOutOfBoundsException.
        return sent.get(sent.size() - 1);
    }
}
