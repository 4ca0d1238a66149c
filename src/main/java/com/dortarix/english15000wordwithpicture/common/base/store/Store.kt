/*
 * Holds the latest value of type T, starting from the default, and replays it to each new
 * observer.
 */
package com.dortarix.english15000wordwithpicture.common.base.store

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

open class Store<T : Any>(defaultValue: T) {
    private val storeSubject: Relay<T> = BehaviorRelay.createDefault(defaultValue).toSerialized()

    /**
     * Consecutive equal values, by equals, are dropped, so republishing the current value emits
     * nothing.
     */
    fun observe(): Observable<T> = storeSubject.hide().distinctUntilChanged()

    fun publish(value: T) {
        storeSubject.accept(value)
    }
}
