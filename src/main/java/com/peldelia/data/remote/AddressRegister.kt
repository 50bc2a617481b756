package com.peldelia.data.remote

import e9.c_2

/**
 * No parameter is nullable or has a default, unlike AddAddress, so all twenty-six values must be
 * given at construction. Kvkk and IsKVKKApproved are separate keys holding separate booleans. The
 * four Invoice properties are var but private, so only members of this class can reassign them.
 */
data class AddressRegister(
    @c_2("MobilePhone") private val mobilePhone: String,
    @c_2("FirstName") private val firstName: String,
    @c_2("LastName") private val lastName: String,
    @c_2("Email") private val email: String,
    @c_2("CityId") private val cityId: String,
    @c_2("CountyId") private val countyId: String,
    @c_2("DistrictId") private val districtId: String,
    @c_2("StreetId") private val streetId: String,
    @c_2("AddressDescription") private val addressDescription: String,
    @c_2("AddressTag") private val addressTag: String,
    @c_2("DoorNumber") private val doorNumber: String,
    @c_2("HouseName") private val houseName: String,
    @c_2("HouseNumber") private val houseNumber: String,
    @c_2("IsEmailAccept") private val isEmailAccept: Boolean,
    @c_2("IsSmsAccept") private val isSmsAccept: Boolean,
    @c_2("Kvkk") private val isKvkk: Boolean,
    @c_2("IsKVKKApproved") private val isKVKKApproved: Boolean,
    @c_2("IsETKApproved") private val isETKApproved: Boolean,
    @c_2("Vkn") private val Vkn: String,
    @c_2("InvoiceType") private val InvoiceType: String,
    @c_2("TaxOffice") private val TaxOffice: String,
    @c_2("CompanyName") private val CompanyName: String,
    @c_2("InvoiceStreetId") private var InvoiceStreetId: String,
    @c_2("InvoiceDoorNumber") private var InvoiceDoorNumber: String,
    @c_2("InvoiceApartmentNo") private var InvoiceApartmentNo: String,
    @c_2("InvoiceApartmentName") private var InvoiceApartmentName: String
)
