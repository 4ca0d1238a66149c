/*
 * Pairs a conversation file name with a success flag, and @Keep stops it from being removed or
 * renamed by shrinking.
 */
package com.dortarix.english15000wordwithpicture.common.data.data_class

import androidx.annotation.Keep

@Keep
data class ModuleConversationStatus(
    val fileName: String,
    val isSuccess: Boolean
)
