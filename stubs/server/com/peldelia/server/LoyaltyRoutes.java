package com.peldelia.server;

/** Points, rewards, campaigns, content, FAQ, surveys and certificates. */
final class LoyaltyRoutes {
    private LoyaltyRoutes() {
    }

    static void install() {
    }
}
