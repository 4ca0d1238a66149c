/*
 * Helpers for growable lists, hex-encoding bytes, widening int arrays to long arrays, shuffled
 * copies and slot clearing.
 */
package com.google.android.gms.internal.mlkit_common

import lists.GrowableList

import java.io.Serializable
import java.util.Collections

object Aaronson {
    // Marks the list read-only; an empty one is replaced by the shared empty instance
    @JvmStatic
    fun GrowableList.seal(): GrowableList {
        // The mutability check runs before the flag is set. An empty list is still marked
        // read-only even though EMPTY is returned.
        checkMutable()
        readOnly = true
        return if (length > 0) this else GrowableList.EMPTY
    }

    @JvmStatic
    fun ByteArray.toHexString() = joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun Serializable?.toLongArray(): LongArray? {
        // An IntArray is copied as longs, and a LongArray comes back as the same instance.
        // Anything else, null included, gives null.
        return when (this) {
            is IntArray -> {
                return this.map { it.toLong() }.toLongArray()
            }
            is LongArray -> {
                return this
            }
            else -> null
        }
    }

    @JvmStatic
    fun newBuffer(): GrowableList {
        return GrowableList(10)
    }

    @JvmStatic
    fun singletonListOf(value: Any?): List<Any?> = Collections.singletonList(value)

    @JvmStatic
    fun <T> Iterable<T>.shuffledCopy(): List<T> {
        val list = toMutableList()
        Collections.shuffle(list)
        return list
    }

    @JvmStatic
    fun clearSlot(array: Array<Any?>, index: Int) {
        if (index < array.size) {
            array[index] = null
        }
    }

}
