/*
 * Callback pair that EtChangeUtil calls with the current text, depending on whether its length has
 * reached the limit.
 */
package com.ixrodex.yxsh.utils.etchangekit;

public interface TextChangeListener<T> {
    void onReachLimit(T t);
    void onBelowLimit(T t);
}
