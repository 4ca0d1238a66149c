/*
 * Holds a full sentence together with a separate list of word strings.
 */
package com.google.android.material.card.pzle.psenion.ui.vel

import androidx.annotation.Keep

@Keep
data class SentencePuzzle(val fullSentence: String, val shuffledWords: List<String>)
