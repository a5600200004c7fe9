/*
 * Base callback for the other interfaces here; it receives one String message through onMessage.
 */
package com.ixrodex.yxsh.callback;

public interface StringCallback {
    public void onMessage(String msg);
}
