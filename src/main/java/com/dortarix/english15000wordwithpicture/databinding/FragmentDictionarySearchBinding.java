/*
 * Binds eleven required views of the fragment_dictionary_search layout to final public fields,
 * among them a SearchView, a RecyclerView, two FrameLayouts and a LottieAnimationView. inflate
 * creates the tree and passes it to bind. bind first takes the root as clRoot, then looks up the
 * ten children in declaration order, returning a binding only when all are found. A missing child
 * stops the lookups at once and ends in a NullPointerException naming that child's id, so a caller
 * never gets a partly filled binding.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;

public final class FragmentDictionarySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerDictionarySearch;

  @NonNull
  public final RecyclerView dicRecyclerView;

  @NonNull
  public final FrameLayout flWaiting;

  /**
   * Holds a RelativeLayout; the field type follows the view, not the field's name.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llKnowledgeMap;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvDictionary;

  @NonNull
  public final TextView tvWords;

  private FragmentDictionarySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerDictionarySearch,
      @NonNull RecyclerView dicRecyclerView, @NonNull FrameLayout flWaiting,
      @NonNull RelativeLayout frameLayout, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llKnowledgeMap,
      @NonNull SearchView searchView, @NonNull TextView tvDictionary, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerDictionarySearch = containerDictionarySearch;
    this.dicRecyclerView = dicRecyclerView;
    this.flWaiting = flWaiting;
    this.frameLayout = frameLayout;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.llKnowledgeMap = llKnowledgeMap;
    this.searchView = searchView;
    this.tvDictionary = tvDictionary;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionarySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionarySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. Attaching, when asked, happens below, so the view
    // passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_dictionary_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionarySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before any child lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // This id uses underscores while the field uses camel case, so a failure here is reported as
      // container_dictionary_search.
      id = R.id.container_dictionary_search;
      FrameLayout containerDictionarySearch = ViewBindings.findChildViewById(rootView, id);
      if (containerDictionarySearch == null) {
        break missingId;
      }

      id = R.id.dicRecyclerView;
      RecyclerView dicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dicRecyclerView == null) {
        break missingId;
      }

      id = R.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      // For example, a layout lacking llKnowledgeMap passes the first six checks and breaks here
      // with id set to R.id.llKnowledgeMap. searchView, tvDictionary and tvWords are then never
      // looked up.
      id = R.id.llKnowledgeMap;
      LinearLayout llKnowledgeMap = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeMap == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvDictionary;
      TextView tvDictionary = ViewBindings.findChildViewById(rootView, id);
      if (tvDictionary == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or left the
      // block.
      return new FragmentDictionarySearchBinding((ConstraintLayout) rootView, clRoot,
          containerDictionarySearch, dicRecyclerView, flWaiting, frameLayout, idLottieAnimationView,
          ivBackGround, llKnowledgeMap, searchView, tvDictionary, tvWords);
    }
    // getResourceName turns the saved int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
