/*
 * Wraps the inflated view tree so callers reach the background image and the list through fields
 * instead of id lookups. Both inflate overloads build the tree and pass its root to bind, which
 * resolves each required child once and stores it in a final field. getRoot hands back that same
 * root to whoever hosts it. A layout lacking a required id fails inside bind with an exception
 * naming that id, instead of leaving a null field to fail later.
 */
package com.dortarix.english15000wordwithpicture.conversations.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.conversations.navigation.R;

/**
 * Binding for the hub's grid of conversation sources: background and the list.
 */
public final class FragmentMainNavigationOfModuleConversationNavigationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; after bind it is the same object as clRoot, since both come from
   * the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView viewList;

  private FragmentMainNavigationOfModuleConversationNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBackGround, @NonNull RecyclerView viewList) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNavigationOfModuleConversationNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNavigationOfModuleConversationNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added afterwards, so the parent still supplies layout
    // params while the flag alone decides attaching; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_main_navigation_of_module_conversation_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNavigationOfModuleConversationNavigationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    missingId: {
      // The root itself carries the clRoot id.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.view_list;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      return new FragmentMainNavigationOfModuleConversationNavigationBinding((ConstraintLayout) rootView, clRoot, ivBackGround, viewList);
    }
    // Example: with ivBackGround present but view_list absent, id is R.id.view_list here, and the
    // message ends with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
