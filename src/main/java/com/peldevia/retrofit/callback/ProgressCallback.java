/*
 * Receives bytesRead divided by totalBytes, posted to the main thread by FileDownloader.
 */
package com.peldevia.retrofit.callback;

@FunctionalInterface
public interface ProgressCallback {

    void onProgress(float progress);

}
