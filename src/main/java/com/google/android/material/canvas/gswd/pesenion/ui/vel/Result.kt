/*
 * Holds one outcome: a correctness flag together with the TButton it concerns.
 */
package com.google.android.material.canvas.gswd.pesenion.ui.vel

import androidx.annotation.Keep

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton

@Keep
data class Result(val isCorrect: Boolean, val button:TButton)
