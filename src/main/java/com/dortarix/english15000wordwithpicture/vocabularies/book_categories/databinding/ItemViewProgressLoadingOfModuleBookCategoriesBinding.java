/*
 * Binds the progress row layout of the book categories module. inflate builds the tree from its
 * layout resource and passes the root to bind. bind requires a LinearLayout root holding a child
 * with the progressbar id and returns a holder for both. It has the same shape as the wallpaper
 * module's progress binding but uses this module's own resource ids.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.book_categories.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.ResourceIds;

public final class ItemViewProgressLoadingOfModuleBookCategoriesBinding implements ViewBinding {
private final @NonNull LinearLayout rootView;

public final @NonNull ProgressBar progressbar;

public static @NonNull ItemViewProgressLoadingOfModuleBookCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static @NonNull ItemViewProgressLoadingOfModuleBookCategoriesBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent adds it to parent afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(ResourceIds.layout.item_view_progress_loading_of_module_book_categories, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@Override
public @NonNull LinearLayout getRoot() {
    return rootView;
}

private ItemViewProgressLoadingOfModuleBookCategoriesBinding(@NonNull LinearLayout rootView,
        @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
}

public static @NonNull ItemViewProgressLoadingOfModuleBookCategoriesBinding bind(
        @NonNull View rootView) {
    int id;
    missingId: {
        id = ResourceIds.id.progressbar;
        ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
        if (progressbar == null) {
            break missingId;
        }

        // A root that is not a LinearLayout throws ClassCastException at this cast, after the
        // child lookup has already succeeded.
        return new ItemViewProgressLoadingOfModuleBookCategoriesBinding((LinearLayout) rootView,
                progressbar);
    }
    // Only the progressbar lookup can break out, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
