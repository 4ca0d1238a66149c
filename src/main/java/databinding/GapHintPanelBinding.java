/*
 * Binds the gap-filling help panel: a FrameLayout root holding a LinearLayout container and one
 * Button. It can be inflated on its own, or bound to an existing tree, as GapFillingBinding.bind
 * does for the panel included in that screen. Either way it ends in bind, which rejects a tree
 * that lacks either child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Typed handles to the gap_hint_panel views (the gap-filling screen's help panel).
 */
public final class GapHintPanelBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final LinearLayout container;
  public final Button actionButton;

  private GapHintPanelBinding(FrameLayout rootView, LinearLayout container, Button actionButton) {
    this.rootView = rootView;
    this.container = container;
    this.actionButton = actionButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root takes no layout params from one and stays unattached.
   */
  public static GapHintPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GapHintPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gap_hint_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two lookups run in order. A missing container is reported before actionButton is even
   * checked.
   */
  public static GapHintPanelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      // The cast assumes the panel's top view is a FrameLayout. Because GapFillingBinding reaches
      // this through its include, the root type of the included layout matters there as well.
      return new GapHintPanelBinding((FrameLayout) rootView, container, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
