package com.ixrodex.backend;

import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;

/**
 * Actions of coupons, vouchers and card package (area 7).
 */
final class CouponActions {

    static void register(Map<String, Action> t) {
    }
}
