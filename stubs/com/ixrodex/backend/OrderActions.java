package com.ixrodex.backend;

import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;

/**
 * Actions of orders and after-sale (area 4).
 */
final class OrderActions {

    static void register(Map<String, Action> t) {
    }
}
