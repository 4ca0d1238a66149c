package com.dortarix.english15000wordwithpicture.advertising.utils

// The hashed id of the device that asks for test ads, beside the emulator's.
object GoogleMobileAdTestDevice {
    const val TEST_DEVIC_ID = "TEST_DEVICE_ID_1"
}
