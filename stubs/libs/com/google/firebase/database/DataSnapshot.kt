// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database),
// which no registry serves: the value at one path of the tree at the time of an event.
package com.google.firebase.database

class DataSnapshot internal constructor(
    val key: String?,
    internal val node: Any?
) {
    /** A String, Boolean, Long or Double, a Map of the children's values, or null if nothing is here. */
    val value: Any?
        get() = plainValue(node)

    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()

    fun child(path: String): DataSnapshot {
        val segments = splitPath(path)
        return DataSnapshot(segments.lastOrNull() ?: key, childNode(node, segments))
    }

    fun exists(): Boolean = node != null

    /**
     * The value as the given class: a String, a number or a Boolean converted to it, or an object
     * made with its no-argument constructor whose fields are set from the children of the same name
     * (the first letter's case aside); children with no such field are skipped.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = convertNode(node, valueType) as T?
}
