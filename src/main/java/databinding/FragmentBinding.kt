package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import includes.IncludedLayoutBinding

/**
 * The views of a playlist's videos screen that its fragment looks up itself.
 */
class FragmentBinding(
    val root: ConstraintLayout,
    val featuredContainer: ConstraintLayout,
    val header: IncludedLayoutBinding,
    val loadingAnimation: LottieAnimationView,
    val backgroundImage: ImageView,
    val recyclerViewFeatured: RecyclerView,
    val recyclerViewSkeleton: RecyclerView,
    val skeletonLoading: ShimmerFrameLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val topNavView: SearchBarBinding
)
