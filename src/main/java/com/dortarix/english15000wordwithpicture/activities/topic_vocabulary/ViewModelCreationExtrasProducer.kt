/*
 * Supplies ViewModel creation extras from the optional extrasProducer. When that producer is
 * absent or returns null, it falls back to the activity's default creation extras.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProducer internal constructor(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras? {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
