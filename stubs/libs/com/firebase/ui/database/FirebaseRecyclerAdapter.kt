// Stand-in for FirebaseUI's FirebaseRecyclerAdapter (com.firebaseui:firebase-ui-database), which
// needs the unserved firebase-database: while listening, lists the children of the query path in
// key order, each parsed by the options' SnapshotParser.
package com.firebase.ui.database

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

abstract class FirebaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(
    private val options: FirebaseRecyclerOptions<T>
) : RecyclerView.Adapter<VH>() {

    private var snapshots: List<DataSnapshot> = emptyList()
    private var items: List<T> = emptyList()
    private var listening = false

    private val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            val old = snapshots
            val new = snapshot.children.toList()
            snapshots = new
            items = new.map { options.parser.parseSnapshot(it) }
            val keptPrefix = old.size <= new.size && old.indices.all { sameChild(old[it], new[it]) }
            when {
                keptPrefix && new.size > old.size -> notifyItemRangeInserted(old.size, new.size - old.size)
                !keptPrefix -> notifyDataSetChanged()
            }
            onDataChanged()
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    fun startListening() {
        if (listening) return
        listening = true
        options.query.addValueEventListener(listener)
    }

    /** Stops listening and empties the list. */
    fun stopListening() {
        if (!listening) return
        listening = false
        options.query.removeEventListener(listener)
        snapshots = emptyList()
        items = emptyList()
        notifyDataSetChanged()
    }

    /** Called after each change of the list has been applied. */
    open fun onDataChanged() {}

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, getItem(position))

    protected abstract fun onBindViewHolder(holder: VH, position: Int, model: T)

    private fun sameChild(a: DataSnapshot, b: DataSnapshot) = a.key == b.key && a.value == b.value
}
