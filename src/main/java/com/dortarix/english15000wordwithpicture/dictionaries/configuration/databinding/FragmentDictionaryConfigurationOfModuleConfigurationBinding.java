/*
 * Holds typed references to the views of the dictionary configuration layout: a ConstraintLayout
 * root, a divider, a finish button, a background image, a RecyclerView and a title text. Both
 * inflate methods end in bind, which can also be called on a root view that already exists. bind
 * looks the children up by id in a fixed order and stops at the first one that is absent. It then
 * throws an exception naming that id, so a returned binding always has every field set. The root
 * view serves as both rootView and clRoot.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.configuration.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.dictionaries.configuration.ResourceIds;

public final class FragmentDictionaryConfigurationOfModuleConfigurationBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same object here and to clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageButton imbFinish;
    @NonNull
    public final ImageView ivBackGround;
    @NonNull
    public final RecyclerView rvDictionaryConfiguration;
    @NonNull
    public final TextView tvTopicTitle;

    @NonNull
    public static FragmentDictionaryConfigurationOfModuleConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the layout
        // attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDictionaryConfigurationOfModuleConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params, and attaching is done by hand below, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(ResourceIds.layout.fragment_dictionary_configuration_of_module_configuration, parent, false);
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

    private FragmentDictionaryConfigurationOfModuleConfigurationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull View divider, @NonNull ImageButton imbFinish, @NonNull ImageView ivBackGround, @NonNull RecyclerView rvDictionaryConfiguration, @NonNull TextView tvTopicTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.divider = divider;
        this.imbFinish = imbFinish;
        this.ivBackGround = ivBackGround;
        this.rvDictionaryConfiguration = rvDictionaryConfiguration;
        this.tvTopicTitle = tvTopicTitle;
    }

    @NonNull
    public static FragmentDictionaryConfigurationOfModuleConfigurationBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
        // with a ClassCastException rather than with the missing-view error.
        ConstraintLayout clRoot = (ConstraintLayout)rootView;
        // id always holds the last id looked up, so after a failed check it names the missing view
        // for the message below.
        int id = ResourceIds.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ResourceIds.id.imbFinish;
            ImageButton imbFinish = (ImageButton)ViewBindings.findChildViewById(rootView, id);
            if (imbFinish != null) {
                id = ResourceIds.id.ivBackGround;
                ImageView ivBackGround = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (ivBackGround != null) {
                    id = ResourceIds.id.rvDictionaryConfiguration;
                    RecyclerView rvDictionaryConfiguration = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                    if (rvDictionaryConfiguration != null) {
                        id = ResourceIds.id.tvTopicTitle;
                        TextView tvTopicTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvTopicTitle != null) {
                            return new FragmentDictionaryConfigurationOfModuleConfigurationBinding((ConstraintLayout)rootView, clRoot, divider, imbFinish, ivBackGround, rvDictionaryConfiguration, tvTopicTitle);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if divider and imbFinish are
        // found but ivBackGround is not, id still holds the id of ivBackGround and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
