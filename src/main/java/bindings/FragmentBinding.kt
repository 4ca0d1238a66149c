package bindings

/**
 * The views of the YouTube load-more videos screen that its fragment looks up itself: the back
 * button, the background, the loading animation, the videos, their placeholders, the page numbers
 * and the refresh layout.
 */
class FragmentBinding(
    val root: Any,
    val imageButton: Any,
    val backgroundLayout: Any,
    val loadingAnimation: Any,
    val backgroundImage: Any,
    val recyclerView: Any,
    val skeletonRecyclerView: Any,
    val pagesRecyclerView: Any,
    val shimmerLayout: Any,
    val swipeRefreshLayout: Any
)
