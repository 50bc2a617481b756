package com.peldelia.data.remote

import e9.c_2

/**
 * Colour, type id and id stay plain strings, and nothing here validates them.
 */
data class ContentImage(
    @field:c_2("FontColor")
    val fontColor: String,
    @field:c_2("ImageTypeId")
    val imageTypeId: String,
    @field:c_2("ImageTypeName")
    val imageTypeName: String,
    @field:c_2("Path")
    val path: String,
    @field:c_2("Id")
    val id: String
)
