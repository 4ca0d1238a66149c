/*
 * Speaks one dialogue line through the adapter's text-to-speech helper, with
 * SetupButtonActionsSpeechListener updating that row's speak button.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.Script
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewDialogueOfModuleCommonBinding

fun DialogueAdapter.speakDialogueItem(
    model: Script,
    position: Int,
    binding: ItemViewDialogueOfModuleCommonBinding
) {
    // The file name joins itemDialogueIdentification and the position with an underscore; for
    // example, 7 and 3 give "7_3", so each line of a dialogue gets its own name.
    textToSpeechHelper.speakText(
        text = model.text,
        fileName = "$itemDialogueIdentification" + "_" + "$position",
        setSpeed = setSpeed,
        listener = SetupButtonActionsSpeechListener(binding, this, position)
    )
}
