/*
 * Keeps direct references to the sixteen views of one item layout: a card view, a grid layout,
 * five image views, four linear layouts and five text views. An instance comes from inflate, which
 * creates the layout and passes its root to bind, or from bind on an inflated root. bind finds
 * every child by id in a fixed order and throws a NullPointerException naming the first id not
 * found. Only after all sixteen are found does it cast the root to ConstraintLayout. Unlike the
 * fragment binding, the root is exposed only through getRoot, not as a separate field.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.R;

public final class ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view passed to bind, cast once every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final GridLayout glPictures;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llSearchEnglish;

  @NonNull
  public final LinearLayout llSearchEnglishVietnameseLanguage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchEnglishVietnamese;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleQuestion;

  /**
   * Private, so instances come only from bind, which passes the views only after finding all of
   * them. No field is therefore null.
   */
  private ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding(
      @NonNull ConstraintLayout rootView, @NonNull CardView cvImage,
      @NonNull GridLayout glPictures, @NonNull ImageView imageFour, @NonNull ImageView imageOne,
      @NonNull ImageView imageThree, @NonNull ImageView imageTwo, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llSearchEnglish,
      @NonNull LinearLayout llSearchEnglishVietnameseLanguage, @NonNull TextView tvDescription,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchEnglishVietnamese,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleQuestion) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.glPictures = glPictures;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.ivIcon = ivIcon;
    this.linearLayout = linearLayout;
    this.llBanner = llBanner;
    this.llSearchEnglish = llSearchEnglish;
    this.llSearchEnglishVietnameseLanguage = llSearchEnglishVietnameseLanguage;
    this.tvDescription = tvDescription;
    this.tvSearch = tvSearch;
    this.tvSearchEnglishVietnamese = tvSearchEnglishVietnamese;
    this.tvTitle = tvTitle;
    this.tvTitleQuestion = tvTitleQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater size the root for parent while leaving
    // attachment to the step below.
    View root = inflater.inflate(R.layout.item_view_pictures_of_the_day_of_module_pictures_of_the_day, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. Lookups
    // follow field-name order, not the number in the id, so image_four is checked before
    // image_one. For example, if image_one is missing, imageFour has already been found, id is
    // R.id.image_one, and image_three onward are skipped.
    missingId: {
      id = R.id.cvImage;
      // A found view of another class than the declared one throws ClassCastException at this
      // assignment instead of breaking out.
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.glPictures;
      GridLayout glPictures = ViewBindings.findChildViewById(rootView, id);
      if (glPictures == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llSearchEnglish;
      LinearLayout llSearchEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEnglish == null) {
        break missingId;
      }

      id = R.id.llSearchEnglishVietnameseLanguage;
      LinearLayout llSearchEnglishVietnameseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEnglishVietnameseLanguage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchEnglishVietnamese;
      TextView tvSearchEnglishVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEnglishVietnamese == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleQuestion;
      TextView tvTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuestion == null) {
        break missingId;
      }

      // A root of the wrong type that still holds every child fails here with ClassCastException.
      // A missing child is reported first, because this cast runs last.
      return new ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding((ConstraintLayout) rootView,
          cvImage, glPictures, imageFour, imageOne, imageThree, imageTwo, ivIcon, linearLayout,
          llBanner, llSearchEnglish, llSearchEnglishVietnameseLanguage, tvDescription, tvSearch,
          tvSearchEnglishVietnamese, tvTitle, tvTitleQuestion);
    }
    // The id left by the failed lookup becomes its resource name, and the failure surfaces as a
    // NullPointerException carrying that name. getResourceName itself throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
