/*
 * Feeds the Paging library with products loaded from ApiService.getProdukByPage, with pages
 * numbered from 1. Each load turns one response into a Page whose neighbour keys are the page
 * number minus and plus one. An empty page stops forward paging. Any exception becomes a load
 * error in the Paging state instead of being thrown.
 */
package com.telverio.dpkp.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.networks.ApiService

class ProductPagingSource(
    private val apiService: ApiService,
) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        val page = params.key ?: 1
        Log.d("PagingSource", "Load page: $page")  // Log saat memuat halaman

        return try {
            val response = apiService.getProdukByPage(page)
            Log.d("PagingSource", "Data count: ${response.data.size}")  // Log jumlah data yang diterima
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

    /**
     * Refresh always restarts at page 1, whatever the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return 1
    }
}
