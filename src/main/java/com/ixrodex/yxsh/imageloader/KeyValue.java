/*
 * Mutable pair of key and value strings with an enabled flag. The two-argument constructor leaves
 * isEnabled at its default of false.
 */
package com.ixrodex.yxsh.imageloader;

public class KeyValue {
    public String key;
    public String value;
    public boolean isEnabled;
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key, String value, boolean isEnabled) {
        this.key = key;
        this.value = value;
        this.isEnabled = isEnabled;
    }
}
