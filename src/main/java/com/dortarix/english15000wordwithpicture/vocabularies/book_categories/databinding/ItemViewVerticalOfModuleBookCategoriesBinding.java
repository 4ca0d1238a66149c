/*
 * Gives typed access to one row of the book categories list. inflate builds the row from its
 * layout resource, and bind looks up eight required children by id. bind stores them with the
 * ConstraintLayout root in final fields. The row exposes a button, a nested RecyclerView, an
 * image, a LinearLayout and four text views. Unlike the fragment bindings, the root has no second
 * field and is reached only through getRoot.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.book_categories.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.ResourceIds;

public final class ItemViewVerticalOfModuleBookCategoriesBinding implements ViewBinding {
private final @NonNull ConstraintLayout rootView;

public final @NonNull Button btnMore;

public final @NonNull RecyclerView horizontalRv;

public final @NonNull ImageView ivSubcategory;

public final @NonNull LinearLayout llTitle;

public final @NonNull TextView subcategoryText;

public final @NonNull TextView subcategoryTextTranslate;

public final @NonNull TextView tvConfiguration;

public final @NonNull TextView tvIndex;

/**
 * Shortcut for a detached row that gets no layout params from a parent.
 */
public static @NonNull ItemViewVerticalOfModuleBookCategoriesBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static @NonNull ItemViewVerticalOfModuleBookCategoriesBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching is done by addView below when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.item_view_vertical_of_module_book_categories, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@Override
public @NonNull ConstraintLayout getRoot() {
    return rootView;
}

private ItemViewVerticalOfModuleBookCategoriesBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button btnMore, @NonNull RecyclerView horizontalRv,
        @NonNull ImageView ivSubcategory, @NonNull LinearLayout llTitle,
        @NonNull TextView subcategoryText, @NonNull TextView subcategoryTextTranslate,
        @NonNull TextView tvConfiguration, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.horizontalRv = horizontalRv;
    this.ivSubcategory = ivSubcategory;
    this.llTitle = llTitle;
    this.subcategoryText = subcategoryText;
    this.subcategoryTextTranslate = subcategoryTextTranslate;
    this.tvConfiguration = tvConfiguration;
    this.tvIndex = tvIndex;
}

public static @NonNull ItemViewVerticalOfModuleBookCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // The eight lookups run in declaration order. The first null breaks out with id left at
        // that view, and later views are never searched.
        id = ResourceIds.id.btnMore;
        Button btnMore = ViewBindings.findChildViewById(rootView, id);
        if (btnMore == null) {
            break missingId;
        }

        id = ResourceIds.id.horizontalRv;
        RecyclerView horizontalRv = ViewBindings.findChildViewById(rootView, id);
        if (horizontalRv == null) {
            break missingId;
        }

        id = ResourceIds.id.ivSubcategory;
        ImageView ivSubcategory = ViewBindings.findChildViewById(rootView, id);
        if (ivSubcategory == null) {
            break missingId;
        }

        id = ResourceIds.id.llTitle;
        LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
        if (llTitle == null) {
            break missingId;
        }

        id = ResourceIds.id.subcategoryText;
        TextView subcategoryText = ViewBindings.findChildViewById(rootView, id);
        if (subcategoryText == null) {
            break missingId;
        }

        id = ResourceIds.id.subcategoryTextTranslate;
        TextView subcategoryTextTranslate = ViewBindings.findChildViewById(rootView, id);
        if (subcategoryTextTranslate == null) {
            break missingId;
        }

        id = ResourceIds.id.tvConfiguration;
        TextView tvConfiguration = ViewBindings.findChildViewById(rootView, id);
        if (tvConfiguration == null) {
            break missingId;
        }

        id = ResourceIds.id.tvIndex;
        TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
        if (tvIndex == null) {
            break missingId;
        }

        // The ConstraintLayout cast happens only after every child was found, so a wrong root type
        // surfaces as ClassCastException here rather than as a missing-view error.
        return new ItemViewVerticalOfModuleBookCategoriesBinding((ConstraintLayout) rootView,
                btnMore, horizontalRv, ivSubcategory, llTitle, subcategoryText,
                subcategoryTextTranslate, tvConfiguration, tvIndex);
    }
    // Resolves the failing id to its resource name, so the message shows which of the eight views
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
