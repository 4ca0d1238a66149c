/*
 * The factory holds the view model's three dependencies and passes them on, so a ViewModelProvider
 * can build a model that needs constructor arguments.
 */
package viewmodel

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import datasource.YouTubeDataSource

/**
 * The hub's videos: the local data source, the table of watched videos and the network state.
 */
class YouTubeDataViewModel(
    val dataSource: YouTubeDataSource,
    val youTubeDataModel: YouTubeDataModel,
    val connectivityManager: ConnectivityManager?
) : ViewModel()

class YouTubeDataViewModelFactory(
    private val dataSource: YouTubeDataSource,
    private val youTubeDataModel: YouTubeDataModel,
    private val connectivityManager: ConnectivityManager?
) : ViewModelProvider.Factory {
    /**
     * create ignores modelClass and always builds a YouTubeDataViewModel; the unchecked cast only
     * satisfies the generic signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        YouTubeDataViewModel(dataSource, youTubeDataModel, connectivityManager) as T
}
