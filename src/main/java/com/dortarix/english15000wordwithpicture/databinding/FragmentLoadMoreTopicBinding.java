/*
 * Holds the fragment_load_more_topic layout's background ImageView, ConstraintLayout and
 * RecyclerView under a FrameLayout root. Both inflate methods pass the inflated root to bind. bind
 * looks up the three ids in order, throws on the first missing one, and otherwise builds the
 * binding through the private constructor, so its fields are never null.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds fragment_load_more_topic: the list of a category's further topics.
 */
public final class FragmentLoadMoreTopicBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the LinearLayout roots of the game bindings, and bind casts
   * to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView verticalRvTopic;

  private FragmentLoadMoreTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackGround,
      @NonNull ConstraintLayout clRoot,
      @NonNull RecyclerView verticalRvTopic) {
    this.rootView = rootView;
    this.ivBackGround = ivBackGround;
    this.clRoot = clRoot;
    this.verticalRvTopic = verticalRvTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadMoreTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMoreTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so bind always receives the layout root; a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_load_more_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadMoreTopicBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the lookup in progress; a missing verticalRvTopic, for example, leaves
    // R.id.verticalRvTopic here for the error message.
    missingId: {
      id = R.id.ivBackGround;
      ImageView ivBackGround = rootView.findViewById(id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.verticalRvTopic;
      RecyclerView verticalRvTopic = rootView.findViewById(id);
      if (verticalRvTopic == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentLoadMoreTopicBinding((FrameLayout) rootView, ivBackGround, clRoot, verticalRvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
