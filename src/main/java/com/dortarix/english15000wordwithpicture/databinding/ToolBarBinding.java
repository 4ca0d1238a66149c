/*
 * Binds the tool_bar layout, whose RelativeLayout root contains badge, notification, button, title
 * and container views, to a set of final fields. The inflate overloads build the view tree and
 * pass it to bind, and bind can also be used on an existing root. bind resolves nine child ids in
 * order. It does not look up the root itself; it casts the root and stores it twice. When a lookup
 * fails, the exception names the id that was missing.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ToolBarBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also stored in toolBar.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final TextView badgeNotification;

  @NonNull
  public final ImageButton billingMainImageButton;

  @NonNull
  public final ImageButton btnFinnish;

  @NonNull
  public final ImageButton btnSaved;

  @NonNull
  public final TextView idTextTopic;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout storeMainRelativeLayout;

  @NonNull
  public final RelativeLayout storeRelativeLayout;

  /**
   * Not looked up by id. It is the cast root, so this field and getRoot() always refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout toolBar;

  private ToolBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout badgeLayout1,
      @NonNull TextView badgeNotification, @NonNull ImageButton billingMainImageButton,
      @NonNull ImageButton btnFinnish, @NonNull ImageButton btnSaved, @NonNull TextView idTextTopic,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout storeMainRelativeLayout,
      @NonNull RelativeLayout storeRelativeLayout, @NonNull RelativeLayout toolBar) {
    this.rootView = rootView;
    this.badgeLayout1 = badgeLayout1;
    this.badgeNotification = badgeNotification;
    this.billingMainImageButton = billingMainImageButton;
    this.btnFinnish = btnFinnish;
    this.btnSaved = btnSaved;
    this.idTextTopic = idTextTopic;
    this.relativeLayout = relativeLayout;
    this.storeMainRelativeLayout = storeMainRelativeLayout;
    this.storeRelativeLayout = storeRelativeLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no container, so the toolbar root carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout parameters only. Attaching happens in the next step, so
    // the result is the toolbar root and not the parent.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires each of the nine ids to be present under rootView, and requires rootView to be a
   * RelativeLayout.
   */
  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badge_layout1;
      RelativeLayout badgeLayout1 = rootView.findViewById(id);
      if (badgeLayout1 == null) {
        // Jumps to the error path. No further lookups run, so later missing ids are not reported.
        break missingId;
      }

      id = R.id.badge_notification;
      TextView badgeNotification = rootView.findViewById(id);
      if (badgeNotification == null) {
        break missingId;
      }

      id = R.id.billing_main_ImageButton;
      ImageButton billingMainImageButton = rootView.findViewById(id);
      if (billingMainImageButton == null) {
        break missingId;
      }

      id = R.id.btnFinnish;
      ImageButton btnFinnish = rootView.findViewById(id);
      if (btnFinnish == null) {
        break missingId;
      }

      id = R.id.btnSaved;
      ImageButton btnSaved = rootView.findViewById(id);
      if (btnSaved == null) {
        break missingId;
      }

      id = R.id.idTextTopic;
      TextView idTextTopic = rootView.findViewById(id);
      if (idTextTopic == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.store_main_RelativeLayout;
      RelativeLayout storeMainRelativeLayout = rootView.findViewById(id);
      if (storeMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.store_RelativeLayout;
      RelativeLayout storeRelativeLayout = rootView.findViewById(id);
      if (storeRelativeLayout == null) {
        break missingId;
      }

      // The root is reused instead of found by id, so this step has no null check and can never
      // send bind to the missing-view path. A non-RelativeLayout root throws ClassCastException
      // here.
      RelativeLayout toolBar = (RelativeLayout) rootView;

      return new ToolBarBinding((RelativeLayout) rootView, badgeLayout1, badgeNotification,
          billingMainImageButton, btnFinnish, btnSaved, idTextTopic, relativeLayout,
          storeMainRelativeLayout, storeRelativeLayout, toolBar);
    }
    // The numeric id is converted into its resource name for the message. If only
    // store_RelativeLayout were absent, the eight earlier lookups would succeed and the message
    // would name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
