// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database),
// which no registry serves. One tree for the whole process keeps what is written; value listeners
// are told of each change on their path on the main thread, posted through a Handler, as the
// real client does.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.util.Random
import java.util.TreeMap

class FirebaseDatabase private constructor() {

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    // A node is a leaf (String, Boolean, Long, Double) or a TreeMap of children ordered by KEY_ORDER;
    // nodes are never changed once built, so snapshots can share them.
    private var root: Any? = null
    private val registrations = mutableListOf<Registration>()
    private val random = Random()
    private var lastPushTime = 0L
    private val lastPushRandom = IntArray(12)

    private class Registration(val path: List<String>, val listener: ValueEventListener)

    internal fun write(path: List<String>, value: Any?) {
        val node = toNode(value, System.currentTimeMillis())
        synchronized(this) {
            val affected = registrations.filter { startsWith(path, it.path) || startsWith(it.path, path) }
            val before = affected.map { nodeAt(it.path) }
            root = withNode(root, path, node)
            affected.forEachIndexed { i, r ->
                val after = nodeAt(r.path)
                if (after != before[i]) deliver(r, after)
            }
        }
    }

    internal fun addValueListener(path: List<String>, listener: ValueEventListener) {
        synchronized(this) {
            val r = Registration(path, listener)
            registrations.add(r)
            deliver(r, nodeAt(path))
        }
    }

    internal fun addSingleListener(path: List<String>, listener: ValueEventListener) {
        val snapshot = synchronized(this) { DataSnapshot(path.lastOrNull(), nodeAt(path)) }
        Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot) }
    }

    internal fun removeListener(path: List<String>, listener: ValueEventListener) {
        synchronized(this) { registrations.removeAll { it.listener === listener && it.path == path } }
    }

    /** A 20-character key: 8 characters of the time in ms, then 12 random ones, ordered as written. */
    internal fun pushKey(): String = synchronized(this) {
        var now = System.currentTimeMillis()
        val sameMillisecond = now == lastPushTime
        lastPushTime = now
        val key = CharArray(20)
        for (i in 7 downTo 0) {
            key[i] = PUSH_CHARS[(now % 64).toInt()]
            now /= 64
        }
        if (!sameMillisecond) {
            for (i in 0 until 12) lastPushRandom[i] = random.nextInt(64)
        } else {
            var i = 11
            while (i >= 0 && lastPushRandom[i] == 63) lastPushRandom[i--] = 0
            if (i >= 0) lastPushRandom[i]++
        }
        for (i in 0 until 12) key[8 + i] = PUSH_CHARS[lastPushRandom[i]]
        String(key)
    }

    // The listener is told only while it is still registered when the post runs.
    private fun deliver(r: Registration, node: Any?) {
        val snapshot = DataSnapshot(r.path.lastOrNull(), node)
        Handler(Looper.getMainLooper()).post {
            val active = synchronized(this) { registrations.any { it === r } }
            if (active) r.listener.onDataChange(snapshot)
        }
    }

    private fun nodeAt(path: List<String>): Any? = childNode(root, path)

    private fun startsWith(path: List<String>, prefix: List<String>): Boolean =
        path.size >= prefix.size && path.subList(0, prefix.size) == prefix

    private fun withNode(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val children = TreeMap<String, Any>(KEY_ORDER)
        (node as? Map<*, *>)?.forEach { (k, v) -> children[k as String] = v!! }
        val child = withNode(children[path[0]], path.subList(1, path.size), value)
        if (child == null) children.remove(path[0]) else children[path[0]] = child
        return children.ifEmpty { null }
    }

    companion object {
        private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"

        private val INSTANCE = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = INSTANCE
    }
}

/** Keys that are 32-bit integers come first in numeric order, then the others as strings. */
internal val KEY_ORDER: Comparator<String> = Comparator { a, b ->
    val ia = intKey(a)
    val ib = intKey(b)
    when {
        ia != null && ib != null -> ia.compareTo(ib)
        ia != null -> -1
        ib != null -> 1
        else -> a.compareTo(b)
    }
}

private val INT_KEY = Regex("0|-?[1-9][0-9]*")

private fun intKey(key: String): Int? = if (INT_KEY.matches(key)) key.toIntOrNull() else null

internal fun childNode(node: Any?, path: List<String>): Any? {
    var n = node
    for (segment in path) n = (n as? Map<*, *>)?.get(segment) ?: return null
    return n
}

internal fun splitPath(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }
