package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceDataModel

/**
 * The hub's saved caption sentences (version is the caller's schema tag).
 */
class YouTubeSentenceDataViewModel(val version: Int, val sentenceDataModel: YouTubeSentenceDataModel) : ViewModel()

class YouTubeSentenceDataViewModelFactory(
    private val version: Int,
    private val sentenceDataModel: YouTubeSentenceDataModel
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        YouTubeSentenceDataViewModel(version, sentenceDataModel) as T
}
