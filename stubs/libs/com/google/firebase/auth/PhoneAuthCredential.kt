// Stand-in for PhoneAuthCredential (com.google.firebase:firebase-auth), which no registry serves.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(
    internal val verificationId: String,
    internal val smsCode: String
)
