/*
 * Binds an item layout whose LinearLayout root holds a RecyclerView and a TextView, giving typed
 * access to both. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order and builds an instance only when every one is found, so the public fields are never null
 * once a binding exists.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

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

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class ItemViewResultExampleOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rVExamples;

  @NonNull
  public final TextView tvKeyWordResultWord;

  @NonNull
  public static ItemViewResultExampleOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewResultExampleOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the view is
    // added by hand below; attachToParent true therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(ResourceIds.layout.item_view_result_example_of_module_words_api, parent, false);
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

  private ItemViewResultExampleOfModuleWordsApiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rVExamples, @NonNull TextView tvKeyWordResultWord) {
    this.rootView = rootView;
    this.rVExamples = rVExamples;
    this.tvKeyWordResultWord = tvKeyWordResultWord;
  }

  @NonNull
  public static ItemViewResultExampleOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ResourceIds.id.rVExamples;
      RecyclerView rVExamples = ViewBindings.findChildViewById(rootView, id);
      if (rVExamples == null) {
        break missingId;
      }

      id = ResourceIds.id.tvKeyWordResultWord;
      TextView tvKeyWordResultWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWordResultWord == null) {
        break missingId;
      }

      return new ItemViewResultExampleOfModuleWordsApiBinding((LinearLayout) rootView, rVExamples,
          tvKeyWordResultWord);
    }
    // getResourceName turns the int id into its resource name, for example one ending in
    // id/rVExamples, so the message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
