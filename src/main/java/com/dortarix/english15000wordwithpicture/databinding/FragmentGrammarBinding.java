/*
 * Holds typed references to the views of the fragment_grammar layout so callers can reach them
 * without looking each one up again. A caller either uses an inflate method, which inflates the
 * layout and passes its root to bind, or calls bind on a root it already has. bind checks that
 * every required child id is present and builds the instance only when all of them are found. The
 * root view is exposed both through getRoot and as clRoot, and no field changes after
 * construction.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;

public final class FragmentGrammarBinding implements ViewBinding {
    /**
     * Refers to the same object as clRoot, because bind casts the one root view and passes it for
     * both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout containerGrammar;

    @NonNull
    public final FrameLayout flWaiting;

    @NonNull
    public final LottieAnimationView idLottieAnimationView;

    @NonNull
    public final ImageView ivBackGround;

    @NonNull
    public final RecyclerView recyclerViewTree;

    /**
     * Private, so bind is the only way to create an instance, and each field is non-null once the
     * object exists.
     */
    private FragmentGrammarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerGrammar, @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageView ivBackGround, @NonNull RecyclerView recyclerViewTree) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.containerGrammar = containerGrammar;
        this.flWaiting = flWaiting;
        this.idLottieAnimationView = idLottieAnimationView;
        this.ivBackGround = ivBackGround;
        this.recyclerViewTree = recyclerViewTree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root stays detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards, so inflate
        // returns the layout's own root and not the parent that bind could not use. If
        // attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_grammar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGrammarBinding bind(@NonNull View rootView) {
        // Keeps the last id that was tried, so an early break out of the labeled block reports the
        // view that was actually missing.
        int id;
        missingId: {
            // The root is cast, not looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here, before any child is checked.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.container_grammar;
            FrameLayout containerGrammar = ViewBindings.findChildViewById(rootView, id);
            if (containerGrammar == null) {
                break missingId;
            }

            id = R.id.flWaiting;
            FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
            if (flWaiting == null) {
                break missingId;
            }

            id = R.id.idLottieAnimationView;
            LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (idLottieAnimationView == null) {
                break missingId;
            }

            id = R.id.ivBackGround;
            ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
            if (ivBackGround == null) {
                break missingId;
            }

            id = R.id.recyclerViewTree;
            RecyclerView recyclerViewTree = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTree == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view.
            return new FragmentGrammarBinding((ConstraintLayout) rootView, clRoot, containerGrammar,
                    flWaiting, idLottieAnimationView, ivBackGround, recyclerViewTree);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing layout id and not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
