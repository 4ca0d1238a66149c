/*
 * Function object that, when a success listener invokes it with its Void result, logs a success
 * line under the activity's TAG.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

import android.util.Log

private class RateDialogSuccessCallback internal constructor(private val activity: TopicVocabularyActivity) :
    (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        Log.d(activity.TAG, "flow.addOnSuccessListener: sucess")
    }
}
