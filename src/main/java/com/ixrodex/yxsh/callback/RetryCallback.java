/*
 * Extends the onMessage callback with a no-argument onRetry() notification.
 */
package com.ixrodex.yxsh.callback;

public interface RetryCallback extends StringCallback {
    public void onRetry();
}
