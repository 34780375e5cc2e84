package com.telverio.dpkp.models

/**
 * The signed-in user as the API returns it; UserLogin() builds an empty one.
 */
data class UserLogin(
    var id: String? = null,
    var email: String? = null,
    var nama: String? = null,
    var hp: String? = null,
    var kategori_user_id: String? = null,
    var token: String? = null,
    var foto: String? = null,
    var deskripsi: String? = null
)
