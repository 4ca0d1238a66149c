/*
 * Wraps a plain Kotlin function as an androidx.lifecycle Observer and passes each changed value
 * straight to that function.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is ObserverAdapter<*> && function == other.function
    }

    /**
     * The hash is taken from the wrapped function so that equal adapters hash alike, keeping
     * equals and hashCode consistent.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
