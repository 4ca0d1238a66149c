/*
 * The app's launch counter behind the rate prompt: a(context) reads it, c(context) adds one.
 */
package com.google.android.gms.internal.mlkit_common

import android.content.Context
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

object abducts {
    @JvmStatic
    fun a(context: Context): Int {
        AppPreferences.init(context)
        return AppPreferences.APP_LAUNCH_COUNT
    }

    @JvmStatic
    fun c(context: Context) {
        AppPreferences.init(context)
        AppPreferences.APP_LAUNCH_COUNT = AppPreferences.APP_LAUNCH_COUNT + 1
    }
}
