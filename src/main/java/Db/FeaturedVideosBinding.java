/*
 * Gives typed handles to the featured_videos layout's views. Both inflate overloads end in bind,
 * which looks up the three required children by id and throws as soon as one is absent. The root
 * FrameLayout serves as both rootView and backgroundLayout.
 */
package Db;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Typed handles to the featured_videos views (the YouTube library's in-progress videos).
 */
public final class FeaturedVideosBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout backgroundLayout;
  public final ImageView backgroundImage;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView recyclerView;

  private FeaturedVideosBinding(FrameLayout rootView, ImageView backgroundImage, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backgroundLayout = rootView;
    this.backgroundImage = backgroundImage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container.
   */
  public static FeaturedVideosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeaturedVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.featured_videos, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeaturedVideosBinding bind(View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block; the method returns from inside it only
    // when all three views are found.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FeaturedVideosBinding((FrameLayout) rootView, backgroundImage, swipeRefreshLayout, recyclerView);
    }
    // Turns the missing id into its resource name, in the form package:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
