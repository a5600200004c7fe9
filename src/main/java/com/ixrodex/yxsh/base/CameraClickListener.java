/*
 * Asks for storage and camera permission when the chooser dialog's camera option is tapped;
 * CameraPermissionCallback then starts the camera through the chrome client's activity.
 */
package com.ixrodex.yxsh.base;

import android.view.View;

import com.ixrodex.yxsh.utils.PermissionRequester;
import com.tbruyelle.rxpermissions2.RxPermissions;

class CameraClickListener implements View.OnClickListener  {
    final BaseWebChromeClient chromeClient;

    CameraClickListener(BaseWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(View view) {
        PermissionRequester
                .requestStorageAndCamera(
                        new CameraPermissionCallback(this),
                        new RxPermissions(chromeClient.activity.mInstances));
    }
}
