package bindings

/**
 * The views of a YouTube list screen (channels, playlists) that its fragment looks up itself.
 * The third and fourth views come in the order of the screen (variant): 2, the channel list, gives
 * the loading animation then the header; 3, the playlist list, the included header then the
 * animation.
 */
class FeaturedFragmentBinding(
    val root: Any,
    val container: Any,
    third: Any,
    fourth: Any,
    val backgroundImage: Any,
    val recyclerView: Any,
    val skeletonList: Any,
    val shimmerLayout: Any,
    val swipeRefreshLayout: Any,
    variant: Int
) {
    val loadingAnimation: Any = if (variant == 3) fourth else third
    val header: Any = if (variant == 3) third else fourth
}
