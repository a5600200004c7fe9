// Stand-in for PictureSelector 2.x (not served by any registry): only the members this app calls.
package com.luck.picture.lib.entity;

/** One picked picture: its local path, and the compressed or cropped copy when there is one. */
public class LocalMedia {
    private String path;
    private String compressPath;
    private String cutPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }
}
