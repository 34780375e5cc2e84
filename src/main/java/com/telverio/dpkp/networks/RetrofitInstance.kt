/*
 * Builds process-wide Retrofit clients for ApiService, lazily, on one shared base URL. The api
 * client uses Retrofit's default HTTP client. The apiTani client sends every request through an
 * OkHttpClient that adds Basic Authorization from build-time credentials and allows two-minute
 * timeouts. The base URL is read when the object is first touched, so the system property must be
 * set before that.
 */
package com.telverio.dpkp.networks

import com.telverio.dpkp.BuildConfig
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    /**
     * The trailing slash is needed because Retrofit rejects a base URL that does not end in "/",
     * and relative paths and image names are appended after it.
     */
    private val BASE_URL = System.getProperty("dpkp.base_url", "https://shop-api.example") + "/"

    /**
     * For filename "a.jpg" this returns the base URL followed by "uploads/produk/a.jpg"; the name
     * is not encoded.
     */
    fun getImageUrlBasePathProduk(filename: String): String {
        return "${BASE_URL}uploads/produk/$filename"
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("Authorization", Credentials.basic(BuildConfig.API_USERNAME, BuildConfig.API_PASSWORD))
                    .build()
                chain.proceed(request)
            }
            .build()
    }

    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    val apiTani: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(ApiService::class.java)
    }
}
