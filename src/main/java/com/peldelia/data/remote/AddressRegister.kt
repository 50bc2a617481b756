/*
 * Registration request that sends a person's contact details, a delivery address, consent flags
 * and invoice details as one JSON object. The address is given as city, county, district and
 * street values under Id keys, where AddAddress uses Code keys for the same kinds of location.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so all 26 values must be passed and none may be null. As a data
 * class, its generated equals, hashCode and copy cover every one of them. The four invoice address
 * fields are var but private, so only code inside this class could change them after construction.
 */
data class AddressRegister(
    @SerializedName("MobilePhone") private val mobilePhone: String,
    @SerializedName("FirstName") private val firstName: String,
    @SerializedName("LastName") private val lastName: String,
    @SerializedName("Email") private val email: String,
    @SerializedName("CityId") private val cityId: String,
    @SerializedName("CountyId") private val countyId: String,
    @SerializedName("DistrictId") private val districtId: String,
    @SerializedName("StreetId") private val streetId: String,
    @SerializedName("AddressDescription") private val addressDescription: String,
    @SerializedName("AddressTag") private val addressTag: String,
    @SerializedName("DoorNumber") private val doorNumber: String,
    @SerializedName("HouseName") private val houseName: String,
    @SerializedName("HouseNumber") private val houseNumber: String,
    @SerializedName("IsEmailAccept") private val isEmailAccept: Boolean,
    @SerializedName("IsSmsAccept") private val isSmsAccept: Boolean,
    @SerializedName("Kvkk") private val isKvkk: Boolean,
    @SerializedName("IsKVKKApproved") private val isKVKKApproved: Boolean,
    @SerializedName("IsETKApproved") private val isETKApproved: Boolean,
    @SerializedName("Vkn") private val Vkn: String,
    @SerializedName("InvoiceType") private val InvoiceType: String,
    @SerializedName("TaxOffice") private val TaxOffice: String,
    @SerializedName("CompanyName") private val CompanyName: String,
    @SerializedName("InvoiceStreetId") private var InvoiceStreetId: String,
    @SerializedName("InvoiceDoorNumber") private var InvoiceDoorNumber: String,
    @SerializedName("InvoiceApartmentNo") private var InvoiceApartmentNo: String,
    @SerializedName("InvoiceApartmentName") private var InvoiceApartmentName: String
)
