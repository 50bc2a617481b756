/*
 * Carries customer profile fields for Gson under capitalized JSON keys.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * First name, last name, mobile phone, email and the two Boolean status flags are required. Only
 * gender type id and birth date may be null.
 */
data class UpdateCustomer(
    @SerializedName("FirstName") var firstName: String,
    @SerializedName("LastName") var lastName: String,
    @SerializedName("MobilePhone") var mobilePhone: String,
    @SerializedName("Email") var email: String,
    @SerializedName("GenderTypeId") var genderTypeId: String?,
    @SerializedName("BirthDate") var birthDate: String?,
    @SerializedName("EtkStatus") var etkStatus: Boolean,
    @SerializedName("KvkkStatus") var kvkkStatus: Boolean
)
