/*
 * When the chooser dialog is cancelled, answers any pending callback with null, so the WebView
 * sees no file chosen, and clears it.
 */
package com.ixrodex.yxsh.base;

import android.view.View;

class ClearUploadClickListener implements View.OnClickListener  {

    final BaseWebChromeClient chromeClient;

    ClearUploadClickListener(BaseWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(View view) {
        if (chromeClient.activity.uploadMessage != null) {
            chromeClient.activity.uploadMessage.onReceiveValue(null);
            chromeClient.activity.uploadMessage = null;
        }
    }
}
