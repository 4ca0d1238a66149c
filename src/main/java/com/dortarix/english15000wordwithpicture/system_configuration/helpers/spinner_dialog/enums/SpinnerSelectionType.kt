/*
 * Single or multi selection mode, whose toString returns spaced labels such as Single Selection in
 * place of the constant names.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.enums

enum class SpinnerSelectionType{
     SINGLE_SELECTION, MULTI_SELECTION;

    override fun toString(): String {
        return when (this) {
            SINGLE_SELECTION -> "Single Selection"
            MULTI_SELECTION -> "Multi Selection"
        }
    }
}
