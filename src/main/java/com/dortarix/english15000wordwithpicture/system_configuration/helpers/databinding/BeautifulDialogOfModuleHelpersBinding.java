/*
 * Holds typed references to the views of a dialog layout so callers can reach them without their
 * own lookups. inflate builds the layout and hands the root to bind. bind finds each required
 * child by id and fails fast with the resource name of the first one it cannot find. Every field
 * is set once in the private constructor, and getRoot returns the layout's RelativeLayout root.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class BeautifulDialogOfModuleHelpersBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView doneButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView iconSuccess;
    /**
     * Kept private and exposed through getRoot. It is the same object as rlContent.
     */
    @NonNull
    private final android.widget.RelativeLayout rootView;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.TextView subHeading;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    @NonNull
    public static BeautifulDialogOfModuleHelpersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeautifulDialogOfModuleHelpersBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so bind runs on the same root in
        // both cases. parent must be non-null when attachToParent is true, or addView fails with a
        // NullPointerException.
        android.view.View root = inflater
                .inflate(AppResourceIds.layout.beautiful_dialog_of_module_helpers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    private BeautifulDialogOfModuleHelpersBinding(
            @NonNull android.widget.RelativeLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout buttonLayout,
            @NonNull android.widget.TextView cancelButton,
            @NonNull android.widget.TextView doneButton,
            @NonNull androidx.constraintlayout.widget.Guideline guideline,
            @NonNull android.widget.ImageView iconSuccess,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout mainLayout,
            @NonNull android.widget.RelativeLayout rlContent,
            @NonNull android.widget.TextView subHeading,
            @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.guideline = guideline;
        this.iconSuccess = iconSuccess;
        this.mainLayout = mainLayout;
        this.rlContent = rlContent;
        this.subHeading = subHeading;
        this.title = title;
    }

    @NonNull
    public static BeautifulDialogOfModuleHelpersBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the first
        // missing view. For example, if doneButton is absent, the first two lookups pass and the
        // exception names the doneButton resource.
        missingId: {
            id = AppResourceIds.id.buttonLayout;
            // findChildViewById searches the root's descendants, so the ids here must belong to
            // children, not the root.
            androidx.constraintlayout.widget.ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = AppResourceIds.id.cancelButton;
            android.widget.TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = AppResourceIds.id.doneButton;
            android.widget.TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = AppResourceIds.id.guideline;
            androidx.constraintlayout.widget.Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = AppResourceIds.id.iconSuccess;
            android.widget.ImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
            if (iconSuccess == null) {
                break missingId;
            }

            id = AppResourceIds.id.mainLayout;
            androidx.constraintlayout.widget.ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            // rlContent is the root itself rather than a child, so it needs no lookup and cannot
            // be missing. A root that is not a RelativeLayout throws ClassCastException here.
            android.widget.RelativeLayout rlContent = (android.widget.RelativeLayout) rootView;

            id = AppResourceIds.id.subHeading;
            android.widget.TextView subHeading = ViewBindings.findChildViewById(rootView, id);
            if (subHeading == null) {
                break missingId;
            }

            id = AppResourceIds.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Lookup order only decides which id is reported when several are missing. The
            // constructor takes its arguments in its own order.
            return new BeautifulDialogOfModuleHelpersBinding((android.widget.RelativeLayout) rootView, buttonLayout,
                    cancelButton, doneButton, guideline, iconSuccess, mainLayout, rlContent, subHeading,
                    title);
        }
        // getResourceName gives the full package:type/name string of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
