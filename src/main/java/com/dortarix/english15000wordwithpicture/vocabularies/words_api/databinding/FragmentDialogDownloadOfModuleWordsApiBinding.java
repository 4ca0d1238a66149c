/*
 * Holds typed references to a download dialog layout: a FrameLayout root with a progress bar and
 * two text views. inflate builds the view tree from the module's layout resource and passes it to
 * bind. bind looks each child up by id in a fixed order and calls the private constructor only
 * after all of them are found, so a returned object has every field set. A missing child stops the
 * lookup and raises a NullPointerException that names that view's resource.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class FragmentDialogDownloadOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public static FragmentDialogDownloadOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root stays detached and the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDownloadOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the view is added explicitly below; when attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(ResourceIds.layout.fragment_dialog_download_of_module_words_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentDialogDownloadOfModuleWordsApiBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull TextView tvDownload,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.tvDownload = tvDownload;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static FragmentDialogDownloadOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each break skips the return and jumps to the error path with id still holding the failed
    // view; for example, if tvDownload is absent, the message names ResourceIds.id.tvDownload.
    missingId: {
      id = ResourceIds.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = ResourceIds.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentDialogDownloadOfModuleWordsApiBinding((FrameLayout) rootView,
          downloadProgress, tvDownload, tvProgress);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
