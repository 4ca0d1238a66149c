/*
 * Suspending DialogueAdapter extension that fills a word tooltip popup for the selected word. It
 * builds an ElementWord and looks for that word's JSON file in the app's private data directory.
 * If the file is there, it is parsed through a DialogueAdapterParseListener; if not, a download is
 * started on the main thread. In both cases setupWordPanel then runs on the main thread.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import android.os.Environment
import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DialogueAdapter.initCustomViewCoroutine(
    wordSelected: String,
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    toolPopupWindows: ToolPopupWindows,
) {
    val elementWord = ElementWord(wordSelected, getValidFileName(wordSelected))

    Log.d("elementWord", elementWord.toString())

    // Environment.getDataDirectory() is /data, so this resolves to
    // /data/data/<package>/data/json_en_en; InitiateDownloadListener builds the same path, and the
    // two must stay identical.
    val jsonFile = File(
        "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json_en_en",
        elementWord.fileName
    )

    // Parsing runs on the caller's dispatcher; only the download start and the panel setup are
    // switched to Main.
    if (jsonFile.exists()) {
        parseData(
            jsonFile,
            DialogueAdapterParseListener(this, binding, elementWord, toolPopupWindows)
        )

    } else {
        withContext(Dispatchers.Main) {
            startDownload(
                binding,
                elementWord,
                toolPopupWindows
            )
        }
    }

    withContext(Dispatchers.Main) {
        setupWordPanel(
            binding,
            wordSelected
        )
    }
}
