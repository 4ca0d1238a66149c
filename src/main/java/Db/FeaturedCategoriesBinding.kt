/*
 * Wraps the saved-sentences layout in typed fields so a screen can reach its views without doing
 * its own lookups. inflate builds the layout and hands its root to bind, which casts the root to
 * ConstraintLayout and looks up each child by id. The binding holds plain view references and no
 * other state.
 */
package Db

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.R
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of the saved-sentences screens (layout fragment_video_sentences_activity): the
 * background, the loading animation, the sentence rows, their placeholders and the refresh layout
 * (layoutKind is the caller's tag of the screen).
 */
class FeaturedCategoriesBinding(
    private val rootView: ConstraintLayout,
    val backgroundLayout: ConstraintLayout,
    val loadingAnimation: LottieAnimationView,
    val backgroundImage: ImageView,
    val recyclerView: RecyclerView,
    val skeletonRecyclerView: RecyclerView,
    val shimmerLayout: ShimmerFrameLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val layoutKind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FeaturedCategoriesBinding {
            // Inflating with attachToParent false returns the layout's own root instead of the
            // parent, while parent still supplies the layout parameters; attaching is done by hand
            // below.
            val root = inflater.inflate(R.layout.fragment_video_sentences_activity, parent, false)
            // With a null parent, the attach request is dropped and the root stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FeaturedCategoriesBinding {
            // A root view whose class is not ConstraintLayout fails here with a
            // ClassCastException.
            val root = view as ConstraintLayout
            // The root fills both rootView and backgroundLayout, so they are one view; layoutKind
            // is 0 for every binding made here.
            return FeaturedCategoriesBinding(
                root, root,
                view.findViewById(R.id.iv_close),
                view.findViewById(R.id.iv_player_bg),
                view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.rv_skeleton),
                view.findViewById(R.id.shimmer_layout),
                view.findViewById(R.id.swipe_refresh),
                0
            )
        }
    }
}
