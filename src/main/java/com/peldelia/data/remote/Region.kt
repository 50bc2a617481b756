/*
 * Pairs a region code with its display text, both set by Gson from Code and Text; two regions are
 * equal only when both strings match, and reading either before it is set throws.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

class Region {

    @SerializedName("Code")
    lateinit var code: String

    @SerializedName("Text")
    lateinit var text: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Region) return false

        if (code != other.code) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * code.hashCode() + text.hashCode()
    }

    override fun toString(): String {
        return "Region(code=$code, text=$text)"
    }
}
