package permissions

import androidx.activity.result.ActivityResultLauncher

/** A launcher that asks the user for one permission by its name. */
typealias PermissionRequester = ActivityResultLauncher<String>
