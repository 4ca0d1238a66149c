/*
 * Gives typed access to a layout whose LinearLayout root holds a RecyclerView and a TextView. The
 * inflate overloads build the tree and pass its root to bind, which can also be used alone on an
 * existing root. bind finds rVSentences, then tvKeyWordResultWord, and throws NullPointerException
 * naming the first one absent. It casts the root to LinearLayout, so a root of another type throws
 * ClassCastException.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.ResourceIds;

public final class ItemViewResultExampleOfModuleWordsEnViBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rVSentences;

  @NonNull
  public final TextView tvKeyWordResultWord;

  @NonNull
  public static ItemViewResultExampleOfModuleWordsEnViBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewResultExampleOfModuleWordsEnViBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.layout.item_view_result_example_of_module_words_en_vi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemViewResultExampleOfModuleWordsEnViBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rVSentences, @NonNull TextView tvKeyWordResultWord) {
    this.rootView = rootView;
    this.rVSentences = rVSentences;
    this.tvKeyWordResultWord = tvKeyWordResultWord;
  }

  @NonNull
  public static ItemViewResultExampleOfModuleWordsEnViBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked before tvKeyWordResultWord, so with both absent the message names rVSentences.
      id = ResourceIds.id.rVSentences;
      RecyclerView rVSentences = ViewBindings.findChildViewById(rootView, id);
      if (rVSentences == null) {
        break missingId;
      }

      id = ResourceIds.id.tvKeyWordResultWord;
      TextView tvKeyWordResultWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWordResultWord == null) {
        break missingId;
      }

      return new ItemViewResultExampleOfModuleWordsEnViBinding((LinearLayout) rootView,
          rVSentences, tvKeyWordResultWord);
    }
    // id still holds the id whose lookup failed, shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
