/*
 * Receives the chosen result: one SpinnerModel for single selection, or a list of them for multi
 * selection, each with a position.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.callbacks

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.models.SpinnerModel

interface OnSpinnerOKPressedListener {
    fun onSingleSelection(data: SpinnerModel, selectedPosition: Int)
    fun onMultiSelection(data: List<SpinnerModel>, selectedPosition: Int)
}
