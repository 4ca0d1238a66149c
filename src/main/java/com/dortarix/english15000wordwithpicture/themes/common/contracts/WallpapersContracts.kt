package com.dortarix.english15000wordwithpicture.themes.common.contracts

/**
 * Handlers that the themes screens look for on their host (NavigationThemesActivity implements all
 * three); a host without one simply gets no call.
 */
interface WallpapersContracts {
    interface OnChangeWallpaperHandler {
        fun onChangeWallpaper()
    }

    interface OnStartWallpaperSettingFragmentHandler {
        fun onStartWallpaperSettingFragment(imageString: String?, backgroundColor: Int?)
    }

    interface OnBottomNavigationViewVisibilityHandler {
        fun hide()
        fun show()
    }
}
