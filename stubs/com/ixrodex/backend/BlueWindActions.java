package com.ixrodex.backend;

import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;

/**
 * Actions of the bw module: new home and mine, asset center, team, city news, confession (area 9).
 */
final class BlueWindActions {

    static void register(Map<String, Action> t) {
    }
}
