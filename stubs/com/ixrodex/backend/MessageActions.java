package com.ixrodex.backend;

import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;

/**
 * Actions of chat, messages, push and share (area 10).
 */
final class MessageActions {

    static void register(Map<String, Action> t) {
    }
}
