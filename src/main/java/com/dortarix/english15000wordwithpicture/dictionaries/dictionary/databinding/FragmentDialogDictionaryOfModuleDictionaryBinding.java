/*
 * Holds typed references to the views of the dictionary dialog layout under a ConstraintLayout
 * root. These are btnUpgrade, a FrameLayout container, the finish and settings buttons, the
 * llContentAds layout, a RelativeLayout, a TabLayout and a ViewPager2. Callers get a binding by
 * inflating the layout through either inflate method, or by calling bind on an existing root view.
 * bind checks the eight children one by one in a fixed order, and the first missing one stops the
 * chain and is named in the thrown exception. A returned binding therefore has all eight fields
 * set.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.dictionary.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.ResourceIds;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDialogDictionaryOfModuleDictionaryBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnUpgrade;
    @NonNull
    public final FrameLayout containerHolderDictionaryFragment;
    @NonNull
    public final ImageButton imbFinish;
    @NonNull
    public final ImageButton imbSettings;
    @NonNull
    public final LinearLayout llContentAds;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static FragmentDialogDictionaryOfModuleDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the result stands alone until the caller adds it
        // to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogDictionaryOfModuleDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attachToParent is true. The view is
        // added by hand below, which needs a non-null parent.
        View root = inflater.inflate(ResourceIds.layout.fragment_dialog_dictionary_of_module_dictionary, parent, false);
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

    private FragmentDialogDictionaryOfModuleDictionaryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpgrade, @NonNull FrameLayout containerHolderDictionaryFragment, @NonNull ImageButton imbFinish, @NonNull ImageButton imbSettings, @NonNull LinearLayout llContentAds, @NonNull RelativeLayout relativeLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnUpgrade = btnUpgrade;
        this.containerHolderDictionaryFragment = containerHolderDictionaryFragment;
        this.imbFinish = imbFinish;
        this.imbSettings = imbSettings;
        this.llContentAds = llContentAds;
        this.relativeLayout = relativeLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentDialogDictionaryOfModuleDictionaryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was not found.
        int id = ResourceIds.id.btnUpgrade;
        Button btnUpgrade = (Button)ViewBindings.findChildViewById(rootView, id);
        if (btnUpgrade != null) {
            // This FrameLayout is found under the id container_holder_dictionary_fragment, whose
            // camel-case form is the field name.
            id = ResourceIds.id.container_holder_dictionary_fragment;
            FrameLayout containerHolderDictionaryFragment = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (containerHolderDictionaryFragment != null) {
                id = ResourceIds.id.imbFinish;
                ImageButton imbFinish = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                if (imbFinish != null) {
                    id = ResourceIds.id.imbSettings;
                    ImageButton imbSettings = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                    if (imbSettings != null) {
                        id = ResourceIds.id.llContentAds;
                        LinearLayout llContentAds = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (llContentAds != null) {
                            id = ResourceIds.id.relativeLayout;
                            RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                            if (relativeLayout != null) {
                                id = ResourceIds.id.tabLayout;
                                TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, id);
                                if (tabLayout != null) {
                                    id = ResourceIds.id.viewPager;
                                    ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        // Reached only when all eight lookups succeed. The root
                                        // cast happens here, so a root that is not a
                                        // ConstraintLayout throws a ClassCastException only after
                                        // the children are found.
                                        return new FragmentDialogDictionaryOfModuleDictionaryBinding((ConstraintLayout)rootView, btnUpgrade, containerHolderDictionaryFragment, imbFinish, imbSettings, llContentAds, relativeLayout, tabLayout, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the first five views exist but relativeLayout does not, id holds the id
        // of relativeLayout and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
