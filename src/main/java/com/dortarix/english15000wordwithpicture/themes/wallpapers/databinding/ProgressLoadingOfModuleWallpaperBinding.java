/*
 * Binds the wallpaper module's progress layout. inflate builds the view tree from the layout
 * resource and hands the root to bind. bind looks up the one required ProgressBar and wraps it
 * with the root in an immutable holder. The root must be a LinearLayout with a child carrying the
 * progressbar id.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds;

public final class ProgressLoadingOfModuleWallpaperBinding implements ViewBinding {
private final @NonNull LinearLayout rootView;

public final @NonNull ProgressBar progressbar;

public static @NonNull ProgressLoadingOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static @NonNull ProgressLoadingOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and addView
    // below does the attaching. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.progress_loading_of_module_wallpaper, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@Override
public @NonNull LinearLayout getRoot() {
    return rootView;
}

private ProgressLoadingOfModuleWallpaperBinding(@NonNull LinearLayout rootView,
        @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
}

public static @NonNull ProgressLoadingOfModuleWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // A break out of the labeled block skips the return and falls through to the throw, with id
    // still holding the view that was not found.
    missingId: {
        id = ResourceIds.id.progressbar;
        ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
        if (progressbar == null) {
            break missingId;
        }

        return new ProgressLoadingOfModuleWallpaperBinding((LinearLayout) rootView, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
