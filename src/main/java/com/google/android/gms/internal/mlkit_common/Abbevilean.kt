/*
 * Checks sub-range bounds, and builds a type substitutor that maps one class's type parameters
 * onto another's by position.
 */
package com.google.android.gms.internal.mlkit_common

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

object Abbevilean {
    @JvmStatic
    fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked first. From 2, to 5, size 4 throws IndexOutOfBoundsException; from 3,
        // to 2, size 4 throws IllegalArgumentException; equal indices pass.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    @JvmStatic
    fun buildSubstitutor(
        from: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor,
        to: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
    ): kotlin.reflect.jvm.internal.impl.types.Aar {
        from.declaredTypeParameters.size
        to.declaredTypeParameters.size
        val fromTypeConstructors =
            from.declaredTypeParameters.map { it.typeConstructor }
        val toTypeProjections =
            to.declaredTypeParameters.map {
                Abdel.a(it.defaultType)
            }

        // zip pairs the lists by position and stops at the shorter one, so extra parameters on
        // either class are left unmapped.
        val substitutionPairs = (fromTypeConstructors zip toTypeProjections).toMap()
        return kotlin.reflect.jvm.internal.impl.types.Aar(
            substitutionPairs,
            false
        )
    }
}
