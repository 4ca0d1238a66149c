/*
 * The name under which the app keeps the launcher of a permission request registered with Aaren.
 */
package androidx.fragment.app

import androidx.activity.result.ActivityResultLauncher

typealias aahs = ActivityResultLauncher<String>
