/*
 * Exposes the splash layout's title, subtitle and dictionary list as typed fields of a binding
 * rooted in a LinearLayout. inflate creates the tree and forwards it to bind, which resolves
 * tv_title, tv_sub_title and rv_dictionary in that order and throws on the first absent one.
 * getRoot hands back the root for display.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * A root that is not a LinearLayout passes every lookup and fails only at the cast when the
   * binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final RecyclerView rvDictionary;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull RecyclerView rvDictionary) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.rvDictionary = rvDictionary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // This binding sets neither an adapter nor a layout manager on the list.
      id = R.id.rv_dictionary;
      RecyclerView rvDictionary = ViewBindings.findChildViewById(rootView, id);
      if (rvDictionary == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, tvTitle, tvSubTitle, rvDictionary);
    }
    // Example: without rv_dictionary, id here is R.id.rv_dictionary, and the message gives its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
