/*
 * Subclass of FileProvider that keeps its inherited behaviour unchanged.
 */
package com.ixrodex.yxsh.info;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
