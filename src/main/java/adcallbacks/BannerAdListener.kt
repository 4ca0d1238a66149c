package adcallbacks

import com.google.android.gms.ads.AdListener

/** The banner's events; the screen keeps the banner as it loads. */
class BannerAdListener(private val code: Int) : AdListener()
