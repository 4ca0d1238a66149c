/*
 * Wraps the page item layout, whose root LinearLayout holds a single TButton. inflate builds the
 * tree from item_view_page_of_module_conversation_common and passes it to bind, which finds
 * btnPage once and keeps it in a final field. If btnPage is not found, bind throws instead of
 * returning.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.conversations.common.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;

public final class ItemViewPageOfModuleConversationCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TButton btnPage;

  private ItemViewPageOfModuleConversationCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TButton btnPage) {
    this.rootView = rootView;
    this.btnPage = btnPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPageOfModuleConversationCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a container; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPageOfModuleConversationCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it is attached by addView when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_view_page_of_module_conversation_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPageOfModuleConversationCommonBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      id = R.id.btnPage;
      TButton btnPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemViewPageOfModuleConversationCommonBinding((LinearLayout) rootView, btnPage);
    }
    // Only btnPage can fail here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
