package com.telverio.dpkp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.UserLogin
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger

/** Base of the tests: the app against the backend stand-in, under Robolectric. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startBackend() {
        Backend.start()
        // Robolectric creates no provider of the manifest; a device starts this one first
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.telverio.dpkp.firebaseinitprovider")
        // FileProvider keeps the folders it first read for the whole class loader, but each test
        // has folders of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    val context: android.content.Context get() = org.robolectric.RuntimeEnvironment.getApplication()

    /** Runs the main looper (where Retrofit and the database call back) until [done] holds. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(context, cls)).setup().get()

    /** Launches the activity that [from] started last, as the system would. */
    fun launchNext(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started")
        return launch(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun api(): APIService = RetrofitService.getmRetrofit().create(APIService::class.java)

    fun taniApi(): APIService = RetrofitService.getmTaniRetrofit().create(APIService::class.java)

    /** Registers a new user on the server through the app's own API; the password is "rahasia1". */
    fun newUser(name: String = "Pengguna Uji"): UserLogin {
        val n = counter.incrementAndGet()
        val hp = "0812" + (System.nanoTime() % 100000000).toString().padStart(8, '0').substring(0, 6) + n.toString().padStart(2, '0')
        return api().register("u$n.${System.nanoTime()}@contoh.id", PASSWORD, name, hp, "8").execute().body()!!.data!!
    }

    /** Stores [user] as the signed-in user, as EnterPasswordActivity and ExploreFragment do. */
    fun signIn(user: UserLogin) {
        Utilities.setValue(context, "xHP", user.hp!!)
        Utilities.setValue(context, "xToken", user.token!!)
        Utilities.setValue(context, "xId", user.id!!)
        Utilities.setValue(context, "xNama", user.nama!!)
        Utilities.setValue(context, "xEmail", user.email!!)
    }

    /**
     * Uploads a product of [seller] through the app's API, in sub-category [kategori] and the first
     * district, with [photos] copies of a 1x1 PNG, and returns it as the server lists it.
     */
    fun uploadProduct(seller: UserLogin, name: String, kategori: String = "6", price: String = "25000",
                      kondisi: String = "N", photos: Int = 1): Product {
        fun text(s: String) = s.toRequestBody("text/plain".toMediaType())
        val parts = (1..photos).map {
            MultipartBody.Part.createFormData("userFiles[]", "foto$it.png", PNG.toRequestBody("image/png".toMediaType()))
        }
        val answer = taniApi().uploadProduct(text(seller.hp!!), text(seller.token!!), text(name), text("Deskripsi $name"),
            text(price), text(kondisi), text(kategori), text("1"), parts).execute().body()!!
        assertTrue(answer.message, answer.isSuccess)
        return taniApi().getMyProduk(seller.hp!!, seller.token!!).execute().body()!!.data!!.first { it.nama_produk == name }
    }

    companion object {
        const val PASSWORD = "rahasia1"
        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        private val counter = AtomicInteger()
    }
}
