/*
 * Wraps the activity_navigation_youtube layout, whose ConstraintLayout top view holds a fragment
 * container and a bottom navigation bar, and finds both views once. Both inflate overloads end in
 * bind, which looks up fragment_container and then nav_view and throws a NullPointerException
 * naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Typed handles to the activity_navigation_youtube views (the YouTube hub).
 */
public final class ActivityNavigationYoutubeBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final FrameLayout fragmentContainer;
  public final BottomNavigationView navView;

  private ActivityNavigationYoutubeBinding(ConstraintLayout rootView, FrameLayout fragmentContainer,
      BottomNavigationView navView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.navView = navView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNavigationYoutubeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNavigationYoutubeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so that root is the layout's own ConstraintLayout, which bind then casts;
    // when asked, attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_navigation_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNavigationYoutubeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }
      // The cast requires the top view to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityNavigationYoutubeBinding((ConstraintLayout) rootView, fragmentContainer, navView);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
