package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The Featured tab's paging state, shared with the hub: the category pages asked for and whether
 * the shelf titles are being loaded again.
 */
class CategoriesViewModel : ViewModel() {
    val requestedPages = mutableListOf<String>()
    var isLoadingTitles = false

    fun loadCategoryVideos(page: String) {
        requestedPages.add(page)
    }

    fun resetStates() {
        requestedPages.clear()
        isLoadingTitles = false
    }

    fun loadTitlesProcess() {
        isLoadingTitles = true
    }
}
