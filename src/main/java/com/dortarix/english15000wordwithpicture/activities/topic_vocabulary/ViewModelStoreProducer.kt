/*
 * Deferred producer that returns the activity's ViewModelStore when invoked; the function type
 * allows null, but this one always returns the store.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer internal constructor(private val activity: ComponentActivity) :
    () -> ViewModelStore? {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
