package com.peldelia.data.remote

import e9.c_2

/**
 * Every field defaults to null, so a caller names only the parts it has. The private values still
 * feed the generated equals and hashCode.
 */
data class AddAddress constructor(
    @c_2("StreetCode") private val streetCode: String? = null,
    @c_2("HouseNumber") private val houseNumber: String? = null,
    @c_2("DoorNumber") private val doorNumber: String? = null,
    @c_2("HouseName") private val houseName: String? = null,
    @c_2("AddressDescription") private val addressDescription: String? = null,
    @c_2("AddressTag") private val addressTag: String? = null,
    @c_2("Phone") private val phone: String? = null,
    @c_2("CityCode") private val cityCode: String? = null,
    @c_2("CountyCode") private val countyCode: String? = null,
    @c_2("DistrictCode") private val districtCode: String? = null
)
