/*
 * Gives typed access to the fifteen views of the item_word_of_the_day_object_api layout under a
 * LinearLayout root. An inflate overload creates the tree and calls bind, or bind is called on an
 * existing tree. bind resolves each view with View.findViewById in field order and builds the
 * binding only when all are present. Otherwise it throws NullPointerException naming the first
 * missing ID. All fields are final, so one binding stays tied to one view tree.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds item_word_of_the_day_object_api: one word-of-the-day page (word API entry) of
 * WordOfTheDayAdapter, with its image carousel, result tabs and list buttons.
 */
public final class ItemWordOfTheDayObjectApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTranslate;

  @NonNull
  public final TextView tvIpaUS;

  @NonNull
  public final TextView tvIpaEnGb;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final Button btnAlreadyKnew;

  @NonNull
  public final Button btnShouldLearn;

  @NonNull
  public final ImageButton imbAudioEnUs;

  @NonNull
  public final ImageButton imbAudioEnGb;

  /**
   * btnGotoPrevious and btnGotoNext are typed as ImageButton in this binding, so the views under
   * these IDs must be ImageButton instances. Any other view type makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageButton btnGotoPrevious;

  @NonNull
  public final ImageButton btnGotoNext;

  /**
   * ImageCarousel is the app's own view class. The view under R.id.carousel must be of that type.
   */
  @NonNull
  public final ImageCarousel carousel;

  /**
   * tabLayout and vpResults are only located here, and no code links them. Connecting tabs to
   * pages is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpResults;

  private ItemWordOfTheDayObjectApiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWord, @NonNull TextView tvWordTranslate, @NonNull TextView tvIpaUS, @NonNull TextView tvIpaEnGb, @NonNull TextView tvPages, @NonNull TextView tvSearch, @NonNull Button btnAlreadyKnew, @NonNull Button btnShouldLearn, @NonNull ImageButton imbAudioEnUs, @NonNull ImageButton imbAudioEnGb, @NonNull ImageButton btnGotoPrevious, @NonNull ImageButton btnGotoNext, @NonNull ImageCarousel carousel, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpResults) {
    this.rootView = rootView;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
    this.tvIpaUS = tvIpaUS;
    this.tvIpaEnGb = tvIpaEnGb;
    this.tvPages = tvPages;
    this.tvSearch = tvSearch;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.imbAudioEnUs = imbAudioEnUs;
    this.imbAudioEnGb = imbAudioEnGb;
    this.btnGotoPrevious = btnGotoPrevious;
    this.btnGotoNext = btnGotoNext;
    this.carousel = carousel;
    this.tabLayout = tabLayout;
    this.vpResults = vpResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordOfTheDayObjectApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordOfTheDayObjectApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater for layout parameters only. When attachToParent is true,
    // the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_word_of_the_day_object_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordOfTheDayObjectApiBinding bind(@NonNull View rootView) {
    int id;
    // Example trace: if imbAudioEnGb is absent, the nine lookups before it succeed and id is
    // R.id.imbAudioEnGb at the break. btnGotoPrevious through vpResults are not searched, and the
    // message names imbAudioEnGb.
    missingId: {
      id = R.id.tvWord;
      // findViewById searches rootView and its descendants. A null result breaks out of the block
      // with id naming this view.
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordTranslate;
      TextView tvWordTranslate = rootView.findViewById(id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      id = R.id.tvIpaUS;
      TextView tvIpaUS = rootView.findViewById(id);
      if (tvIpaUS == null) {
        break missingId;
      }

      id = R.id.tvIpaEnGb;
      TextView tvIpaEnGb = rootView.findViewById(id);
      if (tvIpaEnGb == null) {
        break missingId;
      }

      id = R.id.tvPages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.btnAlreadyKnew;
      Button btnAlreadyKnew = rootView.findViewById(id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }

      id = R.id.btnShouldLearn;
      Button btnShouldLearn = rootView.findViewById(id);
      if (btnShouldLearn == null) {
        break missingId;
      }

      id = R.id.imbAudioEnUs;
      ImageButton imbAudioEnUs = rootView.findViewById(id);
      if (imbAudioEnUs == null) {
        break missingId;
      }

      id = R.id.imbAudioEnGb;
      ImageButton imbAudioEnGb = rootView.findViewById(id);
      if (imbAudioEnGb == null) {
        break missingId;
      }

      id = R.id.btnGotoPrevious;
      ImageButton btnGotoPrevious = rootView.findViewById(id);
      if (btnGotoPrevious == null) {
        break missingId;
      }

      id = R.id.btnGotoNext;
      ImageButton btnGotoNext = rootView.findViewById(id);
      if (btnGotoNext == null) {
        break missingId;
      }

      id = R.id.carousel;
      ImageCarousel carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpResults;
      ViewPager2 vpResults = rootView.findViewById(id);
      if (vpResults == null) {
        break missingId;
      }

      // All fifteen views are found at this point. The root cast throws ClassCastException unless
      // rootView is a LinearLayout.
      return new ItemWordOfTheDayObjectApiBinding((LinearLayout) rootView, tvWord, tvWordTranslate, tvIpaUS, tvIpaEnGb, tvPages, tvSearch, btnAlreadyKnew, btnShouldLearn, imbAudioEnUs, imbAudioEnGb, btnGotoPrevious, btnGotoNext, carousel, tabLayout, vpResults);
    }
    // getResourceName returns a package:type/entry string, so the message ends with the missing
    // view's id entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
