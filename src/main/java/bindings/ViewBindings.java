package bindings;

import android.view.View;

import androidx.annotation.Nullable;

/** The bindings' child-view lookup under the name these bindings import. */
public final class ViewBindings {
  private ViewBindings() {}

  @Nullable
  public static <T extends View> T findChildViewById(View rootView, int id) {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
  }
}
