package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The six non-null fields without defaults must always be supplied. The rest are optional, and
 * EtkStatus falls back to false. All fields are var, so changing one changes equals and hashCode.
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
    var Vkn: String? = null,

    @SerializedName("InvoiceType")
    var InvoiceType: String? = null,

    @SerializedName("EtkStatus")
    var EtkStatus: Boolean = false,

    @SerializedName("TaxOffice")
    var TaxOffice: String? = null,

    @SerializedName("CompanyName")
    var CompanyName: String? = null,

    @SerializedName("InvoiceApartmentName")
    var InvoiceApartmentName: String? = null,

    @SerializedName("InvoiceApartmentNo")
    var InvoiceApartmentNo: String? = null,

    @SerializedName("InvoiceDoorNumber")
    var InvoiceDoorNumber: String? = null,

    @SerializedName("InvoiceStreetId")
    var InvoiceStreetId: String? = null,

    @SerializedName("InvoiceCityId")
    var InvoiceCityId: String? = null,

    @SerializedName("InvoiceCountyId")
    var InvoiceCountyId: String? = null,

    @SerializedName("InvoiceDistrictId")
    var InvoiceDistrictId: String? = null
)
