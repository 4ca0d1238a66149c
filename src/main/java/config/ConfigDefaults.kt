package config

import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

/**
 * Settings a screen reads at its start: the background the user chose (colour or picture) and
 * the voice recorder's audio format.
 */
object ConfigDefaults {
    const val sampleRate = 44100
    const val channelCount = 1
    /** The smallest bar a recording's waveform draws, so silence still shows as a line. */
    const val minAmplitude = 0.02f
    val backgroundColor: Int? get() = AppPreferences.colorBackground
    val titleText: String? get() = AppPreferences.imageBackground
}
