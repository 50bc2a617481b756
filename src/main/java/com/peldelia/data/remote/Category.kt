package com.peldelia.data.remote

import e9.c_2

/**
 * Groups products under one numeric category. The items list is non-null but may be empty.
 */
data class Category(
    @field:c_2("Category")
    val category: Int,
    @field:c_2("CategoryName")
    val categoryName: String,
    @field:c_2("Items")
    val items: List<Product>
)
