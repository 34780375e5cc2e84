/*
 * Three nullable strings, tanggal, bulan and tahun, each defaulting null.
 */
package com.telverio.dpkp.models

data class TanggalBulanTahun(
    var tanggal: String? = null,
    var bulan: String? = null,
    var tahun: String? = null
)
