package com.ixrodex.backend;

import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;

/**
 * Actions of mine, settings and address (area 11).
 */
final class MineActions {

    static void register(Map<String, Action> t) {
    }
}
