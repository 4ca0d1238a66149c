/*
 * Binds the views of the tool_bar_main_menu layout to typed final fields so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree from that layout and
 * pass it to bind. bind finds each required view by ID inside the given root and builds the
 * binding only when every lookup succeeds; otherwise it throws, naming the first ID it could not
 * find. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ToolBarMainMenuBinding implements ViewBinding {
    /**
     * Top view of the inflated tree, returned by getRoot to satisfy ViewBinding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout badgeLayout1;

    @NonNull
    public final TextView badgeNotificationTopic;

    @NonNull
    public final ImageButton billingTopicImageButton;

    @NonNull
    public final ImageButton btnRandomTopic;

    @NonNull
    public final ImageButton btnSaved;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView idTextMainTopic;

    @NonNull
    public final BottomNavigationView navigationView;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Holds the view with ID relative_layout, which is a different view from relativeLayout (ID
     * relativeLayout) despite the similar field names.
     */
    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout storeMainTopicRelativeLayout;

    @NonNull
    public final RelativeLayout storeRelativeLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that only bind can create instances, which means every field has passed a null
     * check before it is stored here.
     */
    private ToolBarMainMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout badgeLayout1, @NonNull TextView badgeNotificationTopic,
            @NonNull ImageButton billingTopicImageButton, @NonNull ImageButton btnRandomTopic,
            @NonNull ImageButton btnSaved, @NonNull FrameLayout container,
            @NonNull TextView idTextMainTopic, @NonNull BottomNavigationView navigationView,
            @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout1,
            @NonNull RelativeLayout storeMainTopicRelativeLayout,
            @NonNull RelativeLayout storeRelativeLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.badgeLayout1 = badgeLayout1;
        this.badgeNotificationTopic = badgeNotificationTopic;
        this.billingTopicImageButton = billingTopicImageButton;
        this.btnRandomTopic = btnRandomTopic;
        this.btnSaved = btnSaved;
        this.container = container;
        this.idTextMainTopic = idTextMainTopic;
        this.navigationView = navigationView;
        this.relativeLayout = relativeLayout;
        this.relativeLayout1 = relativeLayout1;
        this.storeMainTopicRelativeLayout = storeMainTopicRelativeLayout;
        this.storeRelativeLayout = storeRelativeLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolBarMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for, so the
        // root's layout_* attributes are not resolved until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolBarMainMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand instead, so root
        // stays the layout's own top view. Passing true would make inflate return the parent. When
        // attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.tool_bar_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolBarMainMenuBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the ID of the view that was
        // not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below and skips the
        // return. The order of the checks decides which ID gets reported. For example, if both
        // btnSaved and toolbar are missing, the message names btnSaved.
        missingId: {
            id = R.id.badge_layout1;
            RelativeLayout badgeLayout1 = rootView.findViewById(id);
            if (badgeLayout1 == null) {
                break missingId;
            }

            id = R.id.badgeNotificationTopic;
            TextView badgeNotificationTopic = rootView.findViewById(id);
            if (badgeNotificationTopic == null) {
                break missingId;
            }

            id = R.id.billingTopic_imageButton;
            ImageButton billingTopicImageButton = rootView.findViewById(id);
            if (billingTopicImageButton == null) {
                break missingId;
            }

            id = R.id.btnRandomTopic;
            ImageButton btnRandomTopic = rootView.findViewById(id);
            if (btnRandomTopic == null) {
                break missingId;
            }

            id = R.id.btnSaved;
            ImageButton btnSaved = rootView.findViewById(id);
            if (btnSaved == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.idTextMainTopic;
            TextView idTextMainTopic = rootView.findViewById(id);
            if (idTextMainTopic == null) {
                break missingId;
            }

            id = R.id.navigationView;
            BottomNavigationView navigationView = rootView.findViewById(id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            // The layout's relative_layout ID maps to the relativeLayout1 field.
            id = R.id.relative_layout;
            RelativeLayout relativeLayout1 = rootView.findViewById(id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.storeMainTopic_RelativeLayout;
            RelativeLayout storeMainTopicRelativeLayout = rootView.findViewById(id);
            if (storeMainTopicRelativeLayout == null) {
                break missingId;
            }

            id = R.id.store_RelativeLayout;
            RelativeLayout storeRelativeLayout = rootView.findViewById(id);
            if (storeRelativeLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view. The cast throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new ToolBarMainMenuBinding((ConstraintLayout) rootView, badgeLayout1,
                    badgeNotificationTopic, billingTopicImageButton, btnRandomTopic, btnSaved,
                    container, idTextMainTopic, navigationView, relativeLayout, relativeLayout1,
                    storeMainTopicRelativeLayout, storeRelativeLayout, toolbar);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry name for the
        // error message. If the ID is not a known resource, it throws instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
