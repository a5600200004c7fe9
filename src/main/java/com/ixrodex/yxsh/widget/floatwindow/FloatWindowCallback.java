/*
 * Callback contract for reacting when a floating window is shown and when it is dismissed.
 */
package com.ixrodex.yxsh.widget.floatwindow;

public interface FloatWindowCallback {

    void onShow();

    void onDismiss();
}
