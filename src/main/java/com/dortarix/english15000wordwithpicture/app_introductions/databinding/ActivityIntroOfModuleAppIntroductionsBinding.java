/*
 * Binds the intro screen's layout to typed view references. inflate builds the view tree from the
 * layout and hands its root to bind, which finds nine required child views by id and throws a
 * NullPointerException naming the first one it cannot find. The private constructor only stores
 * what bind found. getRoot returns the ConstraintLayout that bind received, which the caller then
 * shows, for instance with setContentView.
 */
package com.dortarix.english15000wordwithpicture.app_introductions.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import me.relex.circleindicator.CircleIndicator3;
import com.dortarix.english15000wordwithpicture.app_introductions.R;

/**
 * Views of the intro screen: the page pager with its indicator and buttons, the download progress and the finished state.
 */
public final class ActivityIntroOfModuleAppIntroductionsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed ConstraintLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final LinearLayout lvIndicator;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private ActivityIntroOfModuleAppIntroductionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack, @NonNull Button btnContinue, @NonNull Button btnNext, @NonNull LottieAnimationView idLottieAnimationView, @NonNull CircleIndicator3 indicator, @NonNull LinearLayout lvIndicator, @NonNull SeekBar seekBar, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnNext = btnNext;
    this.idLottieAnimationView = idLottieAnimationView;
    this.indicator = indicator;
    this.lvIndicator = lvIndicator;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroOfModuleAppIntroductionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params, so the caller decides how the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroOfModuleAppIntroductionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build fitting layout params. Attaching is done
    // separately below so that bind always receives the inflated root rather than the parent,
    // which inflate would return if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_intro_of_module_app_introductions, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroOfModuleAppIntroductionsBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Views are looked up in field order among rootView's descendants, and the first miss ends the
    // block. If btn_back is found but btn_continue is not, the later lookups are skipped and the
    // message names btn_continue.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lvIndicator;
      LinearLayout lvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lvIndicator == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the passed view is not a ConstraintLayout; the
      // layout file decides the root's type.
      return new ActivityIntroOfModuleAppIntroductionsBinding((ConstraintLayout) rootView, btnBack, btnContinue, btnNext, idLottieAnimationView, indicator, lvIndicator, seekBar, tvTitle, viewPager2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
