/*
 * Declares the suspend Retrofit endpoints the paging sources call; each takes a page number and
 * returns one deserialized page of products or sales records.
 */
package com.telverio.dpkp.networks

import com.telverio.dpkp.models.ProductResponse
import com.telverio.dpkp.models.ProductTerjualResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("api/api/produk_all_kategori")
    suspend fun getProdukByPage(@Query("page") page: Int): ProductResponse

    @GET("api/tani/penjualan_produk")
    suspend fun getPenjualanProdukByPage(
        @Query("hp") hp: String,
        @Query("token") token: String,
        @Query("page") page: Int
    ): ProductTerjualResponse
}
