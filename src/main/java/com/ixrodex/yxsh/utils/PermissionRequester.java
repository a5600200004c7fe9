package com.ixrodex.yxsh.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 动态权限申请，结果回调到 PermissionCallback
 */
public class PermissionRequester {

    public interface PermissionCallback {
        void onAllGranted();

        void onDenied(List<String> deniedPermissions);

        void onNeverAskAgain(List<String> neverAskAgainPermissions);
    }

    public static void requestStorage(PermissionCallback callback, RxPermissions rxPermissions) {
        request(callback, rxPermissions,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestStorageAndCamera(PermissionCallback callback, RxPermissions rxPermissions) {
        request(callback, rxPermissions,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    private static void request(final PermissionCallback callback, RxPermissions rxPermissions, final String... permissions) {
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    callback.onAllGranted();
                } else {
                    callback.onDenied(Collections.unmodifiableList(Arrays.asList(permissions)));
                }
            }
        });
    }
}
