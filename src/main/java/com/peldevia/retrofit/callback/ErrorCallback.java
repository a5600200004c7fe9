/*
 * Receives failure details as varargs; FileDownloader passes the IOException it caught.
 */
package com.peldevia.retrofit.callback;

@FunctionalInterface
public interface ErrorCallback {

    void Error(Object...args);

}
