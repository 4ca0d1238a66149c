/*
 * Holds one outcome: a correctness flag paired with a TextView.
 */
package com.google.android.material.card.pzle.psenion.ui.vel

import android.widget.TextView

import androidx.annotation.Keep

@Keep
data class Result(val isCorrect: Boolean, val textView: TextView)
