/*
 * Holds typed references to the views of the American sounds details screen. These include an
 * image carousel, a Lottie animation view, an audio image button, a RecyclerView and a
 * NestedScrollableHost. Inflation goes through inflate to bind, which finds each required child by
 * id and throws a NullPointerException naming the first that is absent; otherwise it returns an
 * immutable holder. The layout root must be a ConstraintLayout and serves as both getRoot() and
 * clRoot.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel;
import com.dortarix.english15000wordwithpicture.system_configuration.utils.AppTextView;
import com.dortarix.english15000wordwithpicture.system_configuration.utils.NestedScrollableHost;

public final class FragmentDetailsAmericanSoundsOfModuleAmericanSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly like its class; where the name appears in an expression it resolves to this
   * field, or to the local of the same name in bind, not to the type.
   */
  @NonNull
  public final NestedScrollableHost NestedScrollableHost;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final ImageCarousel carouselBasic;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerDetailsAmericanSoundsFragment;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageButton imbAudioEnUs;

  @NonNull
  public final AppTextView itemSoundDetailsVideoDescription;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView recyclerViewDetailsAmericanSounds;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSoundName;

  /**
   * Private; instances come only from bind once every child has been found.
   */
  private FragmentDetailsAmericanSoundsOfModuleAmericanSoundsBinding(
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollableHost NestedScrollableHost,
      @NonNull Button btnDismiss, @NonNull ImageCarousel carouselBasic,
      @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerDetailsAmericanSoundsFragment,
      @NonNull FrameLayout flWaiting, @NonNull LinearLayout headerLayout,
      @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageButton imbAudioEnUs,
      @NonNull AppTextView itemSoundDetailsVideoDescription, @NonNull ImageView ivBackGround,
      @NonNull RecyclerView recyclerViewDetailsAmericanSounds, @NonNull TextView tvName,
      @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.NestedScrollableHost = NestedScrollableHost;
    this.btnDismiss = btnDismiss;
    this.carouselBasic = carouselBasic;
    this.clRoot = clRoot;
    this.containerDetailsAmericanSoundsFragment = containerDetailsAmericanSoundsFragment;
    this.flWaiting = flWaiting;
    this.headerLayout = headerLayout;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imbAudioEnUs = imbAudioEnUs;
    this.itemSoundDetailsVideoDescription = itemSoundDetailsVideoDescription;
    this.ivBackGround = ivBackGround;
    this.recyclerViewDetailsAmericanSounds = recyclerViewDetailsAmericanSounds;
    this.tvName = tvName;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsAmericanSoundsOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot produce layout params for the root, so those declared on
    // the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsAmericanSoundsOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflate time; a true flag is honoured by the addView below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details_american_sounds_of_module_american_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsAmericanSoundsOfModuleAmericanSoundsBinding bind(
      @NonNull View rootView) {
    // Every child view is required; on the first one missing, its id is reported.
    int id;
    // Each failed lookup breaks out with id set to the failing id. Checks follow field order, so
    // if NestedScrollableHost and tvSoundName are both absent, the message names
    // NestedScrollableHost.
    missingId: {
      id = R.id.NestedScrollableHost;
      NestedScrollableHost NestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.carouselBasic;
      ImageCarousel carouselBasic = ViewBindings.findChildViewById(rootView, id);
      if (carouselBasic == null) {
        break missingId;
      }

      // The root doubles as clRoot and is never looked up, so it cannot be reported missing; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Only this id is in snake_case; the field holding the view uses the camelCase form of it.
      id = R.id.container_details_american_sounds_fragment;
      FrameLayout containerDetailsAmericanSoundsFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailsAmericanSoundsFragment == null) {
        break missingId;
      }

      id = R.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.imbAudioEnUs;
      ImageButton imbAudioEnUs = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnUs == null) {
        break missingId;
      }

      id = R.id.itemSoundDetailsVideoDescription;
      // findChildViewById returns a generic type, so a view with this id that is not an
      // AppTextView fails here with ClassCastException, not with the missing-id error.
      AppTextView itemSoundDetailsVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSoundDetailsVideoDescription == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetailsAmericanSounds;
      RecyclerView recyclerViewDetailsAmericanSounds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetailsAmericanSounds == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded; rootView and clRoot end up as the
      // same instance.
      return new FragmentDetailsAmericanSoundsOfModuleAmericanSoundsBinding((ConstraintLayout) rootView,
          NestedScrollableHost, btnDismiss, carouselBasic, clRoot,
          containerDetailsAmericanSoundsFragment, flWaiting, headerLayout, idLottieAnimationView,
          imbAudioEnUs, itemSoundDetailsVideoDescription, ivBackGround,
          recyclerViewDetailsAmericanSounds, tvName, tvSoundName);
    }
    // Only reached by a break, with id naming the first absent view; getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
