package com.peldelia.data.remote

import e9.c_2

/**
 * Pdf, name and path are separate non-null strings with no defaults.
 */
data class Certificate(
    @field:c_2("Pdf")
    val pdf: String,
    @field:c_2("Name")
    val name: String,
    @field:c_2("Path")
    val path: String
)
