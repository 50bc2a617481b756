package com.peldelia.server;

import com.google.gson.JsonObject;

/** Products, basket calculation, orders, payments and the courier. */
final class ShopRoutes {
    private ShopRoutes() {
    }

    record Calc(JsonObject json) {
    }

    static void install() {
    }

    static void complete(Store.Order order) {
        order.paid = true;
    }

    static void dispatch(Store.Order order) {
        order.step = 0;
    }
}
