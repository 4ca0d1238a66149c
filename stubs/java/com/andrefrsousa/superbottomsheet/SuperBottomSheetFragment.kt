// Stand-in for SuperBottomSheet (com.github.andrefrsousa:SuperBottomSheet, not served on a registry):
// a Material bottom sheet dialog with the members the app overrides (corner radius, status bar colour).
package com.andrefrsousa.superbottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class SuperBottomSheetFragment : BottomSheetDialogFragment() {
    open fun getCornerRadius(): Float = 0f

    open fun getStatusBarColor(): Int = 0
}
