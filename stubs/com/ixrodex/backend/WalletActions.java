package com.ixrodex.backend;

import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;

/**
 * Actions of wallet, assets, withdraw, exchange and profit (area 6).
 */
final class WalletActions {

    static void register(Map<String, Action> t) {
    }
}
