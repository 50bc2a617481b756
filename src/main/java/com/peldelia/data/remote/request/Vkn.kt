package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Request body whose properties serialize under the exact keys named in each SerializedName annotation.
 * All eight are required non-null strings.
 */
data class Vkn(
    @SerializedName("Vkn")
    private var Vkn: String,
    @SerializedName("InvoiceType")
    private var InvoiceType: String,
    @SerializedName("TaxOffice")
    private var TaxOffice: String,
    @SerializedName("CompanyName")
    private var CompanyName: String,
    @SerializedName("InvoiceStreetId")
    private var InvoiceStreetId: String,
    @SerializedName("InvoiceDoorNumber")
    private var InvoiceDoorNumber: String,
    @SerializedName("InvoiceApartmentNo")
    private var InvoiceApartmentNo: String,
    @SerializedName("InvoiceApartmentName")
    private var InvoiceApartmentName: String,
)
