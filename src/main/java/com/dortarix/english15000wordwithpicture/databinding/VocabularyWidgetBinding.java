/*
 * Wraps the vocabulary widget layout, whose root is a RelativeLayout, and exposes its two action
 * buttons, two images, button row and three text views as final fields. inflate builds the view
 * tree and hands it to bind. bind resolves all eight children before constructing the object, so a
 * binding never exists with a missing view. Code that fills in a word card reads and writes these
 * fields directly instead of calling findViewById.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class VocabularyWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAlreadyKnew;

  @NonNull
  public final Button btnShouldLearn;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvWord;

  private VocabularyWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAlreadyKnew, @NonNull Button btnShouldLearn,
      @NonNull ImageView ivBackGround, @NonNull ImageView ivImage, @NonNull LinearLayout llButtons,
      @NonNull TextView tvDescription, @NonNull TextView tvExample, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.ivBackGround = ivBackGround;
    this.ivImage = ivImage;
    this.llButtons = llButtons;
    this.tvDescription = tvDescription;
    this.tvExample = tvExample;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters are not resolved against any container, so
    // this overload suits a view that is attached or measured later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually when asked, so bind always receives the widget
    // root itself and not the parent container.
    View root = inflater.inflate(R.layout.vocabulary_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one, so breaking out here
    // reports the earliest missing child; for example, a layout without ivImage fails on that id
    // even if later children are also absent.
    missingId: {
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

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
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

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; another root type
      // fails here with ClassCastException rather than in the lookups.
      return new VocabularyWidgetBinding((RelativeLayout) rootView, btnAlreadyKnew, btnShouldLearn,
          ivBackGround, ivImage, llButtons, tvDescription, tvExample, tvWord);
    }
    // getResourceName gives a readable name for the failing id, which is then thrown as a
    // NullPointerException to match the non-null contract of the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
