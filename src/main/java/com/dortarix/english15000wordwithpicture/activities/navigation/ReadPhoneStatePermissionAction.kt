/*
 * Zero-argument action that asks the user for the READ_PHONE_STATE runtime permission from the
 * host activity. The answer comes back to that activity's permission-result callback under the
 * same request code.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

import android.Manifest

import androidx.core.app.ActivityCompat

internal class ReadPhoneStatePermissionAction(private val activity: NavigationActivity) : () -> Unit {
    override fun invoke() {
        // 1992 is the request code for the READ_PHONE_STATE permission request
        ActivityCompat.requestPermissions(activity, arrayOf<String>(Manifest.permission.READ_PHONE_STATE), 1992)
    }
}
