// Stand-in for FirebaseAuthInvalidCredentialsException (com.google.firebase:firebase-auth), which
// no registry serves. FirebaseException itself is the served one (play-services-basement).
package com.google.firebase.auth

import com.google.firebase.FirebaseException

class FirebaseAuthInvalidCredentialsException(val errorCode: String, message: String) : FirebaseException(message)
