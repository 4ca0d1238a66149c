package userstatus

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences

/** A pro user is one whose purchase removed the ads (the purchases AdsPreferences holds). */
object UserStatus {
    fun isProUser(): Boolean = AdsPreferences.isAdsRemoved()

    fun maxRetries(): Int = 3
}
