/*
 * An activity that receives callbacks from the WeChat open SDK. It turns login and share results
 * into app broadcasts and then closes itself. Each intent, whether it comes at creation or through
 * onNewIntent, is handed to IWXAPI.handleIntent, which calls onReq or onResp. onResp logs the
 * response, picks the auth or share path by its type, and sends the result through a fresh
 * WxApiHelper from WxConfigHolder.
 */
package com.ixrodex.cloudcity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.ixrodex.yxsh.utils.FileLogger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private Button checkBtn;
    private Button scanBtn;
    private Button regBtn;
    private Button launchBtn;
    private Button gotoBtn;

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created and registered with the same app id before handleIntent runs,
        // and onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // A failure while handling the launch intent is only logged, and the activity stays open.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.info("WX",e.toString());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest SDK callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        FileLogger.debug(WXEntryActivity.class.getSimpleName(), baseResp.errCode + baseResp.errStr);
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) baseResp).code;
                // On success the authorization code from SendAuth.Resp is broadcast. Any other
                // error code sends null, which sendAuthResult turns into the cancel marker.
                WxConfigHolder.getInstance().rebuildConfig().sendAuthResult(this, code);
            } else {
                WxConfigHolder.getInstance().rebuildConfig().sendAuthResult(this, null);
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                WxConfigHolder.getInstance().rebuildConfig().sendShareResult(this,true);
            } else {
                WxConfigHolder.getInstance().rebuildConfig().sendShareResult(this,false);
            }
        }
        // Finishes the activity after every response, including response types that match neither
        // branch.
        onBackPressed();
    }
}
