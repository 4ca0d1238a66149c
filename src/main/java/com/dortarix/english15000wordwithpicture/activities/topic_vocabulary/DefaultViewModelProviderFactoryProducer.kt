/*
 * Deferred producer that returns the given activity's default ViewModel factory each time it is
 * invoked, so the lookup waits until it is called.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelProviderFactoryProducer internal constructor(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
