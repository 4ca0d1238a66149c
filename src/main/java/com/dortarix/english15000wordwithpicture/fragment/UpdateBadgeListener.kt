/*
 * Callback contract: an implementer refreshes a badge when told to.
 */
package com.dortarix.english15000wordwithpicture.fragment

interface UpdateBadgeListener {
    fun onUpdateBadge()
}
