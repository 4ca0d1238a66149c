/*
 * Keeps direct references to the views of one fragment layout, so callers reach them without
 * repeated lookups. An instance comes from inflate, which creates the layout and hands its root to
 * bind, or from bind on a root already inflated. bind casts the root to ConstraintLayout and then
 * finds ten child views by id in a fixed order. It fails with a NullPointerException naming the
 * first id it cannot find. The private constructor only stores the references, so every public
 * field is set once and is non-null whenever bind succeeds.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.R;

public final class FragmentPicturesOfTheDayOfModulePicturesOfTheDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerPicturesOfTheDay;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageButton imgCalendar;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llKnowledgeMap;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPicturesOfTheDay;

  @NonNull
  public final ViewPager2 viewPagerFlashCard;

  private FragmentPicturesOfTheDayOfModulePicturesOfTheDayBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerPicturesOfTheDay, @NonNull FrameLayout flWaiting,
      @NonNull RelativeLayout frameLayout, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageButton imgCalendar, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llKnowledgeMap, @NonNull TextView tvDateTime,
      @NonNull TextView tvPicturesOfTheDay, @NonNull ViewPager2 viewPagerFlashCard) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerPicturesOfTheDay = containerPicturesOfTheDay;
    this.flWaiting = flWaiting;
    this.frameLayout = frameLayout;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imgCalendar = imgCalendar;
    this.ivBackGround = ivBackGround;
    this.llKnowledgeMap = llKnowledgeMap;
    this.tvDateTime = tvDateTime;
    this.tvPicturesOfTheDay = tvPicturesOfTheDay;
    this.viewPagerFlashCard = viewPagerFlashCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicturesOfTheDayOfModulePicturesOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturesOfTheDayOfModulePicturesOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_pictures_of_the_day_of_module_pictures_of_the_day, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicturesOfTheDayOfModulePicturesOfTheDayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break from this block leaves id
    // holding the first missing view. For example, if flWaiting is absent, id is R.id.flWaiting
    // and the eight later lookups never run.
    missingId: {
      // The root itself becomes clRoot. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of reporting a missing id.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_pictures_of_the_day;
      // The search covers the root's descendants by id. A found view of another class than the
      // declared one throws ClassCastException at the assignment instead of breaking out.
      FrameLayout containerPicturesOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (containerPicturesOfTheDay == null) {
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

      id = R.id.imgCalendar;
      ImageButton imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llKnowledgeMap;
      LinearLayout llKnowledgeMap = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeMap == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvPicturesOfTheDay;
      TextView tvPicturesOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPicturesOfTheDay == null) {
        break missingId;
      }

      id = R.id.viewPagerFlashCard;
      ViewPager2 viewPagerFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFlashCard == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clRoot, so both fields point to one view.
      return new FragmentPicturesOfTheDayOfModulePicturesOfTheDayBinding((ConstraintLayout) rootView,
          clRoot, containerPicturesOfTheDay, flWaiting, frameLayout, idLottieAnimationView,
          imgCalendar, ivBackGround, llKnowledgeMap, tvDateTime, tvPicturesOfTheDay,
          viewPagerFlashCard);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
