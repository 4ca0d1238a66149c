package com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

public final class DialogOptionBigDescriberOfModuleBigDescriberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flHintsTrue;

  @NonNull
  public final RelativeLayout flHintsFalse;

  @NonNull
  public final RelativeLayout flAudioTrue;

  @NonNull
  public final RelativeLayout flAudioFalse;

  @NonNull
  public final RelativeLayout flPowerTrue;

  @NonNull
  public final RelativeLayout flPowerFalse;

  @NonNull
  public final RelativeLayout flExit;

  private DialogOptionBigDescriberOfModuleBigDescriberBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flHintsTrue, @NonNull RelativeLayout flHintsFalse, @NonNull RelativeLayout flAudioTrue, @NonNull RelativeLayout flAudioFalse, @NonNull RelativeLayout flPowerTrue, @NonNull RelativeLayout flPowerFalse, @NonNull RelativeLayout flExit) {
    this.rootView = rootView;
    this.flHintsTrue = flHintsTrue;
    this.flHintsFalse = flHintsFalse;
    this.flAudioTrue = flAudioTrue;
    this.flAudioFalse = flAudioFalse;
    this.flPowerTrue = flPowerTrue;
    this.flPowerFalse = flPowerFalse;
    this.flExit = flExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionBigDescriberOfModuleBigDescriberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionBigDescriberOfModuleBigDescriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_option_big_describer_of_module_big_describer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionBigDescriberOfModuleBigDescriberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flHintsTrue;
      RelativeLayout flHintsTrue = ViewBindings.findChildViewById(rootView, id);
      if (flHintsTrue == null) {
        break missingId;
      }

      id = R.id.flHintsFalse;
      RelativeLayout flHintsFalse = ViewBindings.findChildViewById(rootView, id);
      if (flHintsFalse == null) {
        break missingId;
      }

      id = R.id.flAudioTrue;
      RelativeLayout flAudioTrue = ViewBindings.findChildViewById(rootView, id);
      if (flAudioTrue == null) {
        break missingId;
      }

      id = R.id.flAudioFalse;
      RelativeLayout flAudioFalse = ViewBindings.findChildViewById(rootView, id);
      if (flAudioFalse == null) {
        break missingId;
      }

      id = R.id.flPowerTrue;
      RelativeLayout flPowerTrue = ViewBindings.findChildViewById(rootView, id);
      if (flPowerTrue == null) {
        break missingId;
      }

      id = R.id.flPowerFalse;
      RelativeLayout flPowerFalse = ViewBindings.findChildViewById(rootView, id);
      if (flPowerFalse == null) {
        break missingId;
      }

      id = R.id.flExit;
      RelativeLayout flExit = ViewBindings.findChildViewById(rootView, id);
      if (flExit == null) {
        break missingId;
      }

      return new DialogOptionBigDescriberOfModuleBigDescriberBinding((LinearLayout) rootView, flHintsTrue, flHintsFalse, flAudioTrue, flAudioFalse, flPowerTrue, flPowerFalse, flExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
