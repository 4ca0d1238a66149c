/*
 * Prepares the English word tooltip for a selected word. It derives the file name and looks for
 * the word's file in the app's data directory. If the file is there, it is parsed through
 * CustomViewParseListener. If not, a download starts on the main thread, and its listener parses
 * the file once it arrives. Both branches then fill the vocabulary, translation, language-view
 * visibility and styling on the main thread.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

import android.os.Environment
import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookDetailAdapter.loadWordTooltip(
    wordSelected: String,
    adapter: BookDetailAdapter,
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    toolPopupWindows: ToolPopupWindows
) {
    val fileName = adapter.getValidFileName(wordSelected)
    val elementWord = ElementWord(wordSelected, fileName)
    Log.d("elementWord", elementWord.toString())

    // This is the same directory InitiateDownloadListener reads after a download finishes, so the
    // two paths must stay identical.
    val downloadsDir =
        "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json_en_en"
    val localFile = File(downloadsDir, elementWord.fileName)

    // Use the cached word file when present, otherwise download it first
    if (localFile.exists()) {
        // Parsing runs in the caller's coroutine context, not inside a Dispatchers.Main block.
        adapter.parseData(localFile, CustomViewParseListener(adapter, binding, elementWord, toolPopupWindows))
    } else {
        withContext(Dispatchers.Main) {
            adapter.initiateDownload(binding, elementWord, toolPopupWindows)
        }
    }

    // This block runs on both branches, after parseData or initiateDownload returns.
    withContext(Dispatchers.Main) {
        adapter.setupVocab(binding, wordSelected)
        adapter.fetchTranslation(binding, wordSelected)
        adapter.setLanguageViewVisibility(binding)
        adapter.applyFontAndSize(binding)
        adapter.applyTypeface(binding)
        adapter.applyTextColor(binding)
    }

}
