/*
 * Four modes the address form can run in, exposed as a cached EnumEntries list in declaration
 * order.
 */
package com.peldelia.ui.main.address.add;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressFormMode {
    REGISTER,
    ADD,
    UPDATE,
    ANONIM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
