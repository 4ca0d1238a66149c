package animations

import android.animation.AnimatorListenerAdapter
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff

/** A letter button's fade-in: nothing waits for it to end. */
class LetterAnimatorListener(
    private val code: Int,
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff
) : AnimatorListenerAdapter()
