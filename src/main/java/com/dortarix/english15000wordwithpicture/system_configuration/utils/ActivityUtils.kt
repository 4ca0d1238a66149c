/*
 * Switches an activity between showing over the lock screen with the screen woken, and not doing
 * so. On API 27 and above it uses the activity setters, and on API 26 the older window flags. The
 * "on" path also asks the system to dismiss the keyguard, while the "off" path only clears the
 * show and wake settings.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.WindowManager

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
fun Activity.turnScreenOffAndKeyguardOn() {

	// The activity setters replace the deprecated window flags from API 27 on.
	if (SDK_INT >= Build.VERSION_CODES.O_MR1) {

		setShowWhenLocked(false)
		setTurnScreenOn(false)

	} else {

		clearLegacyScreenOnFlags(this)

	}

}

@RequiresApi(Build.VERSION_CODES.O)
fun Activity.turnScreenOnAndKeyguardOff() {

	if (SDK_INT >= Build.VERSION_CODES.O_MR1) {

		setShowWhenLocked(true)
		setTurnScreenOn(true)

	} else {

		applyLegacyScreenOnFlags(this)

	}

	// Runs after either branch, once the show-when-locked setting is in place.
	disableKeyguard(this)
}

@Suppress("DEPRECATION")
@RequiresApi(Build.VERSION_CODES.O)
private fun applyLegacyScreenOnFlags(activity: Activity) {

	activity.window.addFlags(
		WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
			WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
	)

}

@Suppress("DEPRECATION")
@RequiresApi(Build.VERSION_CODES.O)
private fun clearLegacyScreenOnFlags(activity: Activity) {

	activity.window.clearFlags(
		WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
			WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
	)

}

@RequiresApi(Build.VERSION_CODES.O)
private fun disableKeyguard(activity: Activity) {

	// The as? cast gives null when the service is not a KeyguardManager, and the dismiss request
	// is then skipped.
	val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager

	if (keyguardManager != null) {

		try {

			// With a null callback the outcome of the request is not observed, and any exception
			// is only printed.
			keyguardManager.requestDismissKeyguard(activity, null)

		} catch (e: Exception) {

			e.printStackTrace()

		}
	}

}
