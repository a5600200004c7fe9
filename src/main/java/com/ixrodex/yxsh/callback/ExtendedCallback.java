/*
 * Adds nothing to StringCallback, so implementers provide only onMessage(String).
 */
package com.ixrodex.yxsh.callback;

public interface ExtendedCallback extends StringCallback {
}
