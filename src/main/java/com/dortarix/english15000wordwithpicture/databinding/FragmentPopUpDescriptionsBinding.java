/*
 * Binds the fragment_pop_up_descriptions layout to typed fields: a finish button, a card, an image
 * view and a text view beneath a LinearLayout root. Either inflate overload builds the view tree
 * and passes it to bind, or a caller passes an already inflated tree to bind directly. bind looks
 * up each child by id in a fixed order and creates an instance only when all four are found.
 * Otherwise it throws, naming the first id that was missing.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentPopUpDescriptionsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as LinearLayout; it is the same object bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView idImageViewDescriptions;

  @NonNull
  public final TextView idTextDescriptions;

  private FragmentPopUpDescriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull CardView cardView,
      @NonNull ImageView idImageViewDescriptions, @NonNull TextView idTextDescriptions) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cardView = cardView;
    this.idImageViewDescriptions = idImageViewDescriptions;
    this.idTextDescriptions = idTextDescriptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopUpDescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopUpDescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A non-null parent only supplies layout
    // parameters, and addView below does the attaching. With attachToParent true the parent must
    // not be null, or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_pop_up_descriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopUpDescriptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.idImageViewDescriptions;
      ImageView idImageViewDescriptions = rootView.findViewById(id);
      if (idImageViewDescriptions == null) {
        break missingId;
      }

      id = R.id.idTextDescriptions;
      TextView idTextDescriptions = rootView.findViewById(id);
      if (idTextDescriptions == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException, even though all four children were found.
      return new FragmentPopUpDescriptionsBinding((LinearLayout) rootView, btnFinish, cardView,
          idImageViewDescriptions, idTextDescriptions);
    }
    // Only a break reaches this line, so id holds the lookup that failed. For example, if
    // btnFinish is found but card_view is not, id is R.id.card_view and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
