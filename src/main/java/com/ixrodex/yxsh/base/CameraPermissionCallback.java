/*
 * Starts the camera once storage and camera permission are granted, but only if some activity can
 * take a picture. The photo goes into a new file from createImageFile. Its "file:" URI is stored
 * in mCameraPhotoPath, so permissionSelectFile can return it when the camera's result has no
 * intent. Denials do nothing here.
 */
package com.ixrodex.yxsh.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.PermissionRequester;

import java.io.File;
import java.io.IOException;
import java.util.List;

class CameraPermissionCallback implements PermissionRequester.PermissionCallback {

    final CameraClickListener listener;

    CameraPermissionCallback(CameraClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAllGranted() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(listener.chromeClient.activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = listener.chromeClient.createImageFile();
                takePictureIntent.putExtra("PhotoPath", listener.chromeClient.activity.mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                FileLogger.error("TEST", "Unable to create Image File", ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The "file:" prefix makes Uri.parse in permissionSelectFile return a file URI.
                listener.chromeClient.activity.mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                // If the file could not be created, the camera is not started.
                takePictureIntent = null;
            }
            if (takePictureIntent != null) {
                // Request code 1 equals FILE_CHOOSER_RESULT_CODE, which routes the result to
                // permissionSelectFile.
                listener.chromeClient.activity.startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    @Override
    public void onNeverAskAgain(List<String> deniedPermission) {

    }

    @Override
    public void onDenied(List<String> deniedPermission) {
    }
}
