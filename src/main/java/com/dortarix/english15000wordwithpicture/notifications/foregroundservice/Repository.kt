/* When the foreground service was last created; NotificationService logs it on each refresh. */
package com.dortarix.english15000wordwithpicture.notifications.foregroundservice

import java.time.LocalDateTime

object Repository {
    var onCreateTime: LocalDateTime = LocalDateTime.now()
}
