/*
 * Takes a parameter map and returns its replacement; processParams applies it.
 */
package com.peldevia.retrofit.callback;

import java.util.Map;

@FunctionalInterface
public interface ParamsProcessor {

    Map process(Map params);
}
