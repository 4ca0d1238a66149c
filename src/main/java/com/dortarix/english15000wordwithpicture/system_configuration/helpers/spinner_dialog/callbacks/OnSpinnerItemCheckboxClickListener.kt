/*
 * Callback for a checkbox tap in the multi-select list, giving the row position, its item and the
 * adapter.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.callbacks

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.ui.multi.SpinnerDialogMultiSelectAdapter

interface OnSpinnerItemCheckboxClickListener {
    fun onItemClick(position: Int, anyObject: Any, adapter: SpinnerDialogMultiSelectAdapter)
}
