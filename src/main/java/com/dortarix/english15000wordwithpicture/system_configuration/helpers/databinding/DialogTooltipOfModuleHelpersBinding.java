/*
 * Inflates the tooltip dialog layout and binds its LinearLayout root, two arrow images, a content
 * container and a nested tooltip layout. bind resolves the children in order and, for the nested
 * layout, delegates to DefaultTooltipLayoutOfModuleHelpersBinding.bind, so a complete instance
 * also guarantees the four inner views of that layout. The root is stored twice, as the root and
 * as tooltipContainer, so both fields refer to one view. Any missing view stops binding with an
 * exception naming it.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class DialogTooltipOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view found under this id must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView arrowAnchor;

  @NonNull
  public final ImageView arrowAnchorBottom;

  @NonNull
  public final DefaultTooltipLayoutOfModuleHelpersBinding defaultLayout;

  @NonNull
  public final LinearLayout tooltipContainer;

  @NonNull
  public final LinearLayout tooltipContent;

  @NonNull
  public static DialogTooltipOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooltipOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attaching is off; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResourceIds.layout.dialog_tooltip_of_module_helpers, parent, false);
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

  private DialogTooltipOfModuleHelpersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowAnchor, @NonNull ImageView arrowAnchorBottom,
      @NonNull DefaultTooltipLayoutOfModuleHelpersBinding defaultLayout,
      @NonNull LinearLayout tooltipContainer, @NonNull LinearLayout tooltipContent) {
    this.rootView = rootView;
    this.arrowAnchor = arrowAnchor;
    this.arrowAnchorBottom = arrowAnchorBottom;
    this.defaultLayout = defaultLayout;
    this.tooltipContainer = tooltipContainer;
    this.tooltipContent = tooltipContent;
  }

  @NonNull
  public static DialogTooltipOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // With arrowAnchor missing, nothing else is searched and the error names arrowAnchor.
    missingId: {
      id = AppResourceIds.id.arrowAnchor;
      AppCompatImageView arrowAnchor = ViewBindings.findChildViewById(rootView, id);
      if (arrowAnchor == null) {
        break missingId;
      }

      id = AppResourceIds.id.arrowAnchorBottom;
      ImageView arrowAnchorBottom = ViewBindings.findChildViewById(rootView, id);
      if (arrowAnchorBottom == null) {
        break missingId;
      }

      // The nested layout is fetched as a plain View because only its presence is checked here;
      // its contents are checked by the nested bind.
      id = AppResourceIds.id.defaultLayout;
      View defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }
      // If an inner child of the nested layout is missing, the nested bind throws with that inner
      // id, and this method's id plays no part in the message. The nested root must also be a
      // LinearLayout or that bind fails its cast.
      DefaultTooltipLayoutOfModuleHelpersBinding binding = DefaultTooltipLayoutOfModuleHelpersBinding.bind(defaultLayout);

      // The root view itself serves as the tooltip container.
      LinearLayout tooltipContainer = (LinearLayout) rootView;

      // Checked after the nested binding, so a missing tooltipContent is reported only when the
      // nested layout is complete.
      id = AppResourceIds.id.tooltipContent;
      LinearLayout tooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContent == null) {
        break missingId;
      }

      // rootView and tooltipContainer are the same object, so changes through either field affect
      // one view.
      return new DialogTooltipOfModuleHelpersBinding((LinearLayout) rootView, arrowAnchor,
          arrowAnchorBottom, binding, tooltipContainer, tooltipContent);
    }
    // Reached only through a break for this layout's own lookups; errors from the nested layout
    // are thrown before reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
