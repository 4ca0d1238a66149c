/*
 * Reacts to a word picked in a SelectableWordTextView by building a tooltip popup, letting the
 * ExampleAdapter fill its custom view for that word, then showing it at the picked word.
 * initCustomView runs before showToolTipWindow, so the popup's content is set before it appears.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ArrowCustomised
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView

class ExampleWordListener(private val view: SelectableWordTextView, private val adapter: ExampleAdapter) :
    SelectableWordListeners {
    override fun onWordSelected(anchorView: TextView, wordSelected: String, lineNumber: Int, width: Int) {

        // A new popup is built for each selection. It is 80% of the screen width, closes on an
        // outside touch or after 3000 ms, and has a light blue arrow of size 25.
        val toolTipPopupWindow: ToolPopupWindows = ToolPopupWindows.ToolTipBuilder(view.context)
            .setCustomLayout(R.layout.custom_layout_tool_tip_pop_up_word)
            .setIsOutsideTouchable(true)
            .setWidthPercentsFromScreen(0.8)
            .setAutoDismissDuration(3000L)
            .setArrowCustomizer(
                ArrowCustomised.Builder(view.context)
                    .setArrowColor(ContextCompat.getColor(view.context, R.color.material_lightblue400))
                    .setArrowSize(25)
                    .build()
            )
            .build()

        adapter.initCustomView(toolTipPopupWindow, wordSelected)

        // The popup is shown from the tvExample inside this listener's view, and the callback's
        // anchorView, line number and width locate the picked word.
        view.findViewById<SelectableWordTextView>(R.id.tvExample)
            .showToolTipWindow(anchorView, wordSelected, lineNumber, width, toolTipPopupWindow)


    }
}
