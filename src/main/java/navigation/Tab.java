/*
 * Names three tabs in a fixed order and exposes them as Kotlin EnumEntries.
 */
package navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Tab {
    REWARDS,
    HOMEPAGE,
    HISTORY;

    /**
     * Built once at class initialization, so getEntries returns this same list on every call.
     */
    private static final EnumEntries<Tab> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Tab> getEntries() {
        return entries;
    }
}
