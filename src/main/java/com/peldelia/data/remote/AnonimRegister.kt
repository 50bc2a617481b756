package com.peldelia.data.remote

import e9.c_2

/**
 * Every field is non-null and has no default, so each must be supplied at construction; the ids
 * are held as strings, not numbers.
 */
data class AnonimRegister(
    @c_2("MobilePhone")
    val mobilePhone: String,
    @c_2("FirstName")
    val firstName: String,
    @c_2("LastName")
    val lastName: String,
    @c_2("Email")
    val email: String,
    @c_2("CityId")
    val cityId: String,
    @c_2("CountyId")
    val countyId: String,
    @c_2("DistrictId")
    val districtId: String,
    @c_2("StreetId")
    val streetId: String,
    @c_2("AddressDescription")
    val addressDescription: String,
    @c_2("AddressTag")
    val addressTag: String,
    @c_2("DoorNumber")
    val doorNumber: String,
    @c_2("HouseName")
    val houseName: String,
    @c_2("HouseNumber")
    val houseNumber: String,
    @c_2("IsEmailAccept")
    val isEmailAccept: Boolean,
    @c_2("IsSmsAccept")
    val isSmsAccept: Boolean
)
