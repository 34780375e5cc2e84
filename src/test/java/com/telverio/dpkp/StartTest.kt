/*
 * Drives the app's start-up under Robolectric, advancing the main looper's clock past
 * SplashActivity's delay and launching each started intent with AppTest.launchNext. With nobody
 * signed in, MainActivity passes on to IntroActivity. A view link's id reaches MainActivity as the
 * "EXTRA_LINK_DATA" string, and Main then opens DetailProdukActivity with the Product under
 * "data_produk". The intro's Skip and Done both lead to LoginActivity.
 */
package com.telverio.dpkp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.telverio.dpkp.activities.DetailProdukActivity
import com.telverio.dpkp.activities.IntroActivity
import com.telverio.dpkp.activities.LoginActivity
import com.telverio.dpkp.activities.MainActivity
import com.telverio.dpkp.activities.SplashActivity
import com.telverio.dpkp.models.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start, the intro, and SplashActivity's link paths. */
class StartTest : AppTest() {

    @Test
    fun splashOpensMainAfterItsDelayWhichSendsANewUserToTheIntro() {
        val splash = launch(SplashActivity::class.java)
        // At 2900 ms nothing has started, and 100 ms later the splash is finishing, so these two
        // steps pin its delay between 2900 and 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(splash.isFinishing)
        val main = launchNext(splash)
        assertEquals(MainActivity::class.java.name, main.javaClass.name)
        // nextStartedActivity removes the intent it returns, while peekNextStartedActivity leaves
        // it in place.
        assertEquals(IntroActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun productLinkOfASignedInUserOpensThatProduct() {
        val user = newUser()
        signIn(user)
        // The nanoTime suffix keeps the name unique, because uploadProduct finds the new product
        // among the seller's by its name.
        val product = uploadProduct(user, "Ikan Uji ${System.nanoTime()}")
        val link = Uri.parse(System.getProperty("dpkp.base_url") + "/produk/detail/" + product.id)

        val splash = launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(context, SplashActivity::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val main = launchNext(splash)
        assertEquals(product.id, main.intent.getStringExtra("EXTRA_LINK_DATA"))

        // Main starts the detail some time after it opens, so waitUntil keeps running the main
        // looper until it does.
        waitUntil("product detail") { shadowOf(main).peekNextStartedActivity() != null }
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(DetailProdukActivity::class.java.name, detail.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(product.id, detail.getParcelableExtra<Product>("data_produk")!!.id)
    }

    @Test
    fun linkPathsTakeTheIdByTheirSegmentCount() {
        // Returns the id Main received for a link on the given path, or null; Main must open
        // either way.
        fun linkedId(path: String): String? {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://market-backend.example$path"))
                .setClass(context, SplashActivity::class.java)
            val splash = launch(SplashActivity::class.java, intent)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            return next.getStringExtra("EXTRA_LINK_DATA")
        }
        // An id is taken from "/produk/detail/<id>", also with a trailing slash or one more
        // segment after it; fewer segments or two extra give no id.
        assertEquals("7", linkedId("/produk/detail/7"))
        assertEquals("7", linkedId("/produk/detail/7/"))
        assertEquals("7", linkedId("/produk/detail/7/nama-produk"))
        assertNull(linkedId("/produk/7"))
        assertNull(linkedId("/produk/detail/7/nama/lain"))
    }

    @Test
    fun introSkipAndDoneBothOpenLogin() {
        val skipped = launch(IntroActivity::class.java)
        button(skipped, "Skip").performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(skipped).nextStartedActivity.component!!.className)
        assertTrue(skipped.isFinishing)

        val done = launch(IntroActivity::class.java)
        // Two Next clicks reach the page with Done, and paging starts no activity.
        button(done, "Next").performClick()
        button(done, "Next").performClick()
        assertNull(shadowOf(done).peekNextStartedActivity())
        button(done, "Done").performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)
        assertTrue(done.isFinishing)
    }

    /**
     * Searches the window's views depth first for the first Button whose text equals the given
     * text exactly; no match fails the test.
     */
    private fun button(activity: Activity, text: String): Button {
        fun find(v: View): Button? = when {
            v is Button && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView) ?: throw AssertionError("no button \"$text\"")
    }
}
