/*
 * Caches the eight required child views of the fragment_dialog_dictionary layout together with its
 * ConstraintLayout root. inflate builds the tree from the layout resource and passes its root to
 * bind. bind looks each child up by id and constructs the binding only after every lookup
 * succeeds; otherwise it throws with the resource name of the first missing id. Unlike the detail
 * binding, no field here aliases the root.
 */
package com.dortarix.english15000wordwithpicture.databinding;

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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDialogDictionaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final FrameLayout containerDictionary;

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

  /**
   * Only bind calls this, so every reference stored here has already been checked for null.
   */
  private FragmentDialogDictionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpgrade, @NonNull FrameLayout containerDictionary,
      @NonNull ImageButton imbFinish, @NonNull ImageButton imbSettings,
      @NonNull LinearLayout llContentAds, @NonNull RelativeLayout relativeLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.containerDictionary = containerDictionary;
    this.imbFinish = imbFinish;
    this.imbSettings = imbSettings;
    this.llContentAds = llContentAds;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root. parent only shapes its
    // layout params, and attaching happens below if asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDictionaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in declaration order, with id set before each lookup. If both btnUpgrade
      // and viewPager were absent, for instance, the message would name only btnUpgrade.
      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.container_dictionary;
      FrameLayout containerDictionary = ViewBindings.findChildViewById(rootView, id);
      if (containerDictionary == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.imbSettings;
      ImageButton imbSettings = ViewBindings.findChildViewById(rootView, id);
      if (imbSettings == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. It runs only after all eight
      // lookups pass, so a missing child is reported before a wrong root type.
      return new FragmentDialogDictionaryBinding((ConstraintLayout) rootView, btnUpgrade,
          containerDictionary, imbFinish, imbSettings, llContentAds, relativeLayout, tabLayout,
          viewPager);
    }
    // Converts the failing id into its full resource name for the exception text, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
