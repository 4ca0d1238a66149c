/*
 * The app's clamp: b(value, min, max) keeps value within min..max.
 */
package com.google.android.gms.internal.mlkit_common

object Abdon {
    @JvmStatic
    fun b(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
