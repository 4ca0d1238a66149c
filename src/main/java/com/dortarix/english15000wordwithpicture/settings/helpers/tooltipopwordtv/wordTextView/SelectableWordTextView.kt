package com.dortarix.english15000wordwithpicture.settings.helpers.tooltipopwordtv.wordTextView

import android.content.Context
import android.util.AttributeSet

/** The word-picking text view of system_configuration.helpers.tooltip_pop_word_tv, under the name these bindings use. */
class SelectableWordTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView(context, attrs)
