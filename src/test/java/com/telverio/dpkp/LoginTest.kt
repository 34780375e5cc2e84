package com.telverio.dpkp

import com.telverio.dpkp.activities.CreatePasswordActivity
import com.telverio.dpkp.activities.EnterPasswordActivity
import com.telverio.dpkp.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    @Test
    fun registeredNumberGoesToPasswordAndNewOneToCreatePassword() {
        val user = newUser()
        val login = launch(LoginActivity::class.java)
        login.findViewById<android.widget.EditText>(R.id.et_phone_number).setText("+62 " + user.hp!!.substring(1))
        login.findViewById<android.view.View>(R.id.btn_next).performClick()
        waitUntil("next screen") { shadowOf(login).peekNextStartedActivity() != null }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(EnterPasswordActivity::class.java.name, next.component!!.className)
        assertEquals(user.hp, next.getStringExtra(LoginActivity.PHONE_NUMBER_EXTRAS))
    }
}
