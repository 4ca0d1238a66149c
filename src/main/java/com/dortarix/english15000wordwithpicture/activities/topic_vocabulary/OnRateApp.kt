/*
 * Callback contract with a single hook for a rate-app request.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

interface OnRateApp {
    fun onRateApp()
}
