/* Whether ads are removed by a purchase, as the caption screens ask it; AdsPreferences holds the purchases. */
package com.dortarix.english15000wordwithpicture.advertising.utils

object AdsState {
    fun isAdsRemoved(): Boolean = AdsPreferences.isAdsRemove()
    fun isAdsDisabled(): Boolean = isAdsRemoved()
}
