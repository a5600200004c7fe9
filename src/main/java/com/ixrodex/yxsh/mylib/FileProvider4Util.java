package com.ixrodex.yxsh.mylib;

import android.support.v4.content.FileProvider;

/**
 * uri provider
 *
 */
public final class FileProvider4Util extends FileProvider {

}
