/*
 * Pages through the sales records of the user identified by hp and token, using the same key
 * scheme as the product source. Keys start at 1, page n links to n-1 and n+1, and an empty page
 * ends the list. The same hp and token are sent on every page request.
 */
package com.telverio.dpkp.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telverio.dpkp.models.ProductTerjual
import com.telverio.dpkp.networks.ApiService

class ProductTerjualPagingSource(
    private val apiService: ApiService,
    private val hp: String,
    private val token: String,
) : PagingSource<Int, ProductTerjual>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductTerjual> {
        val page = params.key ?: 1
        Log.d("PagingSource", "Load page: $page")  // Log saat memuat halaman

        return try {
            val response = apiService.getPenjualanProdukByPage(hp, token, page)
            Log.d("PagingSource", "Data count: ${response.data.size}")  // Log jumlah data yang diterima
            // Example: page 3 with 10 rows gives prevKey 2 and nextKey 4, while page 1 always has
            // a null prevKey.
            LoadResult.Page(
                data = response.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.data.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            Log.e("PagingSource", "Error loading page $page", e)  // Log error jika terjadi kegagalan
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ProductTerjual>): Int? {
        return 1
    }
}
