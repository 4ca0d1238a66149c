/*
 * Wraps a layout whose root is a ConstraintLayout, with a nested RecyclerView and seven TextViews,
 * each kept in a final field. inflate builds the tree and passes its root to bind. bind first
 * takes the root itself as llOuter, then finds the RecyclerView and the TextViews by id one after
 * another. The holder is built only when all eight lookups succeed. Otherwise a
 * NullPointerException names the first id that came back null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class ItemViewCollocationOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * llOuter is the same object as the root returned by getRoot, not a separate child, so changes
   * made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout llOuter;

  @NonNull
  public final RecyclerView rvVerticalSentence;

  @NonNull
  public final TextView tvDetailBasisWord;

  @NonNull
  public final TextView tvDetailCollocation;

  @NonNull
  public final TextView tvDetailRelation;

  @NonNull
  public final TextView tvTitleBasisWord;

  @NonNull
  public final TextView tvTitleCollocation;

  @NonNull
  public final TextView tvTitleRelation;

  @NonNull
  public final TextView tvTitleSentenceExample;

  private ItemViewCollocationOfModuleWordsApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llOuter, @NonNull RecyclerView rvVerticalSentence,
      @NonNull TextView tvDetailBasisWord, @NonNull TextView tvDetailCollocation,
      @NonNull TextView tvDetailRelation, @NonNull TextView tvTitleBasisWord,
      @NonNull TextView tvTitleCollocation, @NonNull TextView tvTitleRelation,
      @NonNull TextView tvTitleSentenceExample) {
    this.rootView = rootView;
    this.llOuter = llOuter;
    this.rvVerticalSentence = rvVerticalSentence;
    this.tvDetailBasisWord = tvDetailBasisWord;
    this.tvDetailCollocation = tvDetailCollocation;
    this.tvDetailRelation = tvDetailRelation;
    this.tvTitleBasisWord = tvTitleBasisWord;
    this.tvTitleCollocation = tvTitleCollocation;
    this.tvTitleRelation = tvTitleRelation;
    this.tvTitleSentenceExample = tvTitleSentenceExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCollocationOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCollocationOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root rather than the parent.
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.item_view_collocation_of_module_words_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCollocationOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing child can be reported.
      ConstraintLayout llOuter = (ConstraintLayout) rootView;

      // Children are searched below the root in field order. A layout missing both
      // tvDetailRelation and tvTitleRelation reports only tvDetailRelation, because the block
      // stops at the first null.
      id = ResourceIds.id.rvVerticalSentence;
      RecyclerView rvVerticalSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalSentence == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDetailBasisWord;
      TextView tvDetailBasisWord = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailBasisWord == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDetailCollocation;
      TextView tvDetailCollocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCollocation == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDetailRelation;
      TextView tvDetailRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRelation == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleBasisWord;
      TextView tvTitleBasisWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBasisWord == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleCollocation;
      TextView tvTitleCollocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollocation == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleRelation;
      TextView tvTitleRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRelation == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleSentenceExample;
      TextView tvTitleSentenceExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSentenceExample == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside llOuter, so the constructor receives the
      // same view as both its first and second argument.
      return new ItemViewCollocationOfModuleWordsApiBinding((ConstraintLayout) rootView, llOuter,
          rvVerticalSentence, tvDetailBasisWord, tvDetailCollocation, tvDetailRelation,
          tvTitleBasisWord, tvTitleCollocation, tvTitleRelation, tvTitleSentenceExample);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
