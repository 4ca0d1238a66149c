/*
 * Whether a service starts again after the phone boots. The settings set it before they start or
 * stop the service; the service's start or stop stores it (save) and the boot receiver reads it.
 */
package com.dortarix.english15000wordwithpicture.notifications.foregroundservice.preferences

import android.content.Context
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.utils.PersistentSaver

open class BootPreference(private val key: String) {
    private var loadOnBoot: Boolean? = null

    fun setLoadOnBootEnabled(enabled: Boolean) {
        loadOnBoot = enabled
    }

    fun isLoadOnBootEnabled(context: Context): Boolean =
        loadOnBoot ?: saver(context).readValue(key, false)

    fun save(context: Context) {
        loadOnBoot?.let { saver(context).writeValue(key, it) }
    }

    private fun saver(context: Context) =
        PersistentSaver(context.getSharedPreferences("notifications_load_on_boot", Context.MODE_PRIVATE))
}
