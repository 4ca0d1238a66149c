package com.dortarix.english15000wordwithpicture.system_configuration.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Utility object for managing device vibration functionality.
 * This class provides methods to trigger vibrations with customizable durations
 * to provide haptic feedback for user interactions.
 *
 * The vibration effect uses [VibrationEffect] API for Android 8.0 (API level 26) and higher.
 * For older versions, this functionality is not supported.
 *
 * Required permission: android.permission.VIBRATE
 */
object VibrationUtils {

    /**
     * Triggers device vibration with the specified duration.
     *
     * @param context Context used to access the Vibrator service
     * @param durationMs Duration of the vibration in milliseconds
     * @throws IllegalArgumentException if durationMs is less than or equal to 0
     * @throws SecurityException if the VIBRATE permission is not granted
     */
    fun vibrate(context: Context, durationMs: Long) {
        // A missing or non-Vibrator service makes the call a silent no-op.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // createOneShot throws IllegalArgumentException when durationMs is 0 or below, and it
        // needs API level 26.
        vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /**
     * Triggers a brief light vibration.
     *
     * This method creates a short, light vibration with a small intensity value
     * (50 on a scale of 1-255), making it suitable for subtle haptic feedback.
     *
     * @param context Context used to access the Vibrator service
     * @throws SecurityException if the VIBRATE permission is not granted
     */
    fun vibrateLight(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // Lasts 50 ms at amplitude 50 of the 1 to 255 range; devices without amplitude control may
        // vibrate at their default strength.
        vibrator.vibrate(VibrationEffect.createOneShot(50, 50))
    }
}
