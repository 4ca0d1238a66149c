/* Stand-in for Google Mobile Ads (not served here): no ad is ever served; every load reports no fill. */
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
    boolean hasVideoContent();
}
