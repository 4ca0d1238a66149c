package viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.youtube.common.youtube.domain.model.channel.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import states.IdleState
import uistate.InitialState

/**
 * The hub's channel lists, shared by its tabs: the state of the category list, and of the playlist
 * screen (its playlists, the playlist's details and the playlist list's header), and the data of
 * the channels shown.
 */
class FeaturedYoutubeViewModel : ViewModel() {
    val categoriesState = MutableStateFlow<Any>(IdleState)
    val playlistInfoFlow = MutableStateFlow<Any>(InitialState)
    val itemsFlow = MutableStateFlow<Any>(InitialState)
    val detailsFlow = MutableStateFlow<Any>(InitialState)
    val channels = MutableStateFlow<Map<String, Channel>>(emptyMap())

    fun resetData() {
        channels.value = emptyMap()
    }
}
