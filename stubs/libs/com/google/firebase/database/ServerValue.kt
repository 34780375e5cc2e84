// Stand-in for Firebase Realtime Database's ServerValue (com.google.firebase:firebase-database),
// which no registry serves. A write of TIMESTAMP stores the write time in ms as a Long.
package com.google.firebase.database

object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}
