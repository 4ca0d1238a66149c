/*
 * Looks up a recording row's name text and waveform view once and holds them, so a list row can
 * set them without searching again. inflate builds the layout and passes its root to bind, which
 * checks that each required view is there.
 */
package recordings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;
import com.google.android.youtube.helpers.utils.WaveformView;

/**
 * Typed handles to the item_voice_recording views (one recording: its name and waveform).
 */
public final class ItemVoiceRecordingBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView recordingName;
  public final WaveformView waveform;

  private ItemVoiceRecordingBinding(LinearLayout rootView, TextView recordingName, WaveformView waveform) {
    this.rootView = rootView;
    this.recordingName = recordingName;
    this.waveform = waveform;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVoiceRecordingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which is then added to
    // parent by hand only when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_voice_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVoiceRecordingBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id on the first
    // missing view, whose resource name goes into the exception.
    missingId: {
      id = R.id.recording_name;
      TextView recordingName = rootView.findViewById(id);
      if (recordingName == null) {
        break missingId;
      }
      id = R.id.waveform;
      WaveformView waveform = rootView.findViewById(id);
      if (waveform == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws.
      return new ItemVoiceRecordingBinding((LinearLayout) rootView, recordingName, waveform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
