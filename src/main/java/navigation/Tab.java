package navigation;

import nh.EnumEntries;
import nh.EnumEntriesKt;

public enum Tab {
    REWARDS,
    HOMEPAGE,
    HISTORY;

    /**
     * Built once at class initialisation from values(), so it follows declaration order: REWARDS,
     * HOMEPAGE, HISTORY.
     */
    private static final EnumEntries<Tab> entries = EnumEntriesKt.a(values());

    public static EnumEntries<Tab> getEntries() {
        return entries;
    }
}
