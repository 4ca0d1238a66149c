/*
 * Declares three no-argument callbacks for an implementer: random topic, saved topic, watched ad.
 */
package com.dortarix.english15000wordwithpicture

interface FragmentRefreshListener {
    fun onRandomTopic()
    fun onSavedTopic()
    fun didWatchAd();
}
