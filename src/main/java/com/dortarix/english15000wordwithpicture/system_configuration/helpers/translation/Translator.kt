/*
 * Looks up one translated string for the current speaking language from a JSON file named by the
 * caller, kept in a fixed folder under the device data directory. getTranslator parses the file
 * when it exists and otherwise hands the name to MyDownloadManager, whose listener parses the same
 * path once the download reports finished.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation

import android.os.Environment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import java.io.File

class Translator {
    companion object {
        /**
         * Read on every access, so each lookup uses the language code stored at that moment.
         */
        private val codeLanguage: String? get() = AppPreferences.codeLanguageSpeak

        private fun downloadTranslation(fileName: String): String? {
            val fileFolderName = "/data/com.dortarix.english15000wordwithpicture/app_translator_support/"
            var result: String? = null

            // Same path that getTranslator builds, so a downloaded file lands where later lookups
            // check for it.
            val translatorFile = File("${Environment.getDataDirectory()}$fileFolderName$fileName")

            // Only onFinishDownload acts, so a failed download leaves result null.
            val downloadListener = object : MyDownloadListener{
                override fun onStartDownload() {}
                override fun onFinishDownload() {
                    val hashMap = Translators.fromJsonFile(translatorFile)
                    result = hashMap[codeLanguage]
                }

                override fun onFail(errorInfo: String) {}
                override fun onProgress(progress: Int) {}
            }

            val downloadManager = MyDownloadManager(downloadListener)
            downloadManager.download(DataDownloadType.AppTranslatorSupport,fileName)

            // Non-null only if onFinishDownload already ran before download returned.
            return result
        }

        fun getTranslator(fileName: String): String? {
            val fileFolderName = "/data/com.dortarix.english15000wordwithpicture/app_translator_support/"
            val translatorFile = File("${Environment.getDataDirectory()}$fileFolderName$fileName")

            // An existing file is never downloaded again, and a language code missing from it
            // yields null.
            return if ( translatorFile.exists()) {
                val translators = Translators.fromJsonFile(translatorFile)
                translators[codeLanguage]
            } else {
                downloadTranslation(fileName)
            }

        }
    }
}
