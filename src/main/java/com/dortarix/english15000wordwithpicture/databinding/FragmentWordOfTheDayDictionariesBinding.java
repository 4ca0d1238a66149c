/*
 * Wraps the inflated dictionaries word of the day layout in an object that holds typed references
 * to its children, a smaller set than the word of the day binding, with a calendar button in place
 * of the chart controls. Both inflate overloads inflate the layout and then pass it to bind. bind
 * casts the root first, then looks up each child in the order listed, and builds the instance only
 * when every lookup succeeds. A missing child stops the lookups at the first gap and throws a
 * NullPointerException naming that resource.
 */
package com.dortarix.english15000wordwithpicture.databinding;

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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Fields are final and set once. Views found in bind never change afterwards, even if the layout
 * is later modified.
 */
public final class FragmentWordOfTheDayDictionariesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerWordOfTheDayDictionaries;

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
  public final LinearLayout llContentAds;

  @NonNull
  public final LinearLayout llKnowledgeMap;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvWordOfTheDay;

  @NonNull
  public final ViewPager2 viewPagerFlashCard;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private FragmentWordOfTheDayDictionariesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerWordOfTheDayDictionaries,
      @NonNull FrameLayout flWaiting, @NonNull RelativeLayout frameLayout,
      @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageButton imgCalendar,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds,
      @NonNull LinearLayout llKnowledgeMap, @NonNull TextView tvDateTime,
      @NonNull TextView tvWordOfTheDay, @NonNull ViewPager2 viewPagerFlashCard) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerWordOfTheDayDictionaries = containerWordOfTheDayDictionaries;
    this.flWaiting = flWaiting;
    this.frameLayout = frameLayout;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imgCalendar = imgCalendar;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
    this.llKnowledgeMap = llKnowledgeMap;
    this.tvDateTime = tvDateTime;
    this.tvWordOfTheDay = tvWordOfTheDay;
    this.viewPagerFlashCard = viewPagerFlashCard;
  }

  /**
   * Returns the root given to bind; clRoot refers to the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching; the returned root has no parent-supplied LayoutParams until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentWordOfTheDayDictionariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordOfTheDayDictionariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so parent only determines
    // the LayoutParams type at this point.
    View root = inflater.inflate(R.layout.fragment_word_of_the_day_dictionaries, parent, false);
    // parent must be non-null when this flag is true. The add happens before bind, so a bind
    // failure leaves the view already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root from this layout, whether it came from the inflate overloads or elsewhere;
   * the root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentWordOfTheDayDictionariesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block with id still set to the lookup that failed; reaching the end of
    // the block means the return ran and nothing was missing.
    missingId: {
      // Done before any lookup, so a wrong root type fails with ClassCastException instead of a
      // missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_word_of_the_day_dictionaries;
      FrameLayout containerWordOfTheDayDictionaries = ViewBindings.findChildViewById(rootView, id);
      if (containerWordOfTheDayDictionaries == null) {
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

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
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

      id = R.id.tvWordOfTheDay;
      TextView tvWordOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWordOfTheDay == null) {
        break missingId;
      }

      // The last check; if only viewPagerFlashCard is absent, every earlier lookup succeeds and
      // the message names this id.
      id = R.id.viewPagerFlashCard;
      ViewPager2 viewPagerFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFlashCard == null) {
        break missingId;
      }

      // rootView and clRoot receive the same object; the repeated cast cannot fail here because
      // the cast above already succeeded.
      return new FragmentWordOfTheDayDictionariesBinding((ConstraintLayout) rootView, clRoot,
          containerWordOfTheDayDictionaries, flWaiting, frameLayout, idLottieAnimationView,
          imgCalendar, ivBackGround, llContentAds, llKnowledgeMap, tvDateTime, tvWordOfTheDay,
          viewPagerFlashCard);
    }
    // getResourceName returns the "package:type/entry" form. An id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
