package com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;
import com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.R;

/**
 * Holds the views of one item_view_image_selector_of_module_image_selector row; the root type comes
 * from the app's own custom layout class.
 */
public final class ItemViewImageSelectorOfModuleImageSelectorBinding implements ViewBinding {
  @NonNull
  private final FRelativeLayout rootView;

  @NonNull
  public final FRelativeLayout frl;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout llOuterVocab;

  @NonNull
  public final TextView tvVocab;

  @NonNull
  public final TextView tvVocabTranslate;

  /**
   * Private so instances come only from bind, after every child view has been checked.
   */
  private ItemViewImageSelectorOfModuleImageSelectorBinding(@NonNull FRelativeLayout rootView,
      @NonNull FRelativeLayout frl, @NonNull ImageView img, @NonNull ImageView imgCheck,
      @NonNull LinearLayout llOuterVocab, @NonNull TextView tvVocab,
      @NonNull TextView tvVocabTranslate) {
    this.rootView = rootView;
    this.frl = frl;
    this.img = img;
    this.imgCheck = imgCheck;
    this.llOuterVocab = llOuterVocab;
    this.tvVocab = tvVocab;
    this.tvVocabTranslate = tvVocabTranslate;
  }

  @Override
  @NonNull
  public FRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewImageSelectorOfModuleImageSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewImageSelectorOfModuleImageSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the row root is returned on its own; a RecyclerView adapter should call this
    // with attachToParent false, because the list adds rows itself.
    View root = inflater.inflate(R.layout.item_view_image_selector_of_module_image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewImageSelectorOfModuleImageSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its check, so a break reports the first view that was missing.
    missingId: {
      // The row root is frl itself; this cast throws ClassCastException if the layout root is any
      // other class.
      FRelativeLayout frl = (FRelativeLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.llOuterVocab;
      LinearLayout llOuterVocab = ViewBindings.findChildViewById(rootView, id);
      if (llOuterVocab == null) {
        break missingId;
      }

      id = R.id.tvVocab;
      TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvVocab == null) {
        break missingId;
      }

      id = R.id.tvVocabTranslate;
      TextView tvVocabTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabTranslate == null) {
        break missingId;
      }

      return new ItemViewImageSelectorOfModuleImageSelectorBinding((FRelativeLayout) rootView, frl,
          img, imgCheck, llOuterVocab, tvVocab, tvVocabTranslate);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails the whole bind; there is no partial binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
