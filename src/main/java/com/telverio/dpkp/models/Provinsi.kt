/*
 * Parcelable pair of nullable strings, id and nama_provinsi, defaulting null.
 */
package com.telverio.dpkp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Provinsi(
    var id: String? = null,
    var nama_provinsi: String? = null
) : Parcelable
