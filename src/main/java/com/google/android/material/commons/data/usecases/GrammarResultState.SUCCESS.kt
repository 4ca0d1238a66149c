package com.google.android.material.commons.data.usecases

import androidx.annotation.Keep

import result.GrammarResultState

/**
 * Covariant in T, so a SUCCESS of a subtype fits where a SUCCESS of its supertype is expected.
 */
@Keep
data class `GrammarResultState$SUCCESS`<out T>(val response: T) : GrammarResultState() {
    override fun toString(): String = "SUCCESS(response=$response)"
}
