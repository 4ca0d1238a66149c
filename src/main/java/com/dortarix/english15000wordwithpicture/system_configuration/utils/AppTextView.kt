/*
 * A Material text view that drops the extra font padding for every instance.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.utils

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textview.MaterialTextView

/**
 * JvmOverloads generates the two-argument constructor that XML inflation calls.
 */
class AppTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialTextView(context, attrs) {

    init {

        includeFontPadding = false

    }

}
