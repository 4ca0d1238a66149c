/*
 * Looks up text for the current app language in a JSON translation file under the app's databases
 * directory. getTranslator reads the file, parses it through Translators and returns the entry
 * with its first letter capitalized, using English when that entry is empty.
 */
package com.dortarix.english15000wordwithpicture.translate

import android.os.Environment
import com.google.common.base.Charsets
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

class Translator {

    companion object {
        private const val PACKAGE_NAME = "com.dortarix.english15000wordwithpicture"
        /**
         * Read on every access, so a later language change is seen by getTranslator.
         */
        private val codeLanguage get() = AppPreferences.codeLanguage


        fun getTranslator(fileName: String): String? {
            // Builds a path like <data
            // dir>/data/<package>/databases/app_translator_support/<fileName>.
            val source = File(
                Environment.getDataDirectory().toString() +
                        "/data/" + PACKAGE_NAME + "/databases/" + "app_translator_support/" + fileName
            )
            var langFor: String? = null

            if (source.exists()) {
                // The stream is closed after reading.
                val openSourceStream = FileInputStream(source)
                val sourceString = openSourceStream.use { String(it.readBytes(), Charsets.UTF_8) }
                val tr = Translators.fromJson(sourceString)
                // Only the first character is title-cased, so "hello world" becomes "Hello world".
                // A missing language key leaves null, and since null is not "" the English
                // fallback is skipped.
                langFor = tr[codeLanguage]?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                }
                // An empty translation falls back to English
                if (langFor == "") langFor = tr["en"]?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                }
            } else return null
            return langFor
        }
    }
}
