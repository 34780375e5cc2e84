/*
 * Builds Retrofit clients for several backends, each with a Gson converter so JSON responses map
 * to model classes. Every getter constructs a new Retrofit, and a new OkHttpClient where one is
 * set, on each call rather than reusing one, so callers that want a single instance must keep what
 * they get back. The server root comes from BuildConfig, and the API, tani and upload URLs are
 * derived from it. The two tani-based getters add an interceptor that sets an Authorization header
 * on each outgoing request.
 */
package com.telverio.dpkp.services

import com.telverio.dpkp.BuildConfig
import java.util.concurrent.TimeUnit

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitService {
    /**
     * Both lateinit fields are assigned just before being returned, so they are never read
     * uninitialised; getmRetrofit and getmTaniRetrofit both write mRetrofit, so it holds whichever
     * was built last.
     */
    private lateinit var mRetrofit: Retrofit
    private lateinit var mRetrofitTracer: Retrofit

    val baseUrl = BuildConfig.BASE_URL
    /**
     * Retrofit rejects a base URL without a trailing slash, and endpoint paths resolve relative to
     * it.
     */
    val baseApiUrl = "$baseUrl/api/api/"
    val baseTaniUrl = "$baseUrl/api/tani/"
    val baseUrlFCM = "https://fcm.googleapis.com/"
    /**
     * For example, "a.jpg" gives "$baseUrl/uploads/produk/a.jpg"; the filename is appended
     * unchanged, with no encoding.
     */
    fun getImageUrlBasePathProduk(filename:String):String{
        return  "$baseUrl/uploads/produk/" + filename
    }
    fun getImageUrlBasePathFoto(filename:String):String{
        return  "$baseUrl/uploads/foto/" + filename
    }

    fun getmRetrofit(): Retrofit {
        mRetrofit = Retrofit.Builder().baseUrl(baseApiUrl) //Setting the Root URL
            .addConverterFactory(GsonConverterFactory.create()) //Gson Converter added to convert JSON response to POJO
            .build()
        return mRetrofit
    }

    fun getmTaniRetrofit(): Retrofit {
        // 120-second connect, read and write timeouts apply to this client alone; the other
        // getters use OkHttp's defaults.
        val httpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
        val client = httpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()

                // Request customization: add request headers
                val requestBuilder: Request.Builder = original.newBuilder()
                    .header("Authorization", Credentials.basic(BuildConfig.API_USERNAME, BuildConfig.API_PASSWORD))
                val request: Request = requestBuilder.build()
                return chain.proceed(request)
            }
        }).build()

        mRetrofit = Retrofit.Builder().baseUrl(baseTaniUrl) //Setting the Root URL
            .addConverterFactory(GsonConverterFactory.create()) //Gson Converter added to convert JSON response to POJO
            .client(client)
            .build()
        return mRetrofit
    }

    /**
     * Not stored in a field, so each call returns an unrelated instance.
     */
    fun getmRetrofitFCM(): Retrofit {
        return Retrofit.Builder().baseUrl(baseUrlFCM) //Setting the Root URL
            .addConverterFactory(GsonConverterFactory.create()) //Gson Converter added to convert JSON response to POJO
            .build()
    }

    fun getmRetrofitTracer(): Retrofit {
        val httpClient = OkHttpClient.Builder()
        val client: OkHttpClient = httpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()

                // Request customization: add request headers
                val requestBuilder: Request.Builder = original.newBuilder()
                    .header("Authorization", Credentials.basic("", ""))
                val request: Request = requestBuilder.build()
                return chain.proceed(request)
            }
        }).build()

        // Uses the same tani base URL as getmTaniRetrofit but with its own client and field.
        mRetrofitTracer = Retrofit.Builder().baseUrl(baseTaniUrl) //Setting the Root URL
            .addConverterFactory(GsonConverterFactory.create()) //Gson Converter added to convert JSON response to POJO
            .client(client)
            .build()
        return mRetrofitTracer
    }

}
