package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Api den müşteri verileri aldığımızda geri dönecek model sınıfı
 */
data class Customer(
    @SerializedName("FirstName") var firstName: String,
    @SerializedName("LastName") var lastName: String,
    @SerializedName("MobilePhone") var mobilePhone: String,
    @SerializedName("Email") var email: String,
    @SerializedName("BirthDate") var birthDate: String?,
    @SerializedName("IsEmailConfirmed") var isEmailConfirmed: Boolean,
    @SerializedName("IsPhoneConfirmed") var isPhoneConfirmed: Boolean,
    @SerializedName("Kvkk") var kvkk: Boolean,
    @SerializedName("KvkkStatusId") var kvkkStatusId: Int,
    @SerializedName("EtkStatusId") var etkStatusId: Int? = null,
    @SerializedName("IsKVKKApproved") var isKVKKApproved: Boolean,
    @SerializedName("IsETKApproved") var isETKApproved: Boolean,
    @SerializedName("EtkStatus") var etkStatus: Boolean,
    @SerializedName("GenderTypeId") val genderTypeId: String? = null,
    @SerializedName("Vkn") var vkn: String? = null,
    @SerializedName("InvoiceType") var invoiceType: String? = null,
    @SerializedName("TaxOffice") var taxOffice: String? = null,
    @SerializedName("CompanyName") var companyName: String? = null,
    @SerializedName("InvoiceStreetId") var invoiceStreetId: String? = null,
    @SerializedName("InvoiceDoorNumber") var invoiceDoorNumber: String? = null,
    @SerializedName("InvoiceApartmentNo") var invoiceApartmentNo: String? = null,
    @SerializedName("InvoiceApartmentName") var invoiceApartmentName: String? = null
)
