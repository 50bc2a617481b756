package com.peldelia.data.remote.request

import json.JsonKey

/**
 * Request body whose properties serialize under the exact keys named in each JsonKey annotation.
 * All eight are required non-null strings.
 */
data class Vkn(
    @JsonKey("Vkn")
    private var Vkn: String,
    @JsonKey("InvoiceType")
    private var InvoiceType: String,
    @JsonKey("TaxOffice")
    private var TaxOffice: String,
    @JsonKey("CompanyName")
    private var CompanyName: String,
    @JsonKey("InvoiceStreetId")
    private var InvoiceStreetId: String,
    @JsonKey("InvoiceDoorNumber")
    private var InvoiceDoorNumber: String,
    @JsonKey("InvoiceApartmentNo")
    private var InvoiceApartmentNo: String,
    @JsonKey("InvoiceApartmentName")
    private var InvoiceApartmentName: String,
)
