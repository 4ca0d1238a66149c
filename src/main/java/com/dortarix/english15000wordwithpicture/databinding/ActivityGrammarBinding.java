/*
 * Gives typed access to the views of the activity_grammar layout, including a PDFView and a
 * LottieAnimationView, after checking that each one exists. Either inflate overload builds the
 * tree from R.layout.activity_grammar and passes its root to bind. bind treats the root itself as
 * clRoot, then looks up nine children in a fixed order. It throws a NullPointerException naming
 * the first id it cannot find. Only a fully populated binding is returned, so callers may use
 * every field without null checks.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityGrammarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the same object as the private rootView, because bind passes the cast root for
   * both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerGrammar;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final LottieAnimationView ltAnimation;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlUpgrade;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Only bind calls this constructor, and only after all nine lookups succeed. The two
   * RelativeLayout and two TextView parameters share types, so their order must match the fields
   * by hand.
   */
  private ActivityGrammarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerGrammar,
      @NonNull ImageButton imbFinish, @NonNull LinearLayout llContentAds,
      @NonNull LottieAnimationView ltAnimation, @NonNull PDFView pdfView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlUpgrade,
      @NonNull TextView tvTitle, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerGrammar = containerGrammar;
    this.imbFinish = imbFinish;
    this.llContentAds = llContentAds;
    this.ltAnimation = ltAnimation;
    this.pdfView = pdfView;
    this.relativeLayout = relativeLayout;
    this.rlUpgrade = rlUpgrade;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, and the root is added by addView only when
    // requested. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup. A non-ConstraintLayout root fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_grammar;
      FrameLayout containerGrammar = ViewBindings.findChildViewById(rootView, id);
      if (containerGrammar == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.ltAnimation;
      LottieAnimationView ltAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ltAnimation == null) {
        break missingId;
      }

      // If this lookup fails, the exception names pdfView even when later views such as tvTitle
      // are also absent, because the break skips the remaining lookups.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlUpgrade;
      RelativeLayout rlUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgrade == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. It is the same instance as
      // clRoot.
      return new ActivityGrammarBinding((ConstraintLayout) rootView, clRoot, containerGrammar,
          imbFinish, llContentAds, ltAnimation, pdfView, relativeLayout, rlUpgrade, tvTitle,
          tvUpgrade);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
