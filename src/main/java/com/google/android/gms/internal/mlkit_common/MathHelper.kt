/*
 * The app's clamp: clamp(value, min, max) keeps value within min..max.
 */
package com.google.android.gms.internal.mlkit_common

object MathHelper {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
