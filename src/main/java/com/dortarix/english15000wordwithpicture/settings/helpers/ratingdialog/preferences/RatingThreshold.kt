/* The lowest star rating that leads to the store-rating dialog instead of the feedback form. */
package com.dortarix.english15000wordwithpicture.settings.helpers.ratingdialog.preferences

enum class RatingThreshold(val stars: Float) {
    THREE_AND_A_HALF(3.5f)
}
