package com.telverio.dpkp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable string defaulting to null, so Product() builds an empty product and a
 * record missing any key still parcels as the "data_produk" extra.
 */
@Parcelize
data class Product(
    var id: String? = null,
    var nama_produk: String? = null,
    var deskripsi: String? = null,
    var harga: String? = null,
    var kondisi: String? = null,
    var foto: String? = null,
    var lokasi: String? = null,
    var total_dilihat: String? = null,
    var jumlah_favorit: String? = null,
    var created_at: String? = null,
    var modified_at: String? = null,
    var user_id: String? = null,
    var nama_penjual: String? = null,
    var hp: String? = null,
    var nama_kecamatan: String? = null,
    var nama_kotakabupaten: String? = null
) : Parcelable
