/*
 * Asks for storage permission when the chooser dialog's album option is tapped;
 * GalleryPermissionCallback then opens the picker through the chrome client's activity.
 */
package com.ixrodex.yxsh.base;

import android.view.View;

import com.ixrodex.yxsh.utils.PermissionRequester;
import com.tbruyelle.rxpermissions2.RxPermissions;

class GalleryClickListener implements View.OnClickListener  {

    final BaseWebChromeClient chromeClient;

    GalleryClickListener(BaseWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(View view) {
        PermissionRequester
                .requestStorage(
                        new GalleryPermissionCallback(this),
                        new RxPermissions(chromeClient.activity.mInstances));
    }
}
