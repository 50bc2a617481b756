/*
 * Enumerates the address form's inputs, each tagged with whether the form treats it as compulsory.
 * The first eight constants are compulsory, while HOUSE_NAME and ADDRESS_DESCRIPTION are optional.
 */
package com.peldelia.ui.main.address.add;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressField {
    MOBILE_PHONE(true),
    ADDRESS_TAG(true),
    CITY(true),
    COUNTY(true),
    DISTRICT(true),
    STREET(true),
    HOUSE_NUMBER(true),
    DOOR_NUMBER(true),
    HOUSE_NAME(false),
    ADDRESS_DESCRIPTION(false);

    /**
     * Built once at class initialisation, so every getEntries call returns the same list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean compulsory;

    AddressField(boolean compulsory) {
        this.compulsory = compulsory;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean getCompulsory() {
        return compulsory;
    }
}
