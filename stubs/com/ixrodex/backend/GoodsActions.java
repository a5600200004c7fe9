package com.ixrodex.backend;

import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;

/**
 * Actions of goods, cart, checkout and payment (area 3).
 */
final class GoodsActions {

    static void register(Map<String, Action> t) {
    }
}
