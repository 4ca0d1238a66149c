/*
 * On phones whose maker keeps apps from starting on their own (Xiaomi, Oppo, Vivo, Letv, Honor),
 * opens that maker's auto-start settings screen once; elsewhere it does nothing.
 */
package com.dortarix.english15000wordwithpicture.notifications.foregroundservice.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

class AutoStartHelper private constructor() {
    private val screens = mapOf(
        "xiaomi" to ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "oppo" to ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        "vivo" to ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        "letv" to ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        "honor" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
    )

    fun getAutoStartPermission(context: Context) {
        val screen = screens[Build.BRAND.lowercase()] ?: return
        val prefs = context.getSharedPreferences("auto_start_helper", Context.MODE_PRIVATE)
        if (prefs.getBoolean("asked", false)) return
        try {
            context.startActivity(Intent().setComponent(screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            prefs.edit().putBoolean("asked", true).apply()
        } catch (e: Exception) {
            // the maker's screen is not on this phone
        }
    }

    companion object {
        @get:JvmName("instance")
        val shareInstance: AutoStartHelper by lazy { AutoStartHelper() }

        fun getShareInstance(): AutoStartHelper = shareInstance
    }
}
