/*
 * Declares the Retrofit endpoints as Call objects, which callers run with execute or enqueue.
 * Reads mostly use GET with query parameters, writes use form-encoded POST fields, and uploads use
 * multipart bodies. User-scoped calls identify the user by the hp and token pair, sent as fields
 * or queries. Paths have no leading slash, so they resolve beneath the path of whatever base URL
 * the Retrofit instance is built with.
 */
package com.telverio.dpkp.services

import com.telverio.dpkp.models.Category
import com.telverio.dpkp.models.KategoriUser
import com.telverio.dpkp.models.Kecamatan
import com.telverio.dpkp.models.KotaKabupaten
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.ProductTerjual
import com.telverio.dpkp.models.Provinsi
import com.telverio.dpkp.models.Sender
import com.telverio.dpkp.models.SubCategory
import com.telverio.dpkp.models.UserLogin
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.models.ValueNoData
import com.telverio.dpkp.models.ViewDataChat
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface APIService {

    /**
     * All fields are required strings, so the category id is sent as text and the server does any
     * numeric parsing.
     */
    @FormUrlEncoded
    @POST("register")
    fun register(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("nama") nama: String,
        @Field("hp") hp: String,
        @Field("kategori_user_id") kategoriUserId: String
    ): Call<ValueData<UserLogin>>

    /**
     * The phone login and the email login return the same UserLogin envelope, so callers can
     * handle both the same way.
     */
    @FormUrlEncoded
    @POST("loginByPhone")
    fun loginByPhone(
        @Field("hp") hp: String,
        @Field("password") password: String
    ): Call<ValueData<UserLogin>>

    @FormUrlEncoded
    @POST("login")
    fun login(@Field("email") email: String, @Field("password") password: String): Call<ValueData<UserLogin>>

    @GET("kategori")
    fun retrieveAllCategory(): Call<ValueData<List<Category>>>

    /**
     * A POST with a parent field, not a GET, fetches the child categories of one category.
     */
    @FormUrlEncoded
    @POST("sub_kategori")
    fun getSubKategori(@Field("parent") parent: String): Call<ValueData<List<SubCategory>>>

    @FormUrlEncoded
    @POST("produk_by_kategori")
    fun getProdukByKategoriId(@Field("kategori_id") kategoriId: String): Call<ValueData<List<Product>>>

    @FormUrlEncoded
    @POST("cariProduk")
    fun getProdukByKeyword(
        @Field("keyword") keyword: String,
        @Field("hp") hp: String,
        @Field("token") token: String
    ): Call<ValueData<List<Product>>>

    @FormUrlEncoded
    @POST("produk_detail")
    fun getProdukDetail(@Field("produk_id") produkId: String): Call<ValueData<Product>>

    /**
     * Only the envelope comes back, with no payload, so the answer is read from ValueNoData
     * itself.
     */
    @FormUrlEncoded
    @POST("isUserExists")
    fun isUserExists(@Field("hp") hp: String): Call<ValueNoData>

    @FormUrlEncoded
    @POST("reset_password")
    fun resetPassword(
        @Field("email") email: String
    ): Call<ValueNoData>

    @FormUrlEncoded
    @POST("ubahpassword")
    fun changePassword(
        @Field("hp") hp: String,
        @Field("token") token: String,
        @Field("password_lama") oldPassword: String,
        @Field("password_baru") newPassword: String
    ): Call<ValueNoData>

    @GET("kategori_user")
    fun getKategoriUser(): Call<ValueData<List<KategoriUser>>>

    /**
     * The favourite check, add and remove calls take the same three fields and differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("isFavorit")
    fun isFavourite(
        @Field("hp") hp: String,
        @Field("token") token: String,
        @Field("produk_id") produkId: String
    ): Call<ValueNoData>

    @FormUrlEncoded
    @POST("favorit")
    fun favourite(
        @Field("hp") hp: String,
        @Field("token") token: String,
        @Field("produk_id") produkId: String
    ): Call<ValueNoData>

    @FormUrlEncoded
    @POST("unfavorit")
    fun unfavourite(
        @Field("hp") hp: String,
        @Field("token") token: String,
        @Field("produk_id") produkId: String
    ): Call<ValueNoData>

    /**
     * Same path and page query as ApiService.getProdukByPage, but relative to this instance's base
     * URL and returned as a Call-wrapped list envelope.
     */
    @GET("produk_all_kategori")
    fun retrieveAllProduct(@Query("page") page: Int): Call<ValueData<List<Product>>>

    /**
     * A chat message is sent together with both the product id and the chat id it belongs to.
     */
    @FormUrlEncoded
    @POST("chat")
    fun insertChat(
        @Field("hp") hp: String,
        @Field("token") token: String,
        @Field("isi_text") isiText: String,
        @Field("produk_id") produkId: String,
        @Field("chat_id") chatId: String
    ): Call<ValueNoData>

    @GET("chat_detail")
    fun getChatDetail(
        @Query("hp") hp: String,
        @Query("token") token: String,
        @Query("chat_id") chatId: String
    ): Call<ValueData<List<Product>>>

    /**
     * A static header fixes the JSON content type; the caller passes the key-based Authorization
     * header.
     */
    @Headers(
        "Content-Type:application/json"
    )
    @POST("fcm/send")
    fun sendNotification(@Body body: Sender, @Header("Authorization") authorization: String): Call<ViewDataChat>

    @GET("chat")
    fun getChatList(
        @Query("hp") hp: String,
        @Query("token") token: String
    ): Call<ValueData<List<Product>>>

    @GET("favorit")
    fun getFavouriteProduct(
        @Query("hp") hp: String,
        @Query("token") token: String
    ): Call<ValueData<List<Product>>>

    /**
     * GET and POST share the profil path, and the HTTP method alone selects reading or updating.
     */
    @GET("profil")
    fun getProfile(
        @Query("hp") hp: String,
        @Query("token") token: String
    ): Call<ValueData<UserLogin>>

    /**
     * This form-encoded update sends no photo; updateProfileWithPhoto carries the same fields as
     * multipart.
     */
    @FormUrlEncoded
    @POST("profil")
    fun updateProfile(
        @Field("email") email: String,
        @Field("token") token: String,
        @Field("reg_id") regId: String,
        @Field("nama") nama: String,
        @Field("deskripsi") deskripsi: String,
        @Field("hp") hp: String
    ): Call<ValueNoData>

    @GET("produk")
    fun getMyProduk(
        @Query("hp") hp: String,
        @Query("token") token: String
    ): Call<ValueData<List<Product>>>

    @GET("penjualan_produk")
    fun getPenjualanProduk(
        @Query("hp") hp: String,
        @Query("token") token: String
    ): Call<ValueData<List<ProductTerjual>>>

    @Multipart
    @POST("upload_foto")
    fun updateProfileWithPhoto(
        @Part("email") email: RequestBody,
        @Part("token") token: RequestBody,
        @Part("reg_id") regId: RequestBody,
        @Part("nama") nama: RequestBody,
        @Part("deskripsi") deskripsi: RequestBody,
        @Part("hp") hp: RequestBody,
        @Part image: MultipartBody.Part
    ): Call<ValueNoData>

    /**
     * The location lists cascade: a provinsi id selects kota/kabupaten, whose id selects
     * kecamatan, whose id is what the product calls send as kecamatan_id.
     */
    @GET("provinsi")
    fun getProvinsi(): Call<ValueData<List<Provinsi>>>

    @FormUrlEncoded
    @POST("kotakabupaten")
    fun getKotaKabupaten(
        @Field("provinsi_id") provinsiId: String,
    ): Call<ValueData<List<KotaKabupaten>>>

    @FormUrlEncoded
    @POST("kecamatan")
    fun getKecamatan(
        @Field("kotakabupaten_id") kotakabupatenId: String
    ): Call<ValueData<List<Kecamatan>>>

    /**
     * Each element of the image list is added as a separate part, so one request can upload
     * several photos, or none when the list is empty.
     */
    @Multipart
    @POST("produk")
    fun uploadProduct(
        @Part("hp") hp: RequestBody,
        @Part("token") token: RequestBody,
        @Part("nama_produk") namaProduk: RequestBody,
        @Part("deskripsi") deskripsi: RequestBody,
        @Part("harga") harga: RequestBody,
        @Part("kondisi") kondisi: RequestBody,
        @Part("kategori_id") kategoriId: RequestBody,
        @Part("kecamatan_id") kecamatanId: RequestBody,
        @Part image: List<MultipartBody.Part>,
    ): Call<ValueNoData>

    /**
     * Editing is form-encoded and sends no image parts, so product photos are not changed by this
     * call; id picks the product to update.
     */
    @FormUrlEncoded
    @POST("produkedit")
    fun editProduct(
        @Field("id") id : String,
        @Field("hp") hp: String,
        @Field("token") token: String,
        @Field("nama_produk") namaProduk: String,
        @Field("deskripsi") deskripsi: String,
        @Field("harga") harga: String,
        @Field("kondisi") kondisi: String,
        @Field("kategori_id") kategoriId: String,
        @Field("kecamatan_id") kecamatanId: String,
    ): Call<ValueNoData>

    /**
     * Creating a sale returns the stored record, while updatePenjualanProduk returns only a
     * status. Quantity and price travel as strings, so the caller formats the numbers.
     */
    @FormUrlEncoded
    @POST("penjualan_produk")
    fun addPenjualanProduk(
        @Field("hp") hp: String,
        @Field("token") token: String,
        @Field("id_produk") produkId: String,
        @Field("jml_jual") jumlahTerjual: String,
        @Field("harga") harga: String,
    ): Call<ValueData<ProductTerjual>>

    /**
     * Here id names the existing sale record, and id_produk names the product it refers to.
     */
    @FormUrlEncoded
    @POST("penjualan_produkedit")
    fun updatePenjualanProduk(
        @Field("id") id : String,
        @Field("hp") hp: String,
        @Field("token") token: String,
        @Field("id_produk") produkId: String,
        @Field("jml_jual") jumlahTerjual: String,
        @Field("harga") harga: String,
    ): Call<ValueNoData>

}
