/*
 * Carries a use-case outcome as either a success holding a typed response or an error holding a
 * message string.
 */
package com.dortarix.english15000wordwithpicture.common.data.usecases

import androidx.annotation.Keep

@Keep
sealed class ResultState{
    @Keep
    data class SUCCESS<T> (val response: T) : ResultState()

    @Keep
    data class ERROR (val error: String) : ResultState()
}
