/*
 * Fills the other-languages tooltip for a selected word. It builds the word's file name and
 * ElementWord, wires the listeners, and then sets the vocabulary, translation and text styling on
 * the main thread. No word file is checked or downloaded on this path.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookDetailAdapter.loadAnotherLanguagesTooltip(
    wordSelected: String,
    adapter: BookDetailAdapter,
    binding: CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding,
    toolPopupWindows: ToolPopupWindows
) {
    val fileName = adapter.getValidFileName(wordSelected)
    val elementWord = ElementWord(wordSelected, fileName)
    Log.d("elementWord", elementWord.toString())


    // This call takes no parsed word data. It runs in the caller's coroutine context, before the
    // switch to Dispatchers.Main below.
    adapter.setListeners(binding,elementWord,toolPopupWindows)

    // All view updates are grouped in one main-thread block, and the styling calls come after
    // setupVocab and fetchTranslation.
    withContext(Dispatchers.Main) {
        adapter.setupVocab(binding, wordSelected)
        adapter.fetchTranslation(binding, wordSelected)
        adapter.applyFontAndSize(binding)
        adapter.applyTypeface(binding)
        adapter.applyTextColor(binding)
    }

}
