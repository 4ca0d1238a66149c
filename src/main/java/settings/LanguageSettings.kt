package settings

import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

/**
 * The language the YouTube module's texts are shown in: the one the user speaks, as chosen in the
 * app's language setting.
 */
object LanguageSettings {
    val currentLanguage: String?
        get() = AppPreferences.codeLanguageSpeak
}
