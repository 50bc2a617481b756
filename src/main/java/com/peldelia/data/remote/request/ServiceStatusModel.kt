package com.peldelia.data.remote.request

import e9.c_2

/**
 * Both fields are vars, so they can change after construction.
 */
data class ServiceStatusModel(@field:c_2("status") var status: Int, @field:c_2("messages") var messages: String)
