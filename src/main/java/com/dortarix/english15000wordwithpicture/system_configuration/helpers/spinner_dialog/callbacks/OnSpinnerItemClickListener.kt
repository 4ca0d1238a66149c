/*
 * Callback for a row tap in the single-select list, giving the position, the tapped item and its
 * adapter.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.callbacks

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.ui.single.SpinnerDialogSingleSelectAdapter

interface OnSpinnerItemClickListener {
    fun onItemClick(position: Int, anyObject: Any, singleSelectAdapter: SpinnerDialogSingleSelectAdapter)
}
