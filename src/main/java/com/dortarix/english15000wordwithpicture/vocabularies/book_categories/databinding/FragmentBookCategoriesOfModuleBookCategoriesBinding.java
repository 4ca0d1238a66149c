/*
 * Holds typed references to the book categories screen layout. inflate creates the view tree from
 * its layout resource and passes the root to bind, which fetches ten required child views by id.
 * bind stores them, with the root, in final fields, so callers read the loading texts, error
 * message, retry button, animation, background and list directly. If any child is absent, or the
 * root is not a ConstraintLayout, bind fails before an instance exists. The constructor is
 * private, so every binding that exists has all fields set.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.book_categories.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.ResourceIds;

public final class FragmentBookCategoriesOfModuleBookCategoriesBinding implements ViewBinding {
private final @NonNull ConstraintLayout rootView;

/**
 * Same object as rootView: bind takes it by casting the root itself rather than looking up a
 * child.
 */
public final @NonNull ConstraintLayout clRoot;

public final @NonNull FrameLayout containerBookCategoriesFragment;

public final @NonNull FrameLayout flWaiting;

public final @NonNull LottieAnimationView idLottieAnimationView;

public final @NonNull ImageView ivBackGround;

public final @NonNull Button retryButton;

public final @NonNull RecyclerView rvBookCategories;

public final @NonNull TextView tvErrorMessage;

public final @NonNull TextView tvLoadingInProgress;

public final @NonNull TextView tvLoadingMoreData;

public final @NonNull TextView tvNoMoreData;

/**
 * Creates the tree without a parent, so the root gets no parent layout params and stays detached.
 */
public static @NonNull FragmentBookCategoriesOfModuleBookCategoriesBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static @NonNull FragmentBookCategoriesOfModuleBookCategoriesBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept separate: the view is added below only when asked, and
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.fragment_book_categories_of_module_book_categories, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@Override
public @NonNull ConstraintLayout getRoot() {
    return rootView;
}

private FragmentBookCategoriesOfModuleBookCategoriesBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerBookCategoriesFragment,
        @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
        @NonNull ImageView ivBackGround, @NonNull Button retryButton,
        @NonNull RecyclerView rvBookCategories, @NonNull TextView tvErrorMessage,
        @NonNull TextView tvLoadingInProgress, @NonNull TextView tvLoadingMoreData,
        @NonNull TextView tvNoMoreData) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerBookCategoriesFragment = containerBookCategoriesFragment;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.retryButton = retryButton;
    this.rvBookCategories = rvBookCategories;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLoadingInProgress = tvLoadingInProgress;
    this.tvLoadingMoreData = tvLoadingMoreData;
    this.tvNoMoreData = tvNoMoreData;
}

public static @NonNull FragmentBookCategoriesOfModuleBookCategoriesBinding bind(
        @NonNull View rootView) {
    int id;
    missingId: {
        // The root doubles as clRoot. A root of any other type throws ClassCastException here,
        // before any child lookup.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;

        // Lookups run in a fixed order, and the first missing view breaks out. Only that one id is
        // reported, even if later views are also missing.
        id = ResourceIds.id.container_book_categories_fragment;
        FrameLayout containerBookCategoriesFragment = ViewBindings.findChildViewById(rootView, id);
        if (containerBookCategoriesFragment == null) {
            break missingId;
        }

        id = ResourceIds.id.flWaiting;
        FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
        if (flWaiting == null) {
            break missingId;
        }

        id = ResourceIds.id.idLottieAnimationView;
        LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
        if (idLottieAnimationView == null) {
            break missingId;
        }

        id = ResourceIds.id.ivBackGround;
        ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
        if (ivBackGround == null) {
            break missingId;
        }

        id = ResourceIds.id.retryButton;
        Button retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            break missingId;
        }

        id = ResourceIds.id.rvBookCategories;
        RecyclerView rvBookCategories = ViewBindings.findChildViewById(rootView, id);
        if (rvBookCategories == null) {
            break missingId;
        }

        id = ResourceIds.id.tvErrorMessage;
        TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvErrorMessage == null) {
            break missingId;
        }

        id = ResourceIds.id.tvLoadingInProgress;
        TextView tvLoadingInProgress = ViewBindings.findChildViewById(rootView, id);
        if (tvLoadingInProgress == null) {
            break missingId;
        }

        id = ResourceIds.id.tvLoadingMoreData;
        TextView tvLoadingMoreData = ViewBindings.findChildViewById(rootView, id);
        if (tvLoadingMoreData == null) {
            break missingId;
        }

        id = ResourceIds.id.tvNoMoreData;
        TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
        if (tvNoMoreData == null) {
            break missingId;
        }

        // Reached only when all ten lookups returned non-null views.
        return new FragmentBookCategoriesOfModuleBookCategoriesBinding((ConstraintLayout) rootView,
                clRoot, containerBookCategoriesFragment, flWaiting, idLottieAnimationView,
                ivBackGround, retryButton, rvBookCategories, tvErrorMessage, tvLoadingInProgress,
                tvLoadingMoreData, tvNoMoreData);
    }
    // getResourceName turns the failing integer id into its full resource name, so a missing retry
    // button is reported as package:id/retryButton rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
