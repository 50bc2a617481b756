/*
 * Gson model for a numbered, named category whose Items array deserializes into a Product list.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class Category(
    @field:SerializedName("Category")
    val category: Int,
    @field:SerializedName("CategoryName")
    val categoryName: String,
    @field:SerializedName("Items")
    val items: List<Product>
)
