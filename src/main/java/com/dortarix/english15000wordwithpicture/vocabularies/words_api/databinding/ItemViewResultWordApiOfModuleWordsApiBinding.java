/*
 * Binds an item layout with a ConstraintLayout root, a SelectableWordTextView and a TextView. The
 * two inflate overloads inflate the layout and hand the root to bind. bind finds both children in
 * order and either returns an instance or throws naming the first absent id. The fields are then
 * fixed for the life of the binding.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView;
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class ItemViewResultWordApiOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableWordTextView tvDetailsResultWord;

  @NonNull
  public final TextView tvKeyWordResultWord;

  @NonNull
  public static ItemViewResultWordApiOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewResultWordApiOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps one path for both
    // cases, and bind then runs on the layout's own root whether it is attached or not.
    View root = inflater.inflate(ResourceIds.layout.item_view_result_word_api_of_module_words_api, parent, false);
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

  private ItemViewResultWordApiOfModuleWordsApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableWordTextView tvDetailsResultWord, @NonNull TextView tvKeyWordResultWord) {
    this.rootView = rootView;
    this.tvDetailsResultWord = tvDetailsResultWord;
    this.tvKeyWordResultWord = tvKeyWordResultWord;
  }

  @NonNull
  public static ItemViewResultWordApiOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ResourceIds.id.tvDetailsResultWord;
      // The result is typed as SelectableWordTextView, so the view with this id must be that class
      // or a subclass; it is checked first, so if both ids are absent the error names
      // tvDetailsResultWord.
      SelectableWordTextView tvDetailsResultWord = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsResultWord == null) {
        break missingId;
      }

      id = ResourceIds.id.tvKeyWordResultWord;
      TextView tvKeyWordResultWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWordResultWord == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException before the binding is built.
      return new ItemViewResultWordApiOfModuleWordsApiBinding((ConstraintLayout) rootView,
          tvDetailsResultWord, tvKeyWordResultWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
