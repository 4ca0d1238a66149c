package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The hub's saved caption sentences (version is the caller's schema tag).
 */
class YouTubeSentenceDataViewModel(val version: Int, val sentenceDataModel: YouTubeSentenceDataModel) : ViewModel() {
    /** The bookmarked sentences (the saved-sentences screens' rows), read off the main thread. */
    suspend fun favoritedSentences(): List<YouTubeSentenceData> =
        withContext(Dispatchers.IO) { sentenceDataModel.getAllFavorited() }
}

class YouTubeSentenceDataViewModelFactory(
    private val version: Int,
    private val sentenceDataModel: YouTubeSentenceDataModel
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        YouTubeSentenceDataViewModel(version, sentenceDataModel) as T
}
