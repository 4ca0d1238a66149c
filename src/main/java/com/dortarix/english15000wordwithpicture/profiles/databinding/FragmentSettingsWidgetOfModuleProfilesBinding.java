/*
 * Binds the widget-settings screen layout to typed fields, so callers reach its root and fourteen
 * child views without looking each one up again. Callers either inflate the layout, which then
 * hands the new tree to bind, or pass a tree they already hold straight to bind. bind looks up
 * each required child by ID in a fixed order and stops at the first one it cannot find, throwing
 * with that ID's resource name. An instance therefore exists only when every view was found.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

/**
 * Every reference is fixed at construction, and the only way to get an instance runs through bind.
 */
public final class FragmentSettingsWidgetOfModuleProfilesBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the tree's root to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cvDoNotAskOpenWidgets;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCustomizeYourWidgetToYour;

  @NonNull
  public final TextView tvDoNotAskOpenWidgets;

  @NonNull
  public final TextView tvHowToAddAWidgetToYourHomeScreen;

  @NonNull
  public final TextView tvLookForTheVocabularyWidgets;

  @NonNull
  public final TextView tvOnYourPhoneSHomeScreen;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvTapWidget;

  @NonNull
  public final TextView tvWidgets;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null. The constructor only stores the references it is given.
   */
  private FragmentSettingsWidgetOfModuleProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cvDoNotAskOpenWidgets, @NonNull ImageButton imbFinish,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvCustomizeYourWidgetToYour,
      @NonNull TextView tvDoNotAskOpenWidgets, @NonNull TextView tvHowToAddAWidgetToYourHomeScreen,
      @NonNull TextView tvLookForTheVocabularyWidgets, @NonNull TextView tvOnYourPhoneSHomeScreen,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvStep4, @NonNull TextView tvTapWidget, @NonNull TextView tvWidgets) {
    this.rootView = rootView;
    this.cvDoNotAskOpenWidgets = cvDoNotAskOpenWidgets;
    this.imbFinish = imbFinish;
    this.relativeLayout = relativeLayout;
    this.tvCustomizeYourWidgetToYour = tvCustomizeYourWidgetToYour;
    this.tvDoNotAskOpenWidgets = tvDoNotAskOpenWidgets;
    this.tvHowToAddAWidgetToYourHomeScreen = tvHowToAddAWidgetToYourHomeScreen;
    this.tvLookForTheVocabularyWidgets = tvLookForTheVocabularyWidgets;
    this.tvOnYourPhoneSHomeScreen = tvOnYourPhoneSHomeScreen;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvTapWidget = tvTapWidget;
    this.tvWidgets = tvWidgets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static FragmentSettingsWidgetOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the root is added to it.
   */
  @NonNull
  public static FragmentSettingsWidgetOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns the layout's own root
    // rather than parent. A non-null parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(ProfileResourceIds.layout.fragment_settings_widget_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a child is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree holding this layout. When a child is absent it throws
   * NullPointerException rather than returning null.
   */
  @NonNull
  public static FragmentSettingsWidgetOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID in "id" so the first missing view can be reported by name.
    int id;
    // A break leaves this block at the first absent view, skips the constructor and falls through
    // to the throw below. Reaching the end of the block means all fourteen views were found.
    missingId: {
      id = ProfileResourceIds.id.cvDoNotAskOpenWidgets;
      // ViewBindings.findChildViewById searches the children of rootView and yields null when none
      // has the given ID.
      CheckBox cvDoNotAskOpenWidgets = ViewBindings.findChildViewById(rootView, id);
      if (cvDoNotAskOpenWidgets == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tv_customize_your_widget_to_your;
      TextView tvCustomizeYourWidgetToYour = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeYourWidgetToYour == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvDoNotAskOpenWidgets;
      TextView tvDoNotAskOpenWidgets = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotAskOpenWidgets == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tv_how_to_add_a_widget_to_your_home_screen;
      TextView tvHowToAddAWidgetToYourHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToAddAWidgetToYourHomeScreen == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tv_look_for_the_vocabulary_widgets;
      TextView tvLookForTheVocabularyWidgets = ViewBindings.findChildViewById(rootView, id);
      if (tvLookForTheVocabularyWidgets == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tv_on_your_phone_s_home_screen;
      TextView tvOnYourPhoneSHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvOnYourPhoneSHomeScreen == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tv_step_3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tv_step_4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tv_tap_widget;
      TextView tvTapWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTapWidget == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvWidgets;
      TextView tvWidgets = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgets == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new FragmentSettingsWidgetOfModuleProfilesBinding((ConstraintLayout) rootView,
          cvDoNotAskOpenWidgets, imbFinish, relativeLayout, tvCustomizeYourWidgetToYour,
          tvDoNotAskOpenWidgets, tvHowToAddAWidgetToYourHomeScreen, tvLookForTheVocabularyWidgets,
          tvOnYourPhoneSHomeScreen, tvStep1, tvStep2, tvStep3, tvStep4, tvTapWidget, tvWidgets);
    }
    // id still holds the ID of the lookup that failed. For example, if tvStep2 and tvWidgets are
    // both absent, the break at tvStep2 fires first, so only tv_step_2 is named. getResourceName
    // gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
