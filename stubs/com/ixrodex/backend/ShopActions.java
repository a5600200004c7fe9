package com.ixrodex.backend;

import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;

/**
 * Actions of shops, merchant and local life (area 5).
 */
final class ShopActions {

    static void register(Map<String, Action> t) {
    }
}
