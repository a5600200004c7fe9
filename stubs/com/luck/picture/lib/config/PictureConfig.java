// Stand-in for PictureSelector 2.x (not served by any registry): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
