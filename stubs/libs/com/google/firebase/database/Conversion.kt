// Part of the stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which
// no registry serves: turns written values into tree nodes and nodes back into values and objects.
package com.google.firebase.database

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.TreeMap

internal fun toNode(value: Any?, now: Long): Any? = when (value) {
    null -> null
    is String, is Boolean -> value
    is Double, is Float -> (value as Number).toDouble()
    is Number -> value.toLong()
    is Char -> value.toString()
    is Map<*, *> -> if (value == ServerValue.TIMESTAMP) now else children(value.entries.map { it.key.toString() to it.value }, now)
    is List<*> -> children(value.mapIndexed { i, v -> i.toString() to v }, now)
    else -> children(fieldsOf(value.javaClass).map { it.name to it.get(value) }, now)
}

private fun children(entries: List<Pair<String, Any?>>, now: Long): Any? {
    val map = TreeMap<String, Any>(KEY_ORDER)
    for ((k, v) in entries) toNode(v, now)?.let { map.putIfAbsent(k, it) }
    return map.ifEmpty { null }
}

/** Instance fields of the class and its superclasses, nearest first. */
private fun fieldsOf(type: Class<*>): List<Field> {
    val fields = mutableListOf<Field>()
    var c: Class<*>? = type
    while (c != null && c != Any::class.java) {
        for (f in c.declaredFields) {
            if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
            // Objects are written from every instance field, private ones included, unlike the
            // real client, which reads public getters and public fields.
            f.isAccessible = true
            fields.add(f)
        }
        c = c.superclass
    }
    return fields
}

internal fun plainValue(node: Any?): Any? =
    if (node is Map<*, *>) HashMap<String, Any?>().apply { node.forEach { (k, v) -> put(k as String, plainValue(v)) } }
    else node

private fun number(node: Any): Number? =
    node as? Number ?: (node as? String)?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull() }

/** The node as the given type, or null when it cannot be turned into it. */
internal fun convertNode(node: Any?, type: Class<*>): Any? {
    if (node == null) return null
    // In this stub a numeric string is parsed for a numeric type, and a value that cannot be
    // converted gives null, whereas the real client throws a DatabaseException.
    return when (type) {
        String::class.java -> if (node is Map<*, *>) null else node.toString()
        Long::class.javaObjectType, Long::class.javaPrimitiveType -> number(node)?.toLong()
        Int::class.javaObjectType, Int::class.javaPrimitiveType -> number(node)?.toInt()
        Double::class.javaObjectType, Double::class.javaPrimitiveType -> number(node)?.toDouble()
        Float::class.javaObjectType, Float::class.javaPrimitiveType -> number(node)?.toFloat()
        Short::class.javaObjectType, Short::class.javaPrimitiveType -> number(node)?.toShort()
        Byte::class.javaObjectType, Byte::class.javaPrimitiveType -> number(node)?.toByte()
        Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType ->
            node as? Boolean ?: (node as? String)?.toBooleanStrictOrNull()
        else -> {
            val plain = plainValue(node)
            if (type.isInstance(plain)) plain else if (node is Map<*, *>) toObject(node, type) else null
        }
    }
}

private fun toObject(node: Map<*, *>, type: Class<*>): Any {
    val constructor = type.getDeclaredConstructor()
    constructor.isAccessible = true
    val obj = constructor.newInstance()
    val fields = HashMap<String, Field>()
    for (f in fieldsOf(type)) fields.putIfAbsent(f.name, f)
    for ((k, child) in node) {
        val key = k as String
        val field = fields[key]
            ?: fields[key.replaceFirstChar { it.lowercaseChar() }]
            ?: fields[key.replaceFirstChar { it.uppercaseChar() }]
            ?: continue
        val value = convertNode(child, field.type) ?: continue
        field.set(obj, value)
    }
    return obj
}
