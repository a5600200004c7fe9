/*
 * Builds fixed directory paths once, when the class is first loaded: cache-based folders under the
 * app cache and a folder on external storage. AppContainer.appContext must be set before this
 * class is first used, or loading the class fails.
 */
package com.ixrodex.yxsh.utils;

import android.os.Environment;

import com.ixrodex.cloudcity.AppContainer;

import java.io.File;

public class FileUtil {

    private static final String CACHE_DIR = AppContainer.appContext.getCacheDir().getAbsolutePath()+ File.separator + "data";
    public static final String STORAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "means_live";
    public static final String NET_DIR = CACHE_DIR + File.separator + "net";
    /**
     * 课程保存目录
     */
    public static final String COURSE_DIR = CACHE_DIR + File.separator + "course";

    /**
     * Lists size units only; this class does no conversion with them.
     */
    public enum SizeUnit {
        Byte,
        KB,
        MB,
        GB,
        TB,
        Auto,
    }
}
