package com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners

import android.widget.TextView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView

/**
 * Hears a word picked in a SelectableWordTextView. A listener either builds and shows its own
 * tooltip (the first form), or fills the plain tooltip that the view opens (the second form).
 */
interface SelectableWordListeners {

    fun onWordSelected(anchorView: TextView, wordSelected: String, lineNumber: Int, width: Int) {
        val toolPopupWindows = ToolPopupWindows.ToolTipBuilder(anchorView.context)
            .setIsOutsideTouchable(true)
            .setWidthPercentsFromScreen(0.8)
            .build()
        onWordSelected(toolPopupWindows, wordSelected)
        (anchorView as? SelectableWordTextView)
            ?.showToolTipWindow(anchorView, wordSelected, lineNumber, width, toolPopupWindows)
    }

    fun onWordSelected(toolPopupWindows: ToolPopupWindows, wordSelected: String) {}
}
