package com.peldelia.ui.main.address.add;

import nh.a_2;
import nh.b_2;

/**
 * Modes in which the address form can be opened.
 */
public enum AddressFormMode {
    REGISTER,
    ADD,
    UPDATE,
    ANONIM;

    /**
     * Built once from values(), in declaration order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
