package com.peldelia.data.remote

import e9.c_2

/**
 * The single field defaults to null, so EmailAddress() is a valid instance.
 */
data class EmailAddress(
    @c_2("EmailAddress")
    val emailAddress: String? = null
)
