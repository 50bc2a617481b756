package com.peldelia.data.remote

import e9.c_2

/**
 * Api den müşteri verileri aldığımızda geri dönecek model sınıfı
 */
data class Customer(
    @c_2("FirstName") var firstName: String,
    @c_2("LastName") var lastName: String,
    @c_2("MobilePhone") var mobilePhone: String,
    @c_2("Email") var email: String,
    @c_2("BirthDate") var birthDate: String?,
    @c_2("IsEmailConfirmed") var isEmailConfirmed: Boolean,
    @c_2("IsPhoneConfirmed") var isPhoneConfirmed: Boolean,
    @c_2("Kvkk") var kvkk: Boolean,
    @c_2("KvkkStatusId") var kvkkStatusId: Int,
    @c_2("EtkStatusId") var etkStatusId: Int? = null,
    @c_2("IsKVKKApproved") var isKVKKApproved: Boolean,
    @c_2("IsETKApproved") var isETKApproved: Boolean,
    @c_2("EtkStatus") var etkStatus: Boolean,
    @c_2("GenderTypeId") val genderTypeId: String? = null,
    @c_2("Vkn") var vkn: String? = null,
    @c_2("InvoiceType") var InvoiceType: String? = null,
    @c_2("TaxOffice") var TaxOffice: String? = null,
    @c_2("CompanyName") var CompanyName: String? = null,
    @c_2("InvoiceStreetId") var InvoiceStreetId: String? = null,
    @c_2("InvoiceDoorNumber") var InvoiceDoorNumber: String? = null,
    @c_2("InvoiceApartmentNo") var InvoiceApartmentNo: String? = null,
    @c_2("InvoiceApartmentName") var InvoiceApartmentName: String? = null
)
