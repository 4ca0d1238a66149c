/*
 * Companion base that makes one instance of T from the first argument given to getInstance and
 * hands that instance to every later caller.
 */
package com.dortarix.english15000wordwithpicture.common.base.utils

open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
