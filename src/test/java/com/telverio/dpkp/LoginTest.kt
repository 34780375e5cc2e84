/*
 * Exercises the sign-in screens one at a time, typing into fields and pressing buttons as a user
 * would. Each test then checks the next screen started, the toasts, the field errors and the
 * values stored through Utilities. The phone screen picks EnterPasswordActivity or
 * CreatePasswordActivity depending on whether the server knows the number. awaitNextWithPhone
 * reports which screen came next and the phone number it was given. OTP tests read the code that
 * the phone sign-in logged under the tag PhoneAuthProvider. Numbers from freshHp and emails built
 * with System.nanoTime keep each registration apart from earlier ones on the same server.
 */
package com.telverio.dpkp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.telverio.dpkp.activities.ChangePasswordActivity
import com.telverio.dpkp.activities.CreatePasswordActivity
import com.telverio.dpkp.activities.EnterPasswordActivity
import com.telverio.dpkp.activities.ForgotPasswordActivity
import com.telverio.dpkp.activities.LoginActivity
import com.telverio.dpkp.activities.MainActivity
import com.telverio.dpkp.activities.VerificationCodeActivity
import com.telverio.dpkp.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Phone entry, sign in, register, forgot password, OTP, change password. */
class LoginTest : AppTest() {

    @Test
    fun registeredNumberGoesToPasswordAndNewOneToCreatePassword() {
        val user = newUser()
        // A number typed as "+62 813..." comes out in the stored "0813..." form, so the known user
        // reaches the password screen with their own number.
        assertEquals(EnterPasswordActivity::class.java.name to user.hp, enterPhone("+62 " + user.hp!!.substring(1)))
        val fresh = freshHp()
        // The 62 prefix without a plus sign leads to the create password screen for an unknown
        // number, again given in 0 form.
        assertEquals(CreatePasswordActivity::class.java.name to fresh, enterPhone("62" + fresh.substring(1)))
    }

    @Test
    fun emptyAndInvalidNumbersShowTheirErrorsAndSendNothing() {
        val login = launch(LoginActivity::class.java)
        val til = login.findViewById<TextInputLayout>(R.id.til_phone_number)
        // blanks only; too short; not a number (the canonicalizer throws)
        for ((typed, error) in listOf("   " to "Nomor HP tidak boleh kosong!", "0812" to "Nomor HP tidak valid!", "08a2345678" to "Nomor HP tidak valid!")) {
            login.text(R.id.et_phone_number, typed)
            login.click(R.id.btn_next)
            idle()
            // typed serves as the assertion message, naming the failing case.
            assertEquals(typed, error, til.error)
            // An enabled field and a hidden spinner show that no request was started.
            assertTrue("no request in flight", til.isEnabled && login.findViewById<View>(R.id.spin_kit).visibility == View.GONE)
            // peek leaves the started list as it is; null means no screen was opened.
            assertNull(shadowOf(login).peekNextStartedActivity())
        }
    }

    @Test
    fun rightPasswordStoresUserAndOpensMain() {
        val user = newUser()
        val screen = launch(EnterPasswordActivity::class.java, withPhone(EnterPasswordActivity::class.java, user.hp!!))
        screen.text(R.id.et_password, PASSWORD)
        screen.click(R.id.btn_login)
        // awaitNext waits for the started screen's entry and consumes it.
        assertEquals(MainActivity::class.java.name, awaitNext(screen))
        // The signed-in user's phone, token, email and name are all stored.
        assertEquals(user.hp, Utilities.getValue(context, "xHP"))
        assertEquals(user.token, Utilities.getValue(context, "xToken"))
        assertEquals(user.email, Utilities.getValue(context, "xEmail"))
        assertEquals(user.nama, Utilities.getValue(context, "xNama"))
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val user = newUser()
        val screen = launch(EnterPasswordActivity::class.java, withPhone(EnterPasswordActivity::class.java, user.hp!!))
        screen.text(R.id.et_password, "salah123")
        screen.click(R.id.btn_login)
        waitUntil("toast") { latestToast() != null }
        assertEquals("Nomor HP atau password salah", latestToast())
        assertNull(shadowOf(screen).peekNextStartedActivity())
        // An empty token means the failed sign-in stored nothing.
        assertEquals("", Utilities.getValue(context, "xToken"))
    }

    @Test
    fun validFieldsRegisterAndOpenMain() {
        val hp = freshHp()
        val email = "daftar.${System.nanoTime()}@contoh.id"
        val screen = launch(CreatePasswordActivity::class.java, withPhone(CreatePasswordActivity::class.java, hp))
        screen.fillRegistration("Budi Tani", email, PASSWORD, PASSWORD)
        screen.click(R.id.btn_save)
        assertEquals(MainActivity::class.java.name, awaitNext(screen))
        // Signing in through the API with the new password shows the account exists with the typed
        // email.
        val login = api().loginByPhone(hp, PASSWORD).execute().body()!!
        assertTrue(login.message, login.isSuccess)
        assertEquals(email, login.data!!.email)
        assertEquals(login.data!!.token, Utilities.getValue(context, "xToken"))
        assertEquals(hp, Utilities.getValue(context, "xHP"))
    }

    @Test
    fun eachRegistrationFieldShowsItsError() {
        val hp = freshHp()
        val screen = launch(CreatePasswordActivity::class.java, withPhone(CreatePasswordActivity::class.java, hp))
        // Reads the four fields' errors in form order, with null for a field that has none.
        val errors = { listOf(R.id.til_fullname, R.id.til_email, R.id.til_password, R.id.til_confirm_password).map { screen.findViewById<TextInputLayout>(it).error?.toString() } }

        screen.click(R.id.btn_save)
        // With all four fields empty, each one shows its empty-field error.
        assertEquals(listOf("Nama lengkap tidak boleh kosong!", "Email tidak boleh kosong!", "Password tidak boleh kosong!", "Konfirmasi password tidak boleh kosong!"), errors())

        screen.fillRegistration("Budi", "bukan-email", "abc", "abd")
        screen.click(R.id.btn_save)
        // "abc" is under the six-character minimum, and abc against abd fails the match.
        assertEquals(listOf(null, "Email Anda tidak valid!", "Password harus minimal 6 karakter!", "Password and konfirmasi password tidak cocok"), errors())

        screen.fillRegistration("Budi", "budi@contoh.id", PASSWORD, PASSWORD + "x")
        screen.click(R.id.btn_save)
        // With everything else valid, only the mismatch error is left.
        assertEquals(listOf(null, null, null, "Password and konfirmasi password tidak cocok"), errors())

        idle()
        assertNull(shadowOf(screen).peekNextStartedActivity())
        // No request reached the server, so the number is still unknown.
        assertFalse(api().isUserExists(hp).execute().body()!!.isSuccess)
    }

    @Test
    fun knownEmailResetClosesWithServerMessage() {
        val user = newUser()
        val screen = launch(ForgotPasswordActivity::class.java)
        // The surrounding spaces are trimmed before the email is checked and sent.
        screen.text(R.id.et_email, " " + user.email + " ")
        screen.click(R.id.btn_reset_password)
        waitUntil("screen closes") { screen.isFinishing }
        assertEquals("Link reset password telah dikirim ke email Anda", latestToast())
    }

    @Test
    fun invalidEmailResetShowsItsError() {
        val screen = launch(ForgotPasswordActivity::class.java)
        screen.text(R.id.et_email, "bukan-email")
        screen.click(R.id.btn_reset_password)
        idle()
        assertEquals("Email Anda tidak valid!", screen.findViewById<TextInputLayout>(R.id.til_email).error)
        assertTrue(screen.findViewById<TextInputLayout>(R.id.til_email).isEnabled)
        assertFalse(screen.isFinishing)
        // No toast appears, because the invalid email is refused before any request.
        assertNull(latestToast())
    }

    @Test
    fun rightOtpGoesOnToThePasswordScreenTheServerNames() {
        val fresh = "+62" + freshHp().substring(1)
        // A number the server does not know leads to the create password screen, which is given
        // the +62 form.
        assertEquals(CreatePasswordActivity::class.java.name to fresh, verify(fresh))

        // The phone screen stores the "0" form; this screen asks with the "+62" form Firebase verified.
        val known = freshHp()
        // Registered through the API in 0 form, so the server knows the number before
        // verification.
        assertTrue(api().register("otp.${System.nanoTime()}@contoh.id", PASSWORD, "Pengguna OTP", known, "8").execute().body()!!.isSuccess)
        val verified = "+62" + known.substring(1)
        assertEquals(EnterPasswordActivity::class.java.name to verified, verify(verified))
    }

    @Test
    fun wrongOtpSaysKodeOtpSalah() {
        val hp = "+62" + freshHp().substring(1)
        val screen = startVerification(hp)
        val code = sentCode()
        // Adds one to the first digit modulo 10 to make a wrong code of the same length: 123456
        // becomes 223456, and 987654 becomes 087654.
        screen.text(R.id.otp_view, ((code[0] - '0' + 1) % 10).toString() + code.substring(1))
        waitUntil("toast") { latestToast() != null }
        assertEquals("Kode OTP Salah", latestToast())
        assertNull(shadowOf(screen).peekNextStartedActivity())
    }

    @Test
    fun rightOldPasswordChangesIt() {
        val user = newUser()
        signIn(user)
        val screen = launch(ChangePasswordActivity::class.java)
        screen.fillPasswordChange(PASSWORD, "baru12345")
        screen.click(R.id.btnChange)
        waitUntil("screen closes") { screen.isFinishing }
        assertEquals("Password berhasil diubah", latestToast())
        assertTrue(api().loginByPhone(user.hp!!, "baru12345").execute().body()!!.isSuccess)
        // The old password no longer signs in.
        assertFalse(api().loginByPhone(user.hp!!, PASSWORD).execute().body()!!.isSuccess)
    }

    @Test
    fun wrongOldPasswordShowsServerMessage() {
        val user = newUser()
        signIn(user)
        val screen = launch(ChangePasswordActivity::class.java)
        screen.fillPasswordChange("salah123", "baru12345")
        screen.click(R.id.btnChange)
        waitUntil("toast") { latestToast() != null }
        assertEquals("Password lama salah", latestToast())
        assertFalse(screen.isFinishing)
        // The password is left unchanged.
        assertTrue(api().loginByPhone(user.hp!!, PASSWORD).execute().body()!!.isSuccess)
    }

    // ---- private helpers ----------------------------------------------------------------------

    /** Types [typed] on the phone screen, presses next and gives the started screen and its number. */
    private fun enterPhone(typed: String): Pair<String, String?> {
        val login = launch(LoginActivity::class.java)
        login.text(R.id.et_phone_number, typed)
        login.click(R.id.btn_next)
        return awaitNextWithPhone(login)
    }

    private fun startVerification(hp: String): Activity {
        // Clearing the log makes sure the last PhoneAuthProvider entry belongs to this
        // verification.
        ShadowLog.clear()
        val screen = launch(VerificationCodeActivity::class.java, withPhone(VerificationCodeActivity::class.java, hp))
        idle() // onCodeSent is posted to the main looper
        return screen
    }

    /** The code the phone sign-in stand-in logged for the last verification. */
    private fun sentCode(): String = ShadowLog.getLogsForTag("PhoneAuthProvider").last().msg.substringAfterLast(": ")

    private fun verify(hp: String): Pair<String, String?> {
        val screen = startVerification(hp)
        // Filling the OTP view is enough to submit; no button is pressed.
        screen.text(R.id.otp_view, sentCode())
        return awaitNextWithPhone(screen)
    }

    private fun awaitNext(from: Activity): String = awaitNextWithPhone(from).first

    private fun awaitNextWithPhone(from: Activity): Pair<String, String?> {
        // Peeks first so the wait does not consume the entry, then takes it with
        // nextStartedActivity.
        waitUntil("next screen") { shadowOf(from).peekNextStartedActivity() != null }
        val next = shadowOf(from).nextStartedActivity
        // Returns the started class name with the phone extra, or null for the extra if it was not
        // given.
        return next.component!!.className to next.getStringExtra(LoginActivity.PHONE_NUMBER_EXTRAS)
    }

    private fun withPhone(cls: Class<*>, hp: String) = Intent(context, cls).putExtra("PHONE_NUMBER", hp)

    /**
     * Builds 0813 followed by the last eight digits of nanoTime, zero-padded: 1234567890123 gives
     * 081367890123, and 5 gives 081300000005.
     */
    private fun freshHp(): String = "0813" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /**
     * Runs every task queued on the main looper, so posted callbacks finish before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.text(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.fillRegistration(name: String, email: String, password: String, confirm: String) {
        text(R.id.et_fullname, name)
        text(R.id.et_email, email)
        text(R.id.et_password, password)
        text(R.id.et_confirm_password, confirm)
    }

    private fun Activity.fillPasswordChange(old: String, new: String) {
        text(R.id.et_current_password, old)
        text(R.id.et_new_password, new)
        // Types the new password into both the new and confirm fields, so only the old password
        // can be wrong.
        text(R.id.et_confirm_new_password, new)
    }
}
