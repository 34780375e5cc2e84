/*
 * Wraps a list of ProductTerjual records in one data field.
 */
package com.telverio.dpkp.models

data class ProductTerjualResponse(
    val data: List<ProductTerjual>
)
