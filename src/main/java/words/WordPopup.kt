package words

import android.view.ViewGroup
import android.widget.PopupWindow
import layouts.FrameBinding

/** A word's popup on the gap-filling screen: its pronunciations, audio and add/spell buttons. */
class WordPopup(val binding: FrameBinding) :
    PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
