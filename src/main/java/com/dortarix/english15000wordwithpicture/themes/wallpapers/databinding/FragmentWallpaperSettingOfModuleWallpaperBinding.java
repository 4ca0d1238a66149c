/*
 * Binds the wallpaper setting fragment layout. Three of its children are wrapped in their own
 * binding classes, and the rest are plain views: a background image and a LinearLayout under a
 * ConstraintLayout root. bind finds each of those three children by id and passes it to the
 * matching binding's own bind. That nested call can throw its own missing-view error for a view
 * inside that subtree, before this method checks its remaining children. The inflate overloads
 * inflate this layout unattached, optionally add it to the parent, and end in bind. The root
 * ConstraintLayout is kept both as rootView and as clRoot.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds;

public final class FragmentWallpaperSettingOfModuleWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A nested binding built from the child with id
   * id_layout_buttons_knew_or_learn_of_module_wallpaper. Its views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final LayoutButtonsKnewOrLearnOfModuleWallpaperBinding idLayoutButtonsKnewOrLearnOfModuleWallpaper;

  @NonNull
  public final LayoutSettingsOfModuleWallpaperBinding idLayoutSettingsOfModuleWallpaper;

  @NonNull
  public final LayoutVocabulariesOfModuleWallpaperBinding idLayoutVocabulariesOfModuleWallpaper;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout linearLayout;

  private FragmentWallpaperSettingOfModuleWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull LayoutButtonsKnewOrLearnOfModuleWallpaperBinding idLayoutButtonsKnewOrLearnOfModuleWallpaper,
      @NonNull LayoutSettingsOfModuleWallpaperBinding idLayoutSettingsOfModuleWallpaper,
      @NonNull LayoutVocabulariesOfModuleWallpaperBinding idLayoutVocabulariesOfModuleWallpaper,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.idLayoutButtonsKnewOrLearnOfModuleWallpaper = idLayoutButtonsKnewOrLearnOfModuleWallpaper;
    this.idLayoutSettingsOfModuleWallpaper = idLayoutSettingsOfModuleWallpaper;
    this.idLayoutVocabulariesOfModuleWallpaper = idLayoutVocabulariesOfModuleWallpaper;
    this.ivBackGround = ivBackGround;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperSettingOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperSettingOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, so a true flag requires a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.fragment_wallpaper_setting_of_module_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperSettingOfModuleWallpaperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The cast precedes every lookup, so a root of another type throws ClassCastException before
    // any missing-view check.
    ConstraintLayout csRoot = (ConstraintLayout) rootView;

    missingId:
    {
      // R.id.id_layout_buttons_knew_or_learn_of_module_wallpaper
      id = ResourceIds.id.id_layout_buttons_knew_or_learn_of_module_wallpaper;
      // The lookup is typed as View, because only the child's presence is checked here before it
      // is handed to the nested binding.
      View idLayoutButtonsKnewOrLearnOfModuleWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutButtonsKnewOrLearnOfModuleWallpaper == null) break missingId;
      // Runs only after the null check above. Any failure inside the nested bind is thrown from
      // there, so this method's later lookups never run.
      LayoutButtonsKnewOrLearnOfModuleWallpaperBinding binding_idLayoutButtonsKnewOrLearnOfModuleWallpaper = LayoutButtonsKnewOrLearnOfModuleWallpaperBinding.bind(idLayoutButtonsKnewOrLearnOfModuleWallpaper);

      // R.id.id_layout_settings_of_module_wallpaper
      id = ResourceIds.id.id_layout_settings_of_module_wallpaper;
      View idLayoutSettingsOfModuleWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutSettingsOfModuleWallpaper == null) break missingId;
      // The second nested binding is built only if the buttons subtree bound without error, so an
      // error from a later subtree means the earlier ones were complete.
      LayoutSettingsOfModuleWallpaperBinding binding_idLayoutSettingsOfModuleWallpaper = LayoutSettingsOfModuleWallpaperBinding.bind(idLayoutSettingsOfModuleWallpaper);

      // R.id.id_layout_vocabularies_of_module_wallpaper
      id = ResourceIds.id.id_layout_vocabularies_of_module_wallpaper;
      View idLayoutVocabulariesOfModuleWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutVocabulariesOfModuleWallpaper == null) break missingId;
      // Last of the three nested bindings. After this, only the plain views remain to be found.
      LayoutVocabulariesOfModuleWallpaperBinding binding_idLayoutVocabulariesOfModuleWallpaper = LayoutVocabulariesOfModuleWallpaperBinding.bind(idLayoutVocabulariesOfModuleWallpaper);

      // R.id.ivBackGround
      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) break missingId;

      // R.id.linearLayout
      id = ResourceIds.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) break missingId;

      // The three nested bindings are passed in the order buttons, settings, vocabularies, which
      // matches the constructor parameters. csRoot fills both root slots.
      return new FragmentWallpaperSettingOfModuleWallpaperBinding(csRoot, csRoot,
          binding_idLayoutButtonsKnewOrLearnOfModuleWallpaper,
          binding_idLayoutSettingsOfModuleWallpaper,
          binding_idLayoutVocabulariesOfModuleWallpaper, ivBackGround, linearLayout);
    }
    // Only failures in this method's own lookups reach this point. A failure inside a nested bind
    // throws from that nested call instead.
    String resName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
