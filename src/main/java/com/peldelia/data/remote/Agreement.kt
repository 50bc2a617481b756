/*
 * Agreement text received as JSON. Title and long description are readable by callers, while id
 * and short description stay private and only feed equals, hashCode and toString.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

class Agreement {
    @SerializedName("Id")
    private var id: String? = null
    @SerializedName("Title")
    var title: String? = null
    @SerializedName("ShortDescription")
    private var shortDescription: String? = null
    @SerializedName("LongDescription")
    var longDescription: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Agreement) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (shortDescription != other.shortDescription) return false
        if (longDescription != other.longDescription) return false

        return true
    }

    /**
     * Folds the four fields with the multiplier 31, and a null field adds 0. An agreement whose
     * fields are all null therefore hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (longDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Agreement(id=$id, title=$title, shortDescription=$shortDescription, longDescription=$longDescription)"
    }


}
