package com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences

/** The least rating (in stars) that counts as a good one: from it on the app asks for a store rating, below it for feedback. */
enum class RatingThreshold(val stars: Float) {
    THREE_AND_A_HALF(3.5f)
}
