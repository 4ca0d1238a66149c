/*
 * Callbacks reporting whether lock-screen notifications and on-top notifications are enabled.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

interface NotificationServiceListener {
    fun onLockScreenNotificationsEnable(isEnabled: Boolean)
    fun onNotificationsOnTopEnable(isEnabled: Boolean)
}
