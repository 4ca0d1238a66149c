/*
 * Holds typed references to the views of one dictionary configuration list item: a FrameLayout
 * root with an image, a switch and two text views. The inflate methods end in bind, which looks
 * each child up by id in a fixed order. It throws at the first child that is absent, naming its
 * id, so every field of a returned binding is set.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.configuration.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.dictionaries.configuration.ResourceIds;

public final class ItemViewDictionaryConfigurationOfModuleConfigurationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgDictionary;
    @NonNull
    public final SwitchCompat swWordDetails;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvWordKey;

    @NonNull
    public static ItemViewDictionaryConfigurationOfModuleConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewDictionaryConfigurationOfModuleConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater, so passing true needs
        // a non-null parent.
        View root = inflater.inflate(ResourceIds.layout.item_view_dictionary_configuration_of_module_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemViewDictionaryConfigurationOfModuleConfigurationBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDictionary, @NonNull SwitchCompat swWordDetails, @NonNull TextView tvDetails, @NonNull TextView tvWordKey) {
        this.rootView = rootView;
        this.imgDictionary = imgDictionary;
        this.swWordDetails = swWordDetails;
        this.tvDetails = tvDetails;
        this.tvWordKey = tvWordKey;
    }

    @NonNull
    public static ItemViewDictionaryConfigurationOfModuleConfigurationBinding bind(@NonNull View rootView) {
        // Each lookup reassigns id before searching, so on failure id is the first child not
        // found.
        int id = ResourceIds.id.imgDictionary;
        ImageView imgDictionary = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (imgDictionary != null) {
            id = ResourceIds.id.swWordDetails;
            SwitchCompat swWordDetails = (SwitchCompat)ViewBindings.findChildViewById(rootView, id);
            if (swWordDetails != null) {
                id = ResourceIds.id.tvDetails;
                TextView tvDetails = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (tvDetails != null) {
                    id = ResourceIds.id.tvWordKey;
                    TextView tvWordKey = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvWordKey != null) {
                        // The root is cast only after all four children are found, so a root of
                        // another type fails with a ClassCastException at this point, and only if
                        // the children exist.
                        return new ItemViewDictionaryConfigurationOfModuleConfigurationBinding((FrameLayout)rootView, imgDictionary, swWordDetails, tvDetails, tvWordKey);
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its resource name for the message. For
        // example, it gives the name of tvDetails when the image and switch were found but
        // tvDetails was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
