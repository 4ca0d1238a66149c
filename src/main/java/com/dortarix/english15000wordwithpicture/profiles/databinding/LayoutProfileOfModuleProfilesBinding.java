/*
 * Gives typed, non-null handles to every view of the profile card layout so callers need no
 * lookups of their own. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance comes from a completed lookup pass. bind looks up each
 * required child by id, takes the root itself as rlProfile, and passes everything to the
 * constructor. All fields are final and set once. A layout that lacks any required child makes
 * bind throw instead of returning a partly filled binding.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

public final class LayoutProfileOfModuleProfilesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final ImageButton imgReview;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final RelativeLayout rlKnew;

  /**
   * Same object as the root view, because bind fills it by casting the root rather than by
   * searching the children.
   */
  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlToLearn;

  @NonNull
  public final TextView tvApproximationKnowledge;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvLearning;

  @NonNull
  public final TextView tvTitleLearning;

  @NonNull
  public final TextView tvTitleValueShouldLearn;

  @NonNull
  public final TextView tvValueAlreadyKnew;

  @NonNull
  public final TextView tvValueShouldLearn;

  @NonNull
  public final TextView tvWordsCount;

  @NonNull
  public final View viewGreen;

  @NonNull
  public final View viewOrange;

  @NonNull
  public final View viewRed;

  /**
   * Only bind calls this, and only after every lookup has found its view, so no argument is null
   * in practice.
   */
  private LayoutProfileOfModuleProfilesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewOuter, @NonNull ImageButton imgReview, @NonNull ImageView ivTopic,
      @NonNull RelativeLayout rlKnew, @NonNull RelativeLayout rlProfile,
      @NonNull RelativeLayout rlToLearn, @NonNull TextView tvApproximationKnowledge,
      @NonNull TextView tvLearned, @NonNull TextView tvLearning, @NonNull TextView tvTitleLearning,
      @NonNull TextView tvTitleValueShouldLearn, @NonNull TextView tvValueAlreadyKnew,
      @NonNull TextView tvValueShouldLearn, @NonNull TextView tvWordsCount,
      @NonNull View viewGreen, @NonNull View viewOrange, @NonNull View viewRed) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.imgReview = imgReview;
    this.ivTopic = ivTopic;
    this.rlKnew = rlKnew;
    this.rlProfile = rlProfile;
    this.rlToLearn = rlToLearn;
    this.tvApproximationKnowledge = tvApproximationKnowledge;
    this.tvLearned = tvLearned;
    this.tvLearning = tvLearning;
    this.tvTitleLearning = tvTitleLearning;
    this.tvTitleValueShouldLearn = tvTitleValueShouldLearn;
    this.tvValueAlreadyKnew = tvValueAlreadyKnew;
    this.tvValueShouldLearn = tvValueShouldLearn;
    this.tvWordsCount = tvWordsCount;
    this.viewGreen = viewGreen;
    this.viewOrange = viewOrange;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while
    // the parent is still used to build the root's layout params; attaching is done separately
    // just below.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_profile_of_module_profiles, parent, false);
    // A caller that asks to attach must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added, so if a required view is missing the
    // exception is thrown with the root still inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutProfileOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ProfileResourceIds.id.card_view_outer;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when none has the id. The id variable is set before each lookup so that, after a miss, it
      // still holds the id that failed.
      CardView cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.imgReview;
      ImageButton imgReview = ViewBindings.findChildViewById(rootView, id);
      if (imgReview == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.ivTopic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.rlKnew;
      RelativeLayout rlKnew = ViewBindings.findChildViewById(rootView, id);
      if (rlKnew == null) {
        break missingId;
      }

      // The root is the rlProfile view, so it is cast instead of looked up. A root that is not a
      // RelativeLayout throws ClassCastException here, but only once the first four lookups have
      // succeeded.
      RelativeLayout rlProfile = (RelativeLayout) rootView;

      id = ProfileResourceIds.id.rlToLearn;
      RelativeLayout rlToLearn = ViewBindings.findChildViewById(rootView, id);
      if (rlToLearn == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvApproximationKnowledge;
      TextView tvApproximationKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvApproximationKnowledge == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvLearned;
      TextView tvLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvLearning;
      TextView tvLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvLearning == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvTitleLearning;
      TextView tvTitleLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLearning == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvTitleValueShouldLearn;
      TextView tvTitleValueShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValueShouldLearn == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvValueAlreadyKnew;
      TextView tvValueAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAlreadyKnew == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvValueShouldLearn;
      TextView tvValueShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvValueShouldLearn == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvWordsCount;
      TextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.viewGreen;
      View viewGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewGreen == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.viewOrange;
      View viewOrange = ViewBindings.findChildViewById(rootView, id);
      if (viewOrange == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.viewRed;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the private rootView
      // field, which ends up the same object as rlProfile.
      return new LayoutProfileOfModuleProfilesBinding((RelativeLayout) rootView, cardViewOuter,
          imgReview, ivTopic, rlKnew, rlProfile, rlToLearn, tvApproximationKnowledge, tvLearned,
          tvLearning, tvTitleLearning, tvTitleValueShouldLearn, tvValueAlreadyKnew,
          tvValueShouldLearn, tvWordsCount, viewGreen, viewOrange, viewRed);
    }
    // Converts the numeric id into its full resource name in the form package:id/entry. For
    // example, a missing tvWordsCount yields a message ending in ":id/tvWordsCount".
    String missingId = rootView.getResources().getResourceName(id);
    // Stops at bind time with the name of the absent view, instead of letting a null field fail
    // later at some distant use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
