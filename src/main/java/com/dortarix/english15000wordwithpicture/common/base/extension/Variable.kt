/*
 * Mutable value that emits each assignment through a BehaviorSubject, so new subscribers get the
 * latest value first.
 */
package com.dortarix.english15000wordwithpicture.common.base.extension

import io.reactivex.subjects.BehaviorSubject

class Variable<T : Any>(defaultValue: T) {
    var value: T = defaultValue
        set(value) {
            field = value
            observable.onNext(value)
        }

    val observable: BehaviorSubject<T> = BehaviorSubject.createDefault(value)
}
