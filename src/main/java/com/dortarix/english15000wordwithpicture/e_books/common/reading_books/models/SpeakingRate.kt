/*
 * Gives a fixed set of five speech speed choices, each with an id, a display label and a rate
 * multiplier.
 */
package com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models

data class SpeakingRate(
    val id: Int,
    val setName: String,
    val rate: Float,
) {
    companion object {
        /**
         * Each call returns a new mutable ArrayList, so a caller can change its copy without
         * affecting later calls. Each id equals the entry's position, from 0 to 4, so an id can be
         * used to index the list, and 1.0 sits in the middle at id 2.
         */
        fun getConfig(): ArrayList<SpeakingRate> {
            return arrayListOf(
                SpeakingRate(id = 0, setName = "Speed Reading 0.5", rate = 0.5f),
                SpeakingRate(id = 1, setName = "Speed Reading 0.75", rate = 0.75f),
                SpeakingRate(id = 2, setName = "Speed Reading 1.0", rate = 1.0f),
                SpeakingRate(id = 3, setName = "Speed Reading 1.5", rate = 1.5f),
                SpeakingRate(id = 4, setName = "Speed Reading 1.75", rate = 1.75f),
            )
        }
    }
}
