/*
 * One reminder: a word with its image, description and note, shown at hour:minute on the given
 * week days ("MONDAY" … "SUNDAY"); administered once it has been shown and dealt with.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data

data class ReminderData(
    var id: Int = 0,
    var name: String? = null,
    var type: Int = 0,
    var image: String? = null,
    var desc: String? = null,
    var note: String? = null,
    var days: Array<String>? = null,
    var hour: Int = 0,
    var minute: Int = 0,
    var administered: Boolean = false
)
