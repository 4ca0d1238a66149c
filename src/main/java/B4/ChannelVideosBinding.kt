package B4

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import fa.ErrorLayoutBinding

/**
 * The views of a channel's videos screen that its fragment looks up itself (variant is the
 * caller's tag of the screen).
 */
class ChannelVideosBinding(
    val rootView: ConstraintLayout,
    val containerLayout: ConstraintLayout,
    val errorLayout: ErrorLayoutBinding,
    val loadingAnimation: LottieAnimationView,
    val backgroundImage: ImageView,
    val videosRecyclerView: RecyclerView,
    val skeletonRecyclerView: RecyclerView,
    val pagesRecyclerView: RecyclerView,
    val shimmerLayout: ShimmerFrameLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val searchBar: ChannelSearchBarBinding,
    val variant: Int
)
