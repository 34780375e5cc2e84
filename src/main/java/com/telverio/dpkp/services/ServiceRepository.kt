/*
 * Wraps APIService calls so each request result arrives through a LiveData. Each method or
 * property getter creates a new MutableLiveData, starts an asynchronous Retrofit call and returns
 * the LiveData at once, before any value exists. A successful response posts its body, and a
 * network failure sets null. The repository is a process-wide singleton from getInstance, so every
 * caller shares one APIService built on the plain API base URL.
 */
package com.telverio.dpkp.services

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.telverio.dpkp.models.Category
import com.telverio.dpkp.models.Kecamatan
import com.telverio.dpkp.models.KotaKabupaten
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.Provinsi
import com.telverio.dpkp.models.ValueData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceRepository private constructor() {
    /**
     * Built once per repository from getmRetrofit, so every call here targets baseApiUrl with the
     * default OkHttp client and no Authorization header.
     */
    private val apiService: APIService = RetrofitService.getmRetrofit().create(APIService::class.java)

    /**
     * Being a getter, each read sends a new request and returns a new LiveData; observers of an
     * earlier read never see later results.
     */
    val allCategory: MutableLiveData<ValueData<List<Category>>?>
        get() {
            val data = MutableLiveData<ValueData<List<Category>>?>()
            // enqueue returns immediately; the callbacks run later, so the returned LiveData has
            // no value until one of them fires.
            apiService.retrieveAllCategory().enqueue(object : Callback<ValueData<List<Category>>?> {
                override fun onResponse(call: Call<ValueData<List<Category>>?>, response: Response<ValueData<List<Category>>?>) {

                    Log.d("Response Code : ", response.code().toString())
                    Log.d("Response Message : ", response.message())

                    // A non-2xx response posts nothing, so observers get no emission at all; a 2xx
                    // response with no body posts null.
                    if (response.isSuccessful) {
                        data.postValue(response.body())
                    }
                }

                override fun onFailure(call: Call<ValueData<List<Category>>?>, t: Throwable) {
                    if (t.message != null) Log.d("Response Error : ", t.message ?: "")
                    // Assigning value directly requires the main thread, which Retrofit's Android
                    // callback executor provides. The null matches a null body, so observers
                    // cannot tell a failure from an empty success.
                    data.value = null
                }
            })
            return data
        }

    /**
     * page is passed unchanged to retrieveAllProduct; each page gets its own LiveData, and results
     * are not merged across pages.
     */
    fun getAllProduct(page: Int): MutableLiveData<ValueData<List<Product>>?> {
        val data = MutableLiveData<ValueData<List<Product>>?>()
        apiService.retrieveAllProduct(page).enqueue(object : Callback<ValueData<List<Product>>?> {
            override fun onResponse(call: Call<ValueData<List<Product>>?>, response: Response<ValueData<List<Product>>?>) {
                Log.d("Response Code : ", response.code().toString())
                Log.d("Response Message : ", response.message())

                if (response.isSuccessful) {
                    data.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<ValueData<List<Product>>?>, t: Throwable) {
                if (t.message != null) Log.d("Response Error : ", t.message ?: "")
                data.value = null
            }
        })
        return data
    }

    /**
     * kategoriId is forwarded as-is; an unknown id simply yields whatever the server returns.
     */
    fun getProdukByKategoriId(kategoriId: String): MutableLiveData<ValueData<List<Product>>?> {
        val data = MutableLiveData<ValueData<List<Product>>?>()
        apiService.getProdukByKategoriId(kategoriId).enqueue(object : Callback<ValueData<List<Product>>?> {
            override fun onResponse(call: Call<ValueData<List<Product>>?>, response: Response<ValueData<List<Product>>?>) {

                Log.d("Response Code : ", response.code().toString())
                Log.d("Response Message : ", response.message())

                if (response.isSuccessful) {
                    data.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<ValueData<List<Product>>?>, t: Throwable) {
                if (t.message != null) Log.d("Response Error : ", t.message ?: "")
                data.value = null
            }
        })
        return data
    }

    /**
     * Same pattern as allCategory: a fresh request and LiveData on every property access.
     */
    val provinsi: MutableLiveData<ValueData<List<Provinsi>>?>
        get() {
            val data = MutableLiveData<ValueData<List<Provinsi>>?>()
            apiService.getProvinsi().enqueue(object : Callback<ValueData<List<Provinsi>>?> {
                override fun onResponse(call: Call<ValueData<List<Provinsi>>?>, response: Response<ValueData<List<Provinsi>>?>) {

                    Log.d("Response Code : ", response.code().toString())
                    Log.d("Response Message : ", response.message())

                    if (response.isSuccessful) {
                        data.postValue(response.body())
                    }
                }

                override fun onFailure(call: Call<ValueData<List<Provinsi>>?>, t: Throwable) {
                    if (t.message != null) Log.d("Response Error : ", t.message ?: "")
                    data.value = null
                }
            })
            return data
        }

    /**
     * provinsiId is passed unchanged to getKotaKabupaten, with the same success, non-2xx and
     * failure handling as the methods above.
     */
    fun getKotaKabupaten(provinsiId: String): MutableLiveData<ValueData<List<KotaKabupaten>>?> {
        val data = MutableLiveData<ValueData<List<KotaKabupaten>>?>()
        apiService.getKotaKabupaten(provinsiId).enqueue(object : Callback<ValueData<List<KotaKabupaten>>?> {
            override fun onResponse(call: Call<ValueData<List<KotaKabupaten>>?>, response: Response<ValueData<List<KotaKabupaten>>?>) {

                Log.d("Response Code : ", response.code().toString())
                Log.d("Response Message : ", response.message())

                if (response.isSuccessful) {
                    data.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<ValueData<List<KotaKabupaten>>?>, t: Throwable) {
                if (t.message != null) Log.d("Response Error : ", t.message ?: "")
                data.value = null
            }
        })
        return data
    }

    /**
     * kotaKabupatenId is forwarded unchanged to getKecamatan.
     */
    fun getKecamatan(kotaKabupatenId: String): MutableLiveData<ValueData<List<Kecamatan>>?> {
        val data = MutableLiveData<ValueData<List<Kecamatan>>?>()
        apiService.getKecamatan(kotaKabupatenId).enqueue(object : Callback<ValueData<List<Kecamatan>>?> {
            override fun onResponse(call: Call<ValueData<List<Kecamatan>>?>, response: Response<ValueData<List<Kecamatan>>?>) {

                Log.d("Response Code : ", response.code().toString())
                Log.d("Response Message : ", response.message())

                if (response.isSuccessful) {
                    data.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<ValueData<List<Kecamatan>>?>, t: Throwable) {
                if (t.message != null) Log.d("Response Error : ", t.message ?: "")
                data.value = null
            }
        })
        return data
    }

    companion object {
        @Volatile private var instance: ServiceRepository? = null

        // Double-checked locking so only one repository is ever created
        fun getInstance(): ServiceRepository =
            instance ?: synchronized(this) {
                instance ?: ServiceRepository().also { instance = it }
            }
    }
}
