/*
 * Native-ad video callback whose end-of-video handler only calls the base class.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters

import com.google.android.gms.ads.VideoController

class NativeAdVideoCallback : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}
