/*
 * Stand-in for ML Kit on-device translation (not served here; its models are downloaded from
 * Google). No model can be had here, so downloadModelIfNeeded and translate fail and the callers'
 * failure paths run (the word shows untranslated).
 */
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = Translator(options)
}

class Translator internal constructor(val options: TranslatorOptions) : java.io.Closeable,
    androidx.lifecycle.DefaultLifecycleObserver {
    fun downloadModelIfNeeded(): Task<Void?> =
        Tasks.forException(IllegalStateException("No translation model for ${options.targetLanguage} can be downloaded here"))

    fun translate(text: String): Task<String> =
        Tasks.forException(IllegalStateException("Translation model for ${options.targetLanguage} is not downloaded"))

    override fun close() {}

    /** Like ML Kit's client, it closes itself when the lifecycle it observes is destroyed. */
    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) = close()
}

class TranslatorOptions private constructor(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var source = TranslateLanguage.ENGLISH
        private var target = TranslateLanguage.ENGLISH
        fun setSourceLanguage(language: String) = apply { source = language }
        fun setTargetLanguage(language: String) = apply { target = language }
        fun build() = TranslatorOptions(source, target)
    }
}

object TranslateLanguage {
    const val ENGLISH = "en"
    private val all = listOf(
        "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et", "fa",
        "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka", "kn",
        "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq",
        "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh"
    )

    @JvmStatic
    fun getAllLanguages(): List<String> = all
}
