/*
 * Static helpers on a companion object that share no state and can be called in any order. One
 * turns a URL into an MD5 hex string, one reads a non-negative int that must fill its whole line,
 * and one collects the field names listed in Vary response headers.
 */
package com.google.android.gms.internal.mlkit_common

import http.ByteStringFactory
import http.HeaderList
import http.Url
import streams.BufferedInput
import java.io.IOException
import java.util.TreeSet

abstract class Abell {
    companion object {
        @JvmStatic
        fun type(url: Url): String {
            // Takes the MD5 digest of the URL's UTF-8 bytes and renders it as hex, so equal URL
            // strings always give the same key.
            return ByteStringFactory.encodeUtf8(url.value).digest("MD5").hex()
        }

        @JvmStatic
        fun readNonNegativeInt(source: BufferedInput): Int {
            try {
                val result = source.readDecimalLong()
                val line = source.readUtf8LineStrict(Long.MAX_VALUE)
                // Any text after the digits on the same line is rejected, so for 42 followed by "
                // x" the message reads expected an int but was "42 x".
                if (result < 0L || result > Int.MAX_VALUE || line.isNotEmpty()) {
                    throw IOException("expected an int but was \"$result$line\"")
                }
                return result.toInt()
            } catch (e: NumberFormatException) {
                // Parse failures are rethrown as IOException, so callers handle a single exception
                // type.
                throw IOException(e.message)
            }
        }

        @JvmStatic
        fun varyFields(responseHeaders: HeaderList?): Set<String> {
            var result: MutableSet<String>? = null
            // responseHeaders must not be null, because the !! throws otherwise.
            for (i in 0..responseHeaders!!.size() - 1) {
                if ("Vary".equals(responseHeaders.name(i), ignoreCase = true)) {
                    val value = responseHeaders.value(i)
                    if (result == null) {
                        // The set is created only when a Vary header appears, and it ignores case,
                        // so "Accept" and "accept" are stored once. With no Vary header, the empty
                        // set is returned.
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    // A value of "Accept, Origin" adds "Accept" and "Origin" after trimming.
                    for (varyField in value.split(",")) {
                        result.add(varyField.trim())
                    }
                }
            }
            return if (result != null) result else emptySet()
        }
    }
}
