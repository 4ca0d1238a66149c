package config

import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

/**
 * Settings the captions puzzle reads at its start: the dictionary a word opens in, the session's
 * user id, the fade length, the length bounds of a caption that makes a puzzle, and the accent.
 */
object AppConfig {
    fun dictionaryName(): String = DataDictionaryType.EN_EN.name
    fun userId(): String = ConfigDefaults.getSessionId()
    fun animDuration(): Long = 300L
    /** A caption shorter than this (in characters, once cleaned) makes no puzzle. */
    fun minCharacters(): Int = 5
    /** A caption longer than this makes no puzzle: its words would not fit the rows. */
    fun maxCharacters(): Int = 120
    fun isAmericanAccent(): Boolean = AppPreferences.isAmericanAccent
}
