/*
 * Wraps a layout whose root is a LinearLayout and exposes that root twice, as rootView through
 * getRoot and as the public container field.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.R;

public final class ContainerOfModuleWordGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns both from the same cast.
   */
  @NonNull
  public final LinearLayout container;

  private ContainerOfModuleWordGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerOfModuleWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerOfModuleWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; the attach, if asked for, happens next and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.container_of_module_word_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerOfModuleWordGameBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would end up in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; a root that is not a LinearLayout throws ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new ContainerOfModuleWordGameBinding((LinearLayout) rootView, container);
  }
}
