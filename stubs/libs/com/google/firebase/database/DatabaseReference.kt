// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database),
// which no registry serves: a path in the process-wide tree of FirebaseDatabase.
package com.google.firebase.database

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    internal val path: List<String>
) {
    val key: String?
        get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference = DatabaseReference(database, path + splitPath(pathString))

    /** A child under a new unique key; keys made later sort after earlier ones. */
    fun push(): DatabaseReference = DatabaseReference(database, path + database.pushKey())

    /**
     * Replaces the value here: null deletes it, ServerValue.TIMESTAMP becomes the write time as a
     * Long, and a map or an object becomes children (an object's fields by name).
     */
    fun setValue(value: Any?) = database.write(path, value)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.addValueListener(path, listener)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = database.addSingleListener(path, listener)

    fun removeEventListener(listener: ValueEventListener) = database.removeListener(path, listener)
}
