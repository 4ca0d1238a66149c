package settings

import userstatus.UserStatus

/** Settings the drill screen reads at start: ads are off for a pro user; how often a load is retried. */
object RuntimeSettings {
    fun isAdsFlagEnabled(): Boolean = UserStatus.isProUser()

    fun getMaxRetries(): Int = UserStatus.maxRetries()
}
