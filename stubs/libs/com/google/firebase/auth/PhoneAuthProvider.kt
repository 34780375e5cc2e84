// Stand-in for PhoneAuthProvider (com.google.firebase:firebase-auth), which no registry serves:
// instead of sending an SMS, verifyPhoneNumber makes a 6-digit code, writes it to the log and
// calls onCodeSent with a new verification id on the main thread.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID

class PhoneAuthProvider private constructor() {

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(exception: FirebaseException)

        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}

        open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
    }

    class ForceResendingToken internal constructor()

    companion object {
        private val random = SecureRandom()

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000))
            val verificationId = UUID.randomUUID().toString()
            options.auth.addVerification(verificationId, options.phoneNumber, code)
            Log.i("PhoneAuthProvider", "Verification code for ${options.phoneNumber}: $code")
            Handler(Looper.getMainLooper()).post {
                options.callbacks.onCodeSent(verificationId, ForceResendingToken())
            }
        }

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)
    }
}
