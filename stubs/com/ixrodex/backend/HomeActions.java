package com.ixrodex.backend;

import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;

/**
 * Actions of home, search, categories, city and discovery (area 2).
 */
final class HomeActions {

    static void register(Map<String, Action> t) {
    }
}
