package com.telverio.dpkp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One sale record of a product; as a data class it compares by value, which the paging adapter's
 * DiffUtil relies on.
 */
@Parcelize
data class ProductTerjual(
    var id: String? = null,
    var id_produk: String? = null,
    var harga: String? = null,
    var jml_jual: String? = null,
    var created_at: String? = null
) : Parcelable
