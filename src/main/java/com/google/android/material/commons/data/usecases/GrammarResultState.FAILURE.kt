package com.google.android.material.commons.data.usecases

import androidx.annotation.Keep

import result.GrammarResultState

/**
 * A single shared instance, so it carries no detail about the failure.
 */
@Keep
object `GrammarResultState$FAILURE` : GrammarResultState()
