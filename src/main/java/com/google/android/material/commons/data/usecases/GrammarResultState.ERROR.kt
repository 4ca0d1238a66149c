package com.google.android.material.commons.data.usecases

import androidx.annotation.Keep

import result.GrammarResultState

/**
 * Kept, and toString prints only the error text.
 */
@Keep
data class `GrammarResultState$ERROR` (val error: String) : GrammarResultState() {
    override fun toString(): String = "ERROR(error=$error)"
}
