/*
 * Binds the tool_bar_game layout, exposing a badge container, a close button, two text labels and
 * the root itself as final fields. The inflate overloads build the tree and pass its root to bind,
 * and bind also accepts a root inflated elsewhere. bind resolves four ids in order and then casts
 * the root. It constructs the binding only when every lookup found a view, and otherwise throws an
 * exception naming the missing id.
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

public final class ToolBarGameBinding implements ViewBinding {
  /**
   * The layout root. bind requires it to be a RelativeLayout and stores it again in toolBar.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final ImageButton btnFinnishGame;

  @NonNull
  public final TextView idPointGame;

  @NonNull
  public final TextView idTimerGame;

  /**
   * Always the same object as getRoot(), because bind fills it by casting rootView rather than by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout toolBar;

  private ToolBarGameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout badgeLayout1, @NonNull ImageButton btnFinnishGame,
      @NonNull TextView idPointGame, @NonNull TextView idTimerGame,
      @NonNull RelativeLayout toolBar) {
    this.rootView = rootView;
    this.badgeLayout1 = badgeLayout1;
    this.btnFinnishGame = btnFinnishGame;
    this.idPointGame = idPointGame;
    this.idTimerGame = idTimerGame;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no container, so the root has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Whether to attach is decided separately
    // below.
    View root = inflater.inflate(R.layout.tool_bar_game, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each of the four child ids under rootView. The first one that returns null stops the
   * sequence and triggers the error.
   */
  @NonNull
  public static ToolBarGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badge_layout1;
      RelativeLayout badgeLayout1 = rootView.findViewById(id);
      if (badgeLayout1 == null) {
        break missingId;
      }

      id = R.id.btnFinnishGame;
      ImageButton btnFinnishGame = rootView.findViewById(id);
      if (btnFinnishGame == null) {
        break missingId;
      }

      id = R.id.idPointGame;
      TextView idPointGame = rootView.findViewById(id);
      if (idPointGame == null) {
        break missingId;
      }

      id = R.id.idTimerGame;
      TextView idTimerGame = rootView.findViewById(id);
      if (idTimerGame == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot route to the missing-view error.
      // A non-RelativeLayout root throws ClassCastException.
      RelativeLayout toolBar = (RelativeLayout) rootView;

      return new ToolBarGameBinding((RelativeLayout) rootView, badgeLayout1, btnFinnishGame,
          idPointGame, idTimerGame, toolBar);
    }
    // The numeric id becomes a package:type/name string. If idPointGame and idTimerGame were both
    // absent, only idPointGame would be named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
