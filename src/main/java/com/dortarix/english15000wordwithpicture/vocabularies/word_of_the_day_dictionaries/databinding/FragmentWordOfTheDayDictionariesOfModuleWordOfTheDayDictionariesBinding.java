/*
 * Holds typed, non-null references to the views of the word-of-the-day fragment layout. inflate
 * builds the view tree and passes its root to bind. bind looks up each required child by id in a
 * fixed order and builds the object only when all ten are found. The root itself fills clRoot, so
 * the layout's root must be a ConstraintLayout. If any child is absent, bind throws a
 * NullPointerException naming the first id that failed.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.databinding;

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
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.AppResourceIds;

public final class FragmentWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding implements ViewBinding {
  /**
   * This is the layout's root view, returned by getRoot. It is the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is not found by a child lookup; bind assigns the root view itself.
   */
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
  public final LinearLayout llKnowledgeMap;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvWordOfTheDay;

  @NonNull
  public final ViewPager2 viewPagerFlashCard;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked non-null.
   */
  private FragmentWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerWordOfTheDayDictionaries, @NonNull FrameLayout flWaiting,
      @NonNull RelativeLayout frameLayout, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageButton imgCalendar, @NonNull ImageView ivBackGround,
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
    this.llKnowledgeMap = llKnowledgeMap;
    this.tvDateTime = tvDateTime;
    this.tvWordOfTheDay = tvWordOfTheDay;
    this.viewPagerFlashCard = viewPagerFlashCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand below. If attachToParent is true, parent must not be null,
    // or addView throws.
    View root = inflater.inflate(AppResourceIds.layout.fragment_word_of_the_day_dictionaries_of_module_word_of_the_day_dictionaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding bind(
      @NonNull View rootView) {
    // id always holds the id currently being looked up. After a break it still names the view that
    // was missing, which the error message below relies on.
    int id;
    // Each break leaves this labeled block and skips the return, so control falls through to the
    // throw.
    missingId: {
      // This cast runs before any child lookup, so a root of another type fails at once with
      // ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = AppResourceIds.id.container_word_of_the_day_dictionaries;
      // findChildViewById searches the views beneath rootView. Its generic return type takes the
      // target type, so a view of the wrong class would fail on assignment.
      FrameLayout containerWordOfTheDayDictionaries = ViewBindings.findChildViewById(rootView, id);
      if (containerWordOfTheDayDictionaries == null) {
        break missingId;
      }

      id = AppResourceIds.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = AppResourceIds.id.frameLayout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = AppResourceIds.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = AppResourceIds.id.imgCalendar;
      ImageButton imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = AppResourceIds.id.llKnowledgeMap;
      LinearLayout llKnowledgeMap = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeMap == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvWordOfTheDay;
      TextView tvWordOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWordOfTheDay == null) {
        break missingId;
      }

      id = AppResourceIds.id.viewPagerFlashCard;
      ViewPager2 viewPagerFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFlashCard == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded. rootView is passed twice, once as the
      // root and once as clRoot.
      return new FragmentWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding((ConstraintLayout) rootView, clRoot,
          containerWordOfTheDayDictionaries, flWaiting, frameLayout, idLottieAnimationView, imgCalendar,
          ivBackGround, llKnowledgeMap, tvDateTime, tvWordOfTheDay, viewPagerFlashCard);
    }
    // getResourceName gives the full "package:type/entry" form, for example "…:id/flWaiting" when
    // flWaiting was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
