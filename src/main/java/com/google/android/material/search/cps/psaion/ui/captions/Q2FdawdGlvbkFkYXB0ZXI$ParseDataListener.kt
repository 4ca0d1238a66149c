/*
 * Callback for a word lookup: onLoading marks the start, then onComplete delivers the parsed
 * ObjectWordAPI or onFail delivers an error string.
 */
package com.google.android.material.search.cps.psaion.ui.captions

import androidx.annotation.Keep

import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI

@Keep
interface `Q2FdawdGlvbkFkYXB0ZXI$ParseDataListener` {

    fun onLoading()
    fun onComplete(objectWordAPI: ObjectWordAPI)
    fun onFail(errorInfo: String)
}
