/*
 * Exposes the six child views of the add_content layout, whose root is a NativeAdView, as final
 * fields. Each inflate path inflates the layout detached, optionally adds the root to the given
 * parent, and then calls bind. bind looks up ids in a fixed order and throws NullPointerException
 * with the resource name of the first absent view, so a returned binding never has a null field.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AddContentBinding implements ViewBinding {
  private final NativeAdView rootView;

  public final TextView contentadAdvertiser;

  public final TextView contentadBody;

  /**
   * Typed as TextView, not Button as in the other ad bindings, so callers get only TextView
   * methods on the call-to-action.
   */
  public final TextView contentadCallToAction;

  public final TextView contentadHeadline;

  public final ImageView contentadImage;

  public final ImageView contentadLogo;

  private AddContentBinding(NativeAdView rootView, TextView contentadAdvertiser,
      TextView contentadBody, TextView contentadCallToAction, TextView contentadHeadline,
      ImageView contentadImage, ImageView contentadLogo) {
    this.rootView = rootView;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.contentadLogo = contentadLogo;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  public static AddContentBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static AddContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_content, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddContentBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on failure, the error path after the block
      // knows which view was absent.
      id = R.id.contentad_advertiser;
      TextView contentadAdvertiser = rootView.findViewById(id);
      if (contentadAdvertiser == null) {
        break missingId;
      }

      id = R.id.contentad_body;
      TextView contentadBody = rootView.findViewById(id);
      if (contentadBody == null) {
        break missingId;
      }

      id = R.id.contentad_call_to_action;
      TextView contentadCallToAction = rootView.findViewById(id);
      if (contentadCallToAction == null) {
        break missingId;
      }

      id = R.id.contentad_headline;
      TextView contentadHeadline = rootView.findViewById(id);
      if (contentadHeadline == null) {
        break missingId;
      }

      id = R.id.contentad_image;
      ImageView contentadImage = rootView.findViewById(id);
      if (contentadImage == null) {
        break missingId;
      }

      id = R.id.contentad_logo;
      ImageView contentadLogo = rootView.findViewById(id);
      if (contentadLogo == null) {
        break missingId;
      }

      // Casting the root to NativeAdView throws ClassCastException if bind is given a view of
      // another type, even when all six children were found.
      return new AddContentBinding((NativeAdView) rootView, contentadAdvertiser, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, contentadLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
