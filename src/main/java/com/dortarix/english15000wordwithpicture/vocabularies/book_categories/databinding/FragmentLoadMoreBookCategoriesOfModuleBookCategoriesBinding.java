/*
 * Holds typed references to the load-more book categories layout. inflate builds the tree from its
 * layout resource and hands the root to bind, which looks up four required children by id. bind
 * keeps them with the root in final fields. The root must be a ConstraintLayout and serves as both
 * rootView and clRoot. Any missing child stops bind with an exception naming that child, so no
 * partly filled binding is created.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.book_categories.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.ResourceIds;

public final class FragmentLoadMoreBookCategoriesOfModuleBookCategoriesBinding implements ViewBinding {
private final @NonNull ConstraintLayout rootView;

/**
 * Refers to the root itself, not to a separate child view.
 */
public final @NonNull ConstraintLayout clRoot;

public final @NonNull FrameLayout flWaiting;

public final @NonNull ImageView ivBackGround;

public final @NonNull ProgressBar progressBar;

public final @NonNull RecyclerView rvLoadMoreBookCategories;

public static @NonNull FragmentLoadMoreBookCategoriesOfModuleBookCategoriesBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static @NonNull FragmentLoadMoreBookCategoriesOfModuleBookCategoriesBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when asked, which then requires a
    // non-null parent.
    View root = inflater.inflate(ResourceIds.layout.fragment_load_more_book_categories_of_module_book_categories, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@Override
public @NonNull ConstraintLayout getRoot() {
    return rootView;
}

private FragmentLoadMoreBookCategoriesOfModuleBookCategoriesBinding(
        @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
        @NonNull FrameLayout flWaiting, @NonNull ImageView ivBackGround,
        @NonNull ProgressBar progressBar, @NonNull RecyclerView rvLoadMoreBookCategories) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flWaiting = flWaiting;
    this.ivBackGround = ivBackGround;
    this.progressBar = progressBar;
    this.rvLoadMoreBookCategories = rvLoadMoreBookCategories;
}

public static @NonNull FragmentLoadMoreBookCategoriesOfModuleBookCategoriesBinding bind(
        @NonNull View rootView) {
    int id;
    missingId: {
        // Cast first: a root that is not a ConstraintLayout fails here with ClassCastException,
        // before any lookup.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;

        // Each lookup sets id before searching, so after a break id names the view that was not
        // found, and later views are not checked.
        id = ResourceIds.id.flWaiting;
        FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
        if (flWaiting == null) {
            break missingId;
        }

        id = ResourceIds.id.ivBackGround;
        ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
        if (ivBackGround == null) {
            break missingId;
        }

        id = ResourceIds.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            break missingId;
        }

        id = ResourceIds.id.rvLoadMoreBookCategories;
        RecyclerView rvLoadMoreBookCategories = ViewBindings.findChildViewById(rootView, id);
        if (rvLoadMoreBookCategories == null) {
            break missingId;
        }

        return new FragmentLoadMoreBookCategoriesOfModuleBookCategoriesBinding(
                (ConstraintLayout) rootView, clRoot, flWaiting, ivBackGround, progressBar,
                rvLoadMoreBookCategories);
    }
    // Reached only through break. The resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
