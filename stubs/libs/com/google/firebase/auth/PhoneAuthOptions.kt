// Stand-in for PhoneAuthOptions (com.google.firebase:firebase-auth), which no registry serves.
package com.google.firebase.auth

import android.app.Activity
import java.util.concurrent.TimeUnit

class PhoneAuthOptions private constructor(
    internal val auth: FirebaseAuth,
    internal val phoneNumber: String,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
) {
    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber: String? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String): Builder = apply { this.phoneNumber = phoneNumber }

        /** Accepted for the caller; no SMS is ever read back, so nothing times out. */
        fun setTimeout(timeout: Long, unit: TimeUnit): Builder = this

        /**
         * The activity is ignored in this stub, whereas the real builder uses it for verification
         * steps that need an activity, such as reCAPTCHA.
         */
        fun setActivity(activity: Activity): Builder = this

        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks): Builder =
            apply { this.callbacks = callbacks }

        fun build(): PhoneAuthOptions = PhoneAuthOptions(
            auth,
            checkNotNull(phoneNumber) { "setPhoneNumber was not called" },
            checkNotNull(callbacks) { "setCallbacks was not called" }
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth): Builder = Builder(auth)
    }
}
