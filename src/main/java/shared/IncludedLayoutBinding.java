/*
 * Finds the drill's error message view under a root the caller has already inflated and holds it
 * with that root. There is no inflate here, so bind is the only way to get an instance.
 */
package shared;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Typed handles to the ytdrill_error views (the caption drill screen's no-captions message).
 */
public final class IncludedLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView drillErrorText;

  private IncludedLayoutBinding(LinearLayout rootView, TextView drillErrorText) {
    this.rootView = rootView;
    this.drillErrorText = drillErrorText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludedLayoutBinding bind(View rootView) {
    int id = R.id.drill_error_text;
    TextView drillErrorText = rootView.findViewById(id);
    // A missing view fails here at once, with its resource name, rather than later as a null text
    // view.
    if (drillErrorText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new IncludedLayoutBinding((LinearLayout) rootView, drillErrorText);
  }
}
