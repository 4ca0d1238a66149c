/*
 * Resolves one translated string by reading a stored JSON file for the current speaking language,
 * or starts a download and returns null when that file is not yet on the device.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.translation

import android.os.Environment
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translators
import java.io.File

class Translator {
    companion object {
        /**
         * This is read on every access, so each lookup uses the code stored at that moment.
         */
        private val codeLanguage get() = AppPreferences.codeLanguageSpeak

        fun getTranslator(fileName: String): String? {
            val path = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/app_translator_support/$fileName"
            val file = File(path)
            if (file.exists()) {
                // The parsed file is indexed by language code, and the value is cast to String?,
                // so a value of any other type makes the cast throw.
                return Translators.fromJsonFile(file)[codeLanguage] as String?
            } else {
                // File is missing: fetch it for later calls and return no translation for now
                val myDownloadManager = MyDownloadManager(object : MyDownloadListener {
                    override fun onStartDownload() {}
                    override fun onProgress(progress: Int) {}
                    override fun onFail(errorInfo: String) {}
                    override fun onFinishDownload() {}
                })
                myDownloadManager.download(DataDownloadType.AppTranslatorSupport, fileName)
                return null
            }
        }
    }
}
