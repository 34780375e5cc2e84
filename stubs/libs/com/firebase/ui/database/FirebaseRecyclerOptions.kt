// Stand-in for FirebaseUI's FirebaseRecyclerOptions (com.firebaseui:firebase-ui-database), which
// needs the unserved firebase-database: the path a FirebaseRecyclerAdapter lists and its parser.
package com.firebase.ui.database

import com.google.firebase.database.DatabaseReference

class FirebaseRecyclerOptions<T> private constructor(
    internal val query: DatabaseReference,
    internal val parser: SnapshotParser<T>
) {
    class Builder<T> {
        private var query: DatabaseReference? = null
        private var parser: SnapshotParser<T>? = null

        fun setQuery(query: DatabaseReference, parser: SnapshotParser<T>): Builder<T> = apply {
            this.query = query
            this.parser = parser
        }

        fun build(): FirebaseRecyclerOptions<T> =
            FirebaseRecyclerOptions(checkNotNull(query) { "setQuery was not called" }, parser!!)
    }
}
