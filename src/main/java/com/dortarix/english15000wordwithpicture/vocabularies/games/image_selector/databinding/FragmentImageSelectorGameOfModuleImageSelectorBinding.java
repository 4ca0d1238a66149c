package com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentImageSelectorGameOfModuleImageSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final ImageButton imbSound;

  @NonNull
  public final ImageButton imbSoundVocab;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserChooseWrongQuestion;

  @NonNull
  public final TextView tvVocab;

  @NonNull
  public final KonfettiView viewKonfetti;

  private FragmentImageSelectorGameOfModuleImageSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flSound, @NonNull ImageButton imbFinish, @NonNull ImageButton imbSound, @NonNull ImageButton imbSoundVocab, @NonNull ImageView imbTurnOffSound, @NonNull ImageView imgHeart, @NonNull ImageView ivBackGround, @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView, @NonNull TextView tvPage, @NonNull TextView tvTitle, @NonNull TextView tvUserChooseWrongQuestion, @NonNull TextView tvVocab, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flSound = flSound;
    this.imbFinish = imbFinish;
    this.imbSound = imbSound;
    this.imbSoundVocab = imbSoundVocab;
    this.imbTurnOffSound = imbTurnOffSound;
    this.imgHeart = imgHeart;
    this.ivBackGround = ivBackGround;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
    this.tvUserChooseWrongQuestion = tvUserChooseWrongQuestion;
    this.tvVocab = tvVocab;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSelectorGameOfModuleImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSelectorGameOfModuleImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_selector_game_of_module_image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSelectorGameOfModuleImageSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.flSound;
      FrameLayout flSound = ViewBindings.findChildViewById(rootView, id);
      if (flSound == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.imbSound;
      ImageButton imbSound = ViewBindings.findChildViewById(rootView, id);
      if (imbSound == null) {
        break missingId;
      }

      id = R.id.imbSoundVocab;
      ImageButton imbSoundVocab = ViewBindings.findChildViewById(rootView, id);
      if (imbSoundVocab == null) {
        break missingId;
      }

      id = R.id.imbTurnOffSound;
      ImageView imbTurnOffSound = ViewBindings.findChildViewById(rootView, id);
      if (imbTurnOffSound == null) {
        break missingId;
      }

      id = R.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserChooseWrongQuestion;
      TextView tvUserChooseWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChooseWrongQuestion == null) {
        break missingId;
      }

      id = R.id.tvVocab;
      TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvVocab == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      return new FragmentImageSelectorGameOfModuleImageSelectorBinding((ConstraintLayout) rootView, clRoot, flSound, imbFinish, imbSound, imbSoundVocab, imbTurnOffSound, imgHeart, ivBackGround, progressbar, recyclerView, tvPage, tvTitle, tvUserChooseWrongQuestion, tvVocab, viewKonfetti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
