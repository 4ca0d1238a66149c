/*
 * Binds the guess screen's message layout: a LinearLayout root that also serves as the container
 * field, holding one Button under the id actionButton. bind does no id check for the container; it
 * casts the root instead. A root of another type therefore fails with ClassCastException before
 * the button lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Typed handles to the ytguess_message_layout views (the guess screen's "no captions" message with
 * its retry button), included by ActivityGameBinding.
 */
public final class GuessMessageLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout container;
  public final Button actionButton;

  private GuessMessageLayoutBinding(LinearLayout rootView, LinearLayout container, Button actionButton) {
    this.rootView = rootView;
    this.container = container;
    this.actionButton = actionButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload here. Passing a null parent with attachToParent true throws at
   * addView.
   */
  public static GuessMessageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ytguess_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuessMessageLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // container is the root itself, so the container field and getRoot() return the same object.
      LinearLayout container = (LinearLayout) rootView;
      // This is the only checked lookup; if it fails, the exception message names the actionButton
      // id.
      id = R.id.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      return new GuessMessageLayoutBinding((LinearLayout) rootView, container, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
