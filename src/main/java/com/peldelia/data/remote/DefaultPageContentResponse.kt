package com.peldelia.data.remote

import e9.c_2

/**
 * List must always be provided. Message is optional and may stay null.
 */
data class DefaultPageContentResponse(
    @c_2("List")
    var List: ArrayList<Reward>,

    @c_2("Message")
    var Message: String? = null
)
