/*
 * Declares callback interfaces, each with one or two no-argument methods, through which a
 * component asks its implementer to rate the app, add a widget, change wallpaper, show or hide
 * tabs, start or stop lock-screen services, or recreate.
 */
package com.dortarix.english15000wordwithpicture.common.contracts

class MainNavigationContracts {

    interface OnRateAppHandler {
        fun onRateApp()
    }

    interface AddTheWidgetProgrammatically {
        fun addTheWidgetProgrammatically()
    }


    interface OnWallpaperChangeHandler {
        fun onChangeWallpaper()
    }

    interface TabLayoutVisibilityHandler {
        fun show()
        fun hide()
    }

    interface OnNotificationsOnLockFullScreenServiceAction {
        fun startServiceOnLockFullScreen()
        fun stopServiceOnLockFullScreen()
    }

    interface OnNotificationsOnLockScreenServiceAction {
        fun startServiceOnLockScreen()
        fun stopServiceOnLockScreen()
    }





    interface OnRecreateHandler {
        fun onRecreate()
    }




}
