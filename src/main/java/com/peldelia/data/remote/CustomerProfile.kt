/*
 * Gson model of a customer's profile, pairing personal details with optional tax and invoice data
 * under the JSON names given by each SerializedName.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so a parsed profile can be changed in place. Invoice address parts are held
 * as string ids, not names. EtkStatus is the only Boolean and defaults to false when the profile
 * is built in Kotlin without it.
 */
data class CustomerProfile(
    @SerializedName("FirstName")
    var firstName: String,

    @SerializedName("LastName")
    var lastName: String,

    @SerializedName("MobilePhone")
    var mobilePhone: String,

    @SerializedName("Email")
    var email: String,

    @SerializedName("BirthDate")
    var birthDate: String? = null,

    @SerializedName("CustomerImagePath")
    var customerImagePath: String,

    @SerializedName("GenderTypeId")
    var genderTypeId: String,

    @SerializedName("Vkn")
    var vkn: String? = null,

    @SerializedName("InvoiceType")
    var invoiceType: String? = null,

    @SerializedName("EtkStatus")
    var etkStatus: Boolean = false,

    @SerializedName("TaxOffice")
    var taxOffice: String? = null,

    @SerializedName("CompanyName")
    var companyName: String? = null,

    @SerializedName("InvoiceApartmentName")
    var invoiceApartmentName: String? = null,

    @SerializedName("InvoiceApartmentNo")
    var invoiceApartmentNo: String? = null,

    @SerializedName("InvoiceDoorNumber")
    var invoiceDoorNumber: String? = null,

    @SerializedName("InvoiceStreetId")
    var invoiceStreetId: String? = null,

    @SerializedName("InvoiceCityId")
    var invoiceCityId: String? = null,

    @SerializedName("InvoiceCountyId")
    var invoiceCountyId: String? = null,

    @SerializedName("InvoiceDistrictId")
    var invoiceDistrictId: String? = null
)
