/*
 * Holds the intent extra keys and a request code used by the reminder alarms and the lock-screen
 * screen.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder

object Constants {
    /* Alarms */
    const val KEY_ID: String = "id"
    const val KEY_ADMINISTERED: String = "administered"
    const val ADMINISTER_REQUEST_CODE: Int = 2019
    const val NOTIFICATION_ID: String = "notification_id"
}
