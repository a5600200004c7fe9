/*
 * Requests a set of runtime permissions through RxPermissions and reduces the per-permission
 * answers to one of three callbacks. The two public helpers only choose the permission set.
 * request collects all answers into a single list and picks which callback fires.
 */
package com.ixrodex.yxsh.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 动态权限申请，结果回调到 PermissionCallback
 */
public class PermissionRequester {

    /**
     * Exactly one of these methods is called per request, after every permission in the set has
     * been answered.
     */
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
        // requestEach emits one Permission per requested name; buffer(permissions.length) gathers
        // them so that accept runs once with all the answers.
        rxPermissions.requestEach(permissions).buffer(permissions.length).subscribe(new Consumer<List<Permission>>() {
            @Override
            public void accept(List<Permission> results) {
                List<String> denied = new ArrayList<>();
                List<String> neverAskAgain = new ArrayList<>();
                for (Permission permission : results) {
                    // A denial whose rationale flag is true can still be asked about again. When
                    // the flag is false after a denial, the permission is treated as
                    // never-ask-again.
                    if (!permission.granted) {
                        if (permission.shouldShowRequestPermissionRationale) {
                            denied.add(permission.name);
                        } else {
                            neverAskAgain.add(permission.name);
                        }
                    }
                }
                // Ordinary denials take priority. If READ is denied with a rationale and CAMERA is
                // never-ask-again, only onDenied([READ]) fires and CAMERA is not reported.
                if (denied.isEmpty() && neverAskAgain.isEmpty()) {
                    callback.onAllGranted();
                } else if (!denied.isEmpty()) {
                    // The lists are wrapped read-only, so receivers cannot modify them.
                    callback.onDenied(Collections.unmodifiableList(denied));
                } else {
                    callback.onNeverAskAgain(Collections.unmodifiableList(neverAskAgain));
                }
            }
        });
    }
}
