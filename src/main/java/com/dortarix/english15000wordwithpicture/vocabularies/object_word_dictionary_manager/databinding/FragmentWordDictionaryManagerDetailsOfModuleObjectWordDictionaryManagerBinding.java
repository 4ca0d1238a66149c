/*
 * Binds the details-fragment layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up five required descendants by id and stores them, with
 * the root, in final fields. The root is a ConstraintLayout that is exposed both through getRoot
 * and as clRoot. bind fails with a NullPointerException naming the first child id it cannot find.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.ModuleResources;

public final class FragmentWordDictionaryManagerDetailsOfModuleObjectWordDictionaryManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since the root has no separate lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerWordDictionaryDetailsFragment;

  @NonNull
  public final Button imbFinish;

  @NonNull
  public final Button imbSettings;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWordDictionaryManagerDetailsOfModuleObjectWordDictionaryManagerBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerWordDictionaryDetailsFragment, @NonNull Button imbFinish,
      @NonNull Button imbSettings, @NonNull ImageView ivBackGround,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerWordDictionaryDetailsFragment = containerWordDictionaryDetailsFragment;
    this.imbFinish = imbFinish;
    this.imbSettings = imbSettings;
    this.ivBackGround = ivBackGround;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordDictionaryManagerDetailsOfModuleObjectWordDictionaryManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so whoever adds it to
    // a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordDictionaryManagerDetailsOfModuleObjectWordDictionaryManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams suited to it. false stops the
    // inflater from attaching the view, so the call returns the inflated root rather than the
    // parent, and attaching is left to the addView below.
    View root = inflater.inflate(ModuleResources.layout.fragment_word_dictionary_manager_details_of_module_object_word_dictionary_manager, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordDictionaryManagerDetailsOfModuleObjectWordDictionaryManagerBinding bind(
      @NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      // This cast is unchecked and runs before any child lookup, so a root that is not a
      // ConstraintLayout throws a ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = ModuleResources.id.container_word_dictionary_details_fragment;
      // findChildViewById searches the root's descendants. Its generic result is cast on
      // assignment, so a view with this id but a different type throws a ClassCastException
      // instead of being reported as missing.
      FrameLayout containerWordDictionaryDetailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerWordDictionaryDetailsFragment == null) {
        break missingId;
      }
      id = ModuleResources.id.imbFinish;
      Button imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }
      id = ModuleResources.id.imbSettings;
      Button imbSettings = ViewBindings.findChildViewById(rootView, id);
      if (imbSettings == null) {
        break missingId;
      }
      id = ModuleResources.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }
      id = ModuleResources.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root is passed twice, as rootView and as clRoot.
      return new FragmentWordDictionaryManagerDetailsOfModuleObjectWordDictionaryManagerBinding((ConstraintLayout) rootView, clRoot, containerWordDictionaryDetailsFragment, imbFinish, imbSettings, ivBackGround, viewPager);
    }
    // getResourceName gives the id's full package:type/entry name. For example, if imbSettings is
    // absent while the two views checked before it are found, id still holds imbSettings' value
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
