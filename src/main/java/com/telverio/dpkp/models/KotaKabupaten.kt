/*
 * Holds one KotaKabupaten record, linked to provinsi_id, with nullable fields; @Parcelize
 * generates the code that writes it into a Parcel.
 */
package com.telverio.dpkp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KotaKabupaten(
    var id: String? = null,
    var nama_kotakabupaten: String? = null,
    var provinsi_id: String? = null,
    var nama_provinsi: String? = null
) : Parcelable
