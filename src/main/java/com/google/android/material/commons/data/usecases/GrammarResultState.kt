package com.google.android.material.commons.data.usecases

import androidx.annotation.Keep

/**
 * The outcome of a grammar data step: SUCCESS with its response, ERROR with its text, or FAILURE.
 */
sealed class GrammarResultState {

    /**
     * Kept, and toString prints only the error text.
     */
    @Keep
    data class ERROR(val error: String) : GrammarResultState() {
        override fun toString(): String = "ERROR(error=$error)"
    }

    /**
     * A single shared instance, so it carries no detail about the failure.
     */
    @Keep
    object FAILURE : GrammarResultState()

    /**
     * Covariant in T, so a SUCCESS of a subtype fits where a SUCCESS of its supertype is expected.
     */
    @Keep
    data class SUCCESS<out T>(val response: T) : GrammarResultState() {
        override fun toString(): String = "SUCCESS(response=$response)"
    }
}
