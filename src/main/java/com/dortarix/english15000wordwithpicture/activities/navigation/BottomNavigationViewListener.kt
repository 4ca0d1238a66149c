/*
 * Callbacks a host implements to show or hide its bottom navigation bar and intro screen.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

interface BottomNavigationViewListener {
    fun hideBottomNav()
    fun showBottomNav()
    fun showIntroApp()
    fun hideIntroApp()
}
