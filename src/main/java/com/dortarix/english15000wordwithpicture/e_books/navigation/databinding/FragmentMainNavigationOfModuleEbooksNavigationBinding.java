/*
 * Holds the views of the fragment_main_navigation_of_module_ebooks_navigation layout: a
 * FrameLayout root and the RecyclerView view_list. Both inflate overloads end in bind, which looks
 * the list up once and throws at once if it is absent, so a caller only ever gets a binding whose
 * fields are set.
 */
package com.dortarix.english15000wordwithpicture.e_books.navigation.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Views of the e-books hub grid.
 */
public final class FragmentMainNavigationOfModuleEbooksNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView viewList;

  private FragmentMainNavigationOfModuleEbooksNavigationBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView viewList) {
    this.rootView = rootView;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNavigationOfModuleEbooksNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNavigationOfModuleEbooksNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params, while the view is
    // added to the parent only when asked, on the next line.
    View root = inflater.inflate(R.layout.fragment_main_navigation_of_module_ebooks_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNavigationOfModuleEbooksNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path below, which
    // reports the resource name of the ID that was not found.
    missingId: {
      id = R.id.view_list;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      return new FragmentMainNavigationOfModuleEbooksNavigationBinding((FrameLayout) rootView, viewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
