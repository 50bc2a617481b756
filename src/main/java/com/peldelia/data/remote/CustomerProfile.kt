package com.peldelia.data.remote

import e9.c_2

/**
 * The six non-null fields without defaults must always be supplied. The rest are optional, and
 * EtkStatus falls back to false. All fields are var, so changing one changes equals and hashCode.
 */
data class CustomerProfile(
    @c_2("FirstName")
    var firstName: String,

    @c_2("LastName")
    var lastName: String,

    @c_2("MobilePhone")
    var mobilePhone: String,

    @c_2("Email")
    var email: String,

    @c_2("BirthDate")
    var birthDate: String? = null,

    @c_2("CustomerImagePath")
    var customerImagePath: String,

    @c_2("GenderTypeId")
    var genderTypeId: String,

    @c_2("Vkn")
    var Vkn: String? = null,

    @c_2("InvoiceType")
    var InvoiceType: String? = null,

    @c_2("EtkStatus")
    var EtkStatus: Boolean = false,

    @c_2("TaxOffice")
    var TaxOffice: String? = null,

    @c_2("CompanyName")
    var CompanyName: String? = null,

    @c_2("InvoiceApartmentName")
    var InvoiceApartmentName: String? = null,

    @c_2("InvoiceApartmentNo")
    var InvoiceApartmentNo: String? = null,

    @c_2("InvoiceDoorNumber")
    var InvoiceDoorNumber: String? = null,

    @c_2("InvoiceStreetId")
    var InvoiceStreetId: String? = null,

    @c_2("InvoiceCityId")
    var InvoiceCityId: String? = null,

    @c_2("InvoiceCountyId")
    var InvoiceCountyId: String? = null,

    @c_2("InvoiceDistrictId")
    var InvoiceDistrictId: String? = null
)
