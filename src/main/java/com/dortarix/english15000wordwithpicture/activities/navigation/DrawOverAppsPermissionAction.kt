/*
 * Zero-argument action that calls the host activity's startPermissionActivity, passing the
 * activity itself.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

internal class DrawOverAppsPermissionAction(private val activity: NavigationActivity) : () -> Unit {
    override fun invoke() {
        activity.startPermissionActivity(activity)
    }
}
