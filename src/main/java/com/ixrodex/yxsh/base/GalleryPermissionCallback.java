/*
 * Opens a picker for openable images once storage permission is granted, and shows a toast when it
 * is denied.
 */
package com.ixrodex.yxsh.base;

import android.content.Intent;
import android.widget.Toast;

import com.ixrodex.yxsh.utils.PermissionRequester;

import java.util.List;

class GalleryPermissionCallback implements PermissionRequester.PermissionCallback {

    final GalleryClickListener listener;

    GalleryPermissionCallback(GalleryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAllGranted() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 1 equals FILE_CHOOSER_RESULT_CODE, so the pick returns through
        // permissionSelectFile as the intent's data string.
        listener.chromeClient.activity.startActivityForResult(i, 1);
    }

    @Override
    public void onNeverAskAgain(List<String> deniedPermission) {

    }

    @Override
    public void onDenied(List<String> deniedPermission) {
        Toast.makeText(listener.chromeClient.activity.mInstances, "没有读取媒体库的权限", Toast.LENGTH_SHORT).show();
    }
}
