/*
 * Zero-argument action that opens the system app-details settings screen for the host activity's
 * own package.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

import android.content.Intent
import android.net.Uri

internal class CheckNotificationsSettingsAction(private val activity: NavigationActivity) : () -> Unit {

    override fun invoke() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The "package" scheme plus this app's package name makes the settings screen show this
        // app's details rather than any other.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }
}
