// Stand-in for FirebaseUser (com.google.firebase:firebase-auth), which no registry serves.
package com.google.firebase.auth

class FirebaseUser internal constructor(val phoneNumber: String?)
