/*
 * Takes a parameter map and returns the map to use; encryptParams applies it.
 */
package com.peldevia.retrofit.callback;

import java.util.Map;

@FunctionalInterface
public interface HeaderProcessor {

    Map process(Map params);
}
