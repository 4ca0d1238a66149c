/*
 * Holds a typed reference to the single WebView of the dictionary fragment layout, under a
 * ConstraintLayout root. Both inflate methods inflate the layout and then call bind. bind finds
 * the WebView by id and throws, naming that id, when it is absent.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.dictionary.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.ResourceIds;

public final class FragmentDictionaryOfModuleDictionaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public static FragmentDictionaryOfModuleDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDictionaryOfModuleDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView below rather than by the inflater, so passing true for
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(ResourceIds.layout.fragment_dictionary_of_module_dictionary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentDictionaryOfModuleDictionaryBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    public static FragmentDictionaryOfModuleDictionaryBinding bind(@NonNull View rootView) {
        int id = ResourceIds.id.webView;
        WebView webView = (WebView)ViewBindings.findChildViewById(rootView, id);
        // With only one required child there is no nested chain, so a missing WebView throws at
        // once with its resource name.
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the WebView is found, so a root of another type throws a
        // ClassCastException here.
        return new FragmentDictionaryOfModuleDictionaryBinding((ConstraintLayout)rootView, webView);
    }
}
