/*
 * Tests the profile tab and EditProfileActivity against the server, checking each change both
 * through taniApi().getProfile and through the values Utilities stores under keys such as "xHP"
 * and "xNama". Editing goes through fill, which sets the four text fields, and confirm, which taps
 * Update and accepts the dialog. The photo tests grant camera and media permissions, choose
 * gallery or camera in the dialog, and answer the picker through the Robolectric shadow. The last
 * test breaks one field at a time and expects that field's error with no dialog shown.
 */
package com.telverio.dpkp

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.telverio.dpkp.activities.EditProfileActivity
import com.telverio.dpkp.activities.IntroActivity
import com.telverio.dpkp.activities.MainActivity
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

class ProfileTest : AppTest() {
    @Test
    fun profileShowsTheServersDataAndLogoutClearsTheUser() {
        val user = newUser("Nama Lama")
        signIn(user)
        // The name is changed on the server before the tab opens, so "Sari Dewi" can only be shown
        // if the screen fetched the profile.
        taniApi().updateProfile(user.email!!, user.token!!, "", "Sari Dewi", "Petani cabai", user.hp!!).execute()
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        waitUntil("profile shown") { main.findViewById<View>(R.id.nestedSVProfile)?.visibility == View.VISIBLE }
        assertEquals("Sari Dewi", text(main, R.id.tvNama))
        assertEquals(user.email, text(main, R.id.tvEmail))
        assertEquals(user.hp, text(main, R.id.tvPhoneNumber))
        assertEquals("Petani cabai", text(main, R.id.tvBio))
        // Showing the profile also stores the server's name locally.
        assertEquals("Sari Dewi", Utilities.getValue(context, "xNama"))

        main.findViewById<View>(R.id.btnLogOut).performClick()
        // Logout asks first. Its positive button must clear the stored hp, start IntroActivity and
        // finish the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive).performClick()
        assertFalse(Utilities.checkValue(context, "xHP"))
        assertEquals(IntroActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun editWithoutPhotoUpdatesServerAndStoredUser() {
        val user = newUser("Budi")
        signIn(user)
        val edit = launch(EditProfileActivity::class.java)
        assertEquals(user.hp, edit.findViewById<EditText>(R.id.et_phone_number).text.toString())
        // A new phone number and email, both made unique with nanoTime. Afterwards the profile is
        // fetched by the new hp.
        val hp = freshPhone()
        fill(edit, "Budi Santoso", "budi.${System.nanoTime()}@contoh.id", hp, "Penjual beras")
        confirm(edit)
        waitUntil("profile saved") { edit.isFinishing }

        val server = taniApi().getProfile(hp, user.token!!).execute().body()!!.data!!
        assertEquals("Budi Santoso", server.nama)
        assertEquals("Penjual beras", server.deskripsi)
        assertEquals(hp, Utilities.getValue(context, "xHP"))
        assertEquals("Budi Santoso", Utilities.getValue(context, "xNama"))
        // The stored email is compared with the server's copy, not with the typed text.
        assertEquals(server.email, Utilities.getValue(context, "xEmail"))
    }

    @Test
    fun editWithGalleryPhotoUploadsIt() {
        val user = newUser("Citra")
        signIn(user)
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val edit = launch(EditProfileActivity::class.java)
        edit.findViewById<View>(R.id.fab_change_photo).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_gallery).performClick()
        val request = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // A real 40x30 PNG is written, so the activity has an image to decode and compress before
        // photoPath is set.
        val png = File(context.cacheDir, "pilihan.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        waitUntil("compressed preview") { edit.photoPath != null }

        edit.findViewById<EditText>(R.id.et_bio).setText("Suka berkebun")
        confirm(edit)
        waitUntil("profile saved") { edit.isFinishing }
        val foto = taniApi().getProfile(user.hp!!, user.token!!).execute().body()!!.data!!.foto!!
        // The uploaded photo must be served over HTTP with status 200 and an image content type.
        val served = URL(RetrofitService.getImageUrlBasePathFoto(foto)).openConnection() as HttpURLConnection
        assertEquals(200, served.responseCode)
        assertTrue(served.contentType.startsWith("image/"))
    }

    @Test
    fun unreadablePickAndCancelledCaptureLeaveTheUpdateWithoutPhoto() {
        val user = newUser("Eka")
        signIn(user)
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val edit = launch(EditProfileActivity::class.java)
        // Two attempts: a gallery result pointing at a file that does not exist, then a camera
        // capture cancelled with no data.
        for ((source, result) in listOf(R.id.layout_gallery to Intent().setData(Uri.fromFile(File(context.cacheDir, "hilang.png"))),
                R.id.layout_camera to null)) {
            edit.findViewById<View>(R.id.fab_change_photo).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(source).performClick()
            val request = shadowOf(edit).nextStartedActivityForResult
            shadowOf(edit).receiveResult(request.intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        }
        // The cancelled capture's message must be the latest toast, and the failed gallery pick's
        // message must have appeared before it.
        waitUntil("messages") { latestToast() == "Gagal mengambil foto." }
        assertTrue(ShadowToast.showedToast("Gagal membuka file dari galeri."))

        edit.findViewById<EditText>(R.id.et_bio).setText("Tanpa foto")
        confirm(edit)
        waitUntil("profile saved") { edit.isFinishing }
        // With no photo accepted, the server keeps foto as an empty string.
        assertEquals("", taniApi().getProfile(user.hp!!, user.token!!).execute().body()!!.data!!.foto)
    }

    @Test
    fun eachFieldRuleShowsItsErrorAndSendsNothing() {
        signIn(newUser("Dodi"))
        val edit = launch(EditProfileActivity::class.java)
        val valid = arrayOf("Dodi", "dodi@contoh.id", "081234567890", "Bio")
        val cases = listOf(
            Triple(0, "", R.id.til_fullname) to "Nama lengkap tidak boleh kosong!",
            Triple(1, "dodi@", R.id.til_email) to "Email Anda tidak valid!",
            Triple(2, "12345", R.id.til_phone_number) to "Nomor HP tidak valid!",
            Triple(3, "", R.id.til_bio) to "Bio tidak boleh kosong!",
        )
        for ((case, message) in cases) {
            val (field, value, layout) = case
            // Each case starts from valid values and breaks only one field, so the error can come
            // only from that field's rule.
            val values = valid.copyOf().also { it[field] = value }
            fill(edit, values[0], values[1], values[2], values[3])
            edit.findViewById<View>(R.id.btn_update).performClick()
            assertEquals(message, edit.findViewById<TextInputLayout>(layout).error?.toString())
            // No dialog appeared, so the confirmation step that leads to sending was never
            // reached.
            assertNull(ShadowDialog.getLatestDialog())
        }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun fill(edit: Activity, name: String, email: String, hp: String, bio: String) {
        edit.findViewById<EditText>(R.id.et_fullname).setText(name)
        edit.findViewById<EditText>(R.id.et_email).setText(email)
        edit.findViewById<EditText>(R.id.et_phone_number).setText(hp)
        edit.findViewById<EditText>(R.id.et_bio).setText(bio)
    }

    /** Taps Update and answers "Yes" in the confirmation dialog. */
    private fun confirm(edit: Activity) {
        edit.findViewById<View>(R.id.btn_update).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * 0857 followed by the last eight digits of nanoTime, zero-padded; a remainder of 1234 gives
     * 085700001234, twelve digits in all.
     */
    private fun freshPhone() = "0857" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
}
