// Stand-in for the Firebase.database extension of firebase-database, which no registry serves.
package com.google.firebase.database

import com.google.firebase.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
