package com.ixrodex.backend;

import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;

/**
 * Actions of business school, projects, classes and quiz (area 8).
 */
final class SchoolActions {

    static void register(Map<String, Action> t) {
    }
}
