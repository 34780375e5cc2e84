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
    private val apiService: APIService = RetrofitService.getmTaniRetrofit().create(APIService::class.java)

    fun getAllMyProduct(hp: String, token: String): MutableLiveData<ValueData<List<Product>>> {
        val data = MutableLiveData<ValueData<List<Product>>>()
        apiService.getMyProduk(hp, token).enqueue(object : Callback<ValueData<List<Product>>?> {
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

    fun getAllFavProduct(hp: String, token: String): MutableLiveData<ValueData<List<Product>>> {
        val data = MutableLiveData<ValueData<List<Product>>>()
        apiService.getFavouriteProduct(hp, token).enqueue(object : Callback<ValueData<List<Product>>?> {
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

    fun getPenjualanProduk(hp: String, token: String): MutableLiveData<ValueData<List<ProductTerjual>>> {
        val data = MutableLiveData<ValueData<List<ProductTerjual>>>()
        apiService.getPenjualanProduk(hp, token).enqueue(object : Callback<ValueData<List<ProductTerjual>>?> {
            override fun onResponse(call: Call<ValueData<List<ProductTerjual>>?>, response: Response<ValueData<List<ProductTerjual>>?>) {

                Log.d("Response Code : ", response.code().toString())
                Log.d("Response Message : ", response.message())

                if (response.isSuccessful) {
                    data.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<ValueData<List<ProductTerjual>>?>, t: Throwable) {
                if (t.message != null) Log.d("Response Error : ", t.message ?: "")
                data.value = null
            }
        })
        return data
    }

    fun getProdukByKeyword(keyword: String, hp: String, token: String): MutableLiveData<ValueData<List<Product>>> {
        val data = MutableLiveData<ValueData<List<Product>>>()
        apiService.getProdukByKeyword(keyword, hp, token).enqueue(object : Callback<ValueData<List<Product>>?> {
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

    fun getProfile(hp: String, token: String): MutableLiveData<ValueData<UserLogin>> {
        val data = MutableLiveData<ValueData<UserLogin>>()
        apiService.getProfile(hp, token).enqueue(object : Callback<ValueData<UserLogin>?> {
            override fun onResponse(call: Call<ValueData<UserLogin>?>, response: Response<ValueData<UserLogin>?>) {

                Log.d("Response Code : ", response.code().toString())
                Log.d("Response Message : ", response.message())

                if (response.isSuccessful) {
                    data.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<ValueData<UserLogin>?>, t: Throwable) {
                if (t.message != null) Log.d("Response Error : ", t.message ?: "")
                data.value = null
            }
        })
        return data
    }

    companion object {
        @Volatile private var instance: ServiceRepositoryTani? = null

        fun getInstance(): ServiceRepositoryTani =
            instance ?: synchronized(this) {
                instance ?: ServiceRepositoryTani().also { instance = it }
            }
    }
}
