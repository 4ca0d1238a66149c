package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import states.IdleState

/**
 * The hub's channel lists, shared by its tabs: the state of the category list.
 */
class FeaturedYoutubeViewModel : ViewModel() {
    val categoriesState = MutableStateFlow<Any>(IdleState)
}
