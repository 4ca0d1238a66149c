package config

import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import java.util.UUID
import settings.LanguageSettings
import unnamed.FirebaseConfigPreferences

/**
 * Settings a screen reads at its start: the background the user chose (colour or picture) and
 * the voice recorder's audio format.
 */
object ConfigDefaults {
    const val sampleRate = 44100
    const val channelCount = 1
    /** The smallest bar a recording's waveform draws, so silence still shows as a line. */
    const val minAmplitude = 0.02f
    /** The gap-filling screen's settings keys and limits (its settings are kept under secondaryKey). */
    fun primaryKey(): String = "caption_game"
    fun secondaryKey(): String = "caption_gap_filling"
    fun thresholdValue(): Float = 0.5f
    fun primaryLimit(): Int = 3
    fun secondaryLimit(): Int = 10
    val backgroundColor: Int? get() = AppPreferences.colorBackground
    val backgroundImageUrl: String? get() = AppPreferences.imageBackground
    private val sessionId = UUID.randomUUID().toString()

    fun getAppLanguage(): String = LanguageSettings.currentLanguage ?: "en"
    fun getSessionId(): String = sessionId
    fun getFontIndex(): Int = AppPreferences.fontStyle
    fun getTextSizeScale(): Float = AppPreferences.fontSize
    fun getMaxItemCount(): Int = FirebaseConfigPreferences.adLimitsPerPage
    fun isUsAccent(): Boolean = AppPreferences.isAmericanAccent

    // The guess-the-word game: the dictionary a tapped word opens in, the id its word speaker is
    // started with, its fade length (ms), the longest word it hides and the words in one game.
    fun getDictionaryName(): String = DataDictionaryType.EN_EN.name
    fun getUserId(): String = sessionId
    fun getAnimDuration(): Float = 300f
    fun getMaxCharacters(): Int = 12
    fun getWordLimit(): Int = 10
}
