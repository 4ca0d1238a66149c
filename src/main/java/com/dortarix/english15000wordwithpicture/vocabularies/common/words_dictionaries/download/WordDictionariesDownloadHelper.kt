package com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.download

import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.download.WordApiDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass.ObjectWordEnVi
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.download.WordEnViDownloadHelper

object WordDictionariesDownloadHelper {
    /**
     * Read from AppPreferences on each access, so a later change to the preference is seen here.
     */
    private val codeLanguageSpeak get() = AppPreferences.codeLanguageSpeak

    //Callback lắng nghe tải xuống object WordDictionaries
    interface DownloadJsonFileListener {
        fun onProgress(progress: Int)
        fun onFail(errorInfo: String)
        fun onComplete(objectWordDictionaryManager: ObjectWordDictionaryManager)
    }

    //Cập nhật progress tải xuống object WordDictionaries
    private fun updateProgress(
        completedDownloads: Int, //Số lần tải đã xong (thành công hoặc thất bại)
        totalDownloads: Int, //Tổng số lần cần tải
        listener: DownloadJsonFileListener //Callback
    ) {
        // Integer division rounds down, e.g. 3 of 8 done gives 300 / 8 = 37, and only the last
        // completion reaches 100.
        listener.onProgress((completedDownloads * 100) / totalDownloads)
    }

    //Hàm tải xuống object WordDictionaries
    fun downloadJsonFile(
        listElementWordsVocabulary: List<ElementWord>, //List từ cần tải
        listener: DownloadJsonFileListener //Callback
    ) {
        // Shared by every callback of every word, so the progress is the total across the whole
        // list, not per word.
        var completedDownloads = 0 //Đếm số lần tải đã xong
        //Tổng số lần cần tải (chỉ tải objectWordEnVi khi mã ngôn ngữ là vi)
        val totalDownloads =
            if (codeLanguageSpeak == "vi") listElementWordsVocabulary.size * 2 else listElementWordsVocabulary.size
        for (word in listElementWordsVocabulary) {
            // A new holder per word, so each word's two callbacks fill the same object without
            // touching other words.
            var isChecked = false
            val objectWordDictionaryManager =
                ObjectWordDictionaryManager(null, null) //Tạo đối tượng lưu objectWordAPI & objectWordEnVi (nếu có)
            //Tải xuống objectWordAPI của từ hiện tại
            WordApiDownloadHelper.downloadJsonFileWordApi(
                word,
                object : WordApiDownloadHelper.DownloadJsonFileWordApiListener {

                    //Thành công
                    override fun onComplete(objectWordAPI: ObjectWordAPI) {
                        objectWordDictionaryManager.objectWordAPI =
                            objectWordAPI //Lưu kết quả tải xuống
                        // Counted on success and on failure alike, so progress reaches 100 even
                        // when some downloads fail.
                        completedDownloads++ //Tăng số lượng file đã tải xong lên 1
                        updateProgress(
                            completedDownloads,
                            totalDownloads,
                            listener
                        ) //Cập nhật tiến độ tải xuống
                        // A result that had to be downloaded lands after the check below has run.
                        if (isChecked) listener.onComplete(objectWordDictionaryManager)
                    }

                    //Thất bại
                    override fun onFail(errorInfo: String) {
                        // A failure leaves the field null, so the holder holds only results that
                        // actually arrived.
                        objectWordDictionaryManager.objectWordAPI = null
                        completedDownloads++ //Tăng số lượng file đã tải xong lên 1
                        updateProgress(
                            completedDownloads,
                            totalDownloads,
                            listener
                        ) //Cập nhật tiến độ tải xuống
                        listener.onFail(errorInfo)
                    }
                })
            // Tải xuống objectWordEnVi của từ hiện tại khi mã ngôn ngữ là vi
            if (codeLanguageSpeak == "vi") {
                WordEnViDownloadHelper.downloadJsonFileWordEnVi(
                    word,
                    object : WordEnViDownloadHelper.DownloadJsonFileEnViListener {
                        //Thành công
                        override fun onComplete(objectWordEnVi: ObjectWordEnVi) {
                            objectWordDictionaryManager.objectWordEnVi =
                                objectWordEnVi //Lưu kết quả tải xuống
                            completedDownloads++ //Tăng số lượng file đã tải xong lên 1
                            updateProgress(
                                completedDownloads,
                                totalDownloads,
                                listener
                            ) //Cập nhật tiến độ tải xuống
                        }

                        //Thất bại
                        override fun onFail(errorInfo: String) {
                            objectWordDictionaryManager.objectWordEnVi = null
                            completedDownloads++ //Tăng số lượng file đã tải xong lên 1
                            updateProgress(
                                completedDownloads,
                                totalDownloads,
                                listener
                            ) //Cập nhật tiến độ tải xuống
                        }
                    })
            }
            //Khi đối tượng objectWordAPI tồn tại thì mới hoàn thành việc lấy dữ liệu
            if (objectWordDictionaryManager.objectWordAPI != null) {
                // A word whose API result never arrives gets no onComplete call.
                listener.onComplete(objectWordDictionaryManager)
            }
            isChecked = true
        }
    }
}
