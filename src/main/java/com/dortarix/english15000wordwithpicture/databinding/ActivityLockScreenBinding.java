/*
 * View binding of activity_lock_screen, the reminder shown over the lock screen: its image, word,
 * description and example texts and the two answer buttons.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Holds eight required views; bind fails on the first one absent, so a partly filled binding
 * cannot exist.
 */
public final class ActivityLockScreenBinding implements ViewBinding {
  /**
   * The same object bind received, returned by getRoot; the layout's outermost view must be a
   * LinearLayout or the cast in bind throws.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAlreadyKnew and btnShouldLearn are only exposed here; the binding attaches no listeners to
   * either.
   */
  @NonNull
  public final Button btnAlreadyKnew;

  @NonNull
  public final Button btnShouldLearn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final TextView tvTitleExample;

  @NonNull
  public final TextView tvWord;

  private ActivityLockScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlreadyKnew, @NonNull Button btnShouldLearn, @NonNull ImageView ivImage, @NonNull TextView tvDescription, @NonNull TextView tvExample, @NonNull TextView tvTitleDescription, @NonNull TextView tvTitleExample, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvExample = tvExample;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleExample = tvTitleExample;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams until the view is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching, if asked, happens in the next step, so bind sees the
    // same root either way. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name; when several ids are absent, this order
      // alone decides which one is reported.
      id = R.id.btnAlreadyKnew;
      Button btnAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }

      id = R.id.btnShouldLearn;
      Button btnShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnShouldLearn == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleExample;
      TextView tvTitleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the constructor stores them unchanged.
      return new ActivityLockScreenBinding((LinearLayout) rootView, btnAlreadyKnew, btnShouldLearn, ivImage, tvDescription, tvExample, tvTitleDescription, tvTitleExample, tvWord);
    }
    // Example: a layout lacking tvWord passes the first seven checks, breaks with id set to
    // R.id.tvWord, and the message ends with that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
