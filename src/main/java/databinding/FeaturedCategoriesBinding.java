/*
 * Binds the featured-categories layout. inflate creates the view tree, and bind looks up each
 * required child by id and returns a binding whose public fields point at those views. If any
 * lookup finds nothing, binding stops with a NullPointerException naming the missing id. A layout
 * that drops or renames a view therefore fails when it is bound, not when the view is first used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Typed handles to the featured_categories views (the YouTube hub's Featured tab).
 */
public final class FeaturedCategoriesBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout contentLayout;
  public final ImageView imageView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView categoriesRecyclerView;
  public final ShimmerFrameLayout shimmerLayout;
  public final RecyclerView skeletonRecyclerView;
  public final LottieAnimationView lottieAnimationView;

  private FeaturedCategoriesBinding(FrameLayout rootView, ImageView imageView,
      SwipeRefreshLayout swipeRefreshLayout, RecyclerView categoriesRecyclerView,
      ShimmerFrameLayout shimmerLayout, RecyclerView skeletonRecyclerView,
      LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    // contentLayout is the very same object as rootView, not a separate child; the constructor has
    // no parameter for it.
    this.contentLayout = rootView;
    this.imageView = imageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.shimmerLayout = shimmerLayout;
    this.skeletonRecyclerView = skeletonRecyclerView;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FeaturedCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while the
    // add is done just below. If attachToParent is true and parent is null, the call throws at
    // addView.
    View root = inflater.inflate(R.layout.featured_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeaturedCategoriesBinding bind(View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup. id is set before each
    // findViewById, so after a break it still holds the id whose lookup returned null.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.categories_recycler_view;
      RecyclerView categoriesRecyclerView = rootView.findViewById(id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.skeleton_recycler_view;
      RecyclerView skeletonRecyclerView = rootView.findViewById(id);
      if (skeletonRecyclerView == null) {
        break missingId;
      }
      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new FeaturedCategoriesBinding((FrameLayout) rootView, imageView, swipeRefreshLayout,
          categoriesRecyclerView, shimmerLayout, skeletonRecyclerView, lottieAnimationView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
