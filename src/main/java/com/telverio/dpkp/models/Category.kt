/*
 * Holds one category record as nullable strings; Parcelize generates the Parcelable code so it can
 * travel in an Intent or Bundle.
 */
package com.telverio.dpkp.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Category (
    var id: String? = null,
    var parent: String? = null,
    var nama_kategori: String? = null,
    var foto: String? = null,
    var deskripsi: String? = null,
    var status: String? = null,
    var nama_kategori_parent: String? = null
) : Parcelable
