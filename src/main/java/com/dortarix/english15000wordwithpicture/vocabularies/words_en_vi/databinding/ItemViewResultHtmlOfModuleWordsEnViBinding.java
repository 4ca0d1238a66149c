/*
 * Gives typed access to a layout whose ConstraintLayout root holds two TextViews, tvHtml and
 * tvKeyWordResultWord. The inflate overloads build the tree and hand its root to bind, which also
 * works on an existing root. bind looks the two views up in that order and throws
 * NullPointerException naming the first one absent. It casts the root to ConstraintLayout, so
 * another root type throws ClassCastException.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.ResourceIds;

public final class ItemViewResultHtmlOfModuleWordsEnViBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHtml;

  @NonNull
  public final TextView tvKeyWordResultWord;

  @NonNull
  public static ItemViewResultHtmlOfModuleWordsEnViBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewResultHtmlOfModuleWordsEnViBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.layout.item_view_result_html_of_module_words_en_vi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemViewResultHtmlOfModuleWordsEnViBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHtml, @NonNull TextView tvKeyWordResultWord) {
    this.rootView = rootView;
    this.tvHtml = tvHtml;
    this.tvKeyWordResultWord = tvKeyWordResultWord;
  }

  @NonNull
  public static ItemViewResultHtmlOfModuleWordsEnViBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so with both views absent the message names tvHtml.
      id = ResourceIds.id.tvHtml;
      TextView tvHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvHtml == null) {
        break missingId;
      }

      id = ResourceIds.id.tvKeyWordResultWord;
      TextView tvKeyWordResultWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWordResultWord == null) {
        break missingId;
      }

      return new ItemViewResultHtmlOfModuleWordsEnViBinding((ConstraintLayout) rootView, tvHtml,
          tvKeyWordResultWord);
    }
    // id still holds the id that failed the lookup, shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
