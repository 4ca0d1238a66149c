/*
 * Holds direct references to three child views of the ad_simple_custom_template layout, whose root
 * is a LinearLayout. Inflating goes through inflate, which delegates to bind, and bind can also be
 * called on an existing view. bind resolves the ids in order and throws NullPointerException
 * naming the first one it cannot find, so it never returns a partly filled binding.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class AdSimpleCustomTemplateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView simplecustomCaption;

  public final TextView simplecustomHeadline;

  public final FrameLayout simplecustomMediaPlaceholder;

  private AdSimpleCustomTemplateBinding(LinearLayout rootView, TextView simplecustomCaption,
      TextView simplecustomHeadline, FrameLayout simplecustomMediaPlaceholder) {
    this.rootView = rootView;
    this.simplecustomCaption = simplecustomCaption;
    this.simplecustomHeadline = simplecustomHeadline;
    this.simplecustomMediaPlaceholder = simplecustomMediaPlaceholder;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdSimpleCustomTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdSimpleCustomTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false here, so inflate returns the layout root itself. The
    // optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_simple_custom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdSimpleCustomTemplateBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.simplecustom_caption;
      // findViewById searches rootView and all its descendants, so the lookup succeeds even when a
      // view is nested below direct children.
      TextView simplecustomCaption = rootView.findViewById(id);
      if (simplecustomCaption == null) {
        break missingId;
      }

      id = R.id.simplecustom_headline;
      TextView simplecustomHeadline = rootView.findViewById(id);
      if (simplecustomHeadline == null) {
        break missingId;
      }

      id = R.id.simplecustom_media_placeholder;
      FrameLayout simplecustomMediaPlaceholder = rootView.findViewById(id);
      if (simplecustomMediaPlaceholder == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if bind is handed a view
      // whose root is another type.
      return new AdSimpleCustomTemplateBinding((LinearLayout) rootView, simplecustomCaption,
          simplecustomHeadline, simplecustomMediaPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
