/*
 * Maps a numeric rating to one of ten emoticon drawables, indexed 0 to 9 in iconRatingArray.
 * getIconForRatingDrawable picks the entry for the rating and falls back to the first icon for
 * anything out of range. It then loads that icon through ContextCompat with the caller's Context.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds

object IconRating {
    private val DEFAULT_ICON = AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_0

    /**
     * The JVM name renames the property getter so it does not clash with the explicit
     * getIconRatingArray function below, which would otherwise compile to the same JVM signature.
     */
    @get:JvmName("iconRatings")
    val iconRatingArray = arrayOf(
        AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_0,
        AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_1,
        AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_2,
        AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_3,
        AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_4,
        AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_5,
        AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_6,
        AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_7,
        AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_8,
        AppResourceIds.drawable.emoticon_happy_smile_smiley_sun_icon_9
    )

    /**
     * Returns the object's own array instance, not a copy.
     */
    fun getIconRatingArray() = iconRatingArray

    /**
     * Example: rating 7 yields emoticon_happy_smile_smiley_sun_icon_7, while -1 or 12 yields
     * DEFAULT_ICON, the icon at index 0. It throws IllegalArgumentException only if the resource
     * cannot be loaded as a drawable.
     */
    fun getIconForRatingDrawable(rating: Int, context: Context): Drawable {
        // Vérifie que le rating est compris entre 0 et 9
        val icon = if (rating < 0 || rating >= 10) {
            DEFAULT_ICON
        } else {
            // Si 0 <= rating < 10, on renvoie l'icône correspondante
            iconRatingArray.getOrNull(rating) ?: DEFAULT_ICON
        }

        // Récupère le drawable à partir de la ressource, en passant le Context
        return ContextCompat.getDrawable(context, icon)
            ?: throw IllegalArgumentException("Drawable not found for resource ID: $icon")
    }
}
