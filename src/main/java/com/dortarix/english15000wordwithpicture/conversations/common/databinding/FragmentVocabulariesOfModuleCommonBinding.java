/*
 * Gives typed access to the vocabularies layout, whose root ConstraintLayout holds a background
 * ImageView and a ViewPager2. inflate builds the tree and hands it to bind, which finds both
 * children by id and either returns an instance or throws naming the missing id.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.conversations.common.R;

public final class FragmentVocabulariesOfModuleCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVocabulariesOfModuleCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBackGround,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVocabulariesOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVocabulariesOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_vocabularies_of_module_common, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, otherwise NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVocabulariesOfModuleCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is clRoot itself; any other root class throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is set before each lookup so a break leaves it naming the missing view, with
      // ivBackGround checked before viewPager.
      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new FragmentVocabulariesOfModuleCommonBinding((ConstraintLayout) rootView, clRoot,
          ivBackGround, viewPager);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
