/*
 * Guesses whether the app runs on an emulator from three signals: Google Play Services
 * availability, substrings in the Build properties, and an x86 CPU architecture. Each signal and
 * its value is written to the debug log under one tag. Play Services availability never makes the
 * result true by itself. The result is true exactly when the Build property check or the CPU check
 * matches.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.utils

import android.content.Context
import android.os.Build
import android.util.Log

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object EmulatorCheck {

    private const val TAG = "EmulatorCheck"

    /**
     * All three checks run up front, so every value is logged before any early return. For
     * example, an x86 build with an ordinary brand still returns true through the CPU check.
     */
    fun isRunningInEmulator(context: Context): Boolean {

        val googlePlayServicesAvailable = checkGooglePlayServicesAvailability(context)
        Log.d(TAG, "Google Play Services Available: $googlePlayServicesAvailable")

        val isEmulatorDevice = checkDeviceProperties()
        Log.d(TAG, "Device Emulator Check: $isEmulatorDevice")

        val unusualCpu = checkCpuArchitecture()
        Log.d(TAG, "CPU Architecture Check: $unusualCpu")

        // When Play Services is present, a match on the device or CPU checks returns here, before
        // the file check runs.
        if (googlePlayServicesAvailable) {

            Log.d(TAG, "Skipping Emulator File Check due to Google Play Services availability")

            if (isEmulatorDevice || unusualCpu) {

                // Если есть другие признаки эмулятора, возвращаем true
                Log.d(TAG, "Returning true based on emulator properties.")
                return true

            }

        }

        val hasEmulatorFile = checkForEmulatorFiles()
        Log.d(TAG, "Emulator Files Check: $hasEmulatorFile")

        // Reached when Play Services is missing, or when it is present but nothing matched
        // earlier.
        if (isEmulatorDevice || hasEmulatorFile || unusualCpu) {

            Log.d(TAG, "Returning true based on emulator-like properties.")
            return true

        }

        Log.d(TAG, "Returning false. Real device confirmed.")
        return false

    }

    private fun checkGooglePlayServicesAvailability(context: Context): Boolean {

        val googlePlayServicesResultCode = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context)

        Log.d(TAG, "Google Play Services result code: $googlePlayServicesResultCode")

        // Any code other than SUCCESS counts as unavailable, including a missing install or one
        // that needs an update.
        return googlePlayServicesResultCode == ConnectionResult.SUCCESS

    }

    private fun checkDeviceProperties(): Boolean {

        val model = Build.MODEL
        val brand = Build.BRAND
        val manufacturer = Build.MANUFACTURER
        val fingerprint = Build.FINGERPRINT
        val hardware = Build.HARDWARE

        Log.d(TAG, "Device Model: $model")
        Log.d(TAG, "Device Brand: $brand")
        Log.d(TAG, "Device Manufacturer: $manufacturer")
        Log.d(TAG, "Device Fingerprint: $fingerprint")
        Log.d(TAG, "Device Hardware: $hardware")

        // Each of the eight tests is a case-insensitive substring match, and any one of them is
        // enough. For example, a fingerprint with "generic" anywhere in it sets the result.
        val result = model.contains("Android", ignoreCase = true) ||
                brand.contains("generic", ignoreCase = true) ||
                manufacturer.contains("Genymotion", ignoreCase = true) ||
                fingerprint.contains("generic", ignoreCase = true) ||
                fingerprint.contains("vbox", ignoreCase = true) ||
                hardware.contains("goldfish", ignoreCase = true) ||
                hardware.contains("qemu", ignoreCase = true) ||
                hardware.contains("ranchu", ignoreCase = true)

        return result

    }

    private fun checkForEmulatorFiles(): Boolean {

        // File-based detection is disabled
        return false

    }

    private fun checkCpuArchitecture(): Boolean {

        val cpuArch = System.getProperty("os.arch")
        Log.d(TAG, "CPU Architecture: $cpuArch")
        // os.arch can be null, and then the check reports false. Values such as "x86_64" also
        // match because the test is a substring test.
        return cpuArch?.contains("x86", ignoreCase = true) ?: false

    }

}
