/*
 * Binds the preferences card, a CardView root that nests nine section layouts plus a title
 * TextView. For each section, bind finds the included view by id and passes it to that section's
 * own bind. The result is a tree of binding objects exposed as public fields, for example
 * idLayoutNightModeOfModuleProfiles.swNightMode. Lookups run in a fixed order, and the first
 * failure stops everything. A missing included root is reported here, while a view missing inside
 * a section is reported by that section's bind under the inner view's name.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

public final class LayoutPreferencesOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each section field holds the child binding built from the included view with the matching id,
   * not the raw View, so inner views are reached through it.
   */
  @NonNull
  public final LayoutAmericanAccentOfModuleProfilesBinding idLayoutAmericanAccentOfModuleProfiles;

  @NonNull
  public final LayoutBritishAccentOfModuleProfilesBinding idLayoutBritishAccentOfModuleProfiles;

  @NonNull
  public final LayoutFontSizeOfModuleProfilesBinding idLayoutFontSizeOfModuleProfiles;

  @NonNull
  public final LayoutLockNotificationsOnTopOfModuleProfilesBinding idLayoutLockNotificationsOnTopOfModuleProfiles;

  @NonNull
  public final LayoutLockScreenNotificationsOfModuleProfilesBinding idLayoutLockScreenNotificationsOfModuleProfiles;

  @NonNull
  public final LayoutNightModeOfModuleProfilesBinding idLayoutNightModeOfModuleProfiles;

  @NonNull
  public final LayoutPlaySoundOfModuleProfilesBinding idLayoutPlaySoundOfModuleProfiles;

  @NonNull
  public final LayoutWallpaperOfModuleProfilesBinding idLayoutWallpaperOfModuleProfiles;

  @NonNull
  public final LayoutWidgetsOfModuleProfilesBinding idLayoutWidgetsOfModuleProfiles;

  /**
   * The title text is the only direct child here that is not wrapped in its own binding.
   */
  @NonNull
  public final TextView tvPreferences;

  @NonNull
  public static LayoutPreferencesOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreferencesOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view stays the preferences root even when a
    // parent is given, while the parent still shapes the layout params.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_preferences_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The root is stored typed as CardView, so callers can use card methods without casting.
    return rootView;
  }

  /**
   * Reachable only through bind, after every nested binding and the title have been resolved, so
   * no field is ever null.
   */
  private LayoutPreferencesOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LayoutAmericanAccentOfModuleProfilesBinding idLayoutAmericanAccentOfModuleProfiles,
      @NonNull LayoutBritishAccentOfModuleProfilesBinding idLayoutBritishAccentOfModuleProfiles,
      @NonNull LayoutFontSizeOfModuleProfilesBinding idLayoutFontSizeOfModuleProfiles,
      @NonNull LayoutLockNotificationsOnTopOfModuleProfilesBinding idLayoutLockNotificationsOnTopOfModuleProfiles,
      @NonNull LayoutLockScreenNotificationsOfModuleProfilesBinding idLayoutLockScreenNotificationsOfModuleProfiles,
      @NonNull LayoutNightModeOfModuleProfilesBinding idLayoutNightModeOfModuleProfiles,
      @NonNull LayoutPlaySoundOfModuleProfilesBinding idLayoutPlaySoundOfModuleProfiles,
      @NonNull LayoutWallpaperOfModuleProfilesBinding idLayoutWallpaperOfModuleProfiles,
      @NonNull LayoutWidgetsOfModuleProfilesBinding idLayoutWidgetsOfModuleProfiles,
      @NonNull TextView tvPreferences) {
    this.rootView = rootView;
    this.idLayoutAmericanAccentOfModuleProfiles = idLayoutAmericanAccentOfModuleProfiles;
    this.idLayoutBritishAccentOfModuleProfiles = idLayoutBritishAccentOfModuleProfiles;
    this.idLayoutFontSizeOfModuleProfiles = idLayoutFontSizeOfModuleProfiles;
    this.idLayoutLockNotificationsOnTopOfModuleProfiles = idLayoutLockNotificationsOnTopOfModuleProfiles;
    this.idLayoutLockScreenNotificationsOfModuleProfiles = idLayoutLockScreenNotificationsOfModuleProfiles;
    this.idLayoutNightModeOfModuleProfiles = idLayoutNightModeOfModuleProfiles;
    this.idLayoutPlaySoundOfModuleProfiles = idLayoutPlaySoundOfModuleProfiles;
    this.idLayoutWallpaperOfModuleProfiles = idLayoutWallpaperOfModuleProfiles;
    this.idLayoutWidgetsOfModuleProfiles = idLayoutWidgetsOfModuleProfiles;
    this.tvPreferences = tvPreferences;
  }

  @NonNull
  public static LayoutPreferencesOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ProfileResourceIds.id.id_layout_american_accent_of_module_profiles;
      // The included root is found among rootView's descendants and then handed to the section's
      // bind. That bind searches only inside this included view.
      View idLayoutAmericanAccentOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutAmericanAccentOfModuleProfiles == null) {
        break missingId;
      }
      // If the American accent section lacks one of its own views, the exception thrown here
      // escapes at once, before the British accent and later sections are checked. Its message
      // names the inner view rather than this include.
      LayoutAmericanAccentOfModuleProfilesBinding binding_idLayoutAmericanAccentOfModuleProfiles = LayoutAmericanAccentOfModuleProfilesBinding.bind(idLayoutAmericanAccentOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_british_accent_of_module_profiles;
      View idLayoutBritishAccentOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutBritishAccentOfModuleProfiles == null) {
        break missingId;
      }
      LayoutBritishAccentOfModuleProfilesBinding binding_idLayoutBritishAccentOfModuleProfiles = LayoutBritishAccentOfModuleProfilesBinding.bind(idLayoutBritishAccentOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_font_size_of_module_profiles;
      View idLayoutFontSizeOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutFontSizeOfModuleProfiles == null) {
        break missingId;
      }
      LayoutFontSizeOfModuleProfilesBinding binding_idLayoutFontSizeOfModuleProfiles = LayoutFontSizeOfModuleProfilesBinding.bind(idLayoutFontSizeOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_lock_notifications_on_top_of_module_profiles;
      View idLayoutLockNotificationsOnTopOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutLockNotificationsOnTopOfModuleProfiles == null) {
        break missingId;
      }
      LayoutLockNotificationsOnTopOfModuleProfilesBinding binding_idLayoutLockNotificationsOnTopOfModuleProfiles = LayoutLockNotificationsOnTopOfModuleProfilesBinding.bind(idLayoutLockNotificationsOnTopOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_lock_screen_notifications_of_module_profiles;
      View idLayoutLockScreenNotificationsOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutLockScreenNotificationsOfModuleProfiles == null) {
        break missingId;
      }
      LayoutLockScreenNotificationsOfModuleProfilesBinding binding_idLayoutLockScreenNotificationsOfModuleProfiles = LayoutLockScreenNotificationsOfModuleProfilesBinding.bind(idLayoutLockScreenNotificationsOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_night_mode_of_module_profiles;
      View idLayoutNightModeOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutNightModeOfModuleProfiles == null) {
        break missingId;
      }
      // The night mode binding is reused, so this field exposes that card's layout, switch and two
      // texts.
      LayoutNightModeOfModuleProfilesBinding binding_idLayoutNightModeOfModuleProfiles = LayoutNightModeOfModuleProfilesBinding.bind(idLayoutNightModeOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_play_sound_of_module_profiles;
      View idLayoutPlaySoundOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutPlaySoundOfModuleProfiles == null) {
        break missingId;
      }
      LayoutPlaySoundOfModuleProfilesBinding binding_idLayoutPlaySoundOfModuleProfiles = LayoutPlaySoundOfModuleProfilesBinding.bind(idLayoutPlaySoundOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_wallpaper_of_module_profiles;
      View idLayoutWallpaperOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutWallpaperOfModuleProfiles == null) {
        break missingId;
      }
      LayoutWallpaperOfModuleProfilesBinding binding_idLayoutWallpaperOfModuleProfiles = LayoutWallpaperOfModuleProfilesBinding.bind(idLayoutWallpaperOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_widgets_of_module_profiles;
      View idLayoutWidgetsOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutWidgetsOfModuleProfiles == null) {
        break missingId;
      }
      // Widgets is the last nested section; after it, only the title text remains to be found.
      LayoutWidgetsOfModuleProfilesBinding binding_idLayoutWidgetsOfModuleProfiles = LayoutWidgetsOfModuleProfilesBinding.bind(idLayoutWidgetsOfModuleProfiles);

      // A missing tvPreferences is reported only after all nine sections have bound successfully,
      // since lookups run in this order.
      id = ProfileResourceIds.id.tvPreferences;
      TextView tvPreferences = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferences == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even though every
      // child lookup has already succeeded.
      return new LayoutPreferencesOfModuleProfilesBinding((CardView) rootView,
          binding_idLayoutAmericanAccentOfModuleProfiles, binding_idLayoutBritishAccentOfModuleProfiles,
          binding_idLayoutFontSizeOfModuleProfiles, binding_idLayoutLockNotificationsOnTopOfModuleProfiles,
          binding_idLayoutLockScreenNotificationsOfModuleProfiles, binding_idLayoutNightModeOfModuleProfiles,
          binding_idLayoutPlaySoundOfModuleProfiles, binding_idLayoutWallpaperOfModuleProfiles,
          binding_idLayoutWidgetsOfModuleProfiles, tvPreferences);
    }
    // This point is reached only through a break, with id holding the last id assigned before the
    // failed lookup. For example, it holds id_layout_wallpaper_of_module_profiles when that
    // include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
