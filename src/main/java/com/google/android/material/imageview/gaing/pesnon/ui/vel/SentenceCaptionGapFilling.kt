package com.google.android.material.imageview.gaing.pesnon.ui.vel

import com.google.android.youtube.common.captions.model.Caption

/**
 * One caption of the gap-filling game: its words with some of them taken out (gapIndexes, in
 * reading order), the words that fill the gaps in that order, and the options offered for them
 * (the right words among others, shuffled). Gaps are filled from the first: the sentence shows
 * the words placed so far and a blank for each gap still open.
 */
data class SentenceCaptionGapFilling(
    val caption: Caption,
    val words: List<String>,
    val gapIndexes: List<Int>,
    val allOptions: List<String>,
    val filled: List<String> = emptyList()
) {
    /** The words the gaps take, in reading order (without the punctuation around them). */
    val gapWords: List<String> get() = gapIndexes.map { core(words[it]) }

    val isComplete: Boolean get() = filled.size >= gapIndexes.size

    val sentenceWithGap: String
        get() = words.mapIndexed { index, word ->
            val gap = gapIndexes.indexOf(index)
            when {
                gap < 0 -> word
                gap < filled.size -> word.replace(core(word), filled[gap])
                else -> word.replace(core(word), GAP)
            }
        }.joinToString(" ")

    companion object {
        const val GAP = "____"

        /** The letters of a word without the punctuation around it ("world!" gives "world"). */
        fun core(word: String): String = word.trim { !it.isLetterOrDigit() && it != '\'' }
    }
}
