/*
 * Combines two annotation sets, and opens a database handle for a URL through the configured app.
 */
package com.google.android.gms.internal.mlkit_common

import annotations.MergedAnnotations
import config.FirebaseConfig

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

object Aaronical {
    @JvmStatic
    fun mergeAnnotations(first: Annotations, second: Annotations): Annotations {
        // If one side is empty the other is returned unchanged, so a merged wrapper is built only
        // when both sides have entries.
        if (first.isEmpty()) return second
        if (second.isEmpty()) return first
        return MergedAnnotations(arrayOf(first, second))
    }

    @JvmStatic
    fun getDatabase(url: String): com.google.firebase.database.a_2 =
        com.google.firebase.database.a_2.c(FirebaseConfig.app(), url)

}
