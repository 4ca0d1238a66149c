/*
 * Wraps a plain lambda as a LiveData Observer and forwards each new value to it, so a new wrapper
 * around the same function can remove an earlier one.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import androidx.lifecycle.Observer

class FunctionObserver(val function: (s: Any?) -> Unit) : Observer<Any?> {
    // The caption screens pass a tag before the function.
    constructor(code: Int, function: (s: Any?) -> Unit) : this(function)

    override fun onChanged(s: Any?) {
        function(s)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
