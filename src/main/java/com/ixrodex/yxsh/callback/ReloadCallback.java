/*
 * Extends the onMessage callback with a no-argument onReload() notification.
 */
package com.ixrodex.yxsh.callback;

public interface ReloadCallback extends StringCallback {
    public void onReload();
}
