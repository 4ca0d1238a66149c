/*
 * Holds direct references to the ten child views of the inflated row_item_topic layout, so callers
 * can use them without looking them up again. A binding is created in one of two ways: an inflate
 * overload, which ends in bind, or a direct call to bind on a root that is already inflated. bind
 * finds each view once by id in a fixed order. It then either builds the holder or throws an
 * exception that names the first id it could not resolve. All references are final, so they point
 * at the same view objects for the life of the binding.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class RowItemTopicBinding implements ViewBinding {
  /**
   * The top of the layout tree. bind casts it to LinearLayout, so a root of any other type fails
   * with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImageViewLockTopic;

  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final ImageButton buttonSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView idNumberRow;

  @NonNull
  public final ProgressBar idProgressBar;

  @NonNull
  public final TextView idTextProgress;

  @NonNull
  public final ImageView imageViewTopic;

  @NonNull
  public final TextView textTopic;

  @NonNull
  public final TextView textTopicTranslate;

  private RowItemTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageViewLockTopic,
      @NonNull RelativeLayout badgeLayout1, @NonNull ImageButton buttonSave,
      @NonNull CardView cardView, @NonNull TextView idNumberRow, @NonNull ProgressBar idProgressBar,
      @NonNull TextView idTextProgress, @NonNull ImageView imageViewTopic,
      @NonNull TextView textTopic, @NonNull TextView textTopicTranslate) {
    this.rootView = rootView;
    this.ImageViewLockTopic = ImageViewLockTopic;
    this.badgeLayout1 = badgeLayout1;
    this.buttonSave = buttonSave;
    this.cardView = cardView;
    this.idNumberRow = idNumberRow;
    this.idProgressBar = idProgressBar;
    this.idTextProgress = idTextProgress;
    this.imageViewTopic = imageViewTopic;
    this.textTopic = textTopic;
    this.textTopicTranslate = textTopicTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is kept false. This lets the inflater build layout
    // parameters suited to that container, and it means inflate returns the row root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.row_item_topic, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each listed id must resolve through findViewById, which searches rootView and its descendants.
   * The lookups stop at the first one that returns null.
   */
  @NonNull
  public static RowItemTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ImageViewLockTopic;
      ImageView ImageViewLockTopic = rootView.findViewById(id);
      if (ImageViewLockTopic == null) {
        // Breaking out of the labeled block skips construction and goes to the error path, with id
        // still holding the id just tried.
        break missingId;
      }

      id = R.id.badge_layout1;
      RelativeLayout badgeLayout1 = rootView.findViewById(id);
      if (badgeLayout1 == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      ImageButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.idNumberRow;
      TextView idNumberRow = rootView.findViewById(id);
      if (idNumberRow == null) {
        break missingId;
      }

      id = R.id.idProgressBar;
      ProgressBar idProgressBar = rootView.findViewById(id);
      if (idProgressBar == null) {
        break missingId;
      }

      id = R.id.idTextProgress;
      TextView idTextProgress = rootView.findViewById(id);
      if (idTextProgress == null) {
        break missingId;
      }

      id = R.id.imageViewTopic;
      ImageView imageViewTopic = rootView.findViewById(id);
      if (imageViewTopic == null) {
        break missingId;
      }

      id = R.id.textTopic;
      TextView textTopic = rootView.findViewById(id);
      if (textTopic == null) {
        break missingId;
      }

      id = R.id.textTopicTranslate;
      TextView textTopicTranslate = rootView.findViewById(id);
      if (textTopicTranslate == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups have succeeded.
      return new RowItemTopicBinding((LinearLayout) rootView, ImageViewLockTopic, badgeLayout1,
          buttonSave, cardView, idNumberRow, idProgressBar, idTextProgress, imageViewTopic,
          textTopic, textTopicTranslate);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message. If both buttonSave and textTopic were absent, only buttonSave would be reported,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
