package com.dortarix.english15000wordwithpicture.translation

import android.os.Environment
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.download.DownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.download.ListenerDownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import com.google.common.base.Charsets
import java.io.File
import java.io.FileInputStream
import java.util.Locale

//The principle of this translator here is that the translation has been made and will be saved in to a folder. If the translation file is not yet available here, it will download it from firebase.
class Translator {
    companion object {
        //This translator uses this codeLanguage to translate
        private val codeLanguage get() = AppPreferences.codeLanguage
//        The name of the file is the type we want to translate
        fun getTranslator(fileName : String) : String? {
            // The path is built by hand from the data directory and the package name, so it must
            // match where the download step saves the files.
            val filePath = Environment.getDataDirectory().toString() +
                    "/data/com.dortarix.english15000wordwithpicture/app_translator_support/${fileName}"
            val file = File(filePath)
            var translate:String? = null
            if(file.exists()){
                // The whole file is read as UTF-8 and parsed as a flat map from language code to
                // text.
                val data = String(FileInputStream(file).use { it.readBytes() }, Charsets.UTF_8)
                val translators = Translators.fromJson(data)
                translate = translators[codeLanguage]
                translate = translate?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                // An empty entry for the language falls back to the English entry; a missing entry
                // gives null and no fallback.
                if(translate == ""){
                    translate = translators["en"]
                }else{
                    translate = translators[codeLanguage]
                }
                // The first character is capitalised once more because the value was read again
                // from the map on either branch.
                translate = translate?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            }else{
                // The listener ignores every event, so the current call still returns null; a
                // later call finds the file once the download has saved it.
                val downloadListener = object : ListenerDownloadManagerFireBase {
                    override fun onFail(errorInfo: String) {
                    }
                    override fun onFinishDownload() {
                    }
                    override fun onProgress(progress: Int) {
                    }
                    override fun onStartDownload() {
                    }
                }
                val downloadManagerFireBase = DownloadManagerFireBase(downloadListener)
                downloadManagerFireBase.download(DataDownloadType.AppTranslatorSupport , fileName)
            }
            return translate
        }
    }

}
