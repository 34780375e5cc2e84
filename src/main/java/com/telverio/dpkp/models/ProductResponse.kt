package com.telverio.dpkp.models

/**
 * A page of products for the paging source; data is empty past the last page.
 */
data class ProductResponse(
    val data: List<Product>
)
