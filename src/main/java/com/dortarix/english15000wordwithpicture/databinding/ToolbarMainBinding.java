/*
 * Gives typed access to the toolbar_main layout, whose root is a Toolbar and which has no child
 * views tracked.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private ToolbarMainBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand. With attachToParent true, the parent
    // must not be null.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" on null. The cast below throws ClassCastException if the
    // root is not a Toolbar.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarMainBinding((Toolbar) rootView);
  }
}
