package framebindings;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handle to a bound frame: a FrameLayout that holds a picture or a player.
 */
public final class FrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FrameBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FrameBinding((FrameLayout) rootView);
  }
}
