/*
 * Holds one Kecamatan record, linked to its parent by kotakabupaten_id, with every field nullable
 * and defaulting to null; @Parcelize generates the Parcelable code.
 */
package com.telverio.dpkp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Kecamatan(
    var id: String? = null,
    var nama_kecamatan: String? = null,
    var kotakabupaten_id: String? = null,
    var nama_kotakabupaten: String? = null,
    var nama_provinsi: String? = null
) : Parcelable
