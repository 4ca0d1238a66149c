/*
 * Binds one book-detail row: an outer LinearLayout holding speaker and translate ImageButtons, a
 * Lottie audio-wave view and a SelectableWordTextView for the text. bind fills the fields from a
 * given view by looking up four child ids in order, while llOuter is the root itself. Either
 * inflate overload produces the view and passes it to bind.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView;

public final class ItemViewBookDetailOfModuleReadingBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibSpeaker;

  @NonNull
  public final ImageButton ibTranslate;

  /**
   * Same object as rootView, obtained by a cast in bind.
   */
  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LottieAnimationView ltAAudioWave;

  @NonNull
  public final SelectableWordTextView tvExample;

  private ItemViewBookDetailOfModuleReadingBooksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibSpeaker, @NonNull ImageButton ibTranslate,
      @NonNull LinearLayout llOuter, @NonNull LottieAnimationView ltAAudioWave,
      @NonNull SelectableWordTextView tvExample) {
    this.rootView = rootView;
    this.ibSpeaker = ibSpeaker;
    this.ibTranslate = ibTranslate;
    this.llOuter = llOuter;
    this.ltAAudioWave = ltAAudioWave;
    this.tvExample = tvExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBookDetailOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so its layout_
    // attributes are not applied until a container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBookDetailOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list as parent with attachToParent false yields fitting layout parameters
    // without adding the row.
    View root = inflater.inflate(R.layout.item_view_book_detail_of_module_reading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBookDetailOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      id = R.id.ibSpeaker;
      ImageButton ibSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ibSpeaker == null) {
        break missingId;
      }

      id = R.id.ibTranslate;
      ImageButton ibTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ibTranslate == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by lookup; a root that is not a LinearLayout throws
      // ClassCastException before the remaining ids are checked.
      LinearLayout llOuter = (LinearLayout) rootView;

      id = R.id.ltAAudioWave;
      LottieAnimationView ltAAudioWave = ViewBindings.findChildViewById(rootView, id);
      if (ltAAudioWave == null) {
        break missingId;
      }

      id = R.id.tvExample;
      // The lookup returns its result as SelectableWordTextView; a view with this id but of
      // another type fails the cast.
      SelectableWordTextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      return new ItemViewBookDetailOfModuleReadingBooksBinding((LinearLayout) rootView, ibSpeaker,
          ibTranslate, llOuter, ltAAudioWave, tvExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing view, for example ltAAudioWave when both it and tvExample are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
