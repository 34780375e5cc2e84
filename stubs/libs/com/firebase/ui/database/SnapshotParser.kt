// Stand-in for FirebaseUI's SnapshotParser (com.firebaseui:firebase-ui-database), which needs the
// unserved firebase-database: turns one child snapshot into a list item.
package com.firebase.ui.database

import com.google.firebase.database.DataSnapshot

fun interface SnapshotParser<T> {
    fun parseSnapshot(snapshot: DataSnapshot): T
}
