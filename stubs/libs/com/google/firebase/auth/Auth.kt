// Stand-in for the Firebase.auth extension of firebase-auth, which no registry serves.
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
