package com.telverio.dpkp.ui.explore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telverio.dpkp.models.Category
import com.telverio.dpkp.models.Kecamatan
import com.telverio.dpkp.models.KotaKabupaten
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.Provinsi
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.services.ServiceRepository
import com.telverio.dpkp.services.ServiceRepositoryTani

/**
 * Each LiveData field stays null until its matching loader runs, so every getter returns null
 * before that call; callers must null-check before observing.
 */
class ExploreViewModel : ViewModel() {
    // MutableLiveData is a LiveData
    private var mValueDataCategory: MutableLiveData<ValueData<List<Category>>>? = null
    private var mValueDataProduct: MutableLiveData<ValueData<List<Product>>>? = null
    private var mValueDataProductByCategoryId: MutableLiveData<ValueData<List<Product>>>? = null
    private var mValueDataProductByKeyword: MutableLiveData<ValueData<List<Product>>>? = null
    private var mValueDataProvinsi: MutableLiveData<ValueData<List<Provinsi>>>? = null
    private var mValueDataKotaKabupaten: MutableLiveData<ValueData<List<KotaKabupaten>>>? = null
    private var mValueDataKecamatan: MutableLiveData<ValueData<List<Kecamatan>>>? = null
    private lateinit var serviceRepository: ServiceRepository
    private lateinit var serviceRepositoryTani: ServiceRepositoryTani

    fun getAllCategory() {
        // The repository is fetched again on every call rather than once, so the lateinit field is
        // always set before it is read here.
        serviceRepository = ServiceRepository.getInstance()
        // Here it is reading the allCategory property of the ServiceRepository class
        mValueDataCategory = serviceRepository.allCategory as MutableLiveData<ValueData<List<Category>>>
    }

    fun getAllProduct(page: Int) {
        serviceRepository = ServiceRepository.getInstance()
        // Here it is calling the getAllProduct() function in the ServiceRepository class
        mValueDataProduct = serviceRepository.getAllProduct(page) as MutableLiveData<ValueData<List<Product>>>
    }

    fun getProductByKategoriId(kategoriId: String) {
        serviceRepository = ServiceRepository.getInstance()
        // Here it is calling the getProdukByKategoriId() function in the ServiceRepository class
        mValueDataProductByCategoryId = serviceRepository.getProdukByKategoriId(kategoriId) as MutableLiveData<ValueData<List<Product>>>
    }

    fun getProvinsi() {
        serviceRepository = ServiceRepository.getInstance()
        // Here it is reading the provinsi property of the ServiceRepository class
        mValueDataProvinsi = serviceRepository.provinsi as MutableLiveData<ValueData<List<Provinsi>>>
    }

    fun getKotaKabupaten(provinsiId: String) {
        serviceRepository = ServiceRepository.getInstance()
        // Here it is calling the getKotaKabupaten() function in the ServiceRepository class
        mValueDataKotaKabupaten = serviceRepository.getKotaKabupaten(provinsiId) as MutableLiveData<ValueData<List<KotaKabupaten>>>
    }

    fun getKecamatan(kotaKabupatenId: String) {
        serviceRepository = ServiceRepository.getInstance()
        // Here it is calling the getKecamatan() function in the ServiceRepository class
        mValueDataKecamatan = serviceRepository.getKecamatan(kotaKabupatenId) as MutableLiveData<ValueData<List<Kecamatan>>>
    }

    /**
     * Keyword search goes through ServiceRepositoryTani and needs the caller's hp and token,
     * unlike the other loaders, which take no credentials.
     */
    fun getProductByKeyword(keyword: String, hp: String, token: String) {
        serviceRepositoryTani = ServiceRepositoryTani.getInstance()
        // Here it is calling the getProdukByKeyword() function in the ServiceRepositoryTani class
        mValueDataProductByKeyword = serviceRepositoryTani.getProdukByKeyword(keyword, hp, token)
    }

    /**
     * These getters hand out the MutableLiveData itself, so callers can also post values into it.
     */
    fun getmValueDataCategory(): MutableLiveData<ValueData<List<Category>>>? {
        return mValueDataCategory
    }

    fun getmValueDataProduct(): MutableLiveData<ValueData<List<Product>>>? {
        return mValueDataProduct
    }

    fun getmValueDataProductByCategoryId(): MutableLiveData<ValueData<List<Product>>>? {
        return mValueDataProductByCategoryId
    }

    fun getmValueDataProvinsi(): MutableLiveData<ValueData<List<Provinsi>>>? {
        return mValueDataProvinsi
    }

    fun getmValueDataKotaKabupaten(): MutableLiveData<ValueData<List<KotaKabupaten>>>? {
        return mValueDataKotaKabupaten
    }

    fun getmValueDataKecamatan(): MutableLiveData<ValueData<List<Kecamatan>>>? {
        return mValueDataKecamatan
    }

    fun getmValueDataProductByKeyword(): MutableLiveData<ValueData<List<Product>>>? {
        return mValueDataProductByKeyword
    }
}
