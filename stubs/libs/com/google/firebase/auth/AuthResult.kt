// Stand-in for AuthResult (com.google.firebase:firebase-auth), which no registry serves.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
