/*
 * Companion helpers, one of which returns the result of calling e with a new Abelson on an
 * abenteric that is created once and then reused. The others read required values from a Bundle.
 * Those readers pass the key to AA.a and throw NullPointerException when a value is absent. A
 * separate check tells a key stored with null apart from a key that is missing.
 */
package com.google.android.gms.internal.mlkit_common

import android.os.Build
import android.os.Bundle

abstract class Abeokuta {
    companion object {
        @JvmField
        var cache: abenteric? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): abends {
            // Both required properties are always set, so the error path below is never taken
            val setProperties = (1 or 2).toByte()
            if (setProperties.toInt() == 3) {
                val options = Abelson()
                // The cache is created on the first call under the class lock and reused
                // afterwards, but every call still builds a new Abelson and passes it to e.
                val instance = synchronized(Abeokuta::class.java) {
                    if (cache == null) {
                        cache = abenteric(0)
                    }
                    cache!!.e(options) as abends
                }
                return instance
            }
            val builder = StringBuilder()
            // Each clear bit names a missing property: bit 1 is enableFirelog and bit 2 is
            // firelogEventType.
            if ((setProperties.toInt() and 1) == 0) {
                builder.append(" enableFirelog")
            }
            if ((setProperties.toInt() and 2) == 0) {
                builder.append(" firelogEventType")
            }
            throw IllegalStateException("Missing required properties:" + builder.toString())
        }

        @JvmStatic
        fun getRequiredInt(key: String, bundle: Bundle?): Int {
            // Int.MIN_VALUE serves as a sentinel default. The second lookup decides whether that
            // value was really stored.
            val value = bundle!!.getInt(key, Int.MIN_VALUE)
            // A stored Int.MIN_VALUE reads back unchanged with a different default
            if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                // For a missing key, or a value that is not an int, both lookups return their
                // defaults, so the method throws. A key that really holds Int.MIN_VALUE returns
                // that value.
                com.google.common.reflect.AA.a(key)
                throw NullPointerException()
            }
            return value
        }

        @JvmStatic
        fun getRequiredParcelableArrayList(key: String, bundle: Bundle?): java.util.ArrayList<Any?> {
            // From API 34 the value is read through AAAA.c with the Bundle class. Older releases
            // use getParcelableArrayList.
            val value = if (Build.VERSION.SDK_INT >= 34) {
                androidx.activity.AAAA.c(bundle, key, Bundle::class.java) as java.util.ArrayList<Any?>?
            } else {
                bundle!!.getParcelableArrayList<Bundle>(key) as java.util.ArrayList<Any?>?
            }
            // An empty list is returned as is. Only a missing or null list throws.
            if (value != null) {
                return value
            }
            com.google.common.reflect.AA.a(key)
            throw NullPointerException()
        }

        @JvmStatic
        fun containsNullValue(key: String, bundle: Bundle?): Boolean {
            // True only when the key exists but maps to null. An absent key gives false, and a
            // null bundle throws.
            return (bundle!!.containsKey(key) && bundle.get(key) == null)
        }
    }
}
