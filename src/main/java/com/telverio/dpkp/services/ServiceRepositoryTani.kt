/*
 * Wraps endpoints of the tani client as methods that start an asynchronous request and hand back a
 * fresh LiveData for its answer. Each public method passes its arguments to the matching
 * APIService call and gives the resulting Call to enqueue, which posts a successful body or null
 * on network failure. One instance is shared through getInstance.
 */
package com.telverio.dpkp.services

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.ProductTerjual
import com.telverio.dpkp.models.UserLogin
import com.telverio.dpkp.models.ValueData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Like ServiceRepository, but on the tani client: every call carries the user's hp and token.
 */
class ServiceRepositoryTani private constructor() {
    /**
     * Created once per instance from the tani Retrofit client; as the instance is shared, every
     * caller uses this one service.
     */
    private val apiService: APIService = RetrofitService.getmTaniRetrofit().create(APIService::class.java)

    fun getAllMyProduct(hp: String, token: String): MutableLiveData<ValueData<List<Product>>> =
        enqueue(apiService.getMyProduk(hp, token))

    fun getAllFavProduct(hp: String, token: String): MutableLiveData<ValueData<List<Product>>> =
        enqueue(apiService.getFavouriteProduct(hp, token))

    fun getPenjualanProduk(hp: String, token: String): MutableLiveData<ValueData<List<ProductTerjual>>> =
        enqueue(apiService.getPenjualanProduk(hp, token))

    fun getProdukByKeyword(keyword: String, hp: String, token: String): MutableLiveData<ValueData<List<Product>>> =
        enqueue(apiService.getProdukByKeyword(keyword, hp, token))

    fun getProfile(hp: String, token: String): MutableLiveData<ValueData<UserLogin>> =
        enqueue(apiService.getProfile(hp, token))

    /**
     * Starts [call] and returns the LiveData that its answer is posted to: the body of a 2xx
     * response, or null on a network failure. Other statuses post nothing.
     */
    private fun <T> enqueue(call: Call<T>): MutableLiveData<T> {
        // A new LiveData for each call, so an observer of one request never receives another
        // request's answer.
        val data = MutableLiveData<T>()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {

                Log.d("Response Code : ", response.code().toString())
                Log.d("Response Message : ", response.message())

                if (response.isSuccessful) {
                    data.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (t.message != null) Log.d("Response Error : ", t.message ?: "")
                // setValue, unlike postValue above, must run on the main thread, so this callback
                // has to be delivered there.
                data.value = null
            }
        })
        return data
    }

    companion object {
        @Volatile private var instance: ServiceRepositoryTani? = null

        fun getInstance(): ServiceRepositoryTani =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance; @Volatile makes the stored instance visible across
                // threads.
                instance ?: ServiceRepositoryTani().also { instance = it }
            }
    }
}
