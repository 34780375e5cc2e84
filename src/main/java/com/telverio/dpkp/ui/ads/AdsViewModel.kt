/*
 * Fetches product listings for a phone number and token through the shared repository instance.
 * Each fetch method stores the repository's LiveData in its matching property, which stays null
 * until that method runs. Every call replaces the reference, so observers must attach after
 * calling the fetch; earlier observers keep watching the old LiveData.
 */
package com.telverio.dpkp.ui.ads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.ProductTerjual
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.services.ServiceRepositoryTani

class AdsViewModel : ViewModel() {
    private lateinit var serviceRepositoryTani: ServiceRepositoryTani
    /**
     * The JVM getter name keeps the m prefix, so Java callers use getmValueDataMyProduct, and
     * likewise for the other two properties.
     */
    @get:JvmName("getmValueDataMyProduct")
    var mValueDataMyProduct: MutableLiveData<ValueData<List<Product>>>? = null
        private set

    fun getAllMyProduct(hp: String, token: String) {
        serviceRepositoryTani = ServiceRepositoryTani.getInstance()
        mValueDataMyProduct = serviceRepositoryTani.getAllMyProduct(hp, token)
    }

    @get:JvmName("getmValueDataPenjualanProduk")
    var mValueDataPenjualanProduk: MutableLiveData<ValueData<List<ProductTerjual>>>? = null
        private set

    fun getPenjualanProduk(hp: String, token: String) {
        serviceRepositoryTani = ServiceRepositoryTani.getInstance()
        mValueDataPenjualanProduk = serviceRepositoryTani.getPenjualanProduk(hp, token)
    }

    @get:JvmName("getmValueDataFavProduct")
    var mValueDataFavProduct: MutableLiveData<ValueData<List<Product>>>? = null
        private set

    fun getAllFavProduct(hp: String, token: String) {
        serviceRepositoryTani = ServiceRepositoryTani.getInstance()
        mValueDataFavProduct = serviceRepositoryTani.getAllFavProduct(hp, token)
    }
}
