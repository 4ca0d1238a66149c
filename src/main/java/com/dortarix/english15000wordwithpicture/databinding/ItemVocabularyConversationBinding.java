/*
 * Binds the item_vocabulary_conversation layout, whose LinearLayout root holds twenty child views.
 * These are of mixed types, including Material buttons, a Slider, a TabLayout, a ViewPager2 and
 * the project's ImageCarousel. Construction always goes through bind, which either inflate
 * overload calls after inflating. bind resolves every view before creating the instance, so a
 * returned binding never has a null field. Lookups run in alphabetical field order, and the first
 * absent view stops the scan and is named in the thrown NullPointerException.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

public final class ItemVocabularyConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlreadyKnew;

  /**
   * btnGotoNext and btnGotoPrevious are typed as MaterialButton, so the layout's views with these
   * IDs must be MaterialButton or a subclass. The two plain Button fields accept any Button.
   */
  @NonNull
  public final MaterialButton btnGotoNext;

  @NonNull
  public final MaterialButton btnGotoPrevious;

  @NonNull
  public final Button btnShouldLearn;

  /**
   * ImageCarousel is the app's own view class from its settings helpers package. bind requires the
   * view under R.id.carousel to be of that type.
   */
  @NonNull
  public final ImageCarousel carousel;

  /**
   * A ConstraintLayout container inside the layout is exposed as a field too. Code can therefore
   * reach it directly rather than through its children.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageButton imbAudioEnGb;

  @NonNull
  public final ImageButton imbAudioEnUs;

  @NonNull
  public final ImageView ivPlayPause;

  /**
   * Slider comes from Material Components. The view under sliderMusic must match this type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Slider sliderMusic;

  /**
   * tabLayout and vpResults are bound separately and nothing here links them. Any connection
   * between tabs and pages has to be set up by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvIpaEnGb;

  @NonNull
  public final TextView tvIpaUS;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartDuration;

  @NonNull
  public final TextView tvStartEnded;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTranslate;

  @NonNull
  public final ViewPager2 vpResults;

  private ItemVocabularyConversationBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlreadyKnew, @NonNull MaterialButton btnGotoNext, @NonNull MaterialButton btnGotoPrevious, @NonNull Button btnShouldLearn, @NonNull ImageCarousel carousel, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageButton imbAudioEnGb, @NonNull ImageButton imbAudioEnUs, @NonNull ImageView ivPlayPause, @NonNull Slider sliderMusic, @NonNull TabLayout tabLayout, @NonNull TextView tvIpaEnGb, @NonNull TextView tvIpaUS, @NonNull TextView tvPages, @NonNull TextView tvSearch, @NonNull TextView tvStartDuration, @NonNull TextView tvStartEnded, @NonNull TextView tvWord, @NonNull TextView tvWordTranslate, @NonNull ViewPager2 vpResults) {
    this.rootView = rootView;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnGotoNext = btnGotoNext;
    this.btnGotoPrevious = btnGotoPrevious;
    this.btnShouldLearn = btnShouldLearn;
    this.carousel = carousel;
    this.constraintLayout2 = constraintLayout2;
    this.imbAudioEnGb = imbAudioEnGb;
    this.imbAudioEnUs = imbAudioEnUs;
    this.ivPlayPause = ivPlayPause;
    this.sliderMusic = sliderMusic;
    this.tabLayout = tabLayout;
    this.tvIpaEnGb = tvIpaEnGb;
    this.tvIpaUS = tvIpaUS;
    this.tvPages = tvPages;
    this.tvSearch = tvSearch;
    this.tvStartDuration = tvStartDuration;
    this.tvStartEnded = tvStartEnded;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
    this.vpResults = vpResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The explicit addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vocabulary_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyConversationBinding bind(@NonNull View rootView) {
    int id;
    // With twenty lookups, order decides which ID is reported. For example, if tvSearch is
    // missing, the first fourteen lookups succeed and id is R.id.tvSearch at the break. The
    // remaining five views are never tried, and the message names tvSearch.
    missingId: {
      id = R.id.btnAlreadyKnew;
      // ViewBindings.findChildViewById returns null when no view carries the ID. A view of the
      // wrong type under the ID would instead raise ClassCastException at this assignment.
      Button btnAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }

      id = R.id.btnGotoNext;
      MaterialButton btnGotoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoNext == null) {
        break missingId;
      }

      id = R.id.btnGotoPrevious;
      MaterialButton btnGotoPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoPrevious == null) {
        break missingId;
      }

      id = R.id.btnShouldLearn;
      Button btnShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnShouldLearn == null) {
        break missingId;
      }

      id = R.id.carousel;
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imbAudioEnGb;
      ImageButton imbAudioEnGb = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnGb == null) {
        break missingId;
      }

      id = R.id.imbAudioEnUs;
      ImageButton imbAudioEnUs = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnUs == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.sliderMusic;
      Slider sliderMusic = ViewBindings.findChildViewById(rootView, id);
      if (sliderMusic == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvIpaEnGb;
      TextView tvIpaEnGb = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaEnGb == null) {
        break missingId;
      }

      id = R.id.tvIpaUS;
      TextView tvIpaUS = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUS == null) {
        break missingId;
      }

      id = R.id.tvPages;
      TextView tvPages = ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvStartDuration;
      TextView tvStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDuration == null) {
        break missingId;
      }

      id = R.id.tvStartEnded;
      TextView tvStartEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEnded == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordTranslate;
      TextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      id = R.id.vpResults;
      ViewPager2 vpResults = ViewBindings.findChildViewById(rootView, id);
      if (vpResults == null) {
        break missingId;
      }

      // All twenty views are known to be non-null at this point. The root cast still requires
      // rootView to be a LinearLayout.
      return new ItemVocabularyConversationBinding((LinearLayout) rootView, btnAlreadyKnew, btnGotoNext, btnGotoPrevious, btnShouldLearn, carousel, constraintLayout2, imbAudioEnGb, imbAudioEnUs, ivPlayPause, sliderMusic, tabLayout, tvIpaEnGb, tvIpaUS, tvPages, tvSearch, tvStartDuration, tvStartEnded, tvWord, tvWordTranslate, vpResults);
    }
    // The resource name is only looked up on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
