/* Start-on-boot setting of MyForegroundService. */
package com.dortarix.english15000wordwithpicture.notifications.foregroundservice.preferences

object Config : BootPreference("foreground_service_load_on_boot")
