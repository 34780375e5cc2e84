// Stand-in for FirebaseAuth (com.google.firebase:firebase-auth), which no registry serves: phone
// sign-in that accepts the code PhoneAuthProvider.verifyPhoneNumber made for a verification id.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseAuth private constructor() {

    // verification id -> (phone number, code)
    private val verifications = HashMap<String, Pair<String, String>>()

    internal fun addVerification(verificationId: String, phoneNumber: String, code: String) {
        synchronized(verifications) { verifications[verificationId] = phoneNumber to code }
    }

    /** Succeeds with a user of the verified phone number for the right code, else fails. */
    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>()
        val verification = synchronized(verifications) { verifications[credential.verificationId] }
        when {
            verification == null -> source.setException(
                FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The verification ID is invalid."))
            verification.second != credential.smsCode -> source.setException(
                FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The SMS verification code is invalid."))
            else -> source.setResult(AuthResult(FirebaseUser(verification.first)))
        }
        return source.task
    }

    companion object {
        private val INSTANCE = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = INSTANCE
    }
}
