/*
 * The ad unit ids under the names the screens ask for them; each is AdsSetting's id for that format.
 */
package com.dortarix.english15000wordwithpicture.advertising.utils

object AdUnitIds {
    fun bannerAdUnitId(): String = AdsSetting.sharedInstance.adUnitIdBanner()
    fun getBannerAdUnitId(): String = bannerAdUnitId()
    fun bannerUnitId(): String = bannerAdUnitId()
    fun interstitialAdUnitId(): String = AdsSetting.sharedInstance.adUnitIdInterstitialTextImages()
    fun getInterstitialAdUnitId(): String = interstitialAdUnitId()
}
