package settings

import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

/**
 * The background the user chose for the app's screens (a picture or a colour) and the reading
 * font, its size and text colour, as the YouTube lists read them.
 */
object AppearanceSettings {
    fun backgroundImage(): String? = AppPreferences.imageBackground

    fun backgroundColor(): Int? = AppPreferences.colorBackground

    fun fontIndex(): Int = AppPreferences.fontStyle

    fun fontScale(): Float = AppPreferences.fontSize

    fun textColor(): Int = AppPreferences.textColor

    /** The same background under the names the library screens call it by. */
    fun getBackgroundImageUrl(): String? = backgroundImage()

    fun getBackgroundColor(): Int? = backgroundColor()
}
