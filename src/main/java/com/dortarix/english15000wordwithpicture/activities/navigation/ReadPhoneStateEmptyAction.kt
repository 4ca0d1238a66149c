/*
 * Zero-argument action that does nothing when invoked.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

internal object ReadPhoneStateEmptyAction : () -> Unit {
    override fun invoke() {}
}
