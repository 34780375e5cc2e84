/*
 * Builds Paging flows of products, four items per page. produkFlow is created once and cached in
 * viewModelScope, so collectors share loaded pages while the view model lives.
 * getProductTerjualPager passes hp and token to its paging source.
 */
package com.telverio.dpkp.ui.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.ProductTerjual
import com.telverio.dpkp.networks.RetrofitInstance
import com.telverio.dpkp.paging.ProductPagingSource
import com.telverio.dpkp.paging.ProductTerjualPagingSource
import kotlinx.coroutines.flow.Flow

class ProductViewModel : ViewModel() {
    // paginated product list, cached in the view model scope
    val produkFlow: Flow<PagingData<Product>> = Pager(PagingConfig(pageSize = 4)) {
        ProductPagingSource(RetrofitInstance.api)
    }.flow.cachedIn(viewModelScope)

    /**
     * Each call creates a new Pager and a separately cached flow, with no sharing between calls.
     */
    fun getProductTerjualPager(hp: String, token: String):  Flow<PagingData<ProductTerjual>> {
        return Pager(PagingConfig(pageSize = 4)) {
            ProductTerjualPagingSource(RetrofitInstance.apiTani, hp, token)
        }.flow.cachedIn(viewModelScope)
    }
}
