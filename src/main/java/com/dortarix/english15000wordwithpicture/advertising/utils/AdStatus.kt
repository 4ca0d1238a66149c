/* Whether this user has bought the ad-free state, as the screens ask it; AdsPreferences holds the purchases. */
package com.dortarix.english15000wordwithpicture.advertising.utils

object AdStatus {
    fun isAdFree(): Boolean = AdsPreferences.isAdsRemove()
}
