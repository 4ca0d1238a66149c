/*
 * Converts subtitle-style time strings, or seconds given as a Double, into milliseconds. It also
 * adds two lookups of annotations by fully qualified name.
 */
package com.google.android.gms.internal.mlkit_common

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

object TimeParser {
    // Helper function to parse time into milliseconds
    @JvmStatic
    fun parseTimeMillis(time: Any?): Long {
        // Strings are "hh:mm:ss,SSS", so "01:02:03,450" gives 3600000 + 120000 + 3000 + 450 =
        // 3723450 ms.
        return when (time) {
            is String -> {
                val parts = time.split(":", ",")
                // Splitting on both ':' and ',' must give exactly four numeric parts; non-numeric
                // parts throw NumberFormatException.
                if (parts.size != 4) throw IllegalArgumentException("Time string must be in format 'hh:mm:ss,SSS', got: $time")
                // Fields are not range-checked, so "00:75:00,000" gives 75 × 60000 = 4500000 ms.
                val (hours, minutes, seconds, millis) = parts.map { it.toLong() }
                hours * 3600 * 1000 + minutes * 60 * 1000 + seconds * 1000 + millis
            }
            is Double -> (time * 1000).toLong()
            else -> throw IllegalArgumentException("Unsupported time format: $time")
        }
    }


    @JvmStatic
    fun Annotations.findAnnotationByFqName(fqName: FqName): AnnotationDescriptor? {
        // Returns the first annotation whose fqName equals the argument, or null when none does.
        return this.find { it.fqName == fqName }
    }

    @JvmStatic
    fun Annotations.hasAnnotation(fqName: FqName): Boolean {
        // Returns true when findAnnotation finds an annotation for fqName.
        return findAnnotation(fqName) != null
    }

}
