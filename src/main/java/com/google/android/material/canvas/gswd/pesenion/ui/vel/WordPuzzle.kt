/*
 * Holds one gap-filling puzzle: the sentence in full, as styled and plain gapped text, a list of
 * letters, and the answer string.
 */
package com.google.android.material.canvas.gswd.pesenion.ui.vel

import android.text.SpannableString

import androidx.annotation.Keep

@Keep
data class WordPuzzle(
    val fullSentence: String,
    val sentenceWithHighlightedGap: SpannableString,
    val sentenceWithGap: String,
    val shuffledLetters: List<Char>,
    val correctAnswer: String
)
